/*
 * Binds the user_sex_choice_activity layout to a UserSexChoiceViewModel and a Presenter. It
 * exposes the top image, two text labels and two choice text views. Static factories inflate the
 * layout or attach to an existing view, always with this layout's id. A subclass implements both
 * setters and the click wiring.
 */
package com.tellefen.usercenter.databinding;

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

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.UserSexChoiceViewModel;
import com.selnerex.config.base.Presenter;

public abstract class UserSexChoiceActivityBinding extends ViewDataBinding {
  /**
   * No binding expression uses this view; it is located by id only.
   */
  @NonNull
  public final ImageView ivBgTop;

  /**
   * The subclass forwards clicks on this view and on both category views to the presenter.
   */
  @NonNull
  public final TextView textViewSexChoiceJumpTxt;

  @NonNull
  public final TextView textViewSexChoiceTxt;

  @NonNull
  public final TextView userPreferenceCategoryBoy;

  @NonNull
  public final TextView userPreferenceCategoryGirl;

  /**
   * Stored by setVm; the subclass's bindings never read it.
   */
  @Bindable
  public UserSexChoiceViewModel mVm;

  /**
   * Read when a click happens, so a null presenter makes clicks do nothing.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * The views arrive in the order the subclass takes them from its bindings array.
   */
  public UserSexChoiceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBgTop, TextView textViewSexChoiceJumpTxt,
      TextView textViewSexChoiceTxt, TextView userPreferenceCategoryBoy,
      TextView userPreferenceCategoryGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgTop = ivBgTop;
    this.textViewSexChoiceJumpTxt = textViewSexChoiceJumpTxt;
    this.textViewSexChoiceTxt = textViewSexChoiceTxt;
    this.userPreferenceCategoryBoy = userPreferenceCategoryBoy;
    this.userPreferenceCategoryGirl = userPreferenceCategoryGirl;
  }

  public abstract void setVm(@Nullable UserSexChoiceViewModel vm);

  @Nullable
  public UserSexChoiceViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static UserSexChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserSexChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserSexChoiceActivityBinding>inflateInternal(inflater, R.layout.user_sex_choice_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static UserSexChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserSexChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserSexChoiceActivityBinding>inflateInternal(inflater, R.layout.user_sex_choice_activity, null, false, component);
  }

  public static UserSexChoiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a user_sex_choice_activity layout.
   */
  @Deprecated
  public static UserSexChoiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserSexChoiceActivityBinding)bind(component, view, R.layout.user_sex_choice_activity);
  }
}
