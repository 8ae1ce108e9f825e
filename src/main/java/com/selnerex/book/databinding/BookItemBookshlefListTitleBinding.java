/*
 * Abstract base for the bookshelf title row binding. It keeps the shadow_bottom ShadowLayout
 * passed in by the subclass and the bindable TopItemBean item and presenter fields.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.TopItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookItemBookshlefListTitleBinding extends ViewDataBinding {

  @NonNull
  public final ShadowLayout shadowBottom;
  @Bindable
  public TopItemBean mItem;
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The subclass supplies the ShadowLayout from slot 1 of its mapped bindings.
   */
  public BookItemBookshlefListTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowBottom = shadowBottom;
  }
}
