/*
 * Abstract base for the wallet_coin_item binding. It keeps the six views handed in by a subclass
 * constructor along with the bindable item and presenter, which getItem and getPresenter read
 * straight from the fields. Instances are built through ViewDataBinding with the default
 * component.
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
 * Binding for wallet_coin_item: the views the wallet's item decorator fills, the item and its presenter.
 */
public abstract class WalletCoinItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutChargeView;

  @NonNull
  public final TextView textViewNowPrice;

  @NonNull
  public final TextView textViewBeforPrice;

  @NonNull
  public final TextView textViewChargeMb;

  @NonNull
  public final TextView textViewGiveMb;

  @NonNull
  public final TextView tvTypeText;

  /**
   * Assign through setItem rather than this public field, since the subclass setter is what raises
   * the dirty bit and notifies BR.item.
   */
  @Bindable
  public UserAccountChargeBean mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public WalletCoinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutChargeView,
      TextView textViewNowPrice,
      TextView textViewBeforPrice,
      TextView textViewChargeMb,
      TextView textViewGiveMb,
      TextView tvTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutChargeView = constraintLayoutChargeView;
    this.textViewNowPrice = textViewNowPrice;
    this.textViewBeforPrice = textViewBeforPrice;
    this.textViewChargeMb = textViewChargeMb;
    this.textViewGiveMb = textViewGiveMb;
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
  public static WalletCoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the root and attachToRoot form is offered; with a root and attachToRoot false, the
    // layout takes the parent's layout params without being attached to it.
    return ViewDataBinding.<WalletCoinItemBinding>inflateInternal(inflater, R.layout.wallet_coin_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WalletCoinItemBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from wallet_coin_item; the cast narrows the
    // library result to this type.
    return (WalletCoinItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_coin_item);
  }
}
