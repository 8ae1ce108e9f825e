/*
 * Abstract data-binding holder for a reply item under a comment. It keeps eight final view
 * references and declares three nullable bindable variables: the reply item, a click presenter and
 * a page style. The concrete subclass supplies the views and implements the setters, and the
 * getters only return the protected fields.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_item_comment_replay; written in the shape of the generated bindings beside it.
 */
public abstract class ReadItemCommentReplayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.ImageView likeIconView;
    /**
     * This field is declared as a plain View, so TextView methods need a cast.
     */
    @NonNull
    public final android.view.View tvCommentReplyReply;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView userNameView;
    @NonNull
    public final android.widget.TextView likeCountView;
    /**
     * Declared as a TextView, so it can hold text directly, while the comment binding's like area
     * is a plain View.
     */
    @NonNull
    public final android.widget.TextView layoutReplyLike;
    @NonNull
    public final android.widget.TextView timeView;
    /**
     * This variable takes a ReadCommentReplyItemBean, a different type from the comment binding's
     * ReadCommentItemBean, so a comment object cannot be passed to setItem.
     */
    @Bindable
    @Nullable
    protected com.tellefen.model.read.ReadCommentReplyItemBean mItem;
    @Bindable
    @Nullable
    protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    @Bindable
    @Nullable
    protected com.selnerex.read.reader.PageStyle mPageStyle;

    /**
     * Views are assigned only after super(...) returns, so no view field is set before then.
     */
    protected ReadItemCommentReplayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatarView, android.widget.ImageView likeIconView, android.view.View tvCommentReplyReply, android.widget.TextView contentView, android.widget.TextView userNameView, android.widget.TextView likeCountView, android.widget.TextView layoutReplyLike, android.widget.TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.likeIconView = likeIconView;
        this.tvCommentReplyReply = tvCommentReplyReply;
        this.contentView = contentView;
        this.userNameView = userNameView;
        this.likeCountView = likeCountView;
        this.layoutReplyLike = layoutReplyLike;
        this.timeView = timeView;
    }

    /**
     * The concrete binding implements this setter. getItem returns mItem unchanged, which is null
     * until set.
     */
    public abstract void setItem(@Nullable com.tellefen.model.read.ReadCommentReplyItemBean item);

    @Nullable
    public com.tellefen.model.read.ReadCommentReplyItemBean getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

    @Nullable
    public com.selnerex.config.adapter.ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The page style setter follows the same pattern, and getPageStyle reads mPageStyle directly.
     */
    public abstract void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle pageStyle);

    @Nullable
    public com.selnerex.read.reader.PageStyle getPageStyle() {
        return mPageStyle;
    }
}
