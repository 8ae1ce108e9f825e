/*
 * Abstract data-binding holder for a dialog with four button views, a title, content text and one
 * bindable Presenter. Seven views come through the constructor. An eighth, adTypeTv, is looked up
 * from the root by id instead.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that DialogFragmentClonseAdBindingImpl binds.
 */
public abstract class DialogFragmentClonseAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView secondButton;
  @NonNull
  public final android.widget.LinearLayout btnLayout;
  @NonNull
  public final android.widget.ImageView fourthButton;
  @NonNull
  public final android.widget.TextView contentTv;
  @NonNull
  public final android.widget.TextView firstButton;
  @NonNull
  public final android.widget.TextView thirdButton;
  @NonNull
  public final android.widget.TextView title;
  public final android.widget.TextView adTypeTv;
  @Bindable
  protected com.selnerex.config.base.Presenter mPresenter;

  /**
   * The constructor takes only seven view parameters, one fewer than the view fields, because
   * adTypeTv is resolved below.
   */
  protected DialogFragmentClonseAdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView secondButton, android.widget.LinearLayout btnLayout, android.widget.ImageView fourthButton, android.widget.TextView contentTv, android.widget.TextView firstButton, android.widget.TextView thirdButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // Runs after super(...) and searches _root and its descendants for the ad_type_tv id.
    this.adTypeTv = _root.findViewById(com.selnerex.reading.R.id.ad_type_tv);
    this.secondButton = secondButton;
    this.btnLayout = btnLayout;
    this.fourthButton = fourthButton;
    this.contentTv = contentTv;
    this.firstButton = firstButton;
    this.thirdButton = thirdButton;
    this.title = title;
  }

  public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

  @Nullable
  public com.selnerex.config.base.Presenter getPresenter() {
    return mPresenter;
  }
}
