/*
 * Connects the book-city module layout to its binding fields without writing any data into the
 * views. The constructor finds the RefreshLayout root and the RecyclerView. The setters store the
 * view model and presenter in both copies of each field without marking anything dirty.
 * executeBindings just clears the flags.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

public class BookFragmentBookCityModuleBindingImpl extends BookFragmentBookCityModuleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its rv_list id and placed in slot 1; the root RefreshLayout
        // takes slot 0.
        sViewsWithIds.put(R.id.rv_list, 1);
    }

    public BookFragmentBookCityModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BookFragmentBookCityModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes no LiveData or observable values, which is why
        // onFieldChange returns false.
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
                // Bit 0x4 is the only one set; it makes hasPendingBindings true until the next
                // executeBindings clears it.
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
            setViewModel((com.selnerex.book.viewmodel.BookCityModuleViewModel) variable);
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
    public void setViewModel(@Nullable com.selnerex.book.viewmodel.BookCityModuleViewModel ViewModel) {
        // Writes both viewModel and mViewModel so the inherited getter returns the same object; no
        // rebind is requested, because nothing in the layout reads it.
        this.viewModel = mViewModel = ViewModel;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter) {
        this.presenter = mPresenter = presenter;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
