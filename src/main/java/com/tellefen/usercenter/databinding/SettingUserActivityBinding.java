/*
 * Declares the bound views, the presenter and the view model for the setting_user_activity layout.
 * The views include the bindAlipay, bindQQ and bindWx rows, the mobile, email and Google account
 * rows, the user id and phone text, and the log-out and sign-out buttons. The constructor stores
 * each view once; the presenter and view model are the only mutable state. They are read through
 * getters and written through abstract setters that a subclass must provide. Each inflate overload
 * reaches inflateInternal with R.layout.setting_user_activity, and each bind overload reaches
 * ViewDataBinding.bind with that id, falling back to the default component.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.SettingUserViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.shadow.ShadowLayout;

/**
 * The view fields are final, so a subclass can read but never replace the view references.
 */
public abstract class SettingUserActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bindAlipay;
    @NonNull
    public final RelativeLayout bindQQ;
    @NonNull
    public final TextView bindQQCoders;
    @NonNull
    public final RelativeLayout bindWx;
    @NonNull
    public final RelativeLayout relativeLayoutChangeMobile;
    @NonNull
    public final RelativeLayout rlEmailAccount;
    @NonNull
    public final RelativeLayout rlGoogleAccount;
    @NonNull
    public final ShadowLayout shadowLayoutMyWallet;
    @NonNull
    public final TextView textViewBindQQBtn;
    @NonNull
    public final TextView textViewBindWxBtn;
    @NonNull
    public final TextView textViewBindWxMobile;
    @NonNull
    public final TextView textViewBindZfbBtn;
    @NonNull
    public final TextView textViewBindZfbMobile;
    @NonNull
    public final TextView textViewLoginOutBtn;
    @NonNull
    public final TextView textViewSignOutBtn;
    @NonNull
    public final TextView textViewUserId;
    @NonNull
    public final TextView textViewUserPhone;
    @NonNull
    public final TextView tvGoogleAccount;
    @NonNull
    public final TextView tvMailAccount;
    @Bindable
    public Presenter mPresenter;
    @Bindable
    public SettingUserViewModel mVm;

    /**
     * Parameters are in field order, and a subclass must pass its mapped views in exactly this
     * order, so adding or moving a view means changing both.
     */
    public SettingUserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bindAlipay, RelativeLayout bindQQ, TextView bindQQCoders
        , RelativeLayout bindWx, RelativeLayout relativeLayoutChangeMobile
        , RelativeLayout rlEmailAccount, RelativeLayout rlGoogleAccount, ShadowLayout shadowLayoutMyWallet
        , TextView textViewBindQQBtn, TextView textViewBindWxBtn, TextView textViewBindWxMobile
        , TextView textViewBindZfbBtn, TextView textViewBindZfbMobile, TextView textViewLoginOutBtn
        , TextView textViewSignOutBtn, TextView textViewUserId, TextView textViewUserPhone
        , TextView tvGoogleAccount, TextView tvMailAccount
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bindAlipay = bindAlipay;
        this.bindQQ = bindQQ;
        this.bindQQCoders = bindQQCoders;
        this.bindWx = bindWx;
        this.relativeLayoutChangeMobile = relativeLayoutChangeMobile;
        this.rlEmailAccount = rlEmailAccount;
        this.rlGoogleAccount = rlGoogleAccount;
        this.shadowLayoutMyWallet = shadowLayoutMyWallet;
        this.textViewBindQQBtn = textViewBindQQBtn;
        this.textViewBindWxBtn = textViewBindWxBtn;
        this.textViewBindWxMobile = textViewBindWxMobile;
        this.textViewBindZfbBtn = textViewBindZfbBtn;
        this.textViewBindZfbMobile = textViewBindZfbMobile;
        this.textViewLoginOutBtn = textViewLoginOutBtn;
        this.textViewSignOutBtn = textViewSignOutBtn;
        this.textViewUserId = textViewUserId;
        this.textViewUserPhone = textViewUserPhone;
        this.tvGoogleAccount = tvGoogleAccount;
        this.tvMailAccount = tvMailAccount;
    }

    /**
     * This is abstract, so the subclass decides whether storing the presenter also schedules a
     * rebind.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Same contract as setPresenter, for the SettingUserViewModel held in mVm.
     */
    public abstract void setVm(@Nullable SettingUserViewModel Vm);
    @Nullable
    public SettingUserViewModel getVm() {
        return mVm;
    }


    @NonNull
    public static SettingUserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, because the deprecated two-argument overload passes null and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingUserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return inflate(inflater, (android.view.ViewGroup)null, false, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SettingUserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates the layout and returns its binding cast to this type.
        return ViewDataBinding.<SettingUserActivityBinding>inflateInternal(inflater, R.layout.setting_user_activity, root, attachToRoot, _bindingComponent);
    }
    public static SettingUserActivityBinding bind(@NonNull View view) {
        // For a view that is already inflated; this uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingUserActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Passes the setting_user_activity layout id so the base class can match the view to this
        // binding type.
        return (SettingUserActivityBinding)bind(_bindingComponent, view, R.layout.setting_user_activity);
    }
}
