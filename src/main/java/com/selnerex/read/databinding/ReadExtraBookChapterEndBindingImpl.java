/*
 * Applies a reader page style and a show flag to the chapter-end bar. setPageStyle and setShowFlag
 * set dirty bits and request a rebind. executeBindings then tints the icons, text and divider from
 * the style and sets visibility of the avatar, more button and title from the flag. setChapter and
 * setPresenter only store their values. Bits: 0x1 chapter, 0x2 pageStyle, 0x4 showFlag, 0x10
 * rebind all. Each update block tests its own variable's bit together with 0x10.
 */
package com.selnerex.read.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.model.read.ChapterBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.read.BR;
import com.selnerex.read.R;
import com.selnerex.read.reader.PageStyle;

public class ReadExtraBookChapterEndBindingImpl extends ReadExtraBookChapterEndBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 9 to 11 hold id-only views; with the tagged slots 0 to 8 this gives the 12-slot
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_comment, 9);
        sViewsWithIds.put(R.id.view_gift, 10);
        sViewsWithIds.put(R.id.tv_comment_number, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCommentCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGiftCount;

    public ReadExtraBookChapterEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ReadExtraBookChapterEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves one observable slot, which onFieldChange routes to onChapterChanged.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.ivLike.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivShare.setTag(null);
        this.ivMore.setTag(null);
        // The root layout and the two count views are held by this class rather than the base.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCommentCount = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvCommentCount.setTag(null);
        this.tvGiftCount = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvGiftCount.setTag(null);
        this.tvTitle.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both update masks, 0x12 and 0x14, so the first pass applies both
                // style and visibility.
                mDirtyFlags = 0x10L;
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
        // Accepts four variable ids; anything else returns false.
        if (BR.pageStyle == variableId) {
            setPageStyle((com.selnerex.read.reader.PageStyle) variable);
        }
        else if (BR.showFlag == variableId) {
            setShowFlag((java.lang.Boolean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.chapter == variableId) {
            setChapter((com.tellefen.model.read.ChapterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageStyle(@Nullable PageStyle PageStyle) {
        this.mPageStyle = PageStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }
    @Override
    public void setShowFlag(@Nullable Boolean ShowFlag) {
        this.mShowFlag = ShowFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showFlag);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        // Stores the reference only. Unlike setPageStyle and setShowFlag, no dirty bit,
        // notification or rebind follows.
        this.mPresenter = Presenter;
    }
    @Override
    public void setChapter(@Nullable ChapterBean Chapter) {
        this.mChapter = Chapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChapterChanged((com.tellefen.model.read.ChapterBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0x1; any specific chapter property returns false.
     */
    public final boolean onChapterChanged(com.tellefen.model.read.ChapterBean Chapter, int fieldId) {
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
        // pageStyle.getDark()
        boolean isDay = false;
        // pageStyle.getTintColor()
        int pageStyleTintColor = 0;
        // showFlag
        java.lang.Boolean showFlag = mShowFlag;
        // pageStyle
        com.selnerex.read.reader.PageStyle pageStyle = mPageStyle;



        // With a null page style, isDay stays false and the tint stays 0. The icons and text then
        // get color 0, and the divider takes the not-isDay color.
        if ((dirtyFlags & 0x12L) != 0) {

                if (pageStyle != null) {
                    isDay = pageStyle.getDark();
                    pageStyleTintColor = pageStyle.getTintColor();
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(isDay) {
                            // These bits go only into the local copy and record which branch
                            // applies.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        int viewDividerAndroidColorR_color_0d000000AndroidColorR_color_1affffff = 0;
        if ((dirtyFlags & 0x12L) != 0) {

                if (isDay) {
                    // isDay holds pageStyle.getDark(). True picks color_1affffff for the divider;
                    // false picks color_0D000000.
                    viewDividerAndroidColorR_color_0d000000AndroidColorR_color_1affffff = getColorFromResource(viewDivider, R.color.color_1affffff);
                }
                else {
                    viewDividerAndroidColorR_color_0d000000AndroidColorR_color_1affffff = getColorFromResource(viewDivider, R.color.color_0D000000);
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Tint lists need API 21, so on older devices only the text colors below change.
            if (getBuildSdkInt() >= 21) {
                this.ivLike.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleTintColor));
                this.ivShare.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleTintColor));
                this.ivMore.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleTintColor));
                this.viewDivider.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewDividerAndroidColorR_color_0d000000AndroidColorR_color_1affffff));
            }
            // Text colors take the raw tint color on every API level.
            this.tvCommentCount.setTextColor(pageStyleTintColor);
            this.tvGiftCount.setTextColor(pageStyleTintColor);
            this.tvTitle.setTextColor(pageStyleTintColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The same showFlag, which may be null, decides the visibility of all three views
            // through the helper.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivAvatar, showFlag);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivMore, showFlag);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.tvTitle, showFlag);
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: chapter
        0x2L: pageStyle
        0x4L: showFlag
        0x10L: rebind all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
