/*
 * Exposes the title row's views and its two bindable variables, a title bean and a click
 * presenter. The constructor receives each view already located and stores it in a final field.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.book.BookShelfTitleBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookshelfTabTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final View viewAction1;
    @NonNull
    public final View viewBorder;
    @NonNull
    public final View viewAction2;
    @NonNull
    public final View viewAction3;

    @Bindable
    public BookShelfTitleBean titleBean;
    @Bindable
    public ItemClickPresenter presenter;

    /**
     * Views are assigned by argument position, not by id, so the subclass must pass its bindings
     * slots in exactly this order.
     */
    public BookItemBookshelfTabTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvEdit
        , TextView tvLeft
        , TextView tvRight
        , View viewAction1
        , View viewBorder
        , View viewAction2
        , View viewAction3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEdit = tvEdit;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.viewAction1 = viewAction1;
        this.viewBorder = viewBorder;
        this.viewAction2 = viewAction2;
        this.viewAction3 = viewAction3;
    }
}
