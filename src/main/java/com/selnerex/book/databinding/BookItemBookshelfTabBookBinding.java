/*
 * Declares the views and bindable variables for a bookshelf tab book item: a cover image, chapter,
 * title and action texts and a click area, together with a presenter and a brief book bean. The
 * constructor stores the views it receives after passing the root and observed-field count to
 * ViewDataBinding; a subclass supplies the views and binds the variables.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookshelfTabBookBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView chapterText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.view.View clickArea;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * mBook is assigned through setBook, which registers it under the bean variable id.
     */
    @Bindable
    public BookBriefBean mBook;

    public BookItemBookshelfTabBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView coverImage
        , android.widget.TextView chapterText
        , android.widget.TextView titleText
        , android.widget.TextView actionText
        , android.view.View clickArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.chapterText = chapterText;
        this.titleText = titleText;
        this.actionText = actionText;
        this.clickArea = clickArea;
    }
}
