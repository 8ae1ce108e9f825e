/*
 * Abstract base for the wallet_vip_item binding, keeping five views plus the bindable item and
 * presenter. Next to the coin item it has continuousRenewalNowPriceTv in place of textViewNowPrice
 * and no textViewGiveMb.
 */
package com.tellefen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.tellefen.model.payment.UserAccountChargeBean;
import com.tellefen.payment.R;

/**
 * Binding for wallet_vip_item: the views the wallet's item decorator fills, the item and its presenter.
 */
public abstract class WalletVipItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutChargeView;

  @NonNull
  public final TextView continuousRenewalNowPriceTv;

  @NonNull
  public final TextView textViewBeforPrice;

  @NonNull
  public final TextView textViewChargeMb;

  @NonNull
  public final TextView tvTypeText;

  @Bindable
  public UserAccountChargeBean mItem;

  /**
   * getPresenter returns this field as it is; assign through setPresenter so the subclass raises
   * its dirty bit and notifies BR.presenter.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  public WalletVipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutChargeView,
      TextView continuousRenewalNowPriceTv,
      TextView textViewBeforPrice,
      TextView textViewChargeMb,
      TextView tvTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutChargeView = constraintLayoutChargeView;
    this.continuousRenewalNowPriceTv = continuousRenewalNowPriceTv;
    this.textViewBeforPrice = textViewBeforPrice;
    this.textViewChargeMb = textViewChargeMb;
    this.tvTypeText = tvTypeText;
  }

  public abstract void setItem(@Nullable UserAccountChargeBean item);

  @Nullable
  public UserAccountChargeBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WalletVipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout params and the caller attaches the view later.
    return ViewDataBinding.<WalletVipItemBinding>inflateInternal(inflater, R.layout.wallet_vip_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WalletVipItemBinding bind(@NonNull View view) {
    // Reads the view with wallet_vip_item's layout id, so the view must have been inflated from
    // that layout.
    return (WalletVipItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_vip_item);
  }
}
