/*
 * Concrete binding for dialog_fragment_money_charge_success1 that routes clicks on the text view
 * to the presenter's onClick. The constructor maps the view tree into three slots, stores the
 * views, clears their tags and calls invalidateAll. invalidateAll sets dirty flag 0x2, and the
 * next executeBindings attaches a ClickCallback listener. setPresenter only stores the presenter
 * and sets flag 0x1. The click handler reads mPresenter at click time, so a presenter set after
 * binding still receives clicks without the listener being attached again.
 */
package com.tellefen.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.payment.BR;
import com.tellefen.payment.R;

public class DialogFragmentMoneyChargeSuccess1BindingImpl extends DialogFragmentMoneyChargeSuccess1Binding implements app.common.callback.binding.click.ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image has an ID but no binding expression, so it is mapped by ID into slot 2; slots
        // 0 and 1 (root and text view) are found through their layout tags.
        sViewsWithIds.put(R.id.ivChargeSuccessBg, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public DialogFragmentMoneyChargeSuccess1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: root at 0, text view at 1 and image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogFragmentMoneyChargeSuccess1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Bound views have their tags reset after mapping; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.chargeSuccessText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.common.callback.binding.click.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial all-ones value with flag 0x2
                // alone, because executeBindings tests no other bit.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable ID returns false, telling the caller that this layout has no such
        // variable.
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x1 is recorded, but executeBindings checks only 0x2, so a presenter change
            // causes no view work; clicks pick up the new value directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
            // Flags are copied and cleared under the lock, so flags set while bindings run are
            // left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // This bit is set only by invalidateAll, so the listener is attached once per full
        // invalidation and not on presenter changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.chargeSuccessText.setOnClickListener(mCallback1);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
