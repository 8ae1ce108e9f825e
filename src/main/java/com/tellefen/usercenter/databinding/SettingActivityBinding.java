/*
 * Holds the setting_activity layout's list view and its two variables, vm and presenter, for the
 * settings screen. The static inflate and bind build the concrete binding through the default
 * binding component. A subclass supplies setVm and setPresenter, and the getters here return only
 * what those setters stored, which is null until they are called.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.SettingViewModel;
import com.selnerex.config.base.Presenter;

/**
 * Base binding for setting_activity: the list of setting rows, with vm and presenter as variables.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewSetting;
    @Bindable
    protected SettingViewModel mVm;
    @Bindable
    protected Presenter mPresenter;

    /**
     * The list is the view the subclass found by id while mapping the layout; it is assigned once
     * and never changes.
     */
    protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewSetting = recyclerViewSetting;
    }

    public abstract void setVm(@Nullable SettingViewModel vm);

    @Nullable
    public SettingViewModel getVm() {
        return mVm;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater. The cast holds because
        // setting_activity maps to this binding type.
        return (SettingActivityBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.setting_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingActivityBinding bind(@NonNull View view) {
        return (SettingActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setting_activity);
    }
}
