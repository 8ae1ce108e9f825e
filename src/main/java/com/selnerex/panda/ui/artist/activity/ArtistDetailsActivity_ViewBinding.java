/*
 * Wires an ArtistDetailsActivity to the views in its layout using Butter Knife helpers. The
 * constructor looks up each required view by id under a source view and stores it in the
 * activity's fields. Clickable views also get a debouncing listener that forwards every click to
 * the activity's single onViewClicked method. Each view given a listener is kept in a private
 * field here, so unbind can later detach it. unbind reverses all of this exactly once: it nulls
 * the activity's view fields and clears the listeners, and any second call fails.
 */
package com.selnerex.panda.ui.artist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellefen.common.view.PeriscopeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public class ArtistDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ArtistDetailsActivity target;

  /**
   * Each view that receives a click listener is held in one of these fields, including two views
   * the activity has no field for, so unbind can remove the listener from the very same view.
   */
  private View view7f0a0393;

  private View view7f0a01f3;

  private View view7f0a0320;

  private View view7f0a034c;

  private View view7f0a0343;

  private View view7f0a0360;

  private View view7f0a0345;

  private View view7f0a0344;

  private View view7f0a07ce;

  private View view7f0a07f3;

  private View view7f0a0851;

  private View view7f0a079d;

  private View view7f0a07c5;

  /**
   * Convenience form for activities: it searches the whole window from its decor view, so it has
   * to run after the activity's content layout is in place, otherwise each required lookup fails.
   */
  @UiThread
  public ArtistDetailsActivity_ViewBinding(ArtistDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields and listeners in a fixed order; a missing view or a view of the wrong class
   * throws at once, naming the field or method in the message, and fields bound before that point
   * stay set.
   */
  @UiThread
  public ArtistDetailsActivity_ViewBinding(final ArtistDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the found view is cast into the activity field, kept in
    // this binding's matching field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.textView_commentNum, "field 'textViewCommentNum' and method 'onViewClicked'");
    // castView fills the activity field with the same view object stored on the next line, so
    // activity and binding point to one instance.
    target.textViewCommentNum = Utils.castView(view, R.id.textView_commentNum, "field 'textViewCommentNum'", TextView.class);
    view7f0a079d = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it; doClick only runs for clicks the debouncer lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views route here with the clicked view as argument, so onViewClicked must
        // tell them apart itself, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_rewardNum, "field 'textViewRewardNum' and method 'onViewClicked'");
    target.textViewRewardNum = Utils.castView(view, R.id.textView_rewardNum, "field 'textViewRewardNum'", TextView.class);
    view7f0a0851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the one-step lookup that finds and casts together.
    target.viewPagerArtistDetails = Utils.findRequiredViewAsType(source, R.id.viewPager_dynamic_details, "field 'viewPagerArtistDetails'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageView_dynamic_share, "field 'imageViewDynamicShare' and method 'onViewClicked'");
    target.imageViewDynamicShare = Utils.castView(view, R.id.imageView_dynamic_share, "field 'imageViewDynamicShare'", ImageView.class);
    view7f0a0345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_dynamic_like, "field 'imageViewDynamicLike' and method 'onViewClicked'");
    // Despite its name this field is cast to TextView, so the layout must declare
    // imageView_dynamic_like as a TextView or a subclass, otherwise castView throws.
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
    view = Utils.findRequiredView(source, R.id.imageView_illustrationPic, "field 'imageViewIllustrationPic' and method 'onViewClicked'");
    target.imageViewIllustrationPic = Utils.castView(view, R.id.imageView_illustrationPic, "field 'imageViewIllustrationPic'", ImageView.class);
    view7f0a034c = view;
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
    view = Utils.findRequiredView(source, R.id.imageView_userHead, "field 'imageViewUserHead' and method 'onViewClicked'");
    target.imageViewUserHead = Utils.castView(view, R.id.imageView_userHead, "field 'imageViewUserHead'", ShapeableImageView.class);
    view7f0a0393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_moreIcon, "field 'imageViewMoreIcon' and method 'onViewClicked'");
    target.imageViewMoreIcon = Utils.castView(view, R.id.imageView_moreIcon, "field 'imageViewMoreIcon'", ImageView.class);
    view7f0a0360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from com.tellefen.login.R rather than this package's R, but the view must
    // still be inside this layout.
    target.textViewUserName = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.textView_userName, "field 'textViewUserName'", TextView.class);
    target.textViewDetailsDate = Utils.findRequiredViewAsType(source, R.id.textView_detailsDate, "field 'textViewDetailsDate'", TextView.class);
    target.textViewTagTitle = Utils.findRequiredViewAsType(source, R.id.textView_tagTitle, "field 'textViewTagTitle'", TextView.class);
    target.textViewTagDes = Utils.findRequiredViewAsType(source, R.id.textView_tagDes, "field 'textViewTagDes'", TextView.class);
    target.textViewDetailsTag = Utils.findRequiredViewAsType(source, R.id.textView_detailsTag, "field 'textViewDetailsTag'", TextView.class);
    target.textViewDetailsTitle = Utils.findRequiredViewAsType(source, R.id.textView_detailsTitle, "field 'textViewDetailsTitle'", TextView.class);
    target.textViewDetailsDes = Utils.findRequiredViewAsType(source, R.id.textView_detailsDes, "field 'textViewDetailsDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout_book, "field 'constraintLayoutBook' and method 'onViewClicked'");
    target.constraintLayoutBook = Utils.castView(view, R.id.constraintLayout_book, "field 'constraintLayoutBook'", ConstraintLayout.class);
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTagMood = Utils.findRequiredViewAsType(source, R.id.textView_tagMood, "field 'textViewTagMood'", TextView.class);
    target.imageViewBookPic = Utils.findRequiredViewAsType(source, R.id.imageView_bookPic, "field 'imageViewBookPic'", ShapeableImageView.class);
    view = Utils.findRequiredView(source, R.id.textView_likeNum, "field 'textViewLikeNum' and method 'onViewClicked'");
    target.textViewLikeNum = Utils.castView(view, R.id.textView_likeNum, "field 'textViewLikeNum'", TextView.class);
    view7f0a07f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewArtistRole = Utils.findRequiredViewAsType(source, R.id.textView_artistRole, "field 'textViewArtistRole'", TextView.class);
    target.periscopeLayoutLike1 = Utils.findRequiredViewAsType(source, R.id.periscopeLayout_like1, "field 'periscopeLayoutLike1'", PeriscopeLayout.class);
    target.periscopeLayoutLike2 = Utils.findRequiredViewAsType(source, R.id.periscopeLayout_like2, "field 'periscopeLayoutLike2'", PeriscopeLayout.class);
    // The field and the id have different names; matching is done only by the id passed here.
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayoutList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
    // These last two views only get a listener; the activity holds no field for them, so the
    // binding's own fields are the only references unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.clickable, "method 'onViewClicked'");
    view7f0a0320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_dynamic_details_comment, "method 'onViewClicked'");
    view7f0a07c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Meant to be called at most once, on the UI thread; subclasses that override it must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArtistDetailsActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding no longer counts as bound.
    this.target = null;

    // Nulling the activity's view fields lets the old view hierarchy be released while the
    // activity object lives on; code that reads these fields after unbind sees null.
    target.textViewCommentNum = null;
    target.textViewRewardNum = null;
    target.viewPagerArtistDetails = null;
    target.imageViewDynamicShare = null;
    target.imageViewDynamicLike = null;
    target.imageViewDynamicReward = null;
    target.imageViewIllustrationPic = null;
    target.textViewFollowBtn = null;
    target.imageViewUserHead = null;
    target.imageViewMoreIcon = null;
    target.textViewUserName = null;
    target.textViewDetailsDate = null;
    target.textViewTagTitle = null;
    target.textViewTagDes = null;
    target.textViewDetailsTag = null;
    target.textViewDetailsTitle = null;
    target.textViewDetailsDes = null;
    target.constraintLayoutBook = null;
    target.textViewTagMood = null;
    target.imageViewBookPic = null;
    target.textViewLikeNum = null;
    target.textViewArtistRole = null;
    target.periscopeLayoutLike1 = null;
    target.periscopeLayoutLike2 = null;
    target.smartRefreshLayoutBaseList = null;

    // Each stored view first has its listener removed, which drops the anonymous listener and with
    // it the captured activity, then the reference itself is cleared.
    view7f0a079d.setOnClickListener(null);
    view7f0a079d = null;
    view7f0a0851.setOnClickListener(null);
    view7f0a0851 = null;
    view7f0a0345.setOnClickListener(null);
    view7f0a0345 = null;
    view7f0a0343.setOnClickListener(null);
    view7f0a0343 = null;
    view7f0a0344.setOnClickListener(null);
    view7f0a0344 = null;
    view7f0a034c.setOnClickListener(null);
    view7f0a034c = null;
    view7f0a07ce.setOnClickListener(null);
    view7f0a07ce = null;
    view7f0a0393.setOnClickListener(null);
    view7f0a0393 = null;
    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
    view7f0a07f3.setOnClickListener(null);
    view7f0a07f3 = null;
    view7f0a0320.setOnClickListener(null);
    view7f0a0320 = null;
    view7f0a07c5.setOnClickListener(null);
    view7f0a07c5 = null;
  }
}
