/*
 * Declares the binding for the personal-recommend header item: the icon and title views, plus
 * bindable header bean, click presenter and reader config.
 * ReadingItemPersonalRecommendHeaderBindingImpl passes in the views and keeps the root layout in
 * its own field.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.PersonalRecommendHeaderBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.reading.sundry.ReaderConfigBean;

public abstract class ReadingItemPersonalRecommendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  public PersonalRecommendHeaderBean mHeaderBean;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public ReaderConfigBean mConfig;

  /**
   * The views arrive already looked up and are stored as final fields.
   */
  public ReadingItemPersonalRecommendHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
