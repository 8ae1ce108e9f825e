/*
 * Declares the binding for one personal-recommend entry: a click area, an icon, a title text and
 * an introduce text view, plus bindable item, click presenter and reader config. The constructor
 * stores the views, already looked up, as final fields; the bindable fields are left for a
 * subclass to set.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.PersonalRecommendItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.reading.sundry.ReaderConfigBean;

public abstract class ReadingItemPersonalRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView introduceText;

  @Bindable
  public PersonalRecommendItemBean mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public ReaderConfigBean mConfig;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable objects this binding
   * can register.
   */
  public ReadingItemPersonalRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clickArea, ImageView iconView, TextView titleText,
      TextView introduceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.iconView = iconView;
    this.titleText = titleText;
    this.introduceText = introduceText;
  }
}
