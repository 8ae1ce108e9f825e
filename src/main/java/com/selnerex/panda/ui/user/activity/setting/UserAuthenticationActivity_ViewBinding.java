/*
 * Attaches a UserAuthenticationActivity to its layout. The constructor finds four required views
 * and assigns them to the activity's fields. The getCode and yzzx views also get debouncing click
 * listeners that call onViewClicked, and these two views are kept here so unbind can remove their
 * listeners. unbind clears the activity's fields and listeners once; a second call throws.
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

public class UserAuthenticationActivity_ViewBinding implements Unbinder {
  private UserAuthenticationActivity target;

  private View getCodeView;

  private View yzzxBtnView;

  @UiThread
  public UserAuthenticationActivity_ViewBinding(UserAuthenticationActivity target) {
    // Searches the window's decor view, so the ids may be anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAuthenticationActivity_ViewBinding(final UserAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the expected type, instead of leaving the
    // field null.
    target.textViewBindMobile = Utils.findRequiredViewAsType(source, R.id.textView_bindMobile, "field 'textViewBindMobile'", TextView.class);
    target.editTextInputCode = Utils.findRequiredViewAsType(source, R.id.editText_input_code, "field 'editTextInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_getCode, "field 'textViewGetCode' and method 'onViewClicked'");
    target.textViewGetCode = Utils.castView(view, R.id.textView_getCode, "field 'textViewGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap on getCode opens the puzzle dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_yzzxBtn, "field 'textViewYzzxBtn' and method 'onViewClicked'");
    target.textViewYzzxBtn = Utils.castView(view, R.id.textView_yzzxBtn, "field 'textViewYzzxBtn'", TextView.class);
    yzzxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAuthenticationActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBindMobile = null;
    target.editTextInputCode = null;
    target.textViewGetCode = null;
    target.textViewYzzxBtn = null;

    // The listeners capture the activity, so they are removed before the views are dropped.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    yzzxBtnView.setOnClickListener(null);
    yzzxBtnView = null;
  }
}
