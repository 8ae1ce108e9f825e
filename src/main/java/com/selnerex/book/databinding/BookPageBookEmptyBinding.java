/*
 * Abstract base of an empty-page binding that holds the bindable empty item and presenter
 * variables, declares no views, and passes the local field count to ViewDataBinding.
 */
package com.selnerex.book.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class BookPageBookEmptyBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public com.tellefen.model.EmptyItemBean mEmptyItem;

    @androidx.databinding.Bindable
    public com.selnerex.config.adapter.ItemClickPresenter mPresenter;

    public BookPageBookEmptyBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
