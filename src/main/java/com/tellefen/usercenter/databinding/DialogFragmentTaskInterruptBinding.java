/*
 * Declares the task-interrupt dialog layout's views: a plain View bgV, TextViews lookTv, retryTv
 * and titleTv, and a ShadowLayout sl. It also declares the presenter variable and static factories
 * that inflate or bind R.layout.dialog_fragment_task_interrupt. The concrete subclass hands the
 * located views to the constructor and implements setPresenter, while getPresenter reads the
 * stored field. Factories that omit a component use DataBindingUtil's default component, and those
 * that omit a parent inflate the layout detached.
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
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class DialogFragmentTaskInterruptBinding extends ViewDataBinding {

    // variables
    @Bindable
    public Presenter mPresenter;
    @NonNull
    public final View bgV;
    @NonNull
    public final TextView lookTv;
    @NonNull
    public final TextView retryTv;
    @NonNull
    public final ShadowLayout sl;
    @NonNull
    public final TextView titleTv;

    /**
     * Takes views already located from the inflated layout and stores each in its final field. The
     * local field count is passed on to ViewDataBinding.
     */
    public DialogFragmentTaskInterruptBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgV, TextView lookTv, TextView retryTv, ShadowLayout sl, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgV = bgV;
        this.lookTv = lookTv;
        this.retryTv = retryTv;
        this.sl = sl;
        this.titleTv = titleTv;
    }
    /**
     * The subclass implements this, storing the value and requesting a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogFragmentTaskInterruptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentTaskInterruptBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the returned root view is not
        // attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentTaskInterruptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentTaskInterruptBinding>inflateInternal(inflater, R.layout.dialog_fragment_task_interrupt, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogFragmentTaskInterruptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This is the single path that the public inflate overloads funnel into, differing only in
        // parent, attach flag and component.
        return ViewDataBinding.<DialogFragmentTaskInterruptBinding>inflateInternal(inflater, R.layout.dialog_fragment_task_interrupt, root, attachToRoot, component);
    }
    public static DialogFragmentTaskInterruptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentTaskInterruptBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is to this type, so the view must be the root of this layout.
        return (DialogFragmentTaskInterruptBinding)bind(component, view, R.layout.dialog_fragment_task_interrupt);
    }
}
