/*
 * Declares the views and bindable variables of a tab: a text string, a click presenter and the
 * tabText view. Subclasses write these to the view and use them for clicks.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class ReadItemCommentQuickTabBinding extends ViewDataBinding {

    // variables
    @Bindable public String mText;
    @Bindable public ItemClickPresenter mPresenter;
    @NonNull
    public final TextView tabText;


    public ReadItemCommentQuickTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tabText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabText = tabText;
    }

}
