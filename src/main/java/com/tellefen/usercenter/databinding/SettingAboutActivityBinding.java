/*
 * Declares the typed view references and the presenter variable for the setting_about_activity
 * layout, plus static factories that create a binding. Every inflate and bind overload funnels
 * into inflateInternal or bind with that layout id, using DataBindingUtil.getDefaultComponent()
 * when no component is given. The abstract setPresenter leaves storing the value and refreshing
 * views to a subclass.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.R;
import com.selnerex.config.base.Presenter;

public abstract class SettingAboutActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView textViewPtxzsm;
    @NonNull
    public final TextView textViewVersionBody;
    @NonNull
    public final TextView textViewVersionCode;
    @NonNull
    public final TextView textViewYhsyxy;
    @NonNull
    public final TextView textViewYszc;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine3;
    /**
     * Set through the subclass's setPresenter, which also schedules a rebind; getPresenter returns
     * it unchanged and it is null until a presenter is set.
     */
    @Bindable
    public Presenter mPresenter;

    /**
     * Each view argument is stored once in a final field; _localFieldCount sizes the base class's
     * table of observed fields, and SettingAboutActivityBindingImpl passes 0 because this layout
     * observes nothing.
     */
    public SettingAboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewPtxzsm,
            TextView textViewVersionBody, TextView textViewVersionCode, TextView textViewYhsyxy,
            TextView textViewYszc, View viewLine1, View viewLine2, View viewLine3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewPtxzsm = textViewPtxzsm;
        this.textViewVersionBody = textViewVersionBody;
        this.textViewVersionCode = textViewVersionCode;
        this.textViewYhsyxy = textViewYhsyxy;
        this.textViewYszc = textViewYszc;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view comes back detached and without parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SettingAboutActivityBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.setting_about_activity, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingAboutActivityBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.setting_about_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated setting_about_activity view instead of inflating a new one.
     */
    public static SettingAboutActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingAboutActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SettingAboutActivityBinding)bind(bindingComponent, view, R.layout.setting_about_activity);
    }
}
