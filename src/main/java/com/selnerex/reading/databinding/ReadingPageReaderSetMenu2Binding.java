/*
 * Declares the typed view fields and bindable variables of a binding for a second reader settings
 * menu layout. It holds twenty-three view references (eight icons, ten text views and five plain
 * menu-part views) and the presenter, reader config and view model variables. The constructor only
 * stores the views it is given; concrete subclasses must implement the two abstract setters, while
 * the getters here just return the stored fields.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * It is abstract, so a concrete subclass has to supply executeBindings and the setters that store
 * variables and request rebinding.
 */
public abstract class ReadingPageReaderSetMenu2Binding extends androidx.databinding.ViewDataBinding {
  /**
   * Every view field is final and marked non-null; each is assigned once in the constructor from
   * the views passed in.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView settingIconOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView settingIconTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView settingIconThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView settingIconFour;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView settingIconFive;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pageStyleIconOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pageStyleIconTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pageStyleIconThree;

  @NonNull
  public final android.widget.TextView titleOne;

  @NonNull
  public final android.widget.TextView labelTwo;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView decreaseButton;

  @NonNull
  public final android.widget.TextView increaseButton;

  @NonNull
  public final android.widget.TextView labelFour;

  @NonNull
  public final android.widget.TextView labelFive;

  @NonNull
  public final android.widget.TextView decreaseText;

  /**
   * These sections are typed only as View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final android.view.View menuPartOne;

  @NonNull
  public final android.view.View menuPartTwo;

  @NonNull
  public final android.view.View menuPartThree;

  @NonNull
  public final android.view.View menuPartFour;

  @NonNull
  public final android.view.View menuPartFive;

  @NonNull
  public final android.widget.TextView labelSix;

  @NonNull
  public final android.widget.TextView labelSeven;

  @Bindable
  public com.selnerex.config.base.Presenter mPresenter;

  @Bindable
  public com.selnerex.reading.sundry.ReaderConfigBean mReaderConfig;

  @Bindable
  public com.selnerex.reading.viewmodel.ReadingViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed objects; the views must be passed in
   * the order the parameters list them, because each is stored by position.
   */
  public ReadingPageReaderSetMenu2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView settingIconOne, androidx.appcompat.widget.AppCompatImageView
      settingIconTwo, androidx.appcompat.widget.AppCompatImageView settingIconThree
      , androidx.appcompat.widget.AppCompatImageView settingIconFour, androidx.appcompat.widget.AppCompatImageView
      settingIconFive, androidx.appcompat.widget.AppCompatImageView pageStyleIconOne
      , androidx.appcompat.widget.AppCompatImageView pageStyleIconTwo, androidx.appcompat.widget.AppCompatImageView
      pageStyleIconThree, android.widget.TextView titleOne, android.widget.TextView labelTwo
      , android.widget.TextView valueText, android.widget.TextView decreaseButton
      , android.widget.TextView increaseButton, android.widget.TextView labelFour
      , android.widget.TextView labelFive, android.widget.TextView decreaseText
      , android.view.View menuPartOne, android.view.View menuPartTwo, android.view.View menuPartThree
      , android.view.View menuPartFour, android.view.View menuPartFive, android.widget.TextView labelSix
      , android.widget.TextView labelSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingIconOne = settingIconOne;
    this.settingIconTwo = settingIconTwo;
    this.settingIconThree = settingIconThree;
    this.settingIconFour = settingIconFour;
    this.settingIconFive = settingIconFive;
    this.pageStyleIconOne = pageStyleIconOne;
    this.pageStyleIconTwo = pageStyleIconTwo;
    this.pageStyleIconThree = pageStyleIconThree;
    this.titleOne = titleOne;
    this.labelTwo = labelTwo;
    this.valueText = valueText;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.decreaseText = decreaseText;
    this.menuPartOne = menuPartOne;
    this.menuPartTwo = menuPartTwo;
    this.menuPartThree = menuPartThree;
    this.menuPartFour = menuPartFour;
    this.menuPartFive = menuPartFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  /**
   * Abstract: each concrete binding decides how a new config is stored and observed.
   */
  public abstract void setReaderConfig(@Nullable com.selnerex.reading.sundry.ReaderConfigBean ReaderConfig);

  public abstract void setViewModel(@Nullable com.selnerex.reading.viewmodel.ReadingViewModel ViewModel);

  /**
   * Returns the last stored config, or null if none has been set.
   */
  @Nullable
  public com.selnerex.reading.sundry.ReaderConfigBean getReaderConfig() {
    return mReaderConfig;
  }

  @Nullable
  public com.selnerex.reading.viewmodel.ReadingViewModel getViewModel() {
    return mViewModel;
  }
}
