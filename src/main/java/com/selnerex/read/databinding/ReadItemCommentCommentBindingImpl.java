/*
 * Fills one comment row with the avatar, name, content, time, like icon and like count, and
 * recolors its text for the page style. setComment and the comment's own change notifications set
 * bit 0x1, setPresenter sets 0x2, setPageStyle sets 0x4 and invalidateAll sets 0x8.
 * executeBindings snapshots and clears these bits, reloads comment content when 0x9 is hit and
 * recomputes colors when 0xc is hit. Clicks on the like area and on the reply text both go to the
 * presenter with the bound comment.
 */
package com.selnerex.read.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellefen.model.read.ReadCommentItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.config.tool.image.ImageLoadConfig;
import com.selnerex.read.BR;
import com.selnerex.read.R;
import ui.click.adapter.ClickListenerAdapter;
import com.selnerex.read.reader.PageStyle;

public class ReadItemCommentCommentBindingImpl extends ReadItemCommentCommentBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every captured view has a binding expression, so none is mapped by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ReadItemCommentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ConstraintLayout and 1 to 8 are the child views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ReadItemCommentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the comment bean in setComment.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutLike.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivLike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvName.setTag(null);
        this.tvCommentReply.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListenerAdapter(this, 2);
        // mCallback6 carries source id 2 for the like area and this one carries id 1 for the reply
        // text; the first pass attaches both.
        mCallback7 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here and is part of every mask, so a full invalidate rewrites
                // all views and attaches both listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setComment((com.tellefen.model.read.ReadCommentItemBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.pageStyle == variableId) {
            setPageStyle((com.selnerex.read.reader.PageStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.tellefen.model.read.ReadCommentItemBean Comment) {
        // Observing the comment lets its change notifications mark 0x1 again and rebind the row
        // without another setComment call.
        updateRegistration(0, Comment);
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // No mask in executeBindings tests 0x2; the listeners read mPresenter when clicked.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle PageStyle) {
        // The page style is not observed, so changes inside it show only after setPageStyle or
        // invalidateAll runs again.
        this.mPageStyle = PageStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommentChanged((com.tellefen.model.read.ReadCommentItemBean) object, fieldId);
        }
        return false;
    }
    public final boolean onCommentChanged(com.tellefen.model.read.ReadCommentItemBean Comment, int fieldId) {
        // Only BR._all is handled; a notification for a single property returns false and leaves
        // the row untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReadCommentItemBean comment = mComment;
        PageStyle pageStyle = mPageStyle;
        // Initialized to null because only the non-null comment branch assigns it, so a null
        // comment sets null time text.
        java.lang.String commentCreatTime = null;
        java.lang.String commentContent;
        java.lang.String commentUserName;
        java.lang.String commentUserAvatar;
        Drawable likeDrawable;
        java.lang.String likeCountText;

        if ((dirtyFlags & 0x9L) != 0) {
            boolean commentLike;
            int commentLikeNumber;
            if (comment != null) {
                commentContent = comment.getCommentContent();
                commentLike = comment.getLike();
                commentUserName = comment.getCommentUserName();
                commentUserAvatar = comment.getCommentUserAvatar();
                commentLikeNumber = comment.getLikeNumber();
                commentCreatTime = comment.getCommentCreatTime();
            } else {
                commentContent = null;
                commentUserName = null;
                commentUserAvatar = null;
                commentLike = false;
                commentLikeNumber = 0;
            }
            // Bits 0x10 and above only steer this pass and are never stored back.
            dirtyFlags |= commentLike ? 0x80L : 0x40L;
            // A liked comment shows read_comment_like_full; otherwise the row shows
            // read_comment_like_empty.
            likeDrawable = AppCompatResources.getDrawable(this.ivLike.getContext(),
                    commentLike ? R.drawable.read_comment_like_full : R.drawable.read_comment_like_empty);
            // String concatenation: 12 likes gives "12", and a null comment gives "0".
            likeCountText = "" + commentLikeNumber;
        } else {
            commentContent = null;
            likeDrawable = null;
            commentUserName = null;
            commentUserAvatar = null;
            likeCountText = null;
        }

        int contentColor = 0;
        int nameColor;
        int timeColor;
        int replyColor;
        if ((dirtyFlags & 0xcL) != 0) {
            // the selected page style uses light text colors
            boolean pageStyleIsSelected = false;
            // A null page style counts as not selected.
            if (pageStyle != null) {
                pageStyleIsSelected = pageStyle.isSelected();
            }
            if (pageStyleIsSelected) {
                dirtyFlags |= 0x20L | 0x200L | 0x800L | 0x2000L;
            } else {
                dirtyFlags |= 0x10L | 0x100L | 0x400L | 0x1000L;
            }
            timeColor = ViewDataBinding.getColorFromResource(this.tvTime,
                    pageStyleIsSelected ? R.color.color_80CCCCCC : R.color.color_80333333);
            // Content uses its own color pair, while time, name and reply share another pair.
            contentColor = pageStyleIsSelected ? ViewDataBinding.getColorFromResource(this.tvContent, R.color.color_CCCCCC)
                    : ViewDataBinding.getColorFromResource(this.tvContent, R.color.color_333333);
            nameColor = ViewDataBinding.getColorFromResource(this.tvName,
                    pageStyleIsSelected ? R.color.color_80CCCCCC : R.color.color_80333333);
            replyColor = ViewDataBinding.getColorFromResource(this.tvCommentReply,
                    pageStyleIsSelected ? R.color.color_80CCCCCC : R.color.color_80333333);
        } else {
            replyColor = 0;
            timeColor = 0;
            nameColor = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Both listeners are attached only on the invalidateAll pass, since the adapter
            // objects never change.
            this.layoutLike.setOnClickListener(mCallback6);
            this.tvCommentReply.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The avatar URL string is loaded with the CIRCLE load type, and every other option is
            // null.
            BindingToolKt.setImgBinding(this.ivAvatar, commentUserAvatar, null, null, null, ImageLoadConfig.LoadType.CIRCLE, null, null, null, null, null);
            ImageViewBindingAdapter.setImageDrawable(this.ivLike, likeDrawable);
            TextViewBindingAdapter.setText(this.tvContent, commentContent);
            TextViewBindingAdapter.setText(this.tvLikeCount, likeCountText);
            TextViewBindingAdapter.setText(this.tvName, commentUserName);
            TextViewBindingAdapter.setText(this.tvTime, commentCreatTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Colors are computed only when 0x4 or 0x8 is set, matching this write; otherwise they
            // stay 0 and are not applied.
            this.tvContent.setTextColor(contentColor);
            this.tvName.setTextColor(nameColor);
            this.tvCommentReply.setTextColor(replyColor);
            this.tvTime.setTextColor(timeColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases call onItemClick with the same comment, so the presenter tells the like and
        // reply clicks apart by the view passed in.
        switch(sourceId) {
            case 2: {
                ItemClickPresenter presenter = mPresenter;
                ReadCommentItemBean comment = mComment;
                if (presenter != null) {
                    presenter.onItemClick(callbackArg_0, comment);
                }
                break;
            }
            case 1: {
                ItemClickPresenter presenter = mPresenter;
                ReadCommentItemBean comment = mComment;
                if (presenter != null) {
                    presenter.onItemClick(callbackArg_0, comment);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
