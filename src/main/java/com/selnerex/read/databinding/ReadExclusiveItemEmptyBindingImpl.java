/*
 * Sizes an empty-state row. setEmptyItem stores and observes the EmptyItemBean, itemHeight changes
 * mark a dirty bit, and executeBindings passes the height to setLayout on emptyView. Flags 0x1
 * (item), 0x2 (itemHeight) and 0x4 (rebind all) all fall inside one mask, 0x7, so any of them
 * recomputes and reapplies the height.
 */
package com.selnerex.read.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.read.BR;

public class ReadExclusiveItemEmptyBindingImpl extends ReadExclusiveItemEmptyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id-only views exist, so mapBindings fills a one-slot array whose slot 0 is cast to
        // CustomEmptyView.
        sViewsWithIds = null;
    }

    public ReadExclusiveItemEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ReadExclusiveItemEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.tellefen.common.view.CustomEmptyView) bindings[0]
            );
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone makes the next pass apply the height, because the single mask 0x7
                // includes it.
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
        // The layout variable item is the empty-item bean; any other id returns false.
        if (BR.item == variableId) {
            setEmptyItem((com.tellefen.model.EmptyItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyItem(@Nullable com.tellefen.model.EmptyItemBean EmptyItem) {
        // Observes the bean in slot 0 so that its itemHeight changes reach onEmptyItemChanged.
        updateRegistration(0, EmptyItem);
        this.mEmptyItem = EmptyItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyItemChanged((com.tellefen.model.EmptyItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all and itemHeight set different bits but lead to the same recompute. Any other property
     * id returns false.
     */
    public final boolean onEmptyItemChanged(com.tellefen.model.EmptyItemBean EmptyItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.itemHeight) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // emptyItem
        com.tellefen.model.EmptyItemBean emptyItem = mEmptyItem;
        // emptyItem != null ? emptyItem.itemHeight : 0
        int emptyItemItemHeight = 0;



        if ((dirtyFlags & 0x7L) != 0) {

                // A null bean gives height 0, and that 0 is still passed to setLayout. Example:
                // itemHeight 120 leads to setLayout(emptyView, null, 120).
                emptyItemItemHeight = ((emptyItem) != (null)) ? (emptyItem.getItemHeight()) : (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setLayout(this.emptyView, null, emptyItemItemHeight);
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: emptyItem
        0x2L: emptyItem.itemHeight
        0x4L: rebind all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
