/*
 * Keeps the views of a chapter-end panel in step with a PageStyle: each rebind recolors the root
 * background, the two icon tints, the divider tint and two text colors. The chapter and presenter
 * setters only store their references, while setPageStyle sets dirty bit 0x2 and schedules a
 * rebind, and invalidateAll uses bit 0x8. executeBindings takes and clears the dirty bits under
 * the object lock, then applies the style values outside it, acting only when bit 0x2 or 0x8 is
 * set.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.read.BR;
import com.selnerex.read.R;

public class ReadExtraBookChapterEndMoreBindingImpl extends ReadExtraBookChapterEndMoreBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs of views that executeBindings never writes to slots 6 to 8; slots 0 to 5
        // hold the root and the views cast in the constructor, such as viewDivider in slot 1 and
        // ivLike in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_comment, 6);
        sViewsWithIds.put(R.id.view_gift, 7);
        sViewsWithIds.put(R.id.tv_comment_number, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public ReadExtraBookChapterEndMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, as read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ReadExtraBookChapterEndMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which onFieldChange treats as the chapter; the casts
        // follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the lookup tags of the bound views so those tags are free again.
        this.ivLike.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so colors are applied even if setPageStyle is never called.
        invalidateAll();
    }

    /**
     * 0x8 lies inside the 0xa mask that executeBindings tests, so a full invalidation redraws
     * every style-driven view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * BR.item reaches setChapter; an id not listed returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageStyle == variableId) {
            setPageStyle((com.selnerex.read.reader.PageStyle) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setChapter((com.tellefen.model.read.ChapterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The only setter here that sets a dirty bit (0x2) and asks for a rebind.
     */
    @Override
    public void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle PageStyle) {
        this.mPageStyle = PageStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }
    /**
     * Stores the chapter only; executeBindings reads no chapter value.
     */
    @Override
    public void setChapter(@Nullable com.tellefen.model.read.ChapterBean Chapter) {
        this.mChapter = Chapter;
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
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
     * Only a whole-object change (BR._all) sets bit 0x1; a single-property change returns false.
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
        // Taking and zeroing the flags under the lock keeps a bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageStyleIsSelectedViewDividerColorColorAndroidColorColor00 = 0;
        com.selnerex.read.reader.PageStyle pageStyle = mPageStyle;
        boolean pageStyleIsSelected = false;
        int pageStyleBackgroundColor = 0;
        int pageStyleTintColor = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null style leaves background and tint at 0 and isSelected false, so the
                // divider gets color_0D000000.
                if (pageStyle != null) {
                    // read pageStyle.backgroundColor
                    pageStyleBackgroundColor = pageStyle.getBackgroundColor();
                    // read pageStyle.isSelected()
                    pageStyleIsSelected = pageStyle.isSelected();
                    // read pageStyle.tintColor
                    pageStyleTintColor = pageStyle.getTintColor();
                }
            // Bits 0x10 and 0x20 record the divider branch in the local copy only.
            if((dirtyFlags & 0xaL) != 0) {
                if(pageStyleIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read pageStyle.isSelected() ? @color/color_1affffff : @color/color_0D000000
                pageStyleIsSelectedViewDividerColorColorAndroidColorColor00 = getColorFromResource(viewDivider, pageStyleIsSelected ? R.color.color_1affffff : R.color.color_0D000000);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Tint lists need API level 21; on older devices the icons and divider are not
            // retinted, while background and text colors still change.
            if (getBuildSdkInt() >= 21) {

                this.ivLike.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleTintColor));
                this.ivShare.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleTintColor));
                this.viewDivider.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleIsSelectedViewDividerColorColorAndroidColorColor00));
            }
            // A style background of 0 gives a fully transparent root.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(pageStyleBackgroundColor));
            this.mboundView3.setTextColor(pageStyleTintColor);
            this.mboundView5.setTextColor(pageStyleTintColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): pageStyle
    flag mapping end*/
}
