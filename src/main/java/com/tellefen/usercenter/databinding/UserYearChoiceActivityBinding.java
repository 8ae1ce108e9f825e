/*
 * Binds the user_year_choice_activity layout to a Presenter and a UserYearChoiceViewModel, and
 * exposes two text labels and the year RecyclerView. Static factories inflate this layout or
 * attach to an existing view, then cast the result. A subclass must implement setPresenter and
 * setVm and supplies any view wiring.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.UserYearChoiceViewModel;
import com.selnerex.config.base.Presenter;

public abstract class UserYearChoiceActivityBinding extends ViewDataBinding {
  /**
   * These final fields are set once by the constructor and refer to views inside
   * user_year_choice_activity.
   */
  @NonNull
  public final TextView textViewSexChoiceJumpTxt;

  @NonNull
  public final TextView textViewSexChoiceTxt;

  @NonNull
  public final RecyclerView yearChoiceRecyclerView;

  /**
   * Assigned by the subclass's setters. getPresenter and getVm just return them, so both are null
   * until set.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public UserYearChoiceViewModel mVm;

  /**
   * The views must arrive in this order. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  public UserYearChoiceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewSexChoiceJumpTxt, TextView textViewSexChoiceTxt,
      RecyclerView yearChoiceRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewSexChoiceJumpTxt = textViewSexChoiceJumpTxt;
    this.textViewSexChoiceTxt = textViewSexChoiceTxt;
    this.yearChoiceRecyclerView = yearChoiceRecyclerView;
  }

  /**
   * Implemented by a subclass; getPresenter returns whatever that setter stored.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable UserYearChoiceViewModel vm);

  @Nullable
  public UserYearChoiceViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. root supplies layout params and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static UserYearChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserYearChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserYearChoiceActivityBinding>inflateInternal(inflater, R.layout.user_year_choice_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static UserYearChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserYearChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserYearChoiceActivityBinding>inflateInternal(inflater, R.layout.user_year_choice_activity, null, false, component);
  }

  public static UserYearChoiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a user_year_choice_activity layout.
   */
  @Deprecated
  public static UserYearChoiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserYearChoiceActivityBinding)bind(component, view, R.layout.user_year_choice_activity);
  }
}
