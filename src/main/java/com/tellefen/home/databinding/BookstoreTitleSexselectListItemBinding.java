/*
 * Abstract binding for a row with a module name, a select icon and a nested RecyclerView. The
 * subclass constructor passes in the resolved views, which are kept in final fields along with the
 * presenter and bean variables. getBookListBean returns the bean.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 作用：男女生选择
 */
public abstract class BookstoreTitleSexselectListItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomRecyclerView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView sexSelectIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView sexSelectModuleName;
    /**
     * Assigned by the subclass setters; only getBookListBean reads mBookListBean.
     */
    @androidx.databinding.Bindable
    public com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    @androidx.databinding.Bindable
    public com.tellefen.model.bookstore.BookStoreBookListBean mBookListBean;

    /**
     * The subclass casts its slots in this order, RecyclerView then icon then name, which is the
     * reverse of slot order.
     */
    public BookstoreTitleSexselectListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView bottomRecyclerView
        , android.widget.ImageView sexSelectIcon
        , android.widget.TextView sexSelectModuleName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomRecyclerView = bottomRecyclerView;
        this.sexSelectIcon = sexSelectIcon;
        this.sexSelectModuleName = sexSelectModuleName;
    }
    @Nullable
    public com.tellefen.model.bookstore.BookStoreBookListBean getBookListBean() {
        // Null until a bean has been stored through setBookListBean or setVariable.
        return mBookListBean;
    }
}
