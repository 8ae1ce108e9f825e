/*
 * Abstract binding for the card-title book item. It holds the item's six views as final fields,
 * set once by the constructor, plus the bindable presenter and book variables. A concrete subclass
 * provides the setters for those variables.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Card-title book item: cover, title and the free, daily and exclusive marks.
 */
public abstract class BookstoreCardtitleItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView bookStoreCardIsFreeIcon;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView bookStoreCardTitleBookPic;
    @NonNull
    public final android.widget.TextView bookStoreCardTitleBookTitle;
    @NonNull
    public final android.widget.ImageView bookStoreIsEveryDayIcon;
    @NonNull
    public final android.widget.ImageView bookStoreSoarIsSoleIcon;
    @androidx.databinding.Bindable
    protected com.selnerex.config.adapter.ItemClickPresenter presenter;
    @androidx.databinding.Bindable
    protected com.tellefen.model.bookstore.BookStoreBookListBean book;

    /**
     * The concrete binding passes the views it found in this parameter order. Swapping two views
     * of the same type would bind the wrong view without any error.
     */
    protected BookstoreCardtitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.ImageView bookStoreCardIsFreeIcon
        , com.google.android.material.imageview.ShapeableImageView bookStoreCardTitleBookPic
        , android.widget.TextView bookStoreCardTitleBookTitle
        , android.widget.ImageView bookStoreIsEveryDayIcon
        , android.widget.ImageView bookStoreSoarIsSoleIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.bookStoreCardIsFreeIcon = bookStoreCardIsFreeIcon;
        this.bookStoreCardTitleBookPic = bookStoreCardTitleBookPic;
        this.bookStoreCardTitleBookTitle = bookStoreCardTitleBookTitle;
        this.bookStoreIsEveryDayIcon = bookStoreIsEveryDayIcon;
        this.bookStoreSoarIsSoleIcon = bookStoreSoarIsSoleIcon;
    }

    public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

    public abstract void setBook(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean book);
}
