/*
 * Keeps a multi-book recommendation card in step with a PageStyle: each rebind paints the root
 * background and sets the comment text color, while the cover and add-to-library views are only
 * exposed as references. setPageStyle sets dirty bit 0x4 and schedules a rebind, invalidateAll
 * sets 0x8, and executeBindings acts when its copy of the flags meets mask 0xc. The recommend item
 * and presenter are stored without marking anything dirty.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.read.BR;
import com.selnerex.read.R;

public class ReadExtraBookChapterRecommendComplexBindingImpl extends ReadExtraBookChapterRecommendComplexBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 is tvComment.
        sViewsWithIds.put(R.id.layout_commend, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.tv_title_bg, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_title_left, 6);
        sViewsWithIds.put(R.id.tv_title_right, 7);
        sViewsWithIds.put(R.id.iv_podium, 8);
        sViewsWithIds.put(R.id.iv_podium_line, 9);
        sViewsWithIds.put(R.id.iv_book_cover_1, 10);
        sViewsWithIds.put(R.id.tv_add_library_1, 11);
        sViewsWithIds.put(R.id.iv_book_cover_2, 12);
        sViewsWithIds.put(R.id.tv_add_library_2, 13);
        sViewsWithIds.put(R.id.iv_book_cover_3, 14);
        sViewsWithIds.put(R.id.tv_add_library_3, 15);
        sViewsWithIds.put(R.id.view_bottom, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ReadExtraBookChapterRecommendComplexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size for slots 0 to 16; slot 1 is the only view besides the
        // root that executeBindings writes to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ReadExtraBookChapterRecommendComplexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The casts follow the superclass parameter order, not slot order;
        // for example the views with ids iv_book_cover_1 to iv_book_cover_3 come from slots 10, 12
        // and 14.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tag of tvComment, the one child view executeBindings changes.
        this.tvComment.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the card is painted before any style arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full redraw because mask 0xc includes it.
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
     * Matches BR ids in the order presenter, item, pageStyle; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setRecommendItem((com.tellefen.model.read.BookRecommendItemResponseBean) variable);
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
     * Stores the item only; executeBindings does not read it, so no rebind follows.
     */
    @Override
    public void setRecommendItem(@Nullable com.tellefen.model.read.BookRecommendItemResponseBean RecommendItem) {
        this.mRecommendItem = RecommendItem;
    }
    @Override
    public void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle PageStyle) {
        this.mPageStyle = PageStyle;
        synchronized(this) {
            // Bit 0x4 is this layout's pageStyle flag, unlike 0x1 or 0x2 in the other bindings
            // here; mask 0xc in executeBindings must keep including it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for observation here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a concurrent setter's bit survives for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        int recommendTextCont = 0;
        com.selnerex.read.reader.PageStyle pageStyle = mPageStyle;
        boolean pageStyleSelected = false;

        if ((dirtyFlags & 0xcL) != 0) {



                // A null pageStyle gives a 0 background and the text_333 color for tvComment.
                if (pageStyle != null) {
                    // read pageStyle.isSelected()
                    pageStyleSelected = pageStyle.isSelected();
                    // read pageStyle.backgroundColor
                    backgroundColor = pageStyle.getBackgroundColor();
                }
            // Bits 0x10 and 0x20 mark the branch taken and stay in the local copy.
            if((dirtyFlags & 0xcL) != 0) {
                if(pageStyleSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read pageStyle.isSelected() ? @color/color_CCCCCC : @color/text_333
                recommendTextCont = getColorFromResource(tvComment, pageStyleSelected ? R.color.color_CCCCCC : R.color.text_333);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: an unselected style with background 0 leaves the root transparent and gives
            // tvComment text_333.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.tvComment.setTextColor(recommendTextCont);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): pageStyle
    flag mapping end*/
}
