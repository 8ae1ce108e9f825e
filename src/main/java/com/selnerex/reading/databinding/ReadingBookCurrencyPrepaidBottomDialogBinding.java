/*
 * Holds the views of a bottom dialog layout, among them a RecyclerView, a NestedScrollView and two
 * LinearLayouts, plus four bindable variables: a BookCurrencyPrepaidViewModel, a Presenter, an
 * AccountBean and a DeployBean. A generated subclass passes twelve views to the constructor and
 * implements the four abstract setters. Each getter returns the matching protected field as those
 * setters last left it, or null before any call.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ReadingBookCurrencyPrepaidBottomDialogBindingImpl binds.
 */
public abstract class ReadingBookCurrencyPrepaidBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView balanceText;
  @NonNull
  public final android.widget.LinearLayout viewLayer;
  @NonNull
  public final android.widget.ImageView textView8;
  @NonNull
  public final android.widget.TextView coinTipsTv;
  @NonNull
  public final android.widget.TextView textView3;
  @NonNull
  public final android.widget.TextView textView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCharge;
  @NonNull
  public final androidx.core.widget.NestedScrollView mboundView11;
  @NonNull
  public final android.widget.TextView textView1;
  @NonNull
  public final android.widget.TextView textViewChargeTitle;
  @NonNull
  public final android.widget.TextView textView2;
  @NonNull
  public final android.widget.LinearLayout view8;
  /**
   * This is the only view not passed in. It is looked up by id in the root when the binding is
   * built, is typed as a plain View, and is null when the inflated layout has no view with that
   * id.
   */
  public final android.view.View wxPayLl;
  @Bindable
  protected com.selnerex.reading.viewmodel.BookCurrencyPrepaidViewModel mViewModel;
  @Bindable
  protected com.selnerex.config.base.Presenter mPresenter;
  /**
   * This field is set through setAc and read through getAc. Like the other three variables, it is
   * protected so the subclass's setter can store into it.
   */
  @Bindable
  protected com.selnerex.config.global.bean.AccountBean mAc;
  @Bindable
  protected com.selnerex.config.tool.DeployBean mDb;

  /**
   * The parameter order is the contract with the subclass. Seven of these views are TextViews, so
   * passing two of them swapped would still compile and would bind each field name to the other
   * view.
   */
  protected ReadingBookCurrencyPrepaidBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView balanceText, android.widget.LinearLayout viewLayer, android.widget.ImageView textView8, android.widget.TextView coinTipsTv, android.widget.TextView textView3, android.widget.TextView textView, androidx.recyclerview.widget.RecyclerView recyclerViewCharge, androidx.core.widget.NestedScrollView mboundView11, android.widget.TextView textView1, android.widget.TextView textViewChargeTitle, android.widget.TextView textView2, android.widget.LinearLayout view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wxPayLl = _root.findViewById(com.selnerex.reading.R.id.wxPayLl);
    this.balanceText = balanceText;
    this.viewLayer = viewLayer;
    this.textView8 = textView8;
    this.coinTipsTv = coinTipsTv;
    this.textView3 = textView3;
    this.textView = textView;
    this.recyclerViewCharge = recyclerViewCharge;
    this.mboundView11 = mboundView11;
    this.textView1 = textView1;
    this.textViewChargeTitle = textViewChargeTitle;
    this.textView2 = textView2;
    this.view8 = view8;
  }

  public abstract void setViewModel(@Nullable com.selnerex.reading.viewmodel.BookCurrencyPrepaidViewModel viewModel);

  public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

  public abstract void setAc(@Nullable com.selnerex.config.global.bean.AccountBean ac);

  public abstract void setDb(@Nullable com.selnerex.config.tool.DeployBean db);

  @Nullable
  public com.selnerex.reading.viewmodel.BookCurrencyPrepaidViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public com.selnerex.config.base.Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public com.selnerex.config.global.bean.AccountBean getAc() {
    return mAc;
  }

  @Nullable
  public com.selnerex.config.tool.DeployBean getDb() {
    return mDb;
  }
}
