/*
 * Exposes the views of the ranking page to the fragment that inflates it, along with two bindable
 * variables: a ranking view model and a page presenter. The subclass supplies the views and
 * implements the setters. The getters return the last value stored, or null before any set.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The ranking page: the ranking tabs, the refreshable book list and its empty view.
 */
public abstract class BookstoreRankingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.selnerex.widget.tab.SlidingTabLayout tabLayoutRanking;

  @NonNull
  public final com.selnerex.widget.refresh.MySmartRefreshLayout rankingSmartRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rankingListRecyclerView;

  @NonNull
  public final com.tellefen.common.view.CustomEmptyView customEmptyView;

  /**
   * Holds whatever was last passed to setViewModel; getViewModel returns it unchanged, with no
   * locking.
   */
  @Bindable
  protected com.tellefen.home.viewmodel.BookStoreRankingViewModel mViewModel;

  @Bindable
  protected com.selnerex.config.base.Presenter mPresenter;

  /**
   * Passes the root and local field count straight to ViewDataBinding, then keeps the four views.
   * The NonNull annotations state that none may be null, but nothing here checks this.
   */
  protected BookstoreRankingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.selnerex.widget.tab.SlidingTabLayout tabLayoutRanking, com.selnerex.widget.refresh.MySmartRefreshLayout rankingSmartRefresh, androidx.recyclerview.widget.RecyclerView rankingListRecyclerView, com.tellefen.common.view.CustomEmptyView customEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutRanking = tabLayoutRanking;
    this.rankingSmartRefresh = rankingSmartRefresh;
    this.rankingListRecyclerView = rankingListRecyclerView;
    this.customEmptyView = customEmptyView;
  }

  public abstract void setViewModel(@Nullable com.tellefen.home.viewmodel.BookStoreRankingViewModel viewModel);

  @Nullable
  public com.tellefen.home.viewmodel.BookStoreRankingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

  /**
   * Returns the stored presenter as is, so a caller sees null until a subclass setter has run.
   */
  @Nullable
  public com.selnerex.config.base.Presenter getPresenter() {
    return mPresenter;
  }
}
