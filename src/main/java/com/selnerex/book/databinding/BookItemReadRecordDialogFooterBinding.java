/*
 * Abstract base for the footer cell of the reading-record dialog. It keeps the root layout, bottom
 * ShadowLayout, title text and five plain views passed in by a subclass, plus the bindable foot
 * and presenter fields.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.FootItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookItemReadRecordDialogFooterBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ShadowLayout shadowBottom;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final View viewShadowBottom;
  @NonNull
  public final View viewShadowEnd;
  @NonNull
  public final View viewShadowStart;
  @NonNull
  public final View viewShadowTop;
  @NonNull
  public final View viewShowArea;
  /**
   * Unlike the other bases in this package, these bindable fields have no m prefix.
   */
  @Bindable
  public FootItemBean foot;
  @Bindable
  public ItemClickPresenter presenter;

  /**
   * The View parameters run top, start, end, bottom, show area, which is not the field declaration
   * order. A subclass must pass them in this order, and because all share the View type, a mix-up
   * would still compile.
   */
  public BookItemReadRecordDialogFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ShadowLayout shadowBottom,
      TextView tvTitle, View viewShadowTop, View viewShadowStart, View viewShadowEnd,
      View viewShadowBottom, View viewShowArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shadowBottom = shadowBottom;
    this.tvTitle = tvTitle;
    this.viewShadowTop = viewShadowTop;
    this.viewShadowStart = viewShadowStart;
    this.viewShadowEnd = viewShadowEnd;
    this.viewShadowBottom = viewShadowBottom;
    this.viewShowArea = viewShowArea;
  }
}
