/*
 * Connects a UserAccountSafetyActivity to the views in its layout. The constructor finds each
 * required view by id and stores it in the activity's fields. Clicks from six views all go to the
 * activity's single onViewClicked, which must tell them apart by view id. Those six clickable
 * views are also kept in this object's fields so unbind can remove their listeners later. unbind
 * clears everything and works once; a second call throws.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserAccountSafetyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UserAccountSafetyActivity target;

  /**
   * Kept only so unbind can reach the view and remove its click listener.
   */
  private View bindWxBtnView;

  private View bindQQBtnView;

  private View bindZfbBtnView;

  private View changeMobileView;

  /**
   * The sign-out and login-out views have no field in the activity, so this field and the next are
   * the only references unbind has to them.
   */
  private View signOutBtnView;

  private View loginOutBtnView;

  @UiThread
  public UserAccountSafetyActivity_ViewBinding(UserAccountSafetyActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountSafetyActivity_ViewBinding(final UserAccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from this description, if the id is
    // missing from the layout, so the activity never gets a silently null field.
    view = Utils.findRequiredView(source, R.id.textView_bindWxBtn, "field 'textViewBindWxBtn' and method 'onViewClicked'");
    target.textViewBindWxBtn = Utils.castView(view, R.id.textView_bindWxBtn, "field 'textViewBindWxBtn'", TextView.class);
    bindWxBtnView = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_bindQQBtn, "field 'textViewBindQQBtn' and method 'onViewClicked'");
    target.textViewBindQQBtn = Utils.castView(view, R.id.textView_bindQQBtn, "field 'textViewBindQQBtn'", TextView.class);
    bindQQBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_bindZfbBtn, "field 'textViewBindZfbBtn' and method 'onViewClicked'");
    target.textViewBindZfbBtn = Utils.castView(view, R.id.textView_bindZfbBtn, "field 'textViewBindZfbBtn'", TextView.class);
    bindZfbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are looked up and cast in one step and get no listener, so unbind only has to
    // null their fields.
    target.bindQQCoders = Utils.findRequiredViewAsType(source, R.id.bindQQCoders, "field 'bindQQCoders'", TextView.class);
    target.textViewUserId = Utils.findRequiredViewAsType(source, R.id.textView_userId, "field 'textViewUserId'", TextView.class);
    target.textViewUserPhone = Utils.findRequiredViewAsType(source, R.id.textView_userPhone, "field 'textViewUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_changeMobile, "field 'areaPhone' and method 'onViewClicked'");
    target.areaPhone = Utils.castView(view, R.id.relativeLayout_changeMobile, "field 'areaPhone'", RelativeLayout.class);
    changeMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.areaGoogle = Utils.findRequiredViewAsType(source, R.id.rl_google_account, "field 'areaGoogle'", RelativeLayout.class);
    target.areaMail = Utils.findRequiredViewAsType(source, R.id.rl_email_account, "field 'areaMail'", RelativeLayout.class);
    target.textViewGoogleAccount = Utils.findRequiredViewAsType(source, R.id.tv_google_account, "field 'textViewGoogleAccount'", TextView.class);
    target.textViewMailAccount = Utils.findRequiredViewAsType(source, R.id.tv_mail_account, "field 'textViewMailAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_signOutBtn, "method 'onViewClicked'");
    signOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_loginOutBtn, "method 'onViewClicked'");
    loginOutBtnView = view;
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
    UserAccountSafetyActivity target = this.target;
    // Fails fast on a second unbind instead of calling methods on listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from a layout it no longer uses.
    target.textViewBindWxBtn = null;
    target.textViewBindQQBtn = null;
    target.textViewBindZfbBtn = null;
    target.bindQQCoders = null;
    target.textViewUserId = null;
    target.textViewUserPhone = null;
    target.areaPhone = null;
    target.areaGoogle = null;
    target.areaMail = null;
    target.textViewGoogleAccount = null;
    target.textViewMailAccount = null;

    // Each listener's inner class captures target, so the listener is removed before the reference
    // is dropped; otherwise the view would keep the activity reachable.
    bindWxBtnView.setOnClickListener(null);
    bindWxBtnView = null;
    bindQQBtnView.setOnClickListener(null);
    bindQQBtnView = null;
    bindZfbBtnView.setOnClickListener(null);
    bindZfbBtnView = null;
    changeMobileView.setOnClickListener(null);
    changeMobileView = null;
    signOutBtnView.setOnClickListener(null);
    signOutBtnView = null;
    loginOutBtnView.setOnClickListener(null);
    loginOutBtnView = null;
  }
}
