/*
 * Resolves a header row's views from a static id-to-slot table and stores them in the base class.
 * It keeps the ShadowLayout root in its own field and requests an initial rebind. The setters only
 * store the presenter and bean, and executeBindings only clears the dirty flags, so no view
 * content is written by this binding.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;

public class BookstoreTitleChangeListItemBindingImpl extends BookstoreTitleChangeListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 map to the module name, change text, change icon and RecyclerView. Slot 0
        // is the root, so mapBindings gets a count of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_moduleName, 1);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_changeText, 2);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_changeIcon, 3);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_bottomRecyclerView, 4);
    }
    // views
    @NonNull
    public final com.selnerex.widget.shadow.ShadowLayout mboundView0;

    public BookstoreTitleChangeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BookstoreTitleChangeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run RecyclerView, icon, text, name, which means slots 4, 3, 2, 1, matching the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 holds the ShadowLayout root. The base class has no field for it, so it is kept
        // here.
        this.mboundView0 = (com.selnerex.widget.shadow.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 and requests a rebind. The resulting executeBindings pass only resets the
        // flags.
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
            // The setters never set bits, so only construction or invalidateAll can make this
            // return true before the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than presenter or bookListBean returns false. A wrong type for either id
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.bookListBean == variableId) {
            setBookListBean((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // Only stores the reference; no dirty bit, property notification or rebind follows.
        this.mPresenter = Presenter;
    }
    public void setBookListBean(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean BookListBean) {
        this.mBookListBean = BookListBean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; zeroing the flags is the whole pass, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
