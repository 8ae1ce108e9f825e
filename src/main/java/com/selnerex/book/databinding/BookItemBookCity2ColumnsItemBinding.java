/*
 * Declares what the two-column item layout's binding exposes: a cover image, status and title
 * texts, a click area, the click presenter and the BookBriefBean being shown. The Impl subclass
 * fills these fields from the inflated layout.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookCity2ColumnsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View clickArea;
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public BookBriefBean mBook;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 1,
     * for the book.
     */
    public BookItemBookCity2ColumnsItemBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , ImageView coverImage
            , TextView statusText
            , TextView titleText
            , View clickArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.statusText = statusText;
        this.titleText = titleText;
        this.clickArea = clickArea;
    }
}
