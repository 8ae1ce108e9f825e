/*
 * Abstract data-binding holder for a blind-box charge success dialog. It keeps six final view
 * references, one image and five text views, two of them named as buttons. It also declares
 * bindable variables for a UserCrashBean and a Presenter. The subclass supplies the views and
 * implements both setters, and the getters return the protected fields.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that DialogBlindBoxChargeSuccess2BindingImpl binds.
 */
public abstract class DialogBlindBoxChargeSuccess2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBlindBoxChargeSuccessBg;
  @NonNull
  public final android.widget.TextView secondButton;
  @NonNull
  public final android.widget.TextView coinText;
  @NonNull
  public final android.widget.TextView textViewBlindBoxNoLoginContent1;
  @NonNull
  public final android.widget.TextView textViewBlindBoxNoLoginContent2;
  @NonNull
  public final android.widget.TextView firstButton;
  @Bindable
  protected com.tellefen.model.user.UserCrashBean mUserCrash;
  @Bindable
  protected com.selnerex.config.base.Presenter mPresenter;

  /**
   * The three ViewDataBinding arguments reach the superclass first, then the six views are stored
   * in parameter order.
   */
  protected DialogBlindBoxChargeSuccess2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBlindBoxChargeSuccessBg, android.widget.TextView secondButton, android.widget.TextView coinText, android.widget.TextView textViewBlindBoxNoLoginContent1, android.widget.TextView textViewBlindBoxNoLoginContent2, android.widget.TextView firstButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlindBoxChargeSuccessBg = ivBlindBoxChargeSuccessBg;
    this.secondButton = secondButton;
    this.coinText = coinText;
    this.textViewBlindBoxNoLoginContent1 = textViewBlindBoxNoLoginContent1;
    this.textViewBlindBoxNoLoginContent2 = textViewBlindBoxNoLoginContent2;
    this.firstButton = firstButton;
  }

  /**
   * Both setters are declared before the getters. The subclass implements them, and the getters
   * only see what it stores.
   */
  public abstract void setUserCrash(@Nullable com.tellefen.model.user.UserCrashBean userCrash);

  public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

  @Nullable
  public com.tellefen.model.user.UserCrashBean getUserCrash() {
    return mUserCrash;
  }

  @Nullable
  public com.selnerex.config.base.Presenter getPresenter() {
    return mPresenter;
  }
}
