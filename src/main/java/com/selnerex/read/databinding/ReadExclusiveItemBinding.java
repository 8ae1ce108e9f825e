/*
 * Declares the base binding for an exclusive book item: three bindable values (a BookBriefBean, an
 * ItemClickPresenter and a selected flag) and sixteen view references fixed at construction. A
 * concrete subclass supplies setSelected and fills the @Bindable fields it binds.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.read.reader.ReaderView;

public abstract class ReadExclusiveItemBinding extends ViewDataBinding {

    @Bindable
    public BookBriefBean mBookBrief;
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public Boolean mSelected;
    // views
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ReaderView rvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvWords;
    @NonNull
    public final TextView tvRating;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerEnd;

    public ReadExclusiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, ImageView ivBadge, ImageView ivIcon, ReaderView readerView, TextView tvTitle, TextView tvAuthor, TextView tvCategory, TextView tvDesc, TextView tvTag, TextView tvStatus, TextView tvWords, TextView tvRating, TextView tvUpdate, View dividerTop, View dividerBottom, View dividerEnd) {
        // _localFieldCount tells the base class how many observed objects the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivBadge = ivBadge;
        this.ivIcon = ivIcon;
        // The readerView parameter is stored under the field name rvContent.
        this.rvContent = readerView;
        this.tvTitle = tvTitle;
        this.tvAuthor = tvAuthor;
        this.tvCategory = tvCategory;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.tvStatus = tvStatus;
        this.tvWords = tvWords;
        this.tvRating = tvRating;
        this.tvUpdate = tvUpdate;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
    }

    /**
     * Implemented by the concrete binding, which stores the value in mSelected.
     */
    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    @Nullable
    public java.lang.Boolean getSelected() {
        return mSelected;
    }
}
