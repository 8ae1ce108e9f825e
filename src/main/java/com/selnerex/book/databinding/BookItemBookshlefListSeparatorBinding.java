/*
 * Abstract base for the separator row binding. It holds the shadow_bottom ShadowLayout passed in
 * by the subclass and the bindable item and presenter fields that the subclass setters store.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.SeparatorItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookItemBookshlefListSeparatorBinding extends ViewDataBinding {

  @NonNull
  public final ShadowLayout shadowBottom;
  @Bindable
  public SeparatorItemBean mItem;
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable variables the subclass registers; the separator
   * subclass passes zero.
   */
  public BookItemBookshlefListSeparatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowBottom = shadowBottom;
  }
}
