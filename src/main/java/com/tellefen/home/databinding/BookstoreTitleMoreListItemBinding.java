/*
 * Abstract binding for a list header with a module name, a right-hand text and a nested
 * RecyclerView. It keeps the views passed by the subclass constructor and the presenter and bean
 * variables, and getBookListBean returns the stored bean.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 作用：更多列表头部的数据绑定
 */
public abstract class BookstoreTitleMoreListItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomRecyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView moduleName;
    @androidx.annotation.NonNull
    public final android.widget.TextView rightText;
    /**
     * Written by the subclass setters; only getBookListBean reads mBookListBean.
     */
    @androidx.databinding.Bindable
    public com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    @androidx.databinding.Bindable
    public com.tellefen.model.bookstore.BookStoreBookListBean mBookListBean;

    /**
     * The subclass passes its slots in this parameter order: RecyclerView first, then the two
     * texts.
     */
    public BookstoreTitleMoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView bottomRecyclerView
        , android.widget.TextView moduleName
        , android.widget.TextView rightText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomRecyclerView = bottomRecyclerView;
        this.moduleName = moduleName;
        this.rightText = rightText;
    }
    @Nullable
    public com.tellefen.model.bookstore.BookStoreBookListBean getBookListBean() {
        // Returns null until a bean has been stored.
        return mBookListBean;
    }
}
