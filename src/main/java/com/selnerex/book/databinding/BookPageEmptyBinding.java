/*
 * Base type for an empty-state layout whose root is a LinearLayout, holding the text and click
 * presenter that BookPageEmptyBindingImpl fills in through setVariable.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookPageEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Set through setVariable when the id is com.selnerex.book.BR.item.
   */
  @Bindable
  public String text;

  @Bindable
  public ItemClickPresenter presenter;

  public BookPageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
