/*
 * Abstract data-binding holder for a reward bottom dialog. It keeps eleven final view references,
 * including a RecyclerView for the reward list. It also declares three bindable variables for a
 * RewardViewModel, a Presenter and an AccountBean. The concrete subclass passes the views in and
 * implements the three setters. Getters are declared only for the view model and the presenter.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that MainRewardBottomDialogBindingImpl binds.
 */
public abstract class MainRewardBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView3;
  @NonNull
  public final android.widget.ImageView imageView1;
  @NonNull
  public final android.widget.ImageView ivHeader;
  @NonNull
  public final android.widget.ImageView ivHeaderBg;
  @NonNull
  public final android.widget.ImageView ivTitleBg;
  /**
   * The RecyclerView reference is fixed here. This class never sets its adapter or items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewRewardList;
  @NonNull
  public final android.widget.TextView textViewRewardBtn;
  @NonNull
  public final android.widget.TextView textView2;
  @NonNull
  public final android.widget.TextView textViewRewardNumTitle;
  @NonNull
  public final android.widget.TextView tvAuthorName;
  @NonNull
  public final android.widget.TextView tvAuthorThanks;
  @Bindable
  protected com.selnerex.reading.viewmodel.RewardViewModel mViewModel;
  @Bindable
  protected com.selnerex.config.base.Presenter mPresenter;
  @Bindable
  protected com.selnerex.config.global.bean.AccountBean mAccount;

  /**
   * Eleven views follow the three ViewDataBinding arguments, which reach the superclass first as
   * Java requires.
   */
  protected MainRewardBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView3, android.widget.ImageView imageView1, android.widget.ImageView ivHeader, android.widget.ImageView ivHeaderBg, android.widget.ImageView ivTitleBg, androidx.recyclerview.widget.RecyclerView recyclerViewRewardList, android.widget.TextView textViewRewardBtn, android.widget.TextView textView2, android.widget.TextView textViewRewardNumTitle, android.widget.TextView tvAuthorName, android.widget.TextView tvAuthorThanks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.imageView1 = imageView1;
    this.ivHeader = ivHeader;
    this.ivHeaderBg = ivHeaderBg;
    this.ivTitleBg = ivTitleBg;
    this.recyclerViewRewardList = recyclerViewRewardList;
    this.textViewRewardBtn = textViewRewardBtn;
    this.textView2 = textView2;
    this.textViewRewardNumTitle = textViewRewardNumTitle;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthorThanks = tvAuthorThanks;
  }

  /**
   * The concrete subclass implements all three setters and decides how each value reaches the
   * views.
   */
  public abstract void setViewModel(@Nullable com.selnerex.reading.viewmodel.RewardViewModel viewModel);

  public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

  /**
   * setAc takes the account; the related field is mAccount. This class declares no getter for it,
   * so code needing the account keeps its own reference.
   */
  public abstract void setAc(@Nullable com.selnerex.config.global.bean.AccountBean ac);

  @Nullable
  public com.selnerex.reading.viewmodel.RewardViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public com.selnerex.config.base.Presenter getPresenter() {
    return mPresenter;
  }
}
