/*
 * Binds the views of UserWalletRecordActivity for ButterKnife. The constructor looks up the three
 * header TextViews and the ViewPager in the given root, stores them in the activity's fields and
 * routes header clicks to onViewClicked. unbind undoes all of this.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserWalletRecordActivity_ViewBinding implements Unbinder {
  private UserWalletRecordActivity target;

  /**
   * The header views are also kept here so unbind can remove their click listeners after the
   * activity's fields are nulled.
   */
  private View viewCharge;

  private View viewConsume;

  private View viewReward;

  @UiThread
  public UserWalletRecordActivity_ViewBinding(UserWalletRecordActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletRecordActivity_ViewBinding(final UserWalletRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.textView_dynamic, "field 'textViewCharge' and method 'onViewClicked'");
    target.textViewCharge = Utils.castView(view, R.id.textView_dynamic, "field 'textViewCharge'", TextView.class);
    viewCharge = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_work, "field 'textViewConsume' and method 'onViewClicked'");
    target.textViewConsume = Utils.castView(view, R.id.textView_work, "field 'textViewConsume'", TextView.class);
    viewConsume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_illustrtion, "field 'textViewReward' and method 'onViewClicked'");
    target.textViewReward = Utils.castView(view, R.id.textView_illustrtion, "field 'textViewReward'", TextView.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPagerUserWalletRecord = Utils.findRequiredViewAsType(source, R.id.viewPager_user_wallet_record, "field 'viewPagerUserWalletRecord'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWalletRecordActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCharge = null;
    target.textViewConsume = null;
    target.textViewReward = null;
    target.viewPagerUserWalletRecord = null;

    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewConsume.setOnClickListener(null);
    viewConsume = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
  }
}
