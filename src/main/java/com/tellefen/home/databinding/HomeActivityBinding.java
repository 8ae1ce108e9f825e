/*
 * Holds typed references to every view of the home screen and two bindable variables: a home view
 * model and a page presenter. The constructor passes the root and field count up, then stores the
 * eighteen views in argument order. The abstract setters are left to a subclass, and the getters
 * return whatever was last stored, or null before any set. Both variables are public fields, so
 * code that assigns them directly bypasses the setters.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;
import com.selnerex.widget.shadow.ShadowLayout;
import com.tellefen.common.view.LimitedTimePreferentialFloatView;
import com.tellefen.home.viewmodel.HomeViewModel;

/**
 * The home screen: the fragment container, the bottom navigation with its four tabs (bookshelf,
 * book city, category, mine: icon and title each) and the limited-time offer view. The tab layouts
 * forward their clicks to the presenter.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final ImageView ivTabBookshelf;

  @NonNull
  public final ImageView ivTabRank;

  @NonNull
  public final ImageView ivTabBookcity;

  @NonNull
  public final ImageView ivTabMine;

  /**
   * An ImageView separate from the four tab icons; showing or hiding it is left to the code that
   * holds this binding.
   */
  @NonNull
  public final ImageView imageViewMsgPoint;

  @NonNull
  public final LimitedTimePreferentialFloatView limitedTimePreferentialFv;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMyView;

  /**
   * The tab containers are declared second, first, fourth, third, and the fourth is a
   * RelativeLayout while the others are LinearLayouts. The constructor takes them in this same
   * order, so callers must not assume numeric order.
   */
  @NonNull
  public final LinearLayout secondTabLayout;

  @NonNull
  public final LinearLayout firstTabLayout;

  @NonNull
  public final RelativeLayout fourthTabLayout;

  @NonNull
  public final LinearLayout thirdTabLayout;

  @NonNull
  public final ShadowLayout rlNav;

  @NonNull
  public final TextView tvBookshelf;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvBookcity;

  @NonNull
  public final TextView tvMine;

  /**
   * Public and Bindable; assigning it directly skips whatever the subclass setter does.
   */
  @Bindable
  public HomeViewModel mViewModel;

  @Bindable
  public Presenter mPresenter;

  /**
   * Arguments must arrive in parameter-list order. Several LinearLayout, ImageView and TextView
   * parameters sit side by side, so a swap in the caller still compiles but binds the wrong view.
   */
  public HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHome, ImageView ivTabBookshelf, ImageView ivTabRank, ImageView ivTabBookcity,
      ImageView ivTabMine, ImageView imageViewMsgPoint, LimitedTimePreferentialFloatView limitedTimePreferentialFv,
      LinearLayout llBottom, LinearLayout llMyView, LinearLayout secondTabLayout,
      LinearLayout firstTabLayout, RelativeLayout fourthTabLayout, LinearLayout thirdTabLayout,
      ShadowLayout rlNav, TextView tvBookshelf, TextView tvRank, TextView tvBookcity, TextView tvMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHome = flHome;
    this.ivTabBookshelf = ivTabBookshelf;
    this.ivTabRank = ivTabRank;
    this.ivTabBookcity = ivTabBookcity;
    this.ivTabMine = ivTabMine;
    this.imageViewMsgPoint = imageViewMsgPoint;
    this.limitedTimePreferentialFv = limitedTimePreferentialFv;
    this.llBottom = llBottom;
    this.llMyView = llMyView;
    this.secondTabLayout = secondTabLayout;
    this.firstTabLayout = firstTabLayout;
    this.fourthTabLayout = fourthTabLayout;
    this.thirdTabLayout = thirdTabLayout;
    this.rlNav = rlNav;
    this.tvBookshelf = tvBookshelf;
    this.tvRank = tvRank;
    this.tvBookcity = tvBookcity;
    this.tvMine = tvMine;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
