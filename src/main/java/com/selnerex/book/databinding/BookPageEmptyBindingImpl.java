/*
 * Binds an empty-state LinearLayout root, routing the item variable to the text field and the
 * presenter variable to the presenter field of its base class. Construction maps one view, clears
 * its tag and requests a rebind. executeBindings only clears the dirty flags, so neither field is
 * pushed to a view.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BookPageEmptyBindingImpl extends BookPageEmptyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public BookPageEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public BookPageEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero observable local fields, although one view was mapped above, which
        // matches onFieldChange returning false for every id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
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
        if (com.selnerex.book.BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (com.selnerex.book.BR.item == variableId) {
            // The item id carries a String here, so any other non-null type throws
            // ClassCastException at this cast.
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.presenter = Presenter;
    }
    /**
     * Stores the value without touching mDirtyFlags, so no rebind is requested.
     */
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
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
