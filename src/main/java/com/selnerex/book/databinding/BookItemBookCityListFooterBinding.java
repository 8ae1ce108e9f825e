/*
 * Abstract base binding for the list footer row, holding only a bindable presenter and footer
 * bean; it has no view fields, and its constructor just forwards to ViewDataBinding.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.tellefen.model.recommend.BookCityFooterBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookCityListFooterBinding extends androidx.databinding.ViewDataBinding {

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public BookCityFooterBean mFooter;

  public BookItemBookCityListFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
