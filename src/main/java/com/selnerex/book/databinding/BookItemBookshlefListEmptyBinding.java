/*
 * Abstract base for the empty-state bookshelf row binding. It holds the three view references
 * passed in by a subclass constructor and declares the bindable item and presenter fields that the
 * subclass setters fill.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.EmptyItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookItemBookshlefListEmptyBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivEmpty;
  @NonNull
  public final ShadowLayout shadowBottom;
  @NonNull
  public final TextView tvEmpty;
  @Bindable
  public EmptyItemBean mItem;
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * A subclass must pass the views in this parameter order; _localFieldCount is the number of
   * observable variables it will register.
   */
  public BookItemBookshlefListEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, ShadowLayout shadowBottom, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.shadowBottom = shadowBottom;
    this.tvEmpty = tvEmpty;
  }
}
