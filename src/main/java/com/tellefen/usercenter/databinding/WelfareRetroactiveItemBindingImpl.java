/*
 * Binds one retroactive-sign list row. mapBindings fills a 4-slot array (root RelativeLayout, then
 * circle, tv_state and select), and the constructor passes those views up and creates a single
 * click callback with source id 1. setPresenter and setItem store their values, set dirty bits 0x1
 * and 0x2, notify observers and request a rebind. executeBindings consumes the flags and attaches
 * the callback to the root only when the 0x4 bit from invalidateAll is present. A later tap
 * reaches _internalCallbackOnClick, which forwards the clicked view and the current item to the
 * presenter.
 */
package com.tellefen.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class WelfareRetroactiveItemBindingImpl extends WelfareRetroactiveItemBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle, 1);
        sViewsWithIds.put(R.id.tv_state, 2);
        sViewsWithIds.put(R.id.select, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback45;

    public WelfareRetroactiveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WelfareRetroactiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is circle, select, tvState, so bindings[3] (select) comes before
        // bindings[2] (tv_state) even though the map lists tv_state first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once with this binding as listener and source id 1; the same object is reused on
        // every rebind.
        mCallback45 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for the whole layout, while 0x1 and 0x2 belong to presenter and item.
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
            setItem((com.tellefen.model.libraries.signin.UserSigninDto.DaySignsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags, so a
            // concurrently set bit is either consumed by the current pass or kept for the next
            // one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        // Schedules executeBindings for a coming frame instead of running it now, so several
        // setter calls before then share one pass.
        super.requestRebind();
    }
    public void setItem(@Nullable com.tellefen.model.libraries.signin.UserSigninDto.DaySignsBean Item) {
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
        // Example: construction leaves 0x4, and setPresenter plus setItem make it 0x7. This pass
        // reads 0x7, resets the field to 0, and since 0x7 & 0x4 is non-zero it attaches the
        // listener. A later setItem alone gives 0x2, so the listener is not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener sits on the root RelativeLayout, so a tap anywhere in the row reaches
            // the callback.
            this.mboundView0.setOnClickListener(mCallback45);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        com.tellefen.model.libraries.signin.UserSigninDto.DaySignsBean item = mItem;

        // Only the presenter is null-checked; a null item is still passed through to onItemClick.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(callbackArg_0, item);
        }
    }
    /**
     * All bits start set; invalidateAll in the constructor narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
