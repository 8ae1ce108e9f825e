/*
 * Typed handle for the add-user-sign dialog layout. Public final fields expose its eight views,
 * and a single bindable field holds the presenter; there is no view model here. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.welfare_addusersign_dialog. Each
 * bind overload wraps an already inflated view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor and
 * implements setPresenter.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.R;
import com.selnerex.config.base.Presenter;

public abstract class WelfareAddusersignDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout FrameLayout;

  @NonNull
  public final TextView continuousSign;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout layoutSign;

  @NonNull
  public final ImageView retroactiveBg;

  @NonNull
  public final TextView tvReceiveCoins;

  @NonNull
  public final TextView tvSignBookcoin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setPresenter and returned by getPresenter. It is public, so callers
   * can also read it directly.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Each view reference is stored unchanged. _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  public WelfareAddusersignDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout FrameLayout, TextView continuousSign, ImageView dialogClose,
      LinearLayout layoutSign, ImageView retroactiveBg, TextView tvReceiveCoins,
      TextView tvSignBookcoin, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FrameLayout = FrameLayout;
    this.continuousSign = continuousSign;
    this.dialogClose = dialogClose;
    this.layoutSign = layoutSign;
    this.retroactiveBg = retroactiveBg;
    this.tvReceiveCoins = tvReceiveCoins;
    this.tvSignBookcoin = tvSignBookcoin;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass. There, it also marks the binding dirty and requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * root supplies layout parameters, and the inflated dialog view is attached to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static WelfareAddusersignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelfareAddusersignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the overload that accepts a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelfareAddusersignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WelfareAddusersignDialogBinding>inflateInternal(inflater, R.layout.welfare_addusersign_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WelfareAddusersignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding inflateInternal creates for R.layout.welfare_addusersign_dialog, cast to
    // this type.
    return ViewDataBinding.<WelfareAddusersignDialogBinding>inflateInternal(inflater, R.layout.welfare_addusersign_dialog, root, attachToRoot, component);
  }

  public static WelfareAddusersignDialogBinding bind(@NonNull View view) {
    // Expects the root view of an inflated welfare_addusersign_dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelfareAddusersignDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (WelfareAddusersignDialogBinding)bind(component, view, R.layout.welfare_addusersign_dialog);
  }
}
