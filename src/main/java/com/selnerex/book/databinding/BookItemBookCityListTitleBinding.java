/*
 * Abstract base binding for a list section title row: it stores the icon, title, more and divider
 * views and exposes a bindable presenter and title bean.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.tellefen.model.recommend.BookCityTitleBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookCityListTitleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.TextView moreView;
  @NonNull
  public final android.view.View divider;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public BookCityTitleBean mBean;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding and keeps the
   * four views. It reads no data and registers nothing.
   */
  public BookItemBookCityListTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView iconView, android.widget.TextView titleView,
      android.widget.TextView moreView, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.moreView = moreView;
    this.divider = divider;
  }
}
