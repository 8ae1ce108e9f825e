/*
 * Abstract binding for a layout holding one ShapeableImageView. It exposes that view along with
 * two bindable slots, a book and a click presenter, which the concrete subclass fills through
 * setVariable.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookstoreBannerImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  @Bindable
  public BookStoreBookListBean book;

  @Bindable
  public ItemClickPresenter presenter;

  /**
   * BookstoreBannerImageItemBindingImpl passes 0 as _localFieldCount and the image view from slot
   * 1 of its bindings array.
   */
  public BookstoreBannerImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @Nullable
  public BookStoreBookListBean getBook() {
    return book;
  }
}
