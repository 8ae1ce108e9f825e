/*
 * Abstract base for the book cell in the reading-record dialog. It keeps the cover image, title
 * text, root layout, cover ShadowLayout and four plain views passed in by the subclass, and
 * declares the bindable book and presenter fields that the subclass setters fill.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookItemReadRecordDialogBookBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ShadowLayout shadowCover;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final View viewShadowBottom;
  @NonNull
  public final View viewShadowEnd;
  @NonNull
  public final View viewShadowStart;
  @NonNull
  public final View viewShowArea;
  /**
   * The subclass sets this field through the BR.item variable id.
   */
  @Bindable
  public BookBriefBean mBook;
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The subclass must pass views in exactly this order. Several parameters share the View type, so
   * swapping them would still compile but would bind the wrong view.
   */
  public BookItemReadRecordDialogBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, ConstraintLayout rootLayout,
      ShadowLayout shadowCover, TextView tvTitle, View viewShadowBottom, View viewShadowEnd,
      View viewShadowStart, View viewShowArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.rootLayout = rootLayout;
    this.shadowCover = shadowCover;
    this.tvTitle = tvTitle;
    this.viewShadowBottom = viewShadowBottom;
    this.viewShadowEnd = viewShadowEnd;
    this.viewShadowStart = viewShadowStart;
    this.viewShowArea = viewShowArea;
  }
}
