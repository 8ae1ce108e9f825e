/*
 * Holds typed references to one book list row: a container, a left icon, a cover image, title,
 * author, category, count and status texts, an arrow and a rank icon. It also carries a book item
 * and an item click presenter as bindable variables. The constructor hands the binding component,
 * root and field count to ViewDataBinding, then stores each view. getBookItem returns the last
 * stored item, or null before one is set.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookstoreCommonlistItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView rankIcon;

  @Bindable
  public BookStoreBookListBean mBookItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * itemLayout is the last parameter but is stored first. Callers must still pass it as the final
   * argument, after rankIcon.
   */
  public BookstoreCommonlistItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, TextView titleText, TextView authorText,
      TextView categoryText, ShapeableImageView coverImage, TextView countText, TextView statusText,
      ImageView arrowIcon, ImageView rankIcon, ConstraintLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.authorText = authorText;
    this.categoryText = categoryText;
    this.coverImage = coverImage;
    this.countText = countText;
    this.statusText = statusText;
    this.arrowIcon = arrowIcon;
    this.rankIcon = rankIcon;
  }

  /**
   * Reads the field directly; no presenter getter is declared alongside it.
   */
  @Nullable
  public BookStoreBookListBean getBookItem() {
    return mBookItem;
  }
}
