/*
 * Binds a list item layout whose root is a ShadowLayout: six child views are found by id and
 * handed to the parent binding, and the root is kept as mboundView0. The constructor maps the view
 * tree into a seven-slot array, passes the child views to the parent and then calls invalidateAll,
 * which schedules a first pass. setVariable sends the presenter id and the item id to setters that
 * only store the value. executeBindings writes nothing to any view, so the dirty flags only affect
 * what hasPendingBindings reports.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;

public class BookstoreTitleSoarListItemBindingImpl extends BookstoreTitleSoarListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the mapBindings array. Slot 0 is kept for the
        // root, so the six ids fill slots 1 to 6, and the constructor asks for seven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookStore_moduleName, 1);
        sViewsWithIds.put(R.id.bookStore_soarIcon, 2);
        sViewsWithIds.put(R.id.bookStore_changeText, 3);
        sViewsWithIds.put(R.id.bookStore_changeIcon, 4);
        sViewsWithIds.put(R.id.bookStore_rightText, 5);
        sViewsWithIds.put(R.id.bookStore_bottomRecyclerView, 6);
    }
    // views
    @NonNull
    public final com.selnerex.widget.shadow.ShadowLayout mboundView0;

    public BookstoreTitleSoarListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BookstoreTitleSoarListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order: slot 6 is
        // passed first and slot 1 fourth.
        super(bindingComponent, root, 0
            , (com.selnerex.widget.cardBanner.view.SlidingConflictRecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (com.selnerex.widget.shadow.ShadowLayout) bindings[0];
        // The root's tag is reset to null once the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing into them. During construction it
                // turns the all-ones start value into 0x4, so hasPendingBindings stays true until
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
        // The item id is sent to setBookListBean. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setBookListBean((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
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
        // nothing is bound from expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
