/*
 * Declares the binding type for the user_preference_choice_activity layout: three TextViews plus
 * presenter and view model variables whose setters are left to a subclass. Every inflate overload
 * and every bind overload ends in one that takes a component, with the shorter forms supplying the
 * default component.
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
import com.tellefen.usercenter.viewmodel.UserPreferenceChoiceViewModel;
import com.selnerex.config.base.Presenter;

public abstract class UserPreferenceChoiceActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewFinishBtn;

  @NonNull
  public final TextView userPreferenceCategoryBoy;

  @NonNull
  public final TextView userPreferenceCategoryGirl;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public UserPreferenceChoiceViewModel mVm;

  /**
   * The local field count is passed on to the base class, and the three TextViews are stored as
   * final fields.
   */
  public UserPreferenceChoiceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewFinishBtn, TextView userPreferenceCategoryBoy,
      TextView userPreferenceCategoryGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFinishBtn = textViewFinishBtn;
    this.userPreferenceCategoryBoy = userPreferenceCategoryBoy;
    this.userPreferenceCategoryGirl = userPreferenceCategoryGirl;
  }

  /**
   * Implementations store the presenter in mPresenter, and getPresenter returns whatever is stored
   * there.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable UserPreferenceChoiceViewModel vm);

  @Nullable
  public UserPreferenceChoiceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserPreferenceChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserPreferenceChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPreferenceChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is cast to this type.
    return ViewDataBinding.<UserPreferenceChoiceActivityBinding>inflateInternal(inflater, R.layout.user_preference_choice_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserPreferenceChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserPreferenceChoiceActivityBinding>inflateInternal(inflater, R.layout.user_preference_choice_activity, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view using the default binding component.
   */
  public static UserPreferenceChoiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPreferenceChoiceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id, so the view must have been inflated from that layout for the cast
    // to this type to hold.
    return (UserPreferenceChoiceActivityBinding)bind(component, view, R.layout.user_preference_choice_activity);
  }
}
