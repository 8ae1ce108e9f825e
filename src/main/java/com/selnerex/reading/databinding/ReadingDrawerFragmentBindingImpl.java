/*
 * Concrete binding for the reading drawer. It takes the root layout, the MagicIndicator and the
 * ViewPager from the inflated tree by id and keeps them as fields. There are no variables and no
 * observed fields, so executeBindings only clears dirtyFlags. The single 0x1 bit that
 * invalidateAll sets just marks one pass as pending.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.reading.R;

public class ReadingDrawerFragmentBindingImpl extends ReadingDrawerFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id, into slots 1 and 2.
        sViewsWithIds.put(R.id.magicIndicator_readingDrawer, 1);
        sViewsWithIds.put(R.id.viewPager_readingDrawer, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public ReadingDrawerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 3-slot array: the root at 0, the indicator at 1 and the pager at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ReadingDrawerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.selnerex.widget.magicindicator.MagicIndicator) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and reports true for every id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // No flag is read; clearing them makes hasPendingBindings return false after the first
        // pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
