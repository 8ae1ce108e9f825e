/*
 * Binds a layout whose single root view is a ConstraintLayout and accepts a click presenter and an
 * EmptyItemBean through setVariable. The constructor maps that one view, clears its tag and calls
 * invalidateAll, which sets a dirty bit and requests a rebind. executeBindings only clears the
 * bits, so neither variable is ever written to a view. mDirtyFlags is the state shared by the
 * change callback, invalidateAll, hasPendingBindings and executeBindings, and each of them reads
 * or writes it while holding the binding's own lock.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BookPageBookEmptyBindingImpl extends BookPageBookEmptyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookPageBookEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps exactly one view from root (the count 1), with no included layouts and no extra
        // ids, so the array handed on holds the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public BookPageBookEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, while the change callback uses bit 0x1, so
                // hasPendingBindings reports true for either one.
                mDirtyFlags = 0x4L;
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
        if (com.selnerex.book.BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (com.selnerex.book.BR.item == variableId) {
            setEmptyItem((com.tellefen.model.EmptyItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    /**
     * Like setPresenter, this only stores the reference and leaves mDirtyFlags untouched, so no
     * rebind follows from the call.
     */
    public void setEmptyItem(@Nullable com.tellefen.model.EmptyItemBean EmptyItem) {
        this.mEmptyItem = EmptyItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyItemChanged((com.tellefen.model.EmptyItemBean) object, fieldId);
        }
        return false;
    }
    public final boolean onEmptyItemChanged(com.tellefen.model.EmptyItemBean EmptyItem, int fieldId) {
        // Only a whole-object notification (_all) sets bit 0x1 and returns true; a change reported
        // for any single property id returns false and leaves the flags as they were.
        if (fieldId == com.selnerex.book.BR._all) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
