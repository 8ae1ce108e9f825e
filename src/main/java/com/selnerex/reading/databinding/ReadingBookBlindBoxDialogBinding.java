/*
 * Holds the views of a dialog layout and two bindable variables, a BookBlindBoxInfoResponseBean
 * and a Presenter, for a generated subclass to fill. That subclass passes six views to the
 * constructor and implements the two abstract setters. Each getter returns what those setters last
 * stored in the protected fields, or null before any call.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ReadingBookBlindBoxDialogBindingImpl binds.
 */
public abstract class ReadingBookBlindBoxDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBlindBoxBg;
  @NonNull
  public final android.widget.ImageView closeIcon;
  @NonNull
  public final android.widget.TextView priceText;
  @NonNull
  public final android.widget.TextView sectionText;
  @NonNull
  public final android.widget.TextView tvBuy;
  @NonNull
  public final android.widget.TextView tvCancel;
  /**
   * Unlike the fields above, this field and tvZfbPay are not passed in. Each is looked up by id in
   * the root at construction, so it is null when the inflated layout has no view with that id.
   */
  public final android.widget.TextView tvWxPay;
  public final android.widget.TextView tvZfbPay;
  /**
   * This field is protected so the subclass's setter can store into it, and getBookBlindBoxInfo
   * returns it unchanged.
   */
  @Bindable
  protected com.tellefen.model.read.BookBlindBoxInfoResponseBean mBookBlindBoxInfo;
  @Bindable
  protected com.selnerex.config.base.Presenter mPresenter;

  protected ReadingBookBlindBoxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBlindBoxBg, android.widget.ImageView closeIcon, android.widget.TextView priceText, android.widget.TextView sectionText, android.widget.TextView tvBuy, android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvZfbPay = _root.findViewById(com.selnerex.reading.R.id.tvZfbPay);
    this.tvWxPay = _root.findViewById(com.selnerex.reading.R.id.tvWxPay);
    this.ivBlindBoxBg = ivBlindBoxBg;
    this.closeIcon = closeIcon;
    this.priceText = priceText;
    this.sectionText = sectionText;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
  }

  public abstract void setBookBlindBoxInfo(@Nullable com.tellefen.model.read.BookBlindBoxInfoResponseBean bookBlindBoxInfo);

  public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

  @Nullable
  public com.tellefen.model.read.BookBlindBoxInfoResponseBean getBookBlindBoxInfo() {
    return mBookBlindBoxInfo;
  }

  @Nullable
  public com.selnerex.config.base.Presenter getPresenter() {
    return mPresenter;
  }
}
