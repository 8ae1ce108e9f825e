/*
 * Holds the views of a bottom dialog with two text buttons and a divider, plus a bindable
 * Presenter that the subclass sends button clicks to. The constructor only stores the views it is
 * handed. setPresenter is abstract so the subclass can record the change and schedule a rebind.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;

public abstract class CommentDelBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondButton;
  @NonNull
  public final TextView firstButton;
  @NonNull
  public final View topLine;
  /**
   * Returned by getPresenter and may be null; the subclass's setPresenter writes it.
   */
  @Bindable
  public Presenter mPresenter;

  public CommentDelBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView secondButton, TextView firstButton, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondButton = secondButton;
    this.firstButton = firstButton;
    this.topLine = topLine;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
