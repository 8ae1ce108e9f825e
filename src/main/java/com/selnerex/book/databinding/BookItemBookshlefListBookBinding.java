/*
 * Declares the view references and bindable variables for a bookshelf list book row and leaves all
 * binding logic to a subclass such as BookItemBookshlefListBookBindingImpl, which supplies these
 * views from its bindings array.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookItemBookshlefListBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView lastReadTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View itemView;

  @NonNull
  public final View startMarginView;

  /**
   * Written by the subclass setters and read in its executeBindings and click handler; mPresenter
   * receives item clicks together with mBean.
   */
  @Bindable
  public BookBriefBean mBean;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 1 and uses slot 0 for
   * the bean.
   */
  public BookItemBookshlefListBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView selectedIcon, ShadowLayout shadowLayout, TextView authorText,
      TextView progressText, TextView lastReadTimeText, TextView titleText, View itemView,
      View startMarginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.selectedIcon = selectedIcon;
    this.shadowLayout = shadowLayout;
    this.authorText = authorText;
    this.progressText = progressText;
    this.lastReadTimeText = lastReadTimeText;
    this.titleText = titleText;
    this.itemView = itemView;
    this.startMarginView = startMarginView;
  }
}
