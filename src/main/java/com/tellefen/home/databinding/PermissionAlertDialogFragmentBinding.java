/*
 * Abstract binding for a permission alert dialog holding its cancel, confirm and tip text views
 * and a bindable presenter; the subclass fills the views through the constructor and must
 * implement setPresenter, while getPresenter returns the stored field, which is null until set.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;

public abstract class PermissionAlertDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tipText;

  @Bindable
  public Presenter mPresenter;

  public PermissionAlertDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, TextView confirmButton, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tipText = tipText;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
