/*
 * Exposes the views of a ranking module header and its book row, together with a presenter and a
 * book bean marked Bindable. Unlike the sibling bindings, both variables are public fields and no
 * setters are declared, so callers assign them directly; only the bean has a getter. The
 * constructor passes the root up and then stores the six views.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ranking module: title with its icon, change and more links, and the book row.
 */
public abstract class BookstoreTitleSoarListItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Typed as SlidingConflictRecyclerView, so callers can attach the module's adapter and layout
     * manager to it directly.
     */
    @NonNull
    public final com.selnerex.widget.cardBanner.view.SlidingConflictRecyclerView bottomRecyclerView;
    @NonNull
    public final android.widget.ImageView changeIcon;
    @NonNull
    public final android.widget.TextView changeText;
    @NonNull
    public final android.widget.TextView moduleName;
    @NonNull
    public final android.widget.TextView rightText;
    @NonNull
    public final android.widget.ImageView soarIcon;
    /**
     * Public with no setter, so assigning it sends no property notification and requests no
     * rebind.
     */
    @androidx.databinding.Bindable
    public com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    @androidx.databinding.Bindable
    public com.tellefen.model.bookstore.BookStoreBookListBean mBookListBean;

    protected BookstoreTitleSoarListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selnerex.widget.cardBanner.view.SlidingConflictRecyclerView bottomRecyclerView
        , android.widget.ImageView changeIcon
        , android.widget.TextView changeText
        , android.widget.TextView moduleName
        , android.widget.TextView rightText
        , android.widget.ImageView soarIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomRecyclerView = bottomRecyclerView;
        this.changeIcon = changeIcon;
        this.changeText = changeText;
        this.moduleName = moduleName;
        this.rightText = rightText;
        this.soarIcon = soarIcon;
    }

    /**
     * Returns the bean exactly as last assigned to the public field, or null if it was never set.
     */
    @Nullable
    public com.tellefen.model.bookstore.BookStoreBookListBean getBookListBean() {
        return mBookListBean;
    }
}
