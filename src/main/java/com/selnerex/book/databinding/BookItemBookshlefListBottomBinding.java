/*
 * Declares the bookshelf list footer binding, holding the ShadowLayout view and a FootItemBean and
 * an ItemClickPresenter as bindable variables whose binding is left to a subclass.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.FootItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookItemBookshlefListBottomBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @Bindable
  public FootItemBean mFootItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public BookItemBookshlefListBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
  }
}
