/*
 * Abstract binding for a card recommendation item made of a shaped background image, an icon, a
 * SlidingConflictViewPager and a LinearLayout for indicators. It exposes those four views as final
 * fields and carries bindable book and presenter slots for a subclass to fill. Nothing here
 * populates the views from the book.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.widget.SlidingConflictViewPager;
import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookstoreCardrecommendViewpagerItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView topBgImage;

  @NonNull
  public final ImageView topIconImage;

  @NonNull
  public final SlidingConflictViewPager viewPager;

  @NonNull
  public final LinearLayout indicatorLayout;

  @Bindable
  public BookStoreBookListBean book;

  @Bindable
  public ItemClickPresenter presenter;

  /**
   * Views are assigned in the order received, and the Impl passes bindings slots 1 to 4 in this
   * order.
   */
  public BookstoreCardrecommendViewpagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView topBgImage, ImageView topIconImage,
      SlidingConflictViewPager viewPager, LinearLayout indicatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBgImage = topBgImage;
    this.topIconImage = topIconImage;
    this.viewPager = viewPager;
    this.indicatorLayout = indicatorLayout;
  }

  @Nullable
  public BookStoreBookListBean getBook() {
    return book;
  }
}
