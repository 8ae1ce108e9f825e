/*
 * Abstract binding for the splash screen that holds two image views passed in by the subclass
 * constructor and two bindable variables, a splash view model and a presenter. The subclass
 * implements both setters, and the getters return the stored fields, which are null until set.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.viewmodel.SplashViewModel;
import com.selnerex.config.base.Presenter;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final ImageView imgView2;

  @Bindable
  public SplashViewModel mViewModel;

  @Bindable
  public Presenter mPresenter;

  public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgView1, ImageView imgView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView1 = imgView1;
    this.imgView2 = imgView2;
  }

  /**
   * The implementing class only stores the value; no view reads it.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
