/*
 * Binds the return button of UserLoginOutSuccessActivity to its onViewClicked method. It keeps
 * that view so unbind can detach the listener. No fields on the activity are set here.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserLoginOutSuccessActivity_ViewBinding implements Unbinder {
  private UserLoginOutSuccessActivity target;

  private View view7f0a0559;

  @UiThread
  public UserLoginOutSuccessActivity_ViewBinding(UserLoginOutSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginOutSuccessActivity_ViewBinding(final UserLoginOutSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no return button, and the message names the bound method.
    view = Utils.findRequiredView(source, R.id.textView_returnBookBtn, "method 'onViewClicked'");
    view7f0a0559 = view;
    // Repeat taps are dropped until the debounce resets, so one tap leads to one jump home.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0559.setOnClickListener(null);
    view7f0a0559 = null;
  }
}
