/*
 * Declares the public face of the binding for the pay-success dialog layout: a background view, a
 * red-envelope text view and a bindable Presenter, with static inflate and bind helpers. Every
 * helper ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_fragment_activities_pay_success. The concrete subclass implements setPresenter.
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

  public abstract class DialogFragmentActivitiesPaySuccessBinding extends ViewDataBinding {
    @NonNull
    public final View bgV;
    @NonNull
    public final TextView getRedEnvelopeTv;

    @Bindable
    public Presenter mPresenter;

    /**
     * The subclass looks up the views and passes them in; this constructor only stores them in the
     * final fields.
     */
    public DialogFragmentActivitiesPaySuccessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bgV, TextView getRedEnvelopeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgV = bgV;
        this.getRedEnvelopeTv = getRedEnvelopeTv;
    }
    public abstract void setPresenter(@Nullable Presenter presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogFragmentActivitiesPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, and with no parent the layout is inflated
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentActivitiesPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentActivitiesPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_activities_pay_success, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogFragmentActivitiesPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_activities_pay_success, null, false, component);
    }

    public static DialogFragmentActivitiesPaySuccessBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentActivitiesPaySuccessBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DialogFragmentActivitiesPaySuccessBinding)bind(component, view, R.layout.dialog_fragment_activities_pay_success);
    }
  }
