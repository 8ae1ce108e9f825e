/*
 * Abstract binding for the reward-successful dialog. It holds the reward text and background image
 * views found at inflation, plus the presenter variable. The subclass's setPresenter has to store
 * into mPresenter, because getPresenter and the click handler both read that field.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;

public abstract class ReadingDialogFragmentRewardSuccessfulBinding extends ViewDataBinding {

    @NonNull
    public final TextView rewardTextView;

    @NonNull
    public final ImageView bgImageView;


    @Bindable
    public Presenter mPresenter;


    public ReadingDialogFragmentRewardSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView rewardTextView, ImageView bgImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardTextView = rewardTextView;
        this.bgImageView = bgImageView;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
