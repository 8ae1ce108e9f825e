/*
 * Binds the user_profit_intro_dialog layout to a Presenter. It holds the dialog's title, content
 * and bottom-button TextViews. Static factories either inflate the layout or attach to a view that
 * already exists. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout's
 * id, and a subclass supplies setPresenter and the view wiring.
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

public abstract class UserProfitIntroDialogBinding extends ViewDataBinding {
  /**
   * Of the three views, only this one gets a click listener from the implementing subclass.
   */
  @NonNull
  public final TextView textViewDialogBottomBtn;

  @NonNull
  public final TextView textViewDialogContent;

  @NonNull
  public final TextView textViewDialogTitle;

  /**
   * The subclass's click callback reads this when a click happens, so it may stay null until
   * setPresenter runs, and clicks are then ignored.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views must
   * arrive in this order, already cast.
   */
  public UserProfitIntroDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewDialogBottomBtn, TextView textViewDialogContent,
      TextView textViewDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDialogBottomBtn = textViewDialogBottomBtn;
    this.textViewDialogContent = textViewDialogContent;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the view is not added to it.
   */
  @NonNull
  public static UserProfitIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfitIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfitIntroDialogBinding>inflateInternal(inflater, R.layout.user_profit_intro_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static UserProfitIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfitIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserProfitIntroDialogBinding>inflateInternal(inflater, R.layout.user_profit_intro_dialog, null, false, component);
  }

  public static UserProfitIntroDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a user_profit_intro_dialog layout.
   */
  @Deprecated
  public static UserProfitIntroDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserProfitIntroDialogBinding)bind(component, view, R.layout.user_profit_intro_dialog);
  }
}
