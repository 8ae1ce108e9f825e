/*
 * Declares the binding for the personal-recommend interval item, with bindable interval bean,
 * click presenter and reader config and no view fields;
 * ReadingItemPersonalRecommendIntervalBindingImpl holds the views.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.PersonalRecommendIntervalBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.reading.sundry.ReaderConfigBean;

public abstract class ReadingItemPersonalRecommendIntervalBinding extends ViewDataBinding {
  @Bindable
  public PersonalRecommendIntervalBean mIntervalBean;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public ReaderConfigBean mConfig;

  public ReadingItemPersonalRecommendIntervalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
