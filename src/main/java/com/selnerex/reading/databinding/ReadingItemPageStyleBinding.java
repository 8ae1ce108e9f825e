/*
 * Declares the binding contract for one page-style option: a root layout, three image views
 * (selected, color swatch, unselected), and bindable page style, click presenter and reader
 * config. ReadingItemPageStyleBindingImpl fills in the views, and its setConfig also registers the
 * config so that changes to it trigger a redraw.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.reading.reader.PageStyle;
import com.selnerex.reading.sundry.ReaderConfigBean;

public abstract class ReadingItemPageStyleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ImageView colorView;

  @NonNull
  public final ImageView unselectedImage;

  @Bindable
  public PageStyle mPageStyle;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public ReaderConfigBean mConfig;

  /**
   * The views arrive already looked up and are stored once as final fields, so they stay fixed for
   * the life of the binding.
   */
  public ReadingItemPageStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView selectedImage, ImageView colorView,
      ImageView unselectedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectedImage = selectedImage;
    this.colorView = colorView;
    this.unselectedImage = unselectedImage;
  }

  public abstract void setConfig(@Nullable ReaderConfigBean config);

  @Nullable
  public ReaderConfigBean getConfig() {
    return mConfig;
  }
}
