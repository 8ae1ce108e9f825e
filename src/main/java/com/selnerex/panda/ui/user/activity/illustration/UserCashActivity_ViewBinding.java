/*
 * Connects a UserCashActivity to its layout. The constructor finds five views for the activity's
 * fields and sends clicks from four views to onViewClicked, and unbind clears those fields and
 * removes the listeners. The four click ids are the same ones listed in the activity's @OnClick,
 * so its switch has a case for every forwarded click.
 */
package com.selnerex.panda.ui.user.activity.illustration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserCashActivity_ViewBinding implements Unbinder {
  private UserCashActivity target;

  /**
   * These view fields are kept only so that unbind can remove listeners; textView_changeMoney has
   * no activity field and is held here alone.
   */
  private View viewInputCashNum;

  private View viewInputMoneyDel;

  private View viewCashBtn;

  private View viewChangeMoney;

  @UiThread
  public UserCashActivity_ViewBinding(UserCashActivity target) {
    // Without a root view, every lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCashActivity_ViewBinding(final UserCashActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout has no such id, and its message names the field and
    // the method, so a layout mismatch fails at binding time.
    view = Utils.findRequiredView(source, R.id.editText_input_cashNum, "field 'editTextInputCashNum' and method 'onViewClicked'");
    target.editTextInputCashNum = Utils.castView(view, R.id.editText_input_cashNum, "field 'editTextInputCashNum'", EditText.class);
    viewInputCashNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_input_money_del, "field 'imageViewInputMoneyDel' and method 'onViewClicked'");
    target.imageViewInputMoneyDel = Utils.castView(view, R.id.imageView_input_money_del, "field 'imageViewInputMoneyDel'", ImageView.class);
    viewInputMoneyDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tip and balance text views get fields but no listener, since onViewClicked has no case
    // for them.
    target.textViewCashTips = Utils.findRequiredViewAsType(source, R.id.textView_cash_tips, "field 'textViewCashTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_cashBtn, "field 'textViewCashBtn' and method 'onViewClicked'");
    target.textViewCashBtn = Utils.castView(view, R.id.textView_cashBtn, "field 'textViewCashBtn'", TextView.class);
    viewCashBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewCashNum = Utils.findRequiredViewAsType(source, R.id.textView_cashNum, "field 'textViewCashNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_changeMoney, "method 'onViewClicked'");
    viewChangeMoney = view;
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
    UserCashActivity target = this.target;
    // Unbinding twice throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextInputCashNum = null;
    target.imageViewInputMoneyDel = null;
    target.textViewCashTips = null;
    target.textViewCashBtn = null;
    target.textViewCashNum = null;

    viewInputCashNum.setOnClickListener(null);
    viewInputCashNum = null;
    viewInputMoneyDel.setOnClickListener(null);
    viewInputMoneyDel = null;
    viewCashBtn.setOnClickListener(null);
    viewCashBtn = null;
    viewChangeMoney.setOnClickListener(null);
    viewChangeMoney = null;
  }
}
