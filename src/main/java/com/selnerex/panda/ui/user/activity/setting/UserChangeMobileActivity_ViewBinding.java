/*
 * Connects UserChangeMobileActivity's five view fields to layout views by id. It routes clicks on
 * the send-code and change buttons to onViewClicked. The clickable views are kept so unbind can
 * remove their listeners and clear every field.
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

public class UserChangeMobileActivity_ViewBinding implements Unbinder {
  private UserChangeMobileActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View view7f0a0562;

  private View view7f0a0502;

  @UiThread
  public UserChangeMobileActivity_ViewBinding(UserChangeMobileActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeMobileActivity_ViewBinding(final UserChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the layout lacks this id.
    target.editTextInputMobile = Utils.findRequiredViewAsType(source, R.id.editText_input_mobile, "field 'editTextInputMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_sendCode, "field 'textViewSendCode' and method 'onViewClicked'");
    target.textViewSendCode = Utils.castView(view, R.id.textView_sendCode, "field 'textViewSendCode'", TextView.class);
    view7f0a0562 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread,
    // which stops double requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextInputCode = Utils.findRequiredViewAsType(source, R.id.editText_input_code, "field 'editTextInputCode'", EditText.class);
    target.textViewGainFail = Utils.findRequiredViewAsType(source, R.id.textView_gainFail, "field 'textViewGainFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_changeBtn, "field 'textViewChangeBtn' and method 'onViewClicked'");
    target.textViewChangeBtn = Utils.castView(view, R.id.textView_changeBtn, "field 'textViewChangeBtn'", TextView.class);
    view7f0a0502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChangeMobileActivity target = this.target;
    // A second unbind fails, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextInputMobile = null;
    target.textViewSendCode = null;
    target.editTextInputCode = null;
    target.textViewGainFail = null;
    target.textViewChangeBtn = null;

    // Removes the listener so the view no longer calls the released activity.
    view7f0a0562.setOnClickListener(null);
    view7f0a0562 = null;
    view7f0a0502.setOnClickListener(null);
    view7f0a0502 = null;
  }
}
