/*
 * Binds the separator row. mapBindings finds the root ConstraintLayout and the shadow_bottom
 * ShadowLayout, and the presenter and SeparatorItemBean variables are only stored in fields.
 * executeBindings just resets the dirty flags, so the variables never reach a view.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

public class BookItemBookshlefListSeparatorBindingImpl extends BookItemBookshlefListSeparatorBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The shadow view goes to slot 1; the root occupies slot 0.
        sViewsWithIds.put(R.id.shadow_bottom, 1);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookItemBookshlefListSeparatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 covers exactly the root and the ShadowLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BookItemBookshlefListSeparatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.tellefen.model.SeparatorItemBean) variable);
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
     * Stores the bean without setting a dirty bit or requesting a rebind; executeBindings never
     * reads it.
     */
    public void setItem(@Nullable com.tellefen.model.SeparatorItemBean Item) {
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The only bind step: zeroing the flags is what makes hasPendingBindings false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
