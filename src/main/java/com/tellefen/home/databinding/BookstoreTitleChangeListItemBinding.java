/*
 * Abstract binding for a header row that holds a module name, a change text and icon, and a nested
 * RecyclerView. The subclass constructor passes in the resolved views, which are kept in final
 * fields. It also keeps the presenter and book bean variables, and getBookListBean returns the
 * bean.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 作用：换一换单个模块
 */
public abstract class BookstoreTitleChangeListItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomRecyclerView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView changeIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView changeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView moduleName;
    /**
     * Written by the subclass setters; the base class never reads either field.
     */
    @androidx.databinding.Bindable
    public com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    @androidx.databinding.Bindable
    public com.tellefen.model.bookstore.BookStoreBookListBean mBookListBean;

    /**
     * Argument order here sets the order of casts in the subclass, which does not follow slot
     * order.
     */
    public BookstoreTitleChangeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView bottomRecyclerView
        , android.widget.ImageView changeIcon
        , android.widget.TextView changeText
        , android.widget.TextView moduleName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomRecyclerView = bottomRecyclerView;
        this.changeIcon = changeIcon;
        this.changeText = changeText;
        this.moduleName = moduleName;
    }
    @Nullable
    public com.tellefen.model.bookstore.BookStoreBookListBean getBookListBean() {
        // Returns the field directly, so the result is null until setBookListBean or setVariable
        // has stored a bean.
        return mBookListBean;
    }
}
