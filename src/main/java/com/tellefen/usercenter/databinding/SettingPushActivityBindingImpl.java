/*
 * Binds the push-settings layout by mapping its inflated views into a fixed slot array and wiring
 * the back and push-check image views to click listeners. Each click is routed to the current
 * Presenter. Setting the presenter or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings reads and clears those bits under the object lock. Only the 0x4 bit, set by
 * invalidateAll, attaches the listeners and applies addStatusBarHeight. The constructor must end
 * with invalidateAll so that the first rebind does this wiring.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class SettingPushActivityBindingImpl extends SettingPushActivityBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 4 to 6 are found by view id. Slots 0 to 3 are not listed here, so mapBindings
        // fills them from the layout's binding tags. The slot count passed below must therefore
        // cover index 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadowLayout_myWallet, 4);
        sViewsWithIds.put(R.id.view_push_setting_checked, 5);
        sViewsWithIds.put(R.id.linearLayout_push_setting_bottom_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public SettingPushActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, which is the highest index used (6) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingPushActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // The binding tags are cleared once the views are mapped; the root instead receives the
        // binding through setRootTag.
        this.imageViewPushSettingCheck.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so it replaces the all-ones starting value with
        // just 0x4, the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x2 bit is dropped; the 0x4
                // path already covers everything executeBindings does.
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
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.SettingPushViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.SettingPushViewModel Vm) {
        // This only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings clears bit 0x2 without acting on it, because clicks read mPresenter
            // when they fire rather than at bind time.
            mDirtyFlags |= 0x2L;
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
        // Taking and clearing the flags under the lock keeps any bit set by another thread during
        // the updates below for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction dirtyFlags is 0x4, so this block runs; a later setPresenter alone
        // gives 0x2, so it is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageViewPushSettingCheck.setOnClickListener(mCallback47);
            this.ivBack.setOnClickListener(mCallback46);
            com.selnerex.config.tool.BindingToolKt.addStatusBarHeight(this.mboundView1, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the two bound click sources (1: back, 2: push switch) are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // A tap on ivBack arrives as sourceId 1 and calls presenter.onClick(ivBack); if no
        // presenter is set, the tap is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
