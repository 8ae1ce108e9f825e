/*
 * Finds the dynamic-details activity's views by id under a root view, stores them in the
 * activity's fields, and routes nine clickable views to the activity's single onViewClicked
 * handler through debouncing listeners. Each clickable view is also kept in a private field of
 * this binding, because its listener captures the activity and must be detached later. unbind then
 * nulls every target field and removes every listener, and it may run only once per binding. The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set first.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.common.view.PeriscopeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;
import com.selnerex.widget.magicindicator.MagicIndicator;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private DynamicDetailsActivity target;

  /**
   * This field and the eight below hold the views that get click listeners, so that unbind can
   * remove listeners that still reference the activity.
   */
  private View view7f0a0345;

  private View view7f0a0343;

  private View view7f0a0344;

  private View view7f0a01cb;

  private View view7f0a07ce;

  private View view7f0a07c5;

  private View view7f0a05d4;

  private View view7f0a0360;

  private View view7f0a07f3;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    // The decor view is the root of the whole window, so every required id below must already be
    // inflated there or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This view is looked up and cast in one step, and it gets no listener.
    target.viewPagerDynamicDetails = Utils.findRequiredViewAsType(source, R.id.viewPager_dynamic_details, "field 'viewPagerDynamicDetails'", ViewPager.class);
    // The description names both the field and the handler, so an error for a missing view points
    // at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.imageView_dynamic_share, "field 'imageViewDynamicShare' and method 'onViewClicked'");
    // castView throws with this description if the found view is not an instance of the given
    // class.
    target.imageViewDynamicShare = Utils.castView(view, R.id.imageView_dynamic_share, "field 'imageViewDynamicShare'", ImageView.class);
    // Kept so unbind can clear this view's listener, which holds a reference to target.
    view7f0a0345 = view;
    // The debouncing listener drops rapid repeated clicks before they reach doClick, so the
    // handler is not run several times for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call this same method with the clicked view, so the handler has to
        // tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_dynamic_like, "field 'imageViewDynamicLike' and method 'onViewClicked'");
    target.imageViewDynamicLike = Utils.castView(view, R.id.imageView_dynamic_like, "field 'imageViewDynamicLike'", TextView.class);
    view7f0a0343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_dynamic_reward, "field 'imageViewDynamicReward' and method 'onViewClicked'");
    target.imageViewDynamicReward = Utils.castView(view, R.id.imageView_dynamic_reward, "field 'imageViewDynamicReward'", ImageView.class);
    view7f0a0344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_followBtn, "field 'textViewFollowBtn' and method 'onViewClicked'");
    target.textViewFollowBtn = Utils.castView(view, R.id.textView_followBtn, "field 'textViewFollowBtn'", TextView.class);
    view7f0a07ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleImageView_userHead, "field 'circleImageViewUserHead' and method 'onViewClicked'");
    target.circleImageViewUserHead = Utils.castView(view, R.id.circleImageView_userHead, "field 'circleImageViewUserHead'", ImageView.class);
    view7f0a01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids come from com.tellefen.login.R, yet they must still resolve inside this activity's
    // layout.
    target.textViewUserName = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.textView_userName, "field 'textViewUserName'", TextView.class);
    target.imageViewUserStatusAuthor = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.imageView_userStatusAuthor, "field 'imageViewUserStatusAuthor'", ImageView.class);
    target.imageViewUserStatusDraw = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.imageView_userStatusDraw, "field 'imageViewUserStatusDraw'", TextView.class);
    // The next two views are only stored and get no listener, so they need no entry in the
    // listener fields.
    target.textViewSendDate = Utils.findRequiredViewAsType(source, R.id.textView_sendDate, "field 'textViewSendDate'", TextView.class);
    target.textViewSendContent = Utils.findRequiredViewAsType(source, R.id.textView_sendContent, "field 'textViewSendContent'", TextView.class);
    // This layout is both stored in a field and made clickable, so its whole area sends clicks to
    // the shared handler.
    view = Utils.findRequiredView(source, R.id.relativeLayout_bookView, "field 'relativeLayoutBookView' and method 'onViewClicked'");
    target.relativeLayoutBookView = Utils.castView(view, R.id.relativeLayout_bookView, "field 'relativeLayoutBookView'", RelativeLayout.class);
    view7f0a05d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The found view must be a ShapeableImageView or a subclass of it, or the cast step throws.
    target.imageViewTagPic = Utils.findRequiredViewAsType(source, R.id.imageView_tagPic, "field 'imageViewTagPic'", ShapeableImageView.class);
    target.textViewTagTitle = Utils.findRequiredViewAsType(source, R.id.textView_tagTitle, "field 'textViewTagTitle'", TextView.class);
    target.textViewTagDes = Utils.findRequiredViewAsType(source, R.id.textView_tagDes, "field 'textViewTagDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_likeNum, "field 'textViewLikeNum' and method 'onViewClicked'");
    target.textViewLikeNum = Utils.castView(view, R.id.textView_likeNum, "field 'textViewLikeNum'", TextView.class);
    view7f0a07f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound and made clickable exactly like the like-count view above.
    view = Utils.findRequiredView(source, R.id.imageView_moreIcon, "field 'imageViewMoreIcon' and method 'onViewClicked'");
    target.imageViewMoreIcon = Utils.castView(view, R.id.imageView_moreIcon, "field 'imageViewMoreIcon'", ImageView.class);
    view7f0a0360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayoutIllustrationPic = Utils.findRequiredViewAsType(source, R.id.linearLayout_illustrationPic, "field 'linearLayoutIllustrationPic'", LinearLayout.class);
    target.imageViewUserStatusLevel = Utils.findRequiredViewAsType(source, R.id.imageView_userStatusLevel, "field 'imageViewUserStatusLevel'", ImageView.class);
    // The two periscope layouts need two separate ids; each one gets its own required lookup.
    target.periscopeLayoutLike1 = Utils.findRequiredViewAsType(source, R.id.periscopeLayout_like1, "field 'periscopeLayoutLike1'", PeriscopeLayout.class);
    target.periscopeLayoutLike2 = Utils.findRequiredViewAsType(source, R.id.periscopeLayout_like2, "field 'periscopeLayoutLike2'", PeriscopeLayout.class);
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_base_list, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
    target.magicIndicator_comment_follow = Utils.findRequiredViewAsType(source, R.id.magicIndicator_comment_follow, "field 'magicIndicator_comment_follow'", MagicIndicator.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
    target.relativeLayoutDynamicDetails = Utils.findRequiredViewAsType(source, R.id.relativeLayout_dynamicDetails, "field 'relativeLayoutDynamicDetails'", RelativeLayout.class);
    // This view gets only a listener and has no field in the activity, so the stored reference is
    // the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.textView_dynamic_details_comment, "method 'onViewClicked'");
    view7f0a07c5 = view;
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
    DynamicDetailsActivity target = this.target;
    // The target is cleared before anything else, so a second call always throws here and never
    // runs the clearing steps twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references any bound view.
    target.viewPagerDynamicDetails = null;
    target.imageViewDynamicShare = null;
    target.imageViewDynamicLike = null;
    target.imageViewDynamicReward = null;
    target.textViewFollowBtn = null;
    target.circleImageViewUserHead = null;
    target.textViewUserName = null;
    target.imageViewUserStatusAuthor = null;
    target.imageViewUserStatusDraw = null;
    target.textViewSendDate = null;
    target.textViewSendContent = null;
    target.relativeLayoutBookView = null;
    target.imageViewTagPic = null;
    target.textViewTagTitle = null;
    target.textViewTagDes = null;
    target.textViewLikeNum = null;
    target.imageViewMoreIcon = null;
    target.linearLayoutIllustrationPic = null;
    target.imageViewUserStatusLevel = null;
    target.periscopeLayoutLike1 = null;
    target.periscopeLayoutLike2 = null;
    target.smartRefreshLayoutBaseList = null;
    target.magicIndicator_comment_follow = null;
    target.customEmptyView = null;
    target.relativeLayoutDynamicDetails = null;

    // Each stored view is non-null here: a constructor that ran to the end assigned all nine, and
    // one that threw produced no binding to unbind.
    view7f0a0345.setOnClickListener(null);
    view7f0a0345 = null;
    view7f0a0343.setOnClickListener(null);
    view7f0a0343 = null;
    view7f0a0344.setOnClickListener(null);
    view7f0a0344 = null;
    view7f0a07ce.setOnClickListener(null);
    view7f0a07ce = null;
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a05d4.setOnClickListener(null);
    view7f0a05d4 = null;
    view7f0a07f3.setOnClickListener(null);
    view7f0a07f3 = null;
    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
    // The comment view is handled last because it was bound last, and it has no target field to
    // null earlier.
    view7f0a07c5.setOnClickListener(null);
    view7f0a07c5 = null;
  }
}
