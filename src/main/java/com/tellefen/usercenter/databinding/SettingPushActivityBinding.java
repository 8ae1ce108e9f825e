/*
 * Declares the typed view references and the vm and presenter variables for the
 * setting_push_activity layout, plus static factories that inflate or bind it. The setters are
 * abstract, so a subclass decides how a new value is stored and when views refresh; the getters
 * here just return the fields. Every factory overload ends in inflateInternal or bind with the
 * same layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.SettingPushViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class SettingPushActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewPushSettingCheck;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout linearLayoutPushSettingBottomLayout;
    @NonNull
    public final ShadowLayout shadowLayoutMyWallet;
    @NonNull
    public final RelativeLayout viewPushSettingChecked;
    /**
     * Stored by the subclass's setVm and returned unchanged by getVm; null until a view model is
     * set.
     */
    @Bindable
    public SettingPushViewModel mVm;
    /**
     * Stored by the subclass's setPresenter and returned unchanged by getPresenter; null until a
     * presenter is set.
     */
    @Bindable
    public Presenter mPresenter;

    /**
     * Each view argument is stored once in a final field; _localFieldCount sizes the base class's
     * table of observed fields.
     */
    public SettingPushActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewPushSettingCheck,
            ImageView ivBack, LinearLayout linearLayoutPushSettingBottomLayout,
            ShadowLayout shadowLayoutMyWallet, RelativeLayout viewPushSettingChecked) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPushSettingCheck = imageViewPushSettingCheck;
        this.ivBack = ivBack;
        this.linearLayoutPushSettingBottomLayout = linearLayoutPushSettingBottomLayout;
        this.shadowLayoutMyWallet = shadowLayoutMyWallet;
        this.viewPushSettingChecked = viewPushSettingChecked;
    }

    public abstract void setVm(@Nullable SettingPushViewModel vm);

    @Nullable
    public SettingPushViewModel getVm() {
        return mVm;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static SettingPushActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingPushActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingPushActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the root view comes back detached.
        return (SettingPushActivityBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.setting_push_activity, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SettingPushActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return (SettingPushActivityBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.setting_push_activity, root, attachToRoot, bindingComponent);
    }
    public static SettingPushActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingPushActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the data binding library which binding to build for the view; the
        // result is cast to this type.
        return (SettingPushActivityBinding)bind(bindingComponent, view, R.layout.setting_push_activity);
    }
}
