/*
 * Base binding for the second charge-success dialog layout, holding its background image, five
 * text views and a bindable Presenter. Callers get an instance either through inflate, which
 * builds the layout and its binding together, or through bind, which attaches to a root that
 * already exists. Both paths use the default DataBindingComponent unless one is passed.
 * getPresenter reads mPresenter directly.
 */
package com.tellefen.payment.databinding;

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

import com.tellefen.payment.R;
import com.selnerex.config.base.Presenter;

/**
 * Base binding for dialog_fragment_money_charge_success2: it holds the views and the bindable
 * presenter, and leaves setPresenter to the subclass so that class can mark its bindings dirty.
 */
public abstract class DialogFragmentMoneyChargeSuccess2Binding extends ViewDataBinding {

    // variables
    @Bindable
    public Presenter mPresenter;
    /**
     * Every view field is final and assigned once in the constructor, so the views stay the same
     * for the binding's whole lifetime.
     */
    @NonNull
    public final ImageView ivChargeSuccessBg;
    @NonNull
    public final TextView textViewDialogNoLoginBtn1;
    @NonNull
    public final TextView textViewDialogNoLoginBtn2;
    @NonNull
    public final TextView textViewDialogNoLoginContent1;
    @NonNull
    public final TextView textViewDialogNoLoginContent2;
    @NonNull
    public final TextView textViewDialogNoLoginTitle;

    /**
     * Views arrive already resolved from the inflated layout and are only stored here;
     * _localFieldCount is the number of observed fields.
     */
    public DialogFragmentMoneyChargeSuccess2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChargeSuccessBg, TextView textViewDialogNoLoginBtn1, TextView textViewDialogNoLoginBtn2, TextView textViewDialogNoLoginContent1, TextView textViewDialogNoLoginContent2, TextView textViewDialogNoLoginTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChargeSuccessBg = ivChargeSuccessBg;
        this.textViewDialogNoLoginBtn1 = textViewDialogNoLoginBtn1;
        this.textViewDialogNoLoginBtn2 = textViewDialogNoLoginBtn2;
        this.textViewDialogNoLoginContent1 = textViewDialogNoLoginContent1;
        this.textViewDialogNoLoginContent2 = textViewDialogNoLoginContent2;
        this.textViewDialogNoLoginTitle = textViewDialogNoLoginTitle;
    }
    /**
     * Left abstract so the subclass can pair storing the presenter with its own dirty-flag and
     * rebind steps; assigning mPresenter directly skips them.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);
    /**
     * Null until a presenter is set.
     */
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogFragmentMoneyChargeSuccess2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both calls build the
        // same kind of binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentMoneyChargeSuccess2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentMoneyChargeSuccess2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot is false here, so the caller must add the returned root
        // view to a parent itself.
        return ViewDataBinding.<DialogFragmentMoneyChargeSuccess2Binding>inflateInternal(inflater, R.layout.dialog_fragment_money_charge_success2, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogFragmentMoneyChargeSuccess2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object; the binding cast happens inside inflateInternal.
        return ViewDataBinding.<DialogFragmentMoneyChargeSuccess2Binding>inflateInternal(inflater, R.layout.dialog_fragment_money_charge_success2, root, attachToRoot, component);
    }
    /**
     * The view must be the root of dialog_fragment_money_charge_success2; the result is cast to
     * this type.
     */
    public static DialogFragmentMoneyChargeSuccess2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentMoneyChargeSuccess2Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the cast then
        // narrows the library's ViewDataBinding result to this type.
        return (DialogFragmentMoneyChargeSuccess2Binding)bind(component, view, R.layout.dialog_fragment_money_charge_success2);
    }
}
