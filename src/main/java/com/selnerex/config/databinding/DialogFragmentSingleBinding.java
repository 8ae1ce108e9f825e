/*
 * Declares the typed binding for the single-button dialog layout R.layout.dialog_fragment_single:
 * two TextView fields, a bindable view model and presenter, and static factories. The inflate and
 * bind overloads without a component delegate to their component-taking forms with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding's inflateInternal or bind
 * with this layout id. A concrete subclass has to supply setVm and setPresenter.
 */
package com.selnerex.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.R;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.dialog.viewmodel.SingleDialogViewModel;

public abstract class DialogFragmentSingleBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewDialogBottomBtn;

    @NonNull
    public final TextView textViewDialogContent;

    /**
     * mVm and mPresenter are written only through the subclass setters; the getters return them
     * directly and give null until set.
     */
    @Bindable
    public SingleDialogViewModel mVm;

    @Bindable
    public Presenter mPresenter;

    /**
     * The views arrive already located, and _localFieldCount tells ViewDataBinding how many
     * observable fields to track.
     */
    public DialogFragmentSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textViewDialogBottomBtn, TextView textViewDialogContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewDialogBottomBtn = textViewDialogBottomBtn;
        this.textViewDialogContent = textViewDialogContent;
    }

    public abstract void setVm(@Nullable SingleDialogViewModel vm);

    @Nullable
    public SingleDialogViewModel getVm() {
        return mVm;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogFragmentSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and attachToRoot false, so the root gets
        // no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentSingleBinding>inflateInternal(inflater, R.layout.dialog_fragment_single, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogFragmentSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentSingleBinding>inflateInternal(inflater, R.layout.dialog_fragment_single, null, false, component);
    }

    public static DialogFragmentSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentSingleBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type for the given view.
        return (DialogFragmentSingleBinding)bind(component, view, R.layout.dialog_fragment_single);
    }
}
