/*
 * Binds the empty-state row, whose views carry no binding expressions. The constructor gathers the
 * views through mapBindings, then sets the full-rebind bit. executeBindings then only clears the
 * dirty bits and writes nothing to the views. setItem and setPresenter store their values without
 * marking bits or requesting a rebind. updateDirtyFlag turns an _all notification for slot 0 into
 * bit 0x1.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

public class BookItemReadRecordListEmptyBindingImpl extends BookItemReadRecordListEmptyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1, 2 and 3 hold the shadow, the empty image and the empty text. Slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.shadow_bottom, 1);
        sViewsWithIds.put(R.id.iv_read_record_empty, 2);
        sViewsWithIds.put(R.id.tv_read_record_empty, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookItemReadRecordListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots, numbered 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BookItemReadRecordListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order of ivEmpty, shadowLayout and tvEmpty,
        // which is not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings clears it without touching any
                // view.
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
        if (BR.item == variableId) {
            setItem((com.tellefen.model.EmptyItemBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tellefen.model.EmptyItemBean Item) {
        // Storing the item triggers no rebind, since no expression in this layout reads it.
        this.mItem = Item;
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((com.tellefen.model.EmptyItemBean) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    public final boolean updateDirtyFlag(com.tellefen.model.EmptyItemBean object, int fieldId) {
        // Only _all is recognized. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* dirty flags
        0x1L: item
        0x4L: full rebind
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
