/*
 * Holds the views of a reply dialog (a text input, a submit button and a bottom divider) plus a
 * bindable Presenter. The constructor only stores the views it receives, and the abstract
 * setPresenter lets the subclass record the change and request a rebind. getPresenter returns
 * whatever was last set, which may be null.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;

public abstract class CommentReplyBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputComment;
  @NonNull
  public final TextView submitButton;
  @NonNull
  public final View bottomLine;
  @Bindable
  public Presenter mPresenter;

  public CommentReplyBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputComment, TextView submitButton, View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputComment = inputComment;
    this.submitButton = submitButton;
    this.bottomLine = bottomLine;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
