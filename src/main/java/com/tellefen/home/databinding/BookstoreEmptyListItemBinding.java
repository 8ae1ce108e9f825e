/*
 * Abstract binding that exposes no views, only bindable book and presenter slots. Unlike the other
 * bindings here, it declares no getBook accessor.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookstoreEmptyListItemBinding extends ViewDataBinding {
  @Bindable
  public BookStoreBookListBean book;

  @Bindable
  public ItemClickPresenter presenter;

  /**
   * Passes the local field count straight to ViewDataBinding.
   */
  public BookstoreEmptyListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
