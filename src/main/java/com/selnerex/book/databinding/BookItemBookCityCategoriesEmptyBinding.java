/*
 * Declares a binding with no view fields and two bindable variables, a text string and a click
 * presenter. The constructor only forwards the root and the observable slot count to
 * ViewDataBinding.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookCityCategoriesEmptyBinding extends ViewDataBinding {
    @Bindable
    public String mText;
    @Bindable
    public ItemClickPresenter mPresenter;

    public BookItemBookCityCategoriesEmptyBinding(Object _bindingComponent, View _root
            , int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
