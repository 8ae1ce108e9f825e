/*
 * Declares the views of the dialog_fragment_select layout (title, content text, and left and right
 * button texts) and two bindable variables, a Presenter and a SelectDialogViewModel. The setters
 * are abstract and left to a subclass, while the getters only return the stored fields. The static
 * bind and inflate overloads forward to the deprecated ones with DataBindingUtil's default
 * component, which bind or inflate this layout id and cast the result.
 */
package com.selnerex.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.R;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.dialog.viewmodel.SelectDialogViewModel;

@SuppressWarnings("unchecked")
public abstract class DialogFragmentSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewDialogContent;

  @NonNull
  public final TextView textViewDialogLeftBtn;

  @NonNull
  public final TextView textViewDialogRightBtn;

  @NonNull
  public final TextView title;

  /**
   * Null until a value is stored. getPresenter returns it exactly as held.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Null until a value is stored. getVm returns it exactly as held.
   */
  @Bindable
  public SelectDialogViewModel mVm;

  public DialogFragmentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewDialogContent, TextView textViewDialogLeftBtn, TextView textViewDialogRightBtn,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDialogContent = textViewDialogContent;
    this.textViewDialogLeftBtn = textViewDialogLeftBtn;
    this.textViewDialogRightBtn = textViewDialogRightBtn;
    this.title = title;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable SelectDialogViewModel vm);

  @Nullable
  public SelectDialogViewModel getVm() {
    return mVm;
  }

  public static DialogFragmentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_fragment_select layout.
    return (DialogFragmentSelectBinding)bind(component, view, R.layout.dialog_fragment_select);
  }

  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be added to a hierarchy by the caller.
    return (DialogFragmentSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select, null, false, component);
  }

  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. With attachToRoot true, the view is also added to
    // root.
    return (DialogFragmentSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_select, root, attachToRoot, component);
  }
}
