/*
 * Typed handle for the welfare layout. Public final fields expose its views, and two bindable
 * fields hold the view model and presenter. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.welfare_activity. Each bind overload wraps a view
 * that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply the views through the constructor and
 * implement the two setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.WelfareViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class WelfareActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageViewRetroactive;

  @NonNull
  public final ShadowLayout sdViewBag;

  @NonNull
  public final TextView signDayNum;

  @NonNull
  public final RecyclerView signList;

  @NonNull
  public final RecyclerView stepContinuousList;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  /**
   * Written by the subclass's setVm and read back by getVm. It is public, so callers can also read
   * it directly.
   */
  @Bindable
  public WelfareViewModel mVm;

  /**
   * Written by the subclass's setPresenter. The layout's click handling reads it when a click
   * happens.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Stores each view reference as given. _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  public WelfareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImageViewRetroactive, ShadowLayout sdViewBag, TextView signDayNum,
      RecyclerView signList, RecyclerView stepContinuousList, TextView textView5,
      TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageViewRetroactive = ImageViewRetroactive;
    this.sdViewBag = sdViewBag;
    this.signDayNum = signDayNum;
    this.signList = signList;
    this.stepContinuousList = stepContinuousList;
    this.textView5 = textView5;
    this.textView8 = textView8;
  }

  /**
   * Implemented by the subclass, which decides whether storing the model marks anything dirty or
   * triggers a rebind.
   */
  public abstract void setVm(@Nullable WelfareViewModel Vm);

  @Nullable
  public WelfareViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout parameters, and the new view is added to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static WelfareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelfareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload that accepts
    // a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelfareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WelfareActivityBinding>inflateInternal(inflater, R.layout.welfare_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WelfareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.welfare_activity and returns the binding made for it, cast
    // to this type.
    return ViewDataBinding.<WelfareActivityBinding>inflateInternal(inflater, R.layout.welfare_activity, root, attachToRoot, component);
  }

  public static WelfareActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated welfare_activity layout, since the base bind checks
    // the view against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelfareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (WelfareActivityBinding)bind(component, view, R.layout.welfare_activity);
  }
}
