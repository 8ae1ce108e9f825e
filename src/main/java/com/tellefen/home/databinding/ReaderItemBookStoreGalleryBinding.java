/*
 * Declares the views of a book store gallery item, among them a RecyclerView, several images and
 * two text views, together with a book list bean and a click presenter as bindable variables. The
 * view fields are fixed at construction, and the bean can be read back through getBookListBean.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class ReaderItemBookStoreGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView endStarIcon;
    @NonNull
    public final ImageView startStarIcon;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final RecyclerView galleryList;
    @NonNull
    public final TextView centerTitle;
    @NonNull
    public final TextView nameText;
    @Bindable
    public BookStoreBookListBean mBookListBean;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * Several parameters share a type (three ImageViews and two TextViews), so the subclass must
     * pass them in exactly this order. A swap would still compile but would bind the wrong views.
     */
    public ReaderItemBookStoreGalleryBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backgroundImage
        , ImageView endStarIcon
        , ImageView startStarIcon
        , View bottomLine
        , RecyclerView galleryList
        , TextView centerTitle
        , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.endStarIcon = endStarIcon;
        this.startStarIcon = startStarIcon;
        this.bottomLine = bottomLine;
        this.galleryList = galleryList;
        this.centerTitle = centerTitle;
        this.nameText = nameText;
    }
    /**
     * Returns the bean last stored, or null if none has been set.
     */
    @Nullable
    public BookStoreBookListBean getBookListBean() {
        return mBookListBean;
    }
}
