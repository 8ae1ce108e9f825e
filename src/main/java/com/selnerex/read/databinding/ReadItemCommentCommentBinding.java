/*
 * Abstract data-binding holder for a comment list item. It keeps eight final view references: a
 * like area, avatar and like images, and five text views. It also declares nullable bindable
 * variables for the comment, a click presenter and a page style. The concrete subclass passes the
 * views in and implements the setters, and the getters return the stored fields, null until
 * assigned.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_item_comment_comment; written in the shape of the generated bindings beside it.
 */
public abstract class ReadItemCommentCommentBinding extends ViewDataBinding {
    /**
     * layoutLike is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final android.view.View layoutLike;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvLikeCount;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvCommentReply;
    @NonNull
    public final android.widget.TextView tvTime;
    @Bindable
    @Nullable
    protected com.tellefen.model.read.ReadCommentItemBean mComment;
    @Bindable
    @Nullable
    protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    @Bindable
    @Nullable
    protected com.selnerex.read.reader.PageStyle mPageStyle;

    /**
     * Eight views arrive by position after the three ViewDataBinding arguments, which go to the
     * superclass first.
     */
    protected ReadItemCommentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View layoutLike, android.widget.ImageView ivAvatar, android.widget.ImageView ivLike, android.widget.TextView tvContent, android.widget.TextView tvLikeCount, android.widget.TextView tvName, android.widget.TextView tvCommentReply, android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLike = layoutLike;
        this.ivAvatar = ivAvatar;
        this.ivLike = ivLike;
        this.tvContent = tvContent;
        this.tvLikeCount = tvLikeCount;
        this.tvName = tvName;
        this.tvCommentReply = tvCommentReply;
        this.tvTime = tvTime;
    }

    /**
     * The concrete binding implements this setter, and getComment reads mComment as stored.
     */
    public abstract void setComment(@Nullable com.tellefen.model.read.ReadCommentItemBean comment);

    @Nullable
    public com.tellefen.model.read.ReadCommentItemBean getComment() {
        return mComment;
    }

    /**
     * Presenter and page style follow the same split between an abstract setter and a getter that
     * returns the raw field.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

    @Nullable
    public com.selnerex.config.adapter.ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle pageStyle);

    @Nullable
    public com.selnerex.read.reader.PageStyle getPageStyle() {
        return mPageStyle;
    }
}
