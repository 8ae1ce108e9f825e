/*
 * Base for the chapter-end bar in the reader. It holds the like, share, more, avatar,
 * comment-count and title views, plus divider and area views, and four bindable values: chapter,
 * page style, show flag and click presenter. Subclasses implement the four setters and so decide
 * which of them mark dirty bits and trigger a rebind. The getters return the stored fields, which
 * stay null until set.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.ChapterBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.read.reader.PageStyle;

public abstract class ReadExtraBookChapterEndBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivLike;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivShare;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final AppCompatTextView tvCommentNumber;
    @NonNull
    public final TextView tvTitle;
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
    public Boolean mShowFlag;
    @Bindable
    public ItemClickPresenter mPresenter;

    public ReadExtraBookChapterEndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivLike
        , ImageView ivAvatar
        , AppCompatImageView ivShare
        , AppCompatImageView ivMore
        , AppCompatTextView tvCommentNumber
        , TextView tvTitle
        , android.view.View viewDivider
        , android.view.View viewBottom
        , android.view.View viewCover
    ) {
        // The local field count tells the base how many observable slots to allocate; the
        // implementation passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivAvatar = ivAvatar;
        this.ivShare = ivShare;
        this.ivMore = ivMore;
        this.tvCommentNumber = tvCommentNumber;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.viewBottom = viewBottom;
        this.viewCover = viewCover;
    }
    /**
     * The setters are abstract so an implementation chooses, per variable, whether setting it
     * requests a rebind.
     */
    public abstract void setChapter(@Nullable ChapterBean Chapter);
    public abstract void setPageStyle(@Nullable PageStyle PageStyle);
    public abstract void setShowFlag(@Nullable Boolean ShowFlag);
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
    public Boolean getShowFlag() {
        return mShowFlag;
    }
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
}
