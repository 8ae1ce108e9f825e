/*
 * Binds UserSafetyVerifyActivity's five view fields to its layout. Taps on the send-code and next
 * views go to onViewClicked, which tells them apart by id. Each lookup throws if a required view
 * is missing or has another type. Only the two clickable views are kept, so that unbind can detach
 * their listeners.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserSafetyVerifyActivity_ViewBinding implements Unbinder {
  private UserSafetyVerifyActivity target;

  private View textViewSendCodeView;

  private View textViewNextBtnView;

  @UiThread
  public UserSafetyVerifyActivity_ViewBinding(UserSafetyVerifyActivity target) {
    // Views are searched under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSafetyVerifyActivity_ViewBinding(final UserSafetyVerifyActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are bound by type alone, with no listener and no stored view reference.
    target.textViewOldMobile = Utils.findRequiredViewAsType(source, R.id.textView_oldMobile, "field 'textViewOldMobile'", TextView.class);
    target.editTextInputCode = Utils.findRequiredViewAsType(source, R.id.editText_input_code, "field 'editTextInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_sendCode, "field 'textViewSendCode' and method 'onViewClicked'");
    target.textViewSendCode = Utils.castView(view, R.id.textView_sendCode, "field 'textViewSendCode'", TextView.class);
    textViewSendCodeView = view;
    // The debouncing listener ignores a repeated click until the first one has been dispatched, so
    // one double tap does not open the puzzle dialog or send the code check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewGainFail = Utils.findRequiredViewAsType(source, R.id.textView_gainFail, "field 'textViewGainFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_nextBtn, "field 'textViewNextBtn' and method 'onViewClicked'");
    target.textViewNextBtn = Utils.castView(view, R.id.textView_nextBtn, "field 'textViewNextBtn'", TextView.class);
    textViewNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSafetyVerifyActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOldMobile = null;
    target.editTextInputCode = null;
    target.textViewSendCode = null;
    target.textViewGainFail = null;
    target.textViewNextBtn = null;

    // Detaching the listeners drops the anonymous handlers' hold on the activity.
    textViewSendCodeView.setOnClickListener(null);
    textViewSendCodeView = null;
    textViewNextBtnView.setOnClickListener(null);
    textViewNextBtnView = null;
  }
}
