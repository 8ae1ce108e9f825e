/*
 * Binds a comment-reply row from one reply item bean: avatar, user name, HTML reply content, time
 * and like count, plus a full or empty like icon. Four text colors come from the page style. Item
 * and style changes use separate dirty bits, so a style switch only recolors text and an item
 * change only refills content. The item is also observed through slot 0, so its whole-object
 * notifications mark it dirty. Two click listeners, one on tvCommentReplyReply and one on
 * layoutReplyLike, both pass the current item to the presenter.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.ReadCommentReplyItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.read.BR;
import com.selnerex.read.R;

import ui.click.adapter.ClickListenerAdapter;

public class ReadItemCommentReplayBindingImpl extends ReadItemCommentReplayBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ReadItemCommentReplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped: the root at index 0 and eight child views at indexes 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ReadItemCommentReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 1 reserves slot 0 for the item. The eight casts pass the mapped child
        // views to the base class in its constructor order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.avatarView.setTag(null);
        this.likeIconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentReplyReply.setTag(null);
        this.contentView.setTag(null);
        this.userNameView.setTag(null);
        this.likeCountView.setTag(null);
        this.layoutReplyLike.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListenerAdapter(this, 2);
        mCallback4 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 remains. It matches the 0x9, 0xc and 0x8 masks, so every view
                // property and both listeners are applied on the first pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.tellefen.model.read.ReadCommentReplyItemBean) variable);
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

    public void setItem(@Nullable com.tellefen.model.read.ReadCommentReplyItemBean Item) {
        // Slot 0 now follows the new item, so its BR._all changes set bit 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 (0x1) falls in mask 0x9, so a new item refills the avatar, the texts and the
            // like icon but does not recompute the colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 1 (0x2) is in no mask tested by executeBindings. Clicks read mPresenter when
            // they happen, so no view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle Style) {
        this.mPageStyle = Style;
        synchronized(this) {
            // Bit 2 (0x4) falls only in mask 0xc. A style change recolors the four text views
            // without reloading the avatar or reparsing the content.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange((com.tellefen.model.read.ReadCommentReplyItemBean) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChange(com.tellefen.model.read.ReadCommentReplyItemBean Item, int fieldId) {
        // Only whole-object notifications count. A change to one named property returns false and
        // marks nothing.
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
        // Copying then zeroing under the lock means a setter running during this pass queues
        // another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellefen.model.read.ReadCommentReplyItemBean item = mItem;
        int itemLikeNumber = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemLike = false;
        java.lang.CharSequence bindingSpannableStringStringItemReplyContent = null;
        java.lang.String stringValueOfItemLikeNumber = null;
        java.lang.String itemReplyContent = null;
        java.lang.String itemReplyCreatTime = null;
        java.lang.String itemReplyUserName = null;
        java.lang.String itemReplyUserAvatar = null;
        android.graphics.drawable.Drawable myCollectlikedrawableLikeDrawable1Drawable = null;
        int colorValue = 0;
        com.selnerex.read.reader.PageStyle style = mPageStyle;
        boolean androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected = false;
        int colorValue2 = 0;
        int colorValue3 = 0;
        int colorValue4 = 0;

        // Mask 0x9 is the item bit or the rebind-all bit. With a null item every value keeps its
        // default: count 0, like false and null strings, so the count text becomes "0".
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.likeNumber
                    itemLikeNumber = item.getLikeNumber();
                    // read item.like
                    androidxDatabindingViewDataBindingSafeUnboxItemLike = item.getLike();
                    // read item.replyContent
                    itemReplyContent = item.getReplyContent();
                    // read item.replyCreatTime
                    itemReplyCreatTime = item.getReplyCreatTime();
                    // read item.replyUserName
                    itemReplyUserName = item.getReplyUserName();
                    // read item.replyUserAvatar
                    itemReplyUserAvatar = item.getReplyUserAvatar();
                }


                // read String.valueOf(item.likeNumber)
                stringValueOfItemLikeNumber = java.lang.String.valueOf(itemLikeNumber);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemLike) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // The like flag alone chooses the icon. True loads the full drawable; false, which
                // includes a null item, loads the empty one.
                if (androidxDatabindingViewDataBindingSafeUnboxItemLike) {
                    myCollectlikedrawableLikeDrawable1Drawable = AppCompatResources.getDrawable(likeIconView.getContext(), R.drawable.read_comment_like_full);
                } else {
                    myCollectlikedrawableLikeDrawable1Drawable = AppCompatResources.getDrawable(likeIconView.getContext(), R.drawable.read_comment_like_empty);
                }

                // The reply content is parsed as HTML into a styled CharSequence. Null content
                // stays null and is not parsed.
                bindingSpannableStringStringItemReplyContent = itemReplyContent == null ? null : android.text.Html.fromHtml(itemReplyContent, 0);
        }
        // Mask 0xc is the style bit or the rebind-all bit. A null style counts as unselected.
        if ((dirtyFlags & 0xcL) != 0) {



                if (style != null) {
                    // read style.selected
                    androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected = style.isSelected();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // Each color depends only on style.isSelected(). The time, the like layout and the
                // user name share one pair of resources, and the content view uses a different
                // pair.
                colorValue2 = androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected ?
                    getColorFromResource(timeView, R.color.color_80CCCCCC) :
                    getColorFromResource(timeView, R.color.color_80333333);
                colorValue3 = androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected ?
                    getColorFromResource(layoutReplyLike, R.color.color_80CCCCCC) :
                    getColorFromResource(layoutReplyLike, R.color.color_80333333);
                colorValue = androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected ?
                    getColorFromResource(contentView, R.color.color_CCCCCC) :
                    getColorFromResource(contentView, R.color.color_333333);
                colorValue4 = androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected ?
                    getColorFromResource(userNameView, R.color.color_80CCCCCC) :
                    getColorFromResource(userNameView, R.color.color_80333333);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                    // The avatar goes through the shared image helper with the circle load type,
                    // and every other optional argument is null.
                    com.selnerex.config.tool.BindingToolKt.setImgBinding(this.avatarView, itemReplyUserAvatar, null, null, null, com.selnerex.config.tool.image.ImageLoadConfig.LoadType.CIRCLE, null, null, null, null, null);
                    androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIconView, myCollectlikedrawableLikeDrawable1Drawable);
                    // contentView receives the parsed HTML, not the raw reply string.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, bindingSpannableStringStringItemReplyContent);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, itemReplyUserName);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, stringValueOfItemLikeNumber);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemReplyCreatTime);
        }
        // Both listeners are attached only on a full rebind, because the two callback objects are
        // final and never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvCommentReplyReply.setOnClickListener(mCallback5);
            this.layoutReplyLike.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.contentView.setTextColor(colorValue);
            this.userNameView.setTextColor(colorValue4);
            // layoutReplyLike takes a text color here and also holds mCallback4, so one view shows
            // styled text and handles the like click.
            this.layoutReplyLike.setTextColor(colorValue3);
            this.timeView.setTextColor(colorValue2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Both sources act the same way: id 1 (layoutReplyLike) and id 2 (tvCommentReplyReply)
        // each pass the current item to presenter.onItemClick. Only the clicked view passed in
        // differs, and nothing happens while the presenter is null.
        switch (sourceId) {
            case 1: {
                ItemClickPresenter presenter = mPresenter;
                ReadCommentReplyItemBean item = mItem;
                if (presenter != null) {
                    presenter.onItemClick(callbackArg, item);
                }
                break;
            }
            case 2: {
                ItemClickPresenter presenter = mPresenter;
                ReadCommentReplyItemBean item = mItem;
                if (presenter != null) {
                    presenter.onItemClick(callbackArg, item);
                }
                break;
            }
        }
    }
    // dirty flags: bit 0 item, bit 1 presenter, bit 2 style, bit 3 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
