/*
 * Binds the user_profit_reward_fragment layout to a MyProfitViewModel and exposes the reward
 * RecyclerView. Static factories inflate the layout or attach to an existing view. Every factory
 * resolves to inflateInternal or bind with this layout id. A subclass implements setVm and reacts
 * to the model's empty-state flag.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.MyProfitViewModel;

public abstract class UserProfitRewardFragmentBinding extends ViewDataBinding {
  /**
   * No binding expression touches this view; the subclass binds only the empty-state text view.
   */
  @NonNull
  public final RecyclerView recyclerViewProfitReward;

  /**
   * May be null. The subclass then passes false as the empty-state value.
   */
  @Bindable
  public MyProfitViewModel mVm;

  /**
   * The implementing subclass passes 1 here, for the observed empty-state flag.
   */
  public UserProfitRewardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewProfitReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewProfitReward = recyclerViewProfitReward;
  }

  public abstract void setVm(@Nullable MyProfitViewModel vm);

  @Nullable
  public MyProfitViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static UserProfitRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfitRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfitRewardFragmentBinding>inflateInternal(inflater, R.layout.user_profit_reward_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static UserProfitRewardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfitRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserProfitRewardFragmentBinding>inflateInternal(inflater, R.layout.user_profit_reward_fragment, null, false, component);
  }

  public static UserProfitRewardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a user_profit_reward_fragment layout.
   */
  @Deprecated
  public static UserProfitRewardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserProfitRewardFragmentBinding)bind(component, view, R.layout.user_profit_reward_fragment);
  }
}
