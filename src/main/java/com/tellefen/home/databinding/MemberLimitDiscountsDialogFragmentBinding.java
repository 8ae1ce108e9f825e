/*
 * Data-binding class for the member discount dialog layout. It holds the views of that layout and
 * three bound variables: a view model, a Presenter and a DeployBean. A subclass supplies the three
 * setters. Callers set the variables and reach the views through the public final fields. The view
 * fields are assigned once in the constructor and never change afterwards.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.viewmodel.MemberLimitDiscountsViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.tool.DeployBean;

/**
 * The member discount dialog: two pay buttons, the background image, the pay button row and the
 * three texts (discount, original price, discount price).
 */
public abstract class MemberLimitDiscountsDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final ImageView ivMemberLimitBg;

  @NonNull
  public final LinearLayout llPayButton;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView thirdUnit;

  @NonNull
  public final TextView title;

  /**
   * These are the bindable variables. Each getter below returns its field as is, so a field stays
   * null until a subclass's setter assigns it.
   */
  @Bindable
  public MemberLimitDiscountsViewModel mViewModel;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public DeployBean mDeployBean;

  /**
   * The binding component, root view and local field count go to ViewDataBinding. The seven views
   * are stored exactly as passed, one per field.
   */
  public MemberLimitDiscountsDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstButton, TextView secondButton, ImageView ivMemberLimitBg,
      LinearLayout llPayButton, TextView thirdText, TextView thirdUnit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.ivMemberLimitBg = ivMemberLimitBg;
    this.llPayButton = llPayButton;
    this.thirdText = thirdText;
    this.thirdUnit = thirdUnit;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MemberLimitDiscountsViewModel viewModel);

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setDeployBean(@Nullable DeployBean deployBean);

  @Nullable
  public MemberLimitDiscountsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public DeployBean getDeployBean() {
    return mDeployBean;
  }
}
