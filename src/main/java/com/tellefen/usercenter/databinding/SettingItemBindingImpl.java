/*
 * Concrete binding for one settings row: the constructor maps the root and both text views by id
 * and creates a click callback with source id 1. executeBindings attaches that callback to the
 * root only on a full invalidation, and each click reads the current presenter and item at that
 * moment. Setting item or presenter marks a dirty bit and asks for a rebind, but no binding writes
 * either value into a view.
 */
package com.tellefen.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

/**
 * Item binding whose root view forwards clicks to presenter.onItemClick with the current item.
 */
public class SettingItemBindingImpl extends SettingItemBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoPayTitleTv, 1);
        // Slots 1 and 2 of the bindings array hold the two text views, and slot 0 is the root,
        // hence the 3 slots passed to mapBindings.
        sViewsWithIds.put(R.id.textView_cacheNum, 2);
    }
    @NonNull
    private final View mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public SettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback is built before invalidateAll so that the first binding pass has a listener
        // to attach.
        mCallback1 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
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
            setItem((com.tellefen.model.user.SettingListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The bits are 0x1 for presenter, 0x2 for item and 0x4 for the full pass;
            // executeBindings checks only 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.tellefen.model.user.SettingListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1 and 0x2 on their own change nothing, so the listener is set once per
        // invalidateAll, not once per new item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Because the fields are read at click time, a recycled row reports the item it holds now.
        // With no presenter the click is dropped, and a null item is still passed on.
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        com.tellefen.model.user.SettingListBean item = mItem;
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 0x4 straight after.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
