/*
 * Abstract base of the empty-state row binding. It holds the bindable item and presenter variables
 * and the icon and text views that the subclass constructor hands in.
 */
package com.selnerex.book.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class BookItemRecommendEmptyBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public com.tellefen.model.EmptyItemBean item;

    @androidx.databinding.Bindable
    public com.selnerex.config.adapter.ItemClickPresenter presenter;


    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView emptyIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView emptyText;


    /**
     * _localFieldCount passes straight to ViewDataBinding; the subclass uses 1 for its single
     * observed item.
     */
    public BookItemRecommendEmptyBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                                            , android.widget.ImageView emptyIcon
                                            , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

}
