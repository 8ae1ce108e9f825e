/*
 * Holds the views of a menu layout and three bindable variables: a ReadingViewModel, a Presenter
 * and a ReaderConfigBean. The views are four AppCompatImageViews, a RecyclerView, five plain Views
 * and eight TextViews. A generated subclass passes all eighteen views to the constructor and
 * implements the three abstract setters. The getters return what those setters last stored in the
 * protected fields, or null before any call.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ReadingPageReaderSetMenu1BindingImpl binds.
 */
public abstract class ReadingPageReaderSetMenu1Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconFour;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconThree;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconOne;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconTwo;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listPageStyle;
  /**
   * The five setMenuPart views are typed as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final android.view.View setMenuPart1;
  @NonNull
  public final android.view.View setMenuPart2;
  @NonNull
  public final android.view.View setMenuPart3;
  @NonNull
  public final android.view.View setMenuPart4;
  @NonNull
  public final android.view.View setMenuPart5;
  /**
   * The labels are declared out of numeric order. The constructor takes them in this same order,
   * not one to eight, so callers must follow the declaration order.
   */
  @NonNull
  public final android.widget.TextView labelSeven;
  @NonNull
  public final android.widget.TextView labelThree;
  @NonNull
  public final android.widget.TextView labelTwo;
  @NonNull
  public final android.widget.TextView labelFour;
  @NonNull
  public final android.widget.TextView labelFive;
  @NonNull
  public final android.widget.TextView labelEight;
  @NonNull
  public final android.widget.TextView labelSix;
  @NonNull
  public final android.widget.TextView labelOne;
  /**
   * This field is protected so the subclass's setter can store into it. getViewModel returns it
   * unchanged, as getPresenter and getReaderConfig do with the other two fields.
   */
  @Bindable
  protected com.selnerex.reading.viewmodel.ReadingViewModel mViewModel;
  @Bindable
  protected com.selnerex.config.base.Presenter mPresenter;
  @Bindable
  protected com.selnerex.reading.sundry.ReaderConfigBean mReaderConfig;

  /**
   * The argument order is the contract with the subclass. Within each run of same-typed arguments,
   * such as the four icons, five parts or eight labels, a swap still compiles and silently binds
   * each field to the other view.
   */
  protected ReadingPageReaderSetMenu1Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconFour, androidx.appcompat.widget.AppCompatImageView iconThree, androidx.appcompat.widget.AppCompatImageView iconOne, androidx.appcompat.widget.AppCompatImageView iconTwo, androidx.recyclerview.widget.RecyclerView listPageStyle, android.view.View setMenuPart1, android.view.View setMenuPart2, android.view.View setMenuPart3, android.view.View setMenuPart4, android.view.View setMenuPart5, android.widget.TextView labelSeven, android.widget.TextView labelThree, android.widget.TextView labelTwo, android.widget.TextView labelFour, android.widget.TextView labelFive, android.widget.TextView labelEight, android.widget.TextView labelSix, android.widget.TextView labelOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFour = iconFour;
    this.iconThree = iconThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.listPageStyle = listPageStyle;
    this.setMenuPart1 = setMenuPart1;
    this.setMenuPart2 = setMenuPart2;
    this.setMenuPart3 = setMenuPart3;
    this.setMenuPart4 = setMenuPart4;
    this.setMenuPart5 = setMenuPart5;
    this.labelSeven = labelSeven;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelEight = labelEight;
    this.labelSix = labelSix;
    this.labelOne = labelOne;
  }

  public abstract void setViewModel(@Nullable com.selnerex.reading.viewmodel.ReadingViewModel viewModel);

  public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

  public abstract void setReaderConfig(@Nullable com.selnerex.reading.sundry.ReaderConfigBean readerConfig);

  @Nullable
  public com.selnerex.reading.viewmodel.ReadingViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public com.selnerex.config.base.Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public com.selnerex.reading.sundry.ReaderConfigBean getReaderConfig() {
    return mReaderConfig;
  }
}
