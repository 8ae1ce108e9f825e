/*
 * Concrete binding for the label fragment, whose only mapped view is the root FrameLayout. The
 * constructor maps one slot, hands it to the base class as frameLayout, clears its tag and runs
 * invalidateAll. setPresenter only stores the presenter, and executeBindings only clears the dirty
 * bits, so no view state is bound.
 */
package com.tellefen.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.selnerex.config.base.Presenter;

public class BookstoreLabelFragmentBindingImpl extends BookstoreLabelFragmentBinding {
    /**
     * The full-rebind bit here is 0x2. The initial -1 reads as pending until invalidateAll
     * replaces it.
     */
    public long mDirtyFlags = -1;

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BookstoreLabelFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1/* numBindings */, sIncludes, sViewsWithIds));
    }

    public BookstoreLabelFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        // frameLayout is slot 0, the root itself, so this clears the root's binding tag.
        this.frameLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is accepted. Any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable Presenter Presenter) {
        // Sets no dirty bit and requests no rebind; the value stays in the inherited field.
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the pending bits is all that a pass does here.
            mDirtyFlags = 0;
        }
    }
}
