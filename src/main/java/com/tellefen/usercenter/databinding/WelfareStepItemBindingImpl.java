/*
 * Concrete binding for one welfare_step_item row: the constructor maps the root and five child
 * views by id and creates one click callback with source id 1. Setting item or presenter records a
 * dirty bit and requests a rebind, yet executeBindings acts only on the full-invalidation bit,
 * which attaches the callback to the root. The click reads the presenter and item current at that
 * moment, so a later setItem call is seen without any rebinding.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

/**
 * Binds one welfare_step_item: a click on the item hands the item to the presenter; the texts are filled by
 * the welfare screen's item decorator.
 */
public class WelfareStepItemBindingImpl extends WelfareStepItemBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.continuous_sign_in_day, 1);
        sViewsWithIds.put(R.id.cl_view_bag, 2);
        sViewsWithIds.put(R.id.item_img, 3);
        sViewsWithIds.put(R.id.tv_award, 4);
        // The five children take slots 1 to 5, matching the order of the super constructor's
        // arguments. Slot 0 is the root, so mapBindings is told 6.
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public WelfareStepItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WelfareStepItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag ties this binding to the view
        // for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1 and 0x2 bits. Nothing reads
                // those bits, so only the listener pass follows.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, so a caller setting a variable this layout
        // lacks learns that it was ignored.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.tellefen.model.libraries.signin.UserSigninDto.ContinueSignsBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tellefen.model.libraries.signin.UserSigninDto.ContinueSignsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // This is the same bit as flag 0 in the mapping below, and no binding reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Using the flag mapping below: after setItem alone dirtyFlags is 0x1, so this test fails
        // and nothing is rebound. After invalidateAll it is 0x4, and the listener is attached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        com.tellefen.model.libraries.signin.UserSigninDto.ContinueSignsBean item = mItem;
        // A click before a presenter is set does nothing, and a null item is still handed over.
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 as soon as the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
