/*
 * Declares the views of the two-column book-city list item (cover, nested book list, title,
 * description and divider) and its bindable book and item-click presenter. This class declares no
 * setters for those variables.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.model.recommend.BookCity2ColumnsBookBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookCity2ColumnsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RecyclerView bookList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final View divider;
    /**
     * Both variables are public bindable fields that callers can assign directly, since no setter
     * is declared here.
     */
    @Bindable
    public BookCity2ColumnsBookBean mBook;

    @Bindable
    public ItemClickPresenter mPresenter;

    public BookItemBookCity2ColumnsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage, RecyclerView bookList, TextView titleText, TextView descText
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.bookList = bookList;
        this.titleText = titleText;
        this.descText = descText;
        this.divider = divider;
    }
}
