/*
 * Declares the binding contract for a chapter list item: a root ConstraintLayout plus bindable
 * chapter, click presenter, reader config and reading view model. A subclass must implement
 * setConfig and setViewModel, and getConfig and getViewModel only see values those setters write
 * to mConfig and mViewModel.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.ChapterBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.reading.sundry.ReaderConfigBean;
import com.selnerex.reading.viewmodel.ReadingViewModel;

public abstract class ReadingItemChapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public ChapterBean mChapter;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public ReaderConfigBean mConfig;

  @Bindable
  public ReadingViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observable objects this
   * binding can register for change events.
   */
  public ReadingItemChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setConfig(@Nullable ReaderConfigBean config);

  public abstract void setViewModel(@Nullable ReadingViewModel viewModel);

  @Nullable
  public ReaderConfigBean getConfig() {
    return mConfig;
  }

  @Nullable
  public ReadingViewModel getViewModel() {
    return mViewModel;
  }
}
