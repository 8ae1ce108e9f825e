/*
 * Abstract base for one book row of the read-record list. The constructor sets final references to
 * the row's views once, and these stay fixed for the life of the binding. The two bindable
 * variables, mBook and mPresenter, are assigned by the subclass's setters and read when it binds
 * views or handles clicks.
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
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookItemReadRecordListBookBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvReadProgress;
    @NonNull
    public final TextView tvJoinShelf;
    @NonNull
    public final TextView tvLastReadTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View clickArea;
    @NonNull
    public final View viewStartMargin;
    /**
     * The book whose properties the subclass renders. It stays null until setBook is called.
     */
    @Bindable
    public BookBriefBean mBook;
    /**
     * Receives the row's clicks. A null value makes clicks do nothing in the subclass.
     */
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; the subclass
     * passes 1, for the book.
     */
    public BookItemReadRecordListBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover, ImageView ivSelect, ShadowLayout shadowLayout, TextView tvAuthor, TextView tvReadProgress
        , TextView tvJoinShelf, TextView tvLastReadTime, TextView tvTitle, View clickArea, View viewStartMargin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivSelect = ivSelect;
        this.shadowLayout = shadowLayout;
        this.tvAuthor = tvAuthor;
        this.tvReadProgress = tvReadProgress;
        this.tvJoinShelf = tvJoinShelf;
        this.tvLastReadTime = tvLastReadTime;
        this.tvTitle = tvTitle;
        this.clickArea = clickArea;
        this.viewStartMargin = viewStartMargin;
    }
}
