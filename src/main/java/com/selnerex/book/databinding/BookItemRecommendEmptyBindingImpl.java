/*
 * Sizes the root layout of an empty-state row from an EmptyItemBean's itemHeight. setItem
 * registers the bean and sets bit 0x1. Its property callbacks set 0x1 for _all or 0x4 for
 * itemHeight, and invalidateAll sets 0x8. executeBindings snapshots and clears the bits and, if
 * any of them is set, passes the height to setLayout on the root. The presenter is only stored:
 * its setter sets no bit and requests no rebind.
 */
package com.selnerex.book.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.BR;
import com.selnerex.book.R;

public class BookItemRecommendEmptyBindingImpl extends BookItemRecommendEmptyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Icon and text carry no expressions and are found by id into slots 1 and 2. With slot 0
        // as the root, mapBindings gets 3 slots.
        sViewsWithIds.put(R.id.iv_recommend_empty, 1);
        sViewsWithIds.put(R.id.tv_recommend_empty, 2);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookItemRecommendEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BookItemRecommendEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemFieldChanged((com.tellefen.model.EmptyItemBean) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for _all and itemHeight; any other id leaves the flags untouched.
     */
    public final boolean onItemFieldChanged(com.tellefen.model.EmptyItemBean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.itemHeight) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.tellefen.model.EmptyItemBean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.tellefen.model.EmptyItemBean Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // No dirty bit and no notification, so setting a presenter never causes executeBindings to
        // run.
        this.presenter = Presenter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemHeight = 0;
        com.tellefen.model.EmptyItemBean item = this.item;

        // 0xd covers 0x1, 0x4 and 0x8. Example: an itemHeight change sets 0x4, and 0x4 & 0xd is 4,
        // so the height is reread and applied. A null item leaves itemHeight at 0, which is still
        // passed to setLayout.
        if ((dirtyFlags & 0xdL) != 0) {


            if (item != null) {
                // read item.itemHeight
                itemHeight = item.getItemHeight();
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // The second argument is null; only itemHeight comes from the item.
            com.selnerex.config.tool.BindingToolKt.setLayout(this.rootLayout, null, itemHeight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
