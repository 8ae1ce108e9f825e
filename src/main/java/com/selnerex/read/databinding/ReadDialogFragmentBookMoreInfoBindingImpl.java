/*
 * Colors a layout and its five text views from a PageStyle. setPageStyle stores the style, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then picks a night or day background
 * drawable and text colors from pageStyle.getDark() and applies them to all six views. Nothing
 * observable is registered, so only setPageStyle and invalidateAll (which sets 0x2) cause a pass,
 * and both bits fall inside the 0x3 mask that each pass checks.
 */
package com.selnerex.read.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selnerex.read.BR;
import com.selnerex.read.R;
import com.selnerex.read.reader.PageStyle;

public class ReadDialogFragmentBookMoreInfoBindingImpl extends ReadDialogFragmentBookMoreInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // With no id map, mapBindings fills all six slots from binding tags, and the constructor
        // then clears each of those tags with setTag(null).
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * Bit 0x1 means the page style was set and 0x2 means a full invalidation. The initial -1
     * reports pending bindings until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public ReadDialogFragmentBookMoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, each of which the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ReadDialogFragmentBookMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched, so only setPageStyle or
        // invalidateAll trigger a rebind. Slots 4, 2 and 5 become bookShelvesTime, dialogIntroductionContent and
        // disclaimerTv; slots 1 and 3 are kept here as mboundView1 and mboundView2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[ 4 ]
                , (android.widget.TextView) bindings[ 2 ]
                , (android.widget.TextView) bindings[ 5 ]
                , (android.widget.LinearLayout) bindings[ 0 ]
        );
        this.bookShelvesTime.setTag(null);
        this.dialogIntroductionContent.setTag(null);
        this.disclaimerTv.setTag(null);
        this.linearLayout1.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[ 1 ];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[ 3 ];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.pageStyle == variableId) {
            setPageStyle((com.selnerex.read.reader.PageStyle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle Page) {
        this.mPageStyle = Page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a setPageStyle that lands mid-pass
            // for the following pass.
            mDirtyFlags = 0;
        }
        Drawable linearLayout1Background = null;
        PageStyle pageStyle = mPageStyle;
        // pageStyleH defaults to false, so a null page style gets the day background and
        // color_333333 on all five texts.
        boolean pageStyleH = false;
        int textView1Color = 0;
        int textView2Color = 0;
        int textView3Color = 0;
        int mboundView1Color = 0;
        int mboundView2Color = 0;

        // Example: setPageStyle with a style whose getDark() is true sets 0x1. Since 0x1 & 0x3 is
        // nonzero, book_read_more_info_bg_night and the night colors are loaded.
        if ((dirtyFlags & 0x3L) != 0) {
            if (pageStyle != null) {
                // read pageStyle.getDark()
                pageStyleH = pageStyle.getDark();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (pageStyleH) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // The drawable and colors are resolved through each view's own context, and only on a
            // pass where 0x1 or 0x2 is set.
            linearLayout1Background = AppCompatResources.getDrawable(linearLayout1.getContext(), pageStyleH ? R.drawable.book_read_more_info_bg_night : R.drawable.book_read_more_info_bg);
            // At night bookShelvesTime to disclaimerTv use color_CCCCCCCC while the two mboundView texts
            // use color_CCCCCC; by day all five use color_333333.
            textView3Color = getColorFromResource(disclaimerTv, pageStyleH ? R.color.color_CCCCCCCC : R.color.color_333333);
            textView1Color = getColorFromResource(bookShelvesTime, pageStyleH ? R.color.color_CCCCCCCC : R.color.color_333333);
            textView2Color = getColorFromResource(dialogIntroductionContent, pageStyleH ? R.color.color_CCCCCCCC : R.color.color_333333);
            mboundView1Color = getColorFromResource(mboundView1, pageStyleH ? R.color.color_CCCCCC : R.color.color_333333);
            mboundView2Color = getColorFromResource(mboundView2, pageStyleH ? R.color.color_CCCCCC : R.color.color_333333);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This block uses the same mask as the lookups above, so all six views are written in
            // the same pass, and a pass with neither bit set changes nothing.
            this.bookShelvesTime.setTextColor(textView1Color);
            this.dialogIntroductionContent.setTextColor(textView2Color);
            this.disclaimerTv.setTextColor(textView3Color);
            // ViewBindingAdapter.setBackground replaces the layout's previous background with the
            // chosen drawable rather than layering on top of it.
            ViewBindingAdapter.setBackground(this.linearLayout1, linearLayout1Background);
            this.mboundView1.setTextColor(mboundView1Color);
            this.mboundView2.setTextColor(mboundView2Color);
        }
    }
}
