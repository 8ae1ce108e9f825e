/*
 * Abstract base of the separator row binding; it holds only the bindable item and presenter
 * variables and declares no views.
 */
package com.selnerex.book.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class BookItemRecommendSeparatorBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public com.tellefen.model.SeparatorItemBean item;


    @androidx.databinding.Bindable
    public com.selnerex.config.adapter.ItemClickPresenter presenter;

    public BookItemRecommendSeparatorBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
