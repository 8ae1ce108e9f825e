/*
 * Keeps a standalone recommendation card in step with a PageStyle: each rebind paints the root
 * background and sets the text color of the book name and comment views. Only setPageStyle marks
 * the binding dirty (bit 0x1) and schedules a rebind; the recommend item and presenter are just
 * stored. invalidateAll uses bit 0x8, and executeBindings acts only when its local copy of the
 * flags meets mask 0x9, reading the style after releasing the lock.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.read.BR;
import com.selnerex.read.R;

public class ReadExtraBookChapterRecommendAloneBindingImpl extends ReadExtraBookChapterRecommendAloneBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 hold the root, tvComment and
        // tvBookName.
        sViewsWithIds.put(R.id.layout_commend, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_title_bg, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_title_left, 7);
        sViewsWithIds.put(R.id.tv_title_right, 8);
        sViewsWithIds.put(R.id.iv_book_cover, 9);
        sViewsWithIds.put(R.id.tv_read, 10);
        sViewsWithIds.put(R.id.tv_add_library, 11);
        sViewsWithIds.put(R.id.view_bottom, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ReadExtraBookChapterRecommendAloneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size, covering slots 0 to 12 used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ReadExtraBookChapterRecommendAloneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so onFieldChange is never given a field to handle. Each
        // cast slot must match the superclass parameter at its position; slot 2 goes to tvBookName
        // and slot 1 to tvComment.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags of the three views that executeBindings writes to.
        this.tvBookName.setTag(null);
        this.tvComment.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the card is painted even before a style is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which the 0x9 mask in executeBindings includes.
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
     * BR.item reaches setRecommendItem; an id this layout does not declare returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setRecommendItem((com.tellefen.model.read.BookRecommendItemResponseBean) variable);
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

    /**
     * Stores the item only; no dirty bit is set and executeBindings never reads it.
     */
    @Override
    public void setRecommendItem(@Nullable com.tellefen.model.read.BookRecommendItemResponseBean RecommendItem) {
        this.mRecommendItem = RecommendItem;
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle PageStyle) {
        // Bit 0x1 is the only flag a setter sets here; notifyPropertyChanged then informs
        // listeners of the binding's pageStyle property.
        this.mPageStyle = PageStyle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock so a setter racing with this pass leaves its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        int textCont = 0;
        int recommendTextCont = 0;
        com.selnerex.read.reader.PageStyle pageStyle = mPageStyle;
        boolean pageStyleSelected = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null style the background stays 0 and both text views get text_333.
                if (pageStyle != null) {
                    // read pageStyle.backgroundColor
                    backgroundColor = pageStyle.getBackgroundColor();
                    // read pageStyle.isSelected()
                    pageStyleSelected = pageStyle.isSelected();
                }
            // Each resource lookup records its own branch bit: 0x10/0x20 for tvBookName and
            // 0x40/0x80 for tvComment. These bits stay local to this pass.
            if((dirtyFlags & 0x9L) != 0) {
                if(pageStyleSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(pageStyleSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read pageStyle.isSelected() ? @color/color_CCCCCC : @color/text_333
                textCont = getColorFromResource(tvBookName, pageStyleSelected ? R.color.color_CCCCCC : R.color.text_333);
                // read pageStyle.isSelected() ? @color/color_CCCCCC : @color/text_333
                recommendTextCont = getColorFromResource(tvComment, pageStyleSelected ? R.color.color_CCCCCC : R.color.text_333);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: a style with isSelected true and background 0xFFFFFFFF gives an opaque
            // white root and color_CCCCCC text on both views.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.tvBookName.setTextColor(textCont);
            this.tvComment.setTextColor(recommendTextCont);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageStyle
    flag mapping end*/
}
