/*
 * Exposes the tab's text view and two bindable variables: the sort request this tab stands for and
 * an item click presenter. The subclass implements the setters. The getters return the stored
 * values, or null before any set.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One ranking tab; a tap hands the tab to the presenter.
 */
public abstract class BookstoreRankingTabItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bookStoreRankingTabText;

  /**
   * Protected and Bindable; written by setItem and read back by getItem and by the subclass's
   * click handler.
   */
  @Bindable
  protected com.tellefen.common.network.bookstore.request.BookStoreSortBookListRequest mItem;

  @Bindable
  protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;

  /**
   * Keeps only the tab text view; the root FrameLayout is held by the subclass, not here.
   */
  protected BookstoreRankingTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookStoreRankingTabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookStoreRankingTabText = bookStoreRankingTabText;
  }

  public abstract void setItem(@Nullable com.tellefen.common.network.bookstore.request.BookStoreSortBookListRequest item);

  @Nullable
  public com.tellefen.common.network.bookstore.request.BookStoreSortBookListRequest getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

  @Nullable
  public com.selnerex.config.adapter.ItemClickPresenter getPresenter() {
    return mPresenter;
  }
}
