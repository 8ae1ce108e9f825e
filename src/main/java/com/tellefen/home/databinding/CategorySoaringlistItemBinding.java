/*
 * Exposes the nine views of one ranked book row and two bindable variables: the book bean and an
 * item click presenter. The views are public so code holding the binding can fill them, since the
 * subclass binds no data to them. The subclass implements the setters, and the getters return the
 * stored values or null before any set.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One ranked book row; the fragment's decorator fills the views, a tap hands the book to the presenter.
 */
public abstract class CategorySoaringlistItemBinding extends ViewDataBinding {
  /**
   * The views come in layout slot order: number, cover, name, intro, score, state, sort, then the
   * free and sole icons. The constructor takes them in the same order.
   */
  @NonNull
  public final android.widget.TextView bookStoreSoarBookNum;

  @NonNull
  public final android.widget.ImageView bookStoreSoarBookPic;

  @NonNull
  public final android.widget.TextView bookStoreSoarBookName;

  @NonNull
  public final android.widget.TextView bookStoreSoarBookIntro;

  @NonNull
  public final android.widget.TextView bookStoreScore;

  @NonNull
  public final android.widget.TextView bookStoreSoarBookState;

  @NonNull
  public final android.widget.TextView bookStoreSoarBookSort;

  @NonNull
  public final android.widget.ImageView bookStoreSoarIsFreeIcon;

  @NonNull
  public final android.widget.ImageView bookStoreSoarIsSoleIcon;

  /**
   * Protected and Bindable; written by setItem and read by getItem and by the row's click handler.
   */
  @Bindable
  protected com.tellefen.model.bookstore.BookStoreBookListBean mItem;

  @Bindable
  protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;

  /**
   * Stores each view without checks. Five TextViews (name through sort) sit next to each other, so
   * a caller that swaps two of them still compiles but fills the wrong fields.
   */
  protected CategorySoaringlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookStoreSoarBookNum, android.widget.ImageView bookStoreSoarBookPic, android.widget.TextView bookStoreSoarBookName, android.widget.TextView bookStoreSoarBookIntro, android.widget.TextView bookStoreScore, android.widget.TextView bookStoreSoarBookState, android.widget.TextView bookStoreSoarBookSort, android.widget.ImageView bookStoreSoarIsFreeIcon, android.widget.ImageView bookStoreSoarIsSoleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookStoreSoarBookNum = bookStoreSoarBookNum;
    this.bookStoreSoarBookPic = bookStoreSoarBookPic;
    this.bookStoreSoarBookName = bookStoreSoarBookName;
    this.bookStoreSoarBookIntro = bookStoreSoarBookIntro;
    this.bookStoreScore = bookStoreScore;
    this.bookStoreSoarBookState = bookStoreSoarBookState;
    this.bookStoreSoarBookSort = bookStoreSoarBookSort;
    this.bookStoreSoarIsFreeIcon = bookStoreSoarIsFreeIcon;
    this.bookStoreSoarIsSoleIcon = bookStoreSoarIsSoleIcon;
  }

  public abstract void setItem(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean item);

  @Nullable
  public com.tellefen.model.bookstore.BookStoreBookListBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

  @Nullable
  public com.selnerex.config.adapter.ItemClickPresenter getPresenter() {
    return mPresenter;
  }
}
