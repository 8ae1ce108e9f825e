/*
 * Declares the reward-success dialog binding: a bindable Presenter plus the background image and
 * confirm button views. A concrete subclass implements setPresenter and wires the button to the
 * presenter.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReadDialogFragmentRewardSuccessfulBinding extends ViewDataBinding {

    @Bindable
    public com.selnerex.config.base.Presenter mPresenter;
    @NonNull
    public final ImageView ivRewardSuccessBg;
    @NonNull
    public final TextView confirmButton;

    public ReadDialogFragmentRewardSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRewardSuccessBg, TextView confirmButton) {
        // _localFieldCount is the number of observed objects this binding needs.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRewardSuccessBg = ivRewardSuccessBg;
        this.confirmButton = confirmButton;
    }

    public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

    @Nullable
    public com.selnerex.config.base.Presenter getPresenter() {
        return mPresenter;
    }
}
