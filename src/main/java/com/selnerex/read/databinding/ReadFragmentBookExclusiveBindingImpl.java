/*
 * Binds the book-exclusive fragment layout. mapBindings locates the root refresh layout and the
 * list RecyclerView and hands them to the superclass. setVariable routes the view model and
 * presenter ids to setters that only store the objects. No view reads those variables, so
 * executeBindings does nothing but clear the dirty flags. invalidateAll and the initial all-ones
 * flag value keep hasPendingBindings true until the first pass runs.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.read.BR;
import com.selnerex.read.R;

public class ReadFragmentBookExclusiveBindingImpl extends ReadFragmentBookExclusiveBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is reserved for the view with id rv_list, so mapBindings captures it even though
        // no binding expression targets it.
        sViewsWithIds.put(R.id.rv_list, 1);
    }

    public ReadFragmentBookExclusiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the root refresh layout and index 1 holds the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ReadFragmentBookExclusiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, so nothing is ever registered and onFieldChange returns false for
        // every call.
        super(bindingComponent, root, 0
            , (com.selnerex.widget.refreshlayout.RefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this binding uses; any nonzero value makes
                // hasPendingBindings report pending work.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.read.viewmodel.BookExclusiveViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selnerex.read.viewmodel.BookExclusiveViewModel ViewModel) {
        // Neither setter sets a dirty bit or requests a rebind, because no expression in this
        // layout reads these variables.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
