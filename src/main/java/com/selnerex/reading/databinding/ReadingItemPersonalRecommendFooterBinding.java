/*
 * Declares the binding for the personal-recommend footer item, with bindable footer bean, click
 * presenter and reader config and no view fields; ReadingItemPersonalRecommendFooterBindingImpl
 * looks up its views itself.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.PersonalRecommendFooterBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.reading.sundry.ReaderConfigBean;

public abstract class ReadingItemPersonalRecommendFooterBinding extends ViewDataBinding {
  @Bindable
  public PersonalRecommendFooterBean mFooterBean;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public ReaderConfigBean mConfig;

  public ReadingItemPersonalRecommendFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
