/*
 * Abstract base binding for an empty-state row: it holds the icon and message views and the
 * bindable presenter and empty-item fields that BookItemBookCityEmptyBindingImpl fills and reads.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.tellefen.model.EmptyItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookCityEmptyBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView messageView;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public EmptyItemBean mEmptyItem;

  /**
   * Only forwards the component, root and local field count and stores the two views.
   */
  public BookItemBookCityEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView iconView, android.widget.TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.messageView = messageView;
  }
}
