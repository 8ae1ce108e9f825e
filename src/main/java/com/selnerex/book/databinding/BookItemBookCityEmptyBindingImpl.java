/*
 * Binds the empty-state row by sizing the root layout from the empty item's height. A change can
 * come from setEmptyItem (bit 0x1), from an itemHeight notice sent by the observed bean (bit 0x4)
 * or from invalidateAll (bit 0x8). Any of them makes executeBindings read the height and pass it
 * to setLayout. The presenter is only stored, and the icon and message views receive no data.
 */
package com.selnerex.book.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.BR;

public class BookItemBookCityEmptyBindingImpl extends BookItemBookCityEmptyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids have no binding expressions, so mapBindings finds them by id and puts them in
        // slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selnerex.book.R.id.iv_recommend_empty, 1);
        sViewsWithIds.put(com.selnerex.book.R.id.tv_recommend_empty, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookItemBookCityEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BookItemBookCityEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xd mask in executeBindings, so the first pass always sizes
                // the root.
                mDirtyFlags = 0x8L;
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
            setEmptyItem((com.tellefen.model.EmptyItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // Sets no dirty bit and requests no rebind, and nothing in executeBindings reads the
        // presenter.
        this.mPresenter = Presenter;
    }
    public void setEmptyItem(@Nullable com.tellefen.model.EmptyItemBean EmptyItem) {
        // Observes the new bean in slot 0 so its property notices reach onChangeEmptyItem.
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
                return onChangeEmptyItem((com.tellefen.model.EmptyItemBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyItem(com.tellefen.model.EmptyItemBean EmptyItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.itemHeight) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        com.tellefen.model.EmptyItemBean emptyItem = mEmptyItem;
        int itemHeightemptyItem = 0;

        if ((dirtyFlags & 0xdL) != 0) {


                // A null item leaves the height at 0, so setLayout then receives 0 as the height.
                if (emptyItem != null) {
                    // read emptyItem.getItemHeight()
                    itemHeightemptyItem = emptyItem.getItemHeight();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The null second argument is passed as it is. Because 0xd = 0x1 | 0x4 | 0x8, a new
            // item, a height change or a full pass all reach this call.
            com.selnerex.config.tool.BindingToolKt.setLayout(this.rootLayout, null, itemHeightemptyItem);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
