/*
 * Declares the binding for the verify puzzle dialog layout: six view fields, the presenter and
 * view-model variables, and factory methods. The setters are abstract and left to a subclass,
 * while the getters return mPresenter and mVm as stored. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.login_dialog_fragment_verify_puzzle, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.tellefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.login.R;
import com.tellefen.login.viewmodel.VerifyPuzzleDialogViewModel;
import com.selnerex.config.base.Presenter;

public abstract class LoginDialogFragmentVerifyPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final View backProgress;

  @NonNull
  public final AppCompatSeekBar control;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView puzzleBg;

  @NonNull
  public final ImageView puzzleBlock;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public VerifyPuzzleDialogViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots; the view arguments
   * are stored exactly as given.
   */
  public LoginDialogFragmentVerifyPuzzleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backProgress, AppCompatSeekBar control,
      FrameLayout fragmentLayout, ImageView puzzleBg, ImageView puzzleBlock,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backProgress = backProgress;
    this.control = control;
    this.fragmentLayout = fragmentLayout;
    this.puzzleBg = puzzleBg;
    this.puzzleBlock = puzzleBlock;
    this.root = root;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable VerifyPuzzleDialogViewModel vm);

  @Nullable
  public VerifyPuzzleDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoginDialogFragmentVerifyPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogFragmentVerifyPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LoginDialogFragmentVerifyPuzzleBinding>inflateInternal(inflater, R.layout.login_dialog_fragment_verify_puzzle, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDialogFragmentVerifyPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogFragmentVerifyPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller has to add the returned root view itself.
    return ViewDataBinding.<LoginDialogFragmentVerifyPuzzleBinding>inflateInternal(inflater, R.layout.login_dialog_fragment_verify_puzzle, null, false, component);
  }

  public static LoginDialogFragmentVerifyPuzzleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDialogFragmentVerifyPuzzleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view's layout is login_dialog_fragment_verify_puzzle.
    return (LoginDialogFragmentVerifyPuzzleBinding)ViewDataBinding.bind(component, view, R.layout.login_dialog_fragment_verify_puzzle);
  }
}
