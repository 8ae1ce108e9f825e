/*
 * Declares the binding for the red-envelope dialog layout: a background image, a close image and a
 * bindable Presenter. Its static inflate and bind helpers all resolve to
 * R.layout.dialog_fragment_get_red_envelope, and the concrete subclass supplies setPresenter.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.R;
import com.selnerex.config.base.Presenter;

  public abstract class DialogFragmentGetRedEnvelopeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgIv;
    @NonNull
    public final ImageView closeIv;

    @Bindable
    public Presenter mPresenter;

    /**
     * The subclass resolves bgIv and closeIv; this constructor only stores them.
     */
    public DialogFragmentGetRedEnvelopeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView bgIv, ImageView closeIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgIv = bgIv;
        this.closeIv = closeIv;
    }
    public abstract void setPresenter(@Nullable Presenter presenter);
    /**
     * Returns the presenter last stored, or null if none has been set.
     */
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogFragmentGetRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentGetRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component for callers that do not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentGetRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_get_red_envelope, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogFragmentGetRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and detached, so no parent layout parameters are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_get_red_envelope, null, false, component);
    }

    public static DialogFragmentGetRedEnvelopeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentGetRedEnvelopeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The generic bind for this layout id returns a ViewDataBinding, hence the cast.
        return (DialogFragmentGetRedEnvelopeBinding)bind(component, view, R.layout.dialog_fragment_get_red_envelope);
    }
  }
