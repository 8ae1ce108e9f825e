/*
 * Abstract binding for one category entry, holding its image and text views plus bindable slots
 * for a CategoryTabItemBean and a click presenter. The concrete subclass routes BR.item into
 * categoryTab and forwards clicks with it.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.home.CategoryTabItemBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookstoreCategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView categoryImage;

  @NonNull
  public final TextView categoryText;

  @Bindable
  public CategoryTabItemBean categoryTab;

  @Bindable
  public ItemClickPresenter presenter;

  /**
   * The Impl takes image and text from bindings slots 1 and 2, in that order.
   */
  public BookstoreCategoryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView categoryImage, TextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
  }

  @Nullable
  public CategoryTabItemBean getCategoryTab() {
    return categoryTab;
  }
}
