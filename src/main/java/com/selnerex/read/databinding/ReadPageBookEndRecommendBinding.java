/*
 * Abstract data-binding holder for a book-end recommendation page. It keeps eight final view
 * references and declares three nullable bindable variables: a brief book, a click presenter and a
 * reader config. The concrete subclass passes the views in and implements the setters, and the
 * getters read back the protected fields.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_page_book_end_recommend; written in the shape of the generated bindings beside it.
 */
public abstract class ReadPageBookEndRecommendBinding extends ViewDataBinding {
    /**
     * ivAction is an AppCompatImageView while ivCover is a plain ImageView, so the two are not
     * interchangeable at their parameter positions.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAction;
    @NonNull
    public final android.widget.ImageView ivCover;
    /**
     * spacePageBottom is a plain View, unlike the text and image views around it.
     */
    @NonNull
    public final android.view.View spacePageBottom;
    @NonNull
    public final android.widget.TextView tvJoinShelf;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.TextView tvIntroduce;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    @Nullable
    protected com.tellefen.model.book.BookBriefBean mBook;
    @Bindable
    @Nullable
    protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    /**
     * The config variable is stored in mConfig but exposed through setReaderConfig and
     * getReaderConfig, so the field name and the accessor names differ.
     */
    @Bindable
    @Nullable
    protected com.selnerex.read.sundry.ReaderConfigBean mConfig;

    /**
     * Views are passed by position after the three arguments forwarded to ViewDataBinding.
     */
    protected ReadPageBookEndRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivAction, android.widget.ImageView ivCover, android.view.View spacePageBottom, android.widget.TextView tvJoinShelf, android.widget.TextView tvAuthor, android.widget.TextView tvCategory, android.widget.TextView tvIntroduce, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAction = ivAction;
        this.ivCover = ivCover;
        this.spacePageBottom = spacePageBottom;
        this.tvJoinShelf = tvJoinShelf;
        this.tvAuthor = tvAuthor;
        this.tvCategory = tvCategory;
        this.tvIntroduce = tvIntroduce;
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete binding implements this setter, and getBook returns mBook as stored, null until
     * assigned.
     */
    public abstract void setBook(@Nullable com.tellefen.model.book.BookBriefBean book);

    @Nullable
    public com.tellefen.model.book.BookBriefBean getBook() {
        return mBook;
    }

    public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

    @Nullable
    public com.selnerex.config.adapter.ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The concrete subclass implements this setter. getReaderConfig returns mConfig, so it
     * reflects a new config only when that implementation assigns mConfig.
     */
    public abstract void setReaderConfig(@Nullable com.selnerex.read.sundry.ReaderConfigBean readerConfig);

    @Nullable
    public com.selnerex.read.sundry.ReaderConfigBean getReaderConfig() {
        return mConfig;
    }
}
