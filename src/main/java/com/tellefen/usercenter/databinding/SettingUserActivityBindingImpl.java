/*
 * Wires the settings screen's layout to named view fields. The static table gives each of 19 view
 * ids a slot from 1 to 19 in the array that mapBindings fills, and slot 0 holds the root
 * FrameLayout. The private constructor passes those slots to the superclass in its parameter
 * order. No expression here reads the view model or presenter, so the setters only store
 * references and executeBindings only clears the dirty flags.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

/**
 * Binds two variables, vm and presenter, but observes no fields of either, so no later change to
 * them reaches the views.
 */
public class SettingUserActivityBindingImpl extends SettingUserActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a layout id with its slot in the bindings array, and the constructor
        // casts by that slot. For example, textView_userId is slot 2, and bindings[2] is the
        // argument that fills the user id TextView. Changing a slot number here without changing
        // the matching cast would hand a view to the wrong field or fail the cast.
        sViewsWithIds.put(R.id.shadowLayout_myWallet, 1);
        sViewsWithIds.put(R.id.textView_userId, 2);
        sViewsWithIds.put(R.id.relativeLayout_changeMobile, 3);
        sViewsWithIds.put(R.id.textView_userPhone, 4);
        sViewsWithIds.put(R.id.rl_google_account, 5);
        sViewsWithIds.put(R.id.tv_google_account, 6);
        sViewsWithIds.put(R.id.rl_email_account, 7);
        sViewsWithIds.put(R.id.tv_mail_account, 8);
        sViewsWithIds.put(R.id.bindWx, 9);
        sViewsWithIds.put(R.id.textView_bindWxMobile, 10);
        sViewsWithIds.put(R.id.textView_bindWxBtn, 11);
        sViewsWithIds.put(R.id.bindQQ, 12);
        sViewsWithIds.put(R.id.bindQQCoders, 13);
        sViewsWithIds.put(R.id.textView_bindQQBtn, 14);
        sViewsWithIds.put(R.id.bindAlipay, 15);
        sViewsWithIds.put(R.id.textView_bindZfbMobile, 16);
        sViewsWithIds.put(R.id.textView_bindZfbBtn, 17);
        sViewsWithIds.put(R.id.textView_signOutBtn, 18);
        sViewsWithIds.put(R.id.textView_loginOutBtn, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SettingUserActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root in slot 0 plus the 19 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SettingUserActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observable local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit used. executeBindings tests no bit, so the value only keeps
                // hasPendingBindings true until the next pass.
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
            setVm((com.tellefen.usercenter.viewmodel.SettingUserViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.SettingUserViewModel Vm) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mVm = Vm;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false. No view is written in this
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
