/*
 * Declares a category title row: its root ConstraintLayout and its title text view, plus a String
 * item and a click presenter as bindable variables that the subclass assigns and reads.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class CategoryTitleItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final TextView titleText;
    /**
     * The same string is shown in titleText and handed to the presenter on a click.
     */
    @Bindable
    public String mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    public CategoryTitleItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
    }
}
