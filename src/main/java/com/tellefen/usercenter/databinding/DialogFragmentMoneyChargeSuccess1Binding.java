/*
 * Declares the binding for the charge-success dialog layout: a background image ivChargeSuccessBg,
 * the text view tvYesBTn and a bindable Presenter. Its static inflate and bind helpers all resolve
 * to R.layout.dialog_fragment_money_charge_success1. The concrete subclass for this layout
 * implements setPresenter.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.R;
import com.selnerex.config.base.Presenter;

  public abstract class DialogFragmentMoneyChargeSuccess1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChargeSuccessBg;
    @NonNull
    public final TextView tvYesBTn;

    @Bindable
    public Presenter mPresenter;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the views are stored exactly as
     * given.
     */
    public DialogFragmentMoneyChargeSuccess1Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivChargeSuccessBg, TextView tvYesBTn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChargeSuccessBg = ivChargeSuccessBg;
        this.tvYesBTn = tvYesBTn;
    }
    public abstract void setPresenter(@Nullable Presenter presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogFragmentMoneyChargeSuccess1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentMoneyChargeSuccess1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentMoneyChargeSuccess1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and the lookup of the binding class are left to ViewDataBinding for this
        // layout id. With attachToRoot false the tree is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_money_charge_success1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogFragmentMoneyChargeSuccess1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_money_charge_success1, null, false, component);
    }

    public static DialogFragmentMoneyChargeSuccess1Binding bind(@NonNull View view) {
        // Wraps an existing view tree of this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentMoneyChargeSuccess1Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The generic bind returns a ViewDataBinding, hence the cast to this type.
        return (DialogFragmentMoneyChargeSuccess1Binding)bind(component, view, R.layout.dialog_fragment_money_charge_success1);
    }
  }
