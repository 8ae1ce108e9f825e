/*
 * Declares the red-envelope dialog layout's views and its two variables, a Presenter and a price
 * string. Static factories inflate or bind R.layout.dialog_fragment_red_envelope and return the
 * concrete binding. The subclass passes the located views to the constructor, and its setters
 * write mPresenter and mPrice, flag the change and request a rebind. Factories without a component
 * argument use DataBindingUtil's default component.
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

public abstract class DialogFragmentRedEnvelopeBinding extends ViewDataBinding {

    // variables
    @Bindable
    public Presenter mPresenter;
    @Bindable
    public String mPrice;
    @NonNull
    public final View bgV;
    @NonNull
    public final TextView confirmTv;
    @NonNull
    public final TextView priceTv;

    public DialogFragmentRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgV, TextView confirmTv, TextView priceTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgV = bgV;
        this.confirmTv = confirmTv;
        this.priceTv = priceTv;
    }
    /**
     * Implemented by the subclass, which also stores the value, notifies BR.presenter and requests
     * a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * The subclass stores the value and schedules a rebind that refreshes priceTv.
     */
    public abstract void setPrice(@Nullable String Price);
    @Nullable
    public String getPrice() {
        return mPrice;
    }

    @NonNull
    public static DialogFragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentRedEnvelopeBinding>inflateInternal(inflater, R.layout.dialog_fragment_red_envelope, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogFragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentRedEnvelopeBinding>inflateInternal(inflater, R.layout.dialog_fragment_red_envelope, root, attachToRoot, component);
    }
    public static DialogFragmentRedEnvelopeBinding bind(@NonNull View view) {
        // The view must be the root of this layout, bound with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFragmentRedEnvelopeBinding)bind(component, view, R.layout.dialog_fragment_red_envelope);
    }
}
