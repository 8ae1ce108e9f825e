/*
 * Abstract binding for the wallet screen layout. It holds non-null references to 21 views,
 * including a refresh layout, a scroll view and a recycler view. It also declares three bindable
 * variables: a WalletModel, a Presenter and an AccountBean. Each variable has an abstract setter
 * for the concrete binding to implement and a getter that only returns the stored field. The views
 * are set once in the constructor and never reassigned.
 */
package com.tellefen.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.common.view.LimitedTimePreferentialFloatView;
import com.tellefen.payment.viewmodel.WalletModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.selnerex.widget.shadow.ShadowLayout;
import com.selnerex.widget.view.ReboundScrollView;

public abstract class WalletActivityBinding extends ViewDataBinding {
  /**
   * Only the concrete binding's setters write these three fields; the getters below read them
   * without triggering any binding work.
   */
  @Bindable
  public WalletModel mWalletModel;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public AccountBean mAccountBean;

  /**
   * Declared first, but arrowImage is the 16th view parameter of the constructor, after textView5.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final LimitedTimePreferentialFloatView limitedTimePreferentialFv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final ReboundScrollView scrollView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View layoutPayStyle;

  @NonNull
  public final TextView tvQQ;

  /**
   * The view parameter order differs from the field declaration order, so any subclass must pass
   * its views in exactly this order. Passing arrowImage where textView5 is expected, for example,
   * would bind the wrong views to the wrong fields.
   */
  public WalletActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceText, ImageView avatarImage, ImageView vipIcon, View divider,
      LimitedTimePreferentialFloatView limitedTimePreferentialFv, RecyclerView recyclerView,
      RelativeLayout headerLayout, ShadowLayout shadowLayout, MySmartRefreshLayout refreshLayout,
      ReboundScrollView scrollView, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, ImageView arrowImage, TextView textView6,
      TextView textView7, TextView textView8, View layoutPayStyle, TextView tvQQ) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size the tracking of observed
    // fields in the concrete binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
    this.avatarImage = avatarImage;
    this.vipIcon = vipIcon;
    this.divider = divider;
    this.limitedTimePreferentialFv = limitedTimePreferentialFv;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.shadowLayout = shadowLayout;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.arrowImage = arrowImage;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.layoutPayStyle = layoutPayStyle;
    this.tvQQ = tvQQ;
  }

  /**
   * Implemented by the concrete binding; getWalletModel returns whatever the last call stored, or
   * null if none was made.
   */
  public abstract void setWalletModel(@Nullable WalletModel walletModel);

  @Nullable
  public WalletModel getWalletModel() {
    return mWalletModel;
  }

  /**
   * Implemented by the concrete binding; getPresenter returns the last stored value, or null
   * before any call.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implemented by the concrete binding; getAccountBean returns the last stored value, or null
   * before any call.
   */
  public abstract void setAccountBean(@Nullable AccountBean accountBean);

  @Nullable
  public AccountBean getAccountBean() {
    return mAccountBean;
  }
}
