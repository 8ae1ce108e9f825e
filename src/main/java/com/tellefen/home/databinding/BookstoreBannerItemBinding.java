/*
 * Abstract binding for a layout built around a CardBanner. It exposes that banner along with
 * bindable book and presenter slots that a concrete subclass fills.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.cardBanner.CardBanner;

public abstract class BookstoreBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardBanner cardBanner;

  @Bindable
  public BookStoreBookListBean book;

  @Bindable
  public ItemClickPresenter presenter;

  /**
   * The banner reference is fixed at construction, and BookstoreBannerItemBindingImpl supplies it
   * from slot 1 of its bindings array.
   */
  public BookstoreBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardBanner cardBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBanner = cardBanner;
  }

  @Nullable
  public BookStoreBookListBean getBook() {
    return book;
  }
}
