/*
 * Holds typed references to the views of one grid book cell and the two bindable variables that
 * feed it: a book bean and a click presenter. A concrete subclass receives the views already found
 * in the inflated layout, passes the root and field count up to ViewDataBinding, and implements
 * the two setters. No getters are declared, so code outside a subclass can write the variables but
 * cannot read them back through this type.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Grid book item: cover with its marks, name, centre and bottom lines and score.
 */
public abstract class BookstoreGridelistItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView bookStoreGrideBookName;
    @NonNull
    public final android.widget.TextView bookStoreGrideBottomText;
    @NonNull
    public final android.widget.TextView bookStoreGrideCenterText;
    @NonNull
    public final android.widget.ImageView bookStoreIsEveryDayIcon;
    @NonNull
    public final android.widget.TextView bookStoreScore;
    /**
     * Typed as ShapeableImageView rather than a plain ImageView, so callers keep access to its
     * shape API when loading a cover into it.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView bookStoreSoarBookPic;
    @NonNull
    public final android.widget.ImageView bookStoreSoarIsFreeIcon;
    @NonNull
    public final android.widget.ImageView bookStoreSoarIsSoleIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Protected and Bindable, so it is written only through setBookListBean in a subclass; it
     * stays null until that setter runs.
     */
    @androidx.databinding.Bindable
    protected com.tellefen.model.bookstore.BookStoreBookListBean mBookListBean;
    @androidx.databinding.Bindable
    protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;

    /**
     * Each view argument is stored once in a final field with no checks, and the bindable
     * variables are not touched, so both stay null after construction.
     */
    protected BookstoreGridelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bookStoreGrideBookName
        , android.widget.TextView bookStoreGrideBottomText
        , android.widget.TextView bookStoreGrideCenterText
        , android.widget.ImageView bookStoreIsEveryDayIcon
        , android.widget.TextView bookStoreScore
        , com.google.android.material.imageview.ShapeableImageView bookStoreSoarBookPic
        , android.widget.ImageView bookStoreSoarIsFreeIcon
        , android.widget.ImageView bookStoreSoarIsSoleIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookStoreGrideBookName = bookStoreGrideBookName;
        this.bookStoreGrideBottomText = bookStoreGrideBottomText;
        this.bookStoreGrideCenterText = bookStoreGrideCenterText;
        this.bookStoreIsEveryDayIcon = bookStoreIsEveryDayIcon;
        this.bookStoreScore = bookStoreScore;
        this.bookStoreSoarBookPic = bookStoreSoarBookPic;
        this.bookStoreSoarIsFreeIcon = bookStoreSoarIsFreeIcon;
        this.bookStoreSoarIsSoleIcon = bookStoreSoarIsSoleIcon;
        this.rootLayout = rootLayout;
    }

    /**
     * Nullable, so a cell may be bound with no book; what the views show in that case is left to
     * the subclass.
     */
    public abstract void setBookListBean(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean bookListBean);

    /**
     * Like the book setter, this takes null, which leaves the cell without a presenter to receive
     * clicks.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);
}
