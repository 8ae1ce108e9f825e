/*
 * Abstract binding for a header row with a module name, change text, change icon, a nested
 * RecyclerView and a slide indicator view. The subclass constructor supplies the resolved views,
 * which are held in final fields together with the presenter and book bean variables. This class
 * has no getter for the bean.
 */
package com.tellefen.home.databinding;

import android.view.View;

public abstract class BookstoreTitleLabelListItemBinding extends androidx.databinding.ViewDataBinding {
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
     * Filled in by the subclass setters; nothing in the base class reads these.
     */
    @androidx.databinding.Bindable
    public com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    @androidx.databinding.Bindable
    public com.tellefen.model.bookstore.BookStoreBookListBean mBookListBean;

    /**
     * The indicator comes last. The subclass must cast its slots in exactly this parameter order,
     * which differs from slot order.
     */
    public BookstoreTitleLabelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        // Assigned after super so the fields are set before any subclass code runs.
        this.indicator = indicator;
    }
}
