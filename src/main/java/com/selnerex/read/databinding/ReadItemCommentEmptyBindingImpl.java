/*
 * Binds an empty-state list row whose only view is the root LinearLayout, and no data is written
 * into any view. The constructor maps that root, tags it and calls invalidateAll. That leaves one
 * pending bit and schedules a rebind, and executeBindings then just clears the flags. setVariable
 * accepts only the item id and stores the bean. A whole-object change reported on observed slot 0
 * sets bit 0, so hasPendingBindings reports work until the next executeBindings.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.BR;

public class ReadItemCommentEmptyBindingImpl extends ReadItemCommentEmptyBinding  {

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
    public final android.widget.LinearLayout mboundView0;

    public ReadItemCommentEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root at index 0, because the layout has no includes
        // and no views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ReadItemCommentEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 1 reserves observable slot 0, which is the only slot onFieldChange
        // handles.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are dropped and only the
                // rebind-all bit (0x2) stays pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.tellefen.model.EmptyItemBean) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tellefen.model.EmptyItemBean Item) {
        this.mEmptyItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChange((com.tellefen.model.EmptyItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all changes mark bit 0; returning true reports that the change affects this binding.
     */
    public final boolean onBeanChange(com.tellefen.model.EmptyItemBean Bean, int fieldId) {
        // Only a whole-object notification counts. A change to one named property returns false
        // and marks nothing.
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
        synchronized(this) {
            // No view property depends on the flags, so clearing them is the whole rebind and ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: bit 0 bean, bit 1 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
