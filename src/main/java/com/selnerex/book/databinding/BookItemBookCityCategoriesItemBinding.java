/*
 * Abstract base binding for a category row: it keeps the title and click-area views and the
 * bindable presenter and category that BookItemBookCityCategoriesItemBindingImpl fills and reads.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.tellefen.model.book.CategoryBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookCityCategoriesItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View clickArea;
  @NonNull
  public final android.widget.TextView titleView;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public CategoryBean mCategory;

  /**
   * Only forwards the component, root and local field count to ViewDataBinding and stores the two
   * views.
   */
  public BookItemBookCityCategoriesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView titleView, android.view.View clickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.clickArea = clickArea;
  }
}
