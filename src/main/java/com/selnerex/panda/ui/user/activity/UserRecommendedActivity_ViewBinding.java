/*
 * Binds UserRecommendedActivity's views with Butter Knife. The constructor finds the image and two
 * text views in the given root and stores them in the activity's fields. Clicks on the image and
 * on the skip text go to onViewClicked through debouncing listeners. unbind reverses all of this
 * and can run only once.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserRecommendedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private UserRecommendedActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View view7f0a0022;

  private View view7f0a06b1;

  @UiThread
  public UserRecommendedActivity_ViewBinding(UserRecommendedActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRecommendedActivity_ViewBinding(final UserRecommendedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, with a message naming the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.RecommendedImage, "field 'RecommendedImage' and method 'onViewClicked'");
    target.RecommendedImage = Utils.castView(view, R.id.RecommendedImage, "field 'RecommendedImage'", ImageView.class);
    view7f0a0022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // skip_view only displays the countdown text, so it gets no listener.
    target.skipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip_clickview, "field 'skip_clickview' and method 'onViewClicked'");
    target.skip_clickview = Utils.castView(view, R.id.skip_clickview, "field 'skip_clickview'", TextView.class);
    view7f0a06b1 = view;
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
    UserRecommendedActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecommendedImage = null;
    target.skipView = null;
    target.skip_clickview = null;

    view7f0a0022.setOnClickListener(null);
    view7f0a0022 = null;
    view7f0a06b1.setOnClickListener(null);
    view7f0a06b1 = null;
  }
}
