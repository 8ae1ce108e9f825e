/*
 * Binds the follow-and-fans screen's views to the activity's fields and sends clicks on the follow
 * count, the fans count and the username-clear icon to the activity's single onViewClicked. The
 * constructor fills the fields and attaches the listeners, and unbind reverses both. The target
 * field marks a live binding, so unbind may run only once.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserFollowAndFansActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private UserFollowAndFansActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the same holds for the other two
   * view fields.
   */
  private View followNumView;

  private View fansNumView;

  private View inputUsernameDelView;

  @UiThread
  public UserFollowAndFansActivity_ViewBinding(UserFollowAndFansActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFollowAndFansActivity_ViewBinding(final UserFollowAndFansActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws with this description when the id is missing, instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.textView_followNum, "field 'textViewFollowNum' and method 'onViewClicked'");
    target.textViewFollowNum = Utils.castView(view, R.id.textView_followNum, "field 'textViewFollowNum'", TextView.class);
    followNumView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All three clickable views share onViewClicked, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_fansNum, "field 'textViewFansNum' and method 'onViewClicked'");
    target.textViewFansNum = Utils.castView(view, R.id.textView_fansNum, "field 'textViewFansNum'", TextView.class);
    fansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text box and the pager get no listener, so no view reference is kept for them.
    target.editTextInputUserName = Utils.findRequiredViewAsType(source, R.id.editText_input_userName, "field 'editTextInputUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView_input_username_del, "field 'imageViewInputUsernameDel' and method 'onViewClicked'");
    target.imageViewInputUsernameDel = Utils.castView(view, R.id.imageView_input_username_del, "field 'imageViewInputUsernameDel'", ImageView.class);
    inputUsernameDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPagerFollowFansHome = Utils.findRequiredViewAsType(source, R.id.viewPager_follow_fans_Home, "field 'viewPagerFollowFansHome'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFollowAndFansActivity target = this.target;
    // A second call throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewFollowNum = null;
    target.textViewFansNum = null;
    target.editTextInputUserName = null;
    target.imageViewInputUsernameDel = null;
    target.viewPagerFollowFansHome = null;

    followNumView.setOnClickListener(null);
    followNumView = null;
    fansNumView.setOnClickListener(null);
    fansNumView = null;
    inputUsernameDelView.setOnClickListener(null);
    inputUsernameDelView = null;
  }
}
