/*
 * Abstract binding for a row that shows a horizontal list. It holds a module name, change text and
 * icon, a nested RecyclerView and a slide indicator view. The subclass constructor passes in the
 * resolved views, which are kept in final fields. The presenter and book bean variables are set by
 * the subclass, and getBookListBean returns the bean.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 作用：单独展示横向列表item
 */
public abstract class BookstoreTitleLevelListItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomRecyclerView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView changeIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView changeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView moduleName;
    @androidx.annotation.NonNull
    public final com.selnerex.widget.view.SlideIndicatorView indicator;
    /**
     * Assigned by the subclass setters; this class only reads mBookListBean, in getBookListBean.
     */
    @androidx.databinding.Bindable
    public com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    @androidx.databinding.Bindable
    public com.tellefen.model.bookstore.BookStoreBookListBean mBookListBean;

    /**
     * The subclass casts its slots in this parameter order, which does not follow slot order, so
     * the two must change together.
     */
    public BookstoreTitleLevelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView bottomRecyclerView
        , android.widget.ImageView changeIcon
        , android.widget.TextView changeText
        , android.widget.TextView moduleName
        , com.selnerex.widget.view.SlideIndicatorView indicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomRecyclerView = bottomRecyclerView;
        this.changeIcon = changeIcon;
        this.changeText = changeText;
        this.moduleName = moduleName;
        this.indicator = indicator;
    }
    @Nullable
    public com.tellefen.model.bookstore.BookStoreBookListBean getBookListBean() {
        // Returns the stored field unchanged, which is null until a bean has been set.
        return mBookListBean;
    }
}
