/*
 * Declares the bound views, the presenter and the view model for the setting_read_activity layout,
 * and provides the static entry points that create a binding. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload ends in ViewDataBinding.bind with
 * it. Both use the default component when none is given. SettingReadActivityBindingImpl supplies
 * the setters and the click wiring.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.SettingReadViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.shadow.ShadowLayout;

/**
 * The view fields are final and set once by the constructor, so only mPresenter and mVm change
 * over the binding's life.
 */
public abstract class SettingReadActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView autoPayCheckIv;
    @NonNull
    public final ConstraintLayout autoPayCl;
    @NonNull
    public final TextView autoPayTipsTv;
    @NonNull
    public final TextView autoPayTitleTv;
    @NonNull
    public final ImageView imageViewAutoReadCheck;
    @NonNull
    public final ImageView imageViewReadLightCheck;
    @NonNull
    public final ShadowLayout shadowLayoutMyWallet;
    @NonNull
    public final TextView textViewAutoRead;
    @NonNull
    public final TextView textViewOrderTitle;
    @NonNull
    public final View viewBottomLine;
    @NonNull
    public final RelativeLayout viewPushSettingChecked;
    @Bindable
    public Presenter mPresenter;
    @Bindable
    public SettingReadViewModel mVm;

    /**
     * The view arguments come in the order the subclass casts them from its slot array, so
     * reordering these parameters requires the same change there.
     */
    public SettingReadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView autoPayCheckIv, ConstraintLayout autoPayCl, TextView autoPayTipsTv
        , TextView autoPayTitleTv, ImageView imageViewAutoReadCheck, ImageView imageViewReadLightCheck
        , ShadowLayout shadowLayoutMyWallet, TextView textViewAutoRead, TextView textViewOrderTitle
        , View viewBottomLine, RelativeLayout viewPushSettingChecked
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoPayCheckIv = autoPayCheckIv;
        this.autoPayCl = autoPayCl;
        this.autoPayTipsTv = autoPayTipsTv;
        this.autoPayTitleTv = autoPayTitleTv;
        this.imageViewAutoReadCheck = imageViewAutoReadCheck;
        this.imageViewReadLightCheck = imageViewReadLightCheck;
        this.shadowLayoutMyWallet = shadowLayoutMyWallet;
        this.textViewAutoRead = textViewAutoRead;
        this.textViewOrderTitle = textViewOrderTitle;
        this.viewBottomLine = viewBottomLine;
        this.viewPushSettingChecked = viewPushSettingChecked;
    }

    /**
     * This is abstract so the subclass can also flag the change and request a rebind, not just
     * store the value.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setVm(@Nullable SettingReadViewModel Vm);
    @Nullable
    public SettingReadViewModel getVm() {
        return mVm;
    }


    @NonNull
    public static SettingReadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When no component is given, the process-wide default from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingReadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingReadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // params from a container.
        return inflate(inflater, (android.view.ViewGroup)null, false, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SettingReadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates the layout and builds its binding, which is cast to this type.
        return ViewDataBinding.<SettingReadActivityBinding>inflateInternal(inflater, R.layout.setting_read_activity, root, attachToRoot, _bindingComponent);
    }
    public static SettingReadActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingReadActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Looks up or creates the binding for a view that is already inflated, passing the
        // setting_read_activity layout id.
        return (SettingReadActivityBinding)bind(_bindingComponent, view, R.layout.setting_read_activity);
    }
}
