/*
 * Declares the typed handle for the limited-time offer dialog layout: public final references to
 * its nine named views, plus two bindable variables, a Presenter and a
 * LimitedTimePreferentialViewModel. Callers get an instance from one of the inflate overloads,
 * which inflate R.layout.dialog_fragment_limited_time_preferential, or from bind on a view that is
 * already inflated. Both paths go through ViewDataBinding, which builds the concrete subclass. The
 * setters are abstract so the subclass can mark its dirty flags and schedule a rebind, while the
 * getters return the stored fields.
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

import com.tellefen.common.view.CountDownView;
import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.LimitedTimePreferentialViewModel;
import com.selnerex.config.base.Presenter;

/**
 * Data binding for the dialog_fragment_limited_time_preferential layout.
 */
public abstract class DialogFragmentLimitedTimePreferentialBinding extends ViewDataBinding {
  @NonNull
  public final TextView alipayTv; // 支付宝支付

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView bookCurrencyTv; // 书币数量提示

  @NonNull
  public final ImageView closeIv; // 关闭

  @NonNull
  public final CountDownView countDownV;

  @NonNull
  public final TextView nowPriceTv; // 当前售价

  @NonNull
  public final TextView oldPriceTv; // 原价

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView wxPayTv; // 微信支付

  /**
   * Written by the subclass's setPresenter and read by it when a bound view is clicked, so clicks
   * do nothing until it is set.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Source of the price and coin texts; the subclass reads its mPreferentialBean LiveData each
   * time it rebinds.
   */
  @Bindable
  public LimitedTimePreferentialViewModel mVm;

  /**
   * Receives the views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields the subclass may register.
   */
  public DialogFragmentLimitedTimePreferentialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alipayTv, ImageView bgIv, TextView bookCurrencyTv,
      ImageView closeIv, CountDownView countDownV, TextView nowPriceTv, TextView oldPriceTv,
      TextView tipsTv, TextView wxPayTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayTv = alipayTv;
    this.bgIv = bgIv;
    this.bookCurrencyTv = bookCurrencyTv;
    this.closeIv = closeIv;
    this.countDownV = countDownV;
    this.nowPriceTv = nowPriceTv;
    this.oldPriceTv = oldPriceTv;
    this.tipsTv = tipsTv;
    this.wxPayTv = wxPayTv;
  }

  /**
   * Implemented by the subclass, which stores the value, flags the change and requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable LimitedTimePreferentialViewModel vm);

  @Nullable
  public LimitedTimePreferentialViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogFragmentLimitedTimePreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentLimitedTimePreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentLimitedTimePreferentialBinding>inflateInternal(inflater, R.layout.dialog_fragment_limited_time_preferential, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentLimitedTimePreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentLimitedTimePreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentLimitedTimePreferentialBinding>inflateInternal(inflater, R.layout.dialog_fragment_limited_time_preferential, null, false, component);
  }

  public static DialogFragmentLimitedTimePreferentialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentLimitedTimePreferentialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view; the result is
    // cast to this type.
    return (DialogFragmentLimitedTimePreferentialBinding)bind(component, view, R.layout.dialog_fragment_limited_time_preferential);
  }
}
