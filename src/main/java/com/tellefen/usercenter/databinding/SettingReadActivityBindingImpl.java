/*
 * Binds the reading-settings layout by mapping the root FrameLayout and three check image views
 * (auto-read, read light, auto-pay) into a slot array. Each check view gets its own click
 * listener, which forwards to the current Presenter. Dirty-flag handling matches
 * SettingPushActivityBindingImpl: setPresenter ORs in 0x2, invalidateAll sets 0x4, and
 * executeBindings takes and clears the flags under the lock. The three listeners are attached only
 * when 0x4 is present, so the constructor ends with invalidateAll.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class SettingReadActivityBindingImpl extends SettingReadActivityBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 4 to 11 come from these ids, while slots 0 to 3 (the root and the three check
        // views) come from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadowLayout_myWallet, 4);
        sViewsWithIds.put(R.id.view_push_setting_checked, 5);
        sViewsWithIds.put(R.id.textView_orderTitle, 6);
        sViewsWithIds.put(R.id.textView_autoRead, 7);
        sViewsWithIds.put(R.id.autoPayCl, 8);
        sViewsWithIds.put(R.id.autoPayTitleTv, 9);
        sViewsWithIds.put(R.id.autoPayTipsTv, 10);
        sViewsWithIds.put(R.id.view_bottomLine, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public SettingReadActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingReadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base-class parameter order, not slot order; for example,
        // imageViewAutoReadCheck is slot 1 while autoPayCheckIv is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // The root and the three check views were found by tag, so their tags are cleared here;
        // the id-mapped views are left untouched.
        this.autoPayCheckIv.setTag(null);
        this.imageViewAutoReadCheck.setTag(null);
        this.imageViewReadLightCheck.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        // This overrides the all-ones field initializer, leaving only 0x4 set.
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
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.SettingReadViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.SettingReadViewModel Vm) {
        // This only stores the value: it sets no dirty bit and requests no rebind.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings clears this bit without updating any view, because clicks read
            // mPresenter when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bit set during the updates below for the next
            // pass.
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x4 and the listeners are attached. setPresenter alone
        // yields 0x2 and nothing is reattached, which is enough because the listener objects never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.autoPayCheckIv.setOnClickListener(mCallback42);
            this.imageViewAutoReadCheck.setOnClickListener(mCallback40);
            this.imageViewReadLightCheck.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the three bound click sources (1: auto read, 2: read light, 3: auto pay) are handled
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;

        // A tap on autoPayCheckIv arrives as sourceId 3 and calls
        // presenter.onClick(autoPayCheckIv), so the presenter receives the tapped view itself;
        // with no presenter, the tap is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
