/*
 * Declares the typed handle for the reading reward dialog layout: references to its background
 * image, the gift count text and the view used as the claim button, plus a bindable Presenter.
 * Instances come from the inflate overloads, which inflate
 * R.layout.dialog_fragment_reading_reward, or from bind on an existing view; in both cases
 * ViewDataBinding builds the concrete subclass. There is no view model variable, so only the click
 * target depends on bound state.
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
import com.selnerex.config.base.Presenter;

/**
 * Data binding for the dialog_fragment_reading_reward layout.
 */
public abstract class DialogFragmentReadingRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewBenefitsBg;

  @NonNull
  public final TextView tvGetGiftNum;

  @NonNull
  public final View vGetBenefitsBtn;

  /**
   * Set through the subclass's setPresenter and read when vGetBenefitsBtn is clicked.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Takes the three views the subclass has located and passes the binding component, root and
   * observable count to the base class.
   */
  public DialogFragmentReadingRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNewBenefitsBg, TextView tvGetGiftNum, View vGetBenefitsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewBenefitsBg = ivNewBenefitsBg;
    this.tvGetGiftNum = tvGetGiftNum;
    this.vGetBenefitsBtn = vGetBenefitsBtn;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogFragmentReadingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentReadingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentReadingRewardBinding>inflateInternal(inflater, R.layout.dialog_fragment_reading_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentReadingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentReadingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<DialogFragmentReadingRewardBinding>inflateInternal(inflater, R.layout.dialog_fragment_reading_reward, null, false, component);
  }

  public static DialogFragmentReadingRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentReadingRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class; the cast requires that the view
    // was inflated from this layout.
    return (DialogFragmentReadingRewardBinding)bind(component, view, R.layout.dialog_fragment_reading_reward);
  }
}
