/*
 * Typed handle for the retroactive dialog layout. Public final fields expose its buttons, texts
 * and two recycler views, and two bindable fields hold the view model and presenter. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.welfare_retroactive_dialog. Each
 * bind overload wraps an already inflated view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor and
 * implements setVm and setPresenter, which decide what gets marked dirty.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.RetroactiveViewModel;
import com.selnerex.config.base.Presenter;

public abstract class WelfareRetroactiveDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout FrameLayout;

  @NonNull
  public final TextView dialogLeftBtn;

  @NonNull
  public final TextView dialogRightBtn;

  @NonNull
  public final TextView retroactiveNum;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvSignTwo;

  @NonNull
  public final TextView useRetroactiveCode;

  /**
   * Written by the subclass's setVm and returned by getVm. It is public, so it can also be read
   * directly.
   */
  @Bindable
  public RetroactiveViewModel mVm;

  /**
   * Written by the subclass's setPresenter and returned by getPresenter.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Stores the seven view references exactly as given. _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  public WelfareRetroactiveDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout FrameLayout, TextView dialogLeftBtn,
      TextView dialogRightBtn, TextView retroactiveNum, RecyclerView rvSign, RecyclerView rvSignTwo,
      TextView useRetroactiveCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FrameLayout = FrameLayout;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogRightBtn = dialogRightBtn;
    this.retroactiveNum = retroactiveNum;
    this.rvSign = rvSign;
    this.rvSignTwo = rvSignTwo;
    this.useRetroactiveCode = useRetroactiveCode;
  }

  /**
   * Implemented by the subclass. This class only declares it and keeps the value in mVm.
   */
  public abstract void setVm(@Nullable RetroactiveViewModel Vm);

  @Nullable
  public RetroactiveViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses LayoutInflater semantics: root gives layout parameters, and the dialog view is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static WelfareRetroactiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelfareRetroactiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelfareRetroactiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WelfareRetroactiveDialogBinding>inflateInternal(inflater, R.layout.welfare_retroactive_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WelfareRetroactiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for R.layout.welfare_retroactive_dialog,
    // cast to this type.
    return ViewDataBinding.<WelfareRetroactiveDialogBinding>inflateInternal(inflater, R.layout.welfare_retroactive_dialog, root, attachToRoot, component);
  }

  public static WelfareRetroactiveDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated welfare_retroactive_dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelfareRetroactiveDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id so it can choose the binding that matches this layout.
    return (WelfareRetroactiveDialogBinding)bind(component, view, R.layout.welfare_retroactive_dialog);
  }
}
