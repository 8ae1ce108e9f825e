/*
 * Binds the empty-state list row, whose only mapped view is its ConstraintLayout root. The
 * constructor maps one slot, clears the root's binding tag, registers the binding on the root and
 * calls invalidateAll, which sets the full-rebind bit and schedules executeBindings. The presenter
 * and book bean setters only store their values, and executeBindings only clears the dirty bits,
 * so no view in this row is updated from either variable.
 */
package com.tellefen.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public class BookstoreEmptyListItemBindingImpl extends BookstoreEmptyListItemBinding {
    /**
     * Bit set of pending changes, where 0x4 is the full-rebind bit. It starts at -1, so every bit
     * reads as pending until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BookstoreEmptyListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // numBindings is 1 because the root is the only view to collect. With no includes and no
        // id map, bindings[0] is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1/* numBindings */, sIncludes, sViewsWithIds));
    }

    public BookstoreEmptyListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by generated variable id. A value of the wrong type throws ClassCastException
        // at the cast, while null passes through.
        if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else if (BR.bookListBean == variableId) {
            setBookListBean((BookStoreBookListBean) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.presenter = Presenter;
    }
    public void setBookListBean(@Nullable BookStoreBookListBean BookList) {
        // Writes the inherited field named book. Like setPresenter, it sets no dirty bit and
        // requests no rebind.
        this.book = BookList;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so a pass only clears the pending bits, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
