/*
 * Base for a smaller chapter-end bar with like and share icons, a comment-count view, a divider
 * and two area views. It holds bindable chapter, page style and presenter values. Unlike the
 * fuller chapter-end bar, it has no avatar, more button, title or show flag. Each setter is
 * abstract, so an implementation decides whether setting a value requests a rebind. The getters
 * return the stored fields, which stay null until set.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.ChapterBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.read.reader.PageStyle;

public abstract class ReadExtraBookChapterEndMoreBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivLike;
    @NonNull
    public final AppCompatImageView ivShare;
    @NonNull
    public final AppCompatTextView tvCommentNumber;
    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final android.view.View viewBottom;
    @NonNull
    public final android.view.View viewCover;
    @Bindable
    public ChapterBean mChapter;
    @Bindable
    public PageStyle mPageStyle;
    @Bindable
    public ItemClickPresenter mPresenter;

    public ReadExtraBookChapterEndMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivLike
        , AppCompatImageView ivShare
        , AppCompatTextView tvCommentNumber
        , android.view.View viewDivider
        , android.view.View viewBottom
        , android.view.View viewCover
    ) {
        // The count of observable slots is handed on unchanged to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.tvCommentNumber = tvCommentNumber;
        this.viewDivider = viewDivider;
        this.viewBottom = viewBottom;
        this.viewCover = viewCover;
    }
    /**
     * No show-flag setter is declared, so visibility here cannot be switched through a bound
     * variable.
     */
    public abstract void setChapter(@Nullable ChapterBean Chapter);
    public abstract void setPageStyle(@Nullable PageStyle PageStyle);
    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ChapterBean getChapter() {
        return mChapter;
    }
    @Nullable
    public PageStyle getPageStyle() {
        return mPageStyle;
    }
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
}
