/*
 * Abstract binding for a layout containing one RecyclerView. It exposes the list together with
 * bindable book and presenter slots that a subclass fills through setVariable.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookstoreCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public BookStoreBookListBean book;

  @Bindable
  public ItemClickPresenter presenter;

  /**
   * BookstoreCategoryListBindingImpl passes 0 as _localFieldCount and slot 1 of its bindings array
   * as recyclerView.
   */
  public BookstoreCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @Nullable
  public BookStoreBookListBean getBook() {
    return book;
  }
}
