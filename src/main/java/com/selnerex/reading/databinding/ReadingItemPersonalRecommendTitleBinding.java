/*
 * Holds the five views of the title row that a subclass takes from the inflated layout, plus the
 * three bindable variables (title bean, presenter, reader config) that the subclass setters write
 * and its binding pass reads.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.PersonalRecommendTitleBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.reading.sundry.ReaderConfigBean;

public abstract class ReadingItemPersonalRecommendTitleBinding extends ViewDataBinding {
  @NonNull
  public final View clickArea;

  @NonNull
  public final View areaTop;

  @NonNull
  public final LinearLayout marginLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public PersonalRecommendTitleBean mTitleBean;

  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public ReaderConfigBean mReaderConfig;

  /**
   * Each view is stored once in a final field after the base class receives the root and the count
   * of observed fields.
   */
  public ReadingItemPersonalRecommendTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clickArea, View areaTop, LinearLayout marginLayout,
      TextView actionText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.areaTop = areaTop;
    this.marginLayout = marginLayout;
    this.actionText = actionText;
    this.statusText = statusText;
  }
}
