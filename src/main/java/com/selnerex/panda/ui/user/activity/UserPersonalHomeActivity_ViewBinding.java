/*
 * Binds the view fields of UserPersonalHomeActivity to views found by id under a root view, and
 * routes clicks on ten of those views to the activity's single onViewClicked handler. Every lookup
 * is required, so the layout must already be inflated under the root when a binding is
 * constructed, or the constructor throws. Each clickable view is also kept in a private field here
 * so that unbind can later detach its listener. unbind clears the activity's fields and those
 * listeners, and may run only once per binding.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;

public class UserPersonalHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null value is how a second
   * unbind call is detected.
   */
  private UserPersonalHomeActivity target;

  /**
   * This field and the nine like it below hold each view that got a click listener, so unbind can
   * remove exactly those listeners without looking the views up again.
   */
  private View view2131362592;

  private View view2131362707;

  private View view2131362706;

  private View view2131363980;

  private View view2131363780;

  private View view2131363997;

  private View view2131363804;

  private View view2131363979;

  private View view2131363790;

  private View view2131362665;

  /**
   * Uses the activity's window decor view as the root, so every id searched for must be somewhere
   * in the activity's window hierarchy.
   */
  @UiThread
  public UserPersonalHomeActivity_ViewBinding(UserPersonalHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root searched for every id. The activity fields are filled and the listeners
   * attached in one pass, and the first id that cannot be found stops the pass with an exception.
   */
  @UiThread
  public UserPersonalHomeActivity_ViewBinding(UserPersonalHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed twice: once cast into the
    // activity field and once as the host of the listener.
    View view;
    // The description string is only used in the exception message when the id is absent or, in
    // castView, when the view has another type.
    view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    view2131362592 = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // click has been handled. The anonymous class captures target, so the view keeps a reference
    // to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view that is bound but not clickable is found and type-checked in one call, and no field
    // is kept here for it.
    target.userPersonalHomeTitleView = Utils.findRequiredViewAsType(source, R.id.user_personal_home_title_view, "field 'userPersonalHomeTitleView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView_userHead, "field 'imageViewUserHead' and method 'onViewClicked'");
    target.imageViewUserHead = Utils.castView(view, R.id.imageView_userHead, "field 'imageViewUserHead'", ShapeableImageView.class);
    view2131362707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_userEdit, "field 'imageViewUserEdit' and method 'onViewClicked'");
    target.imageViewUserEdit = Utils.castView(view, R.id.imageView_userEdit, "field 'imageViewUserEdit'", ImageView.class);
    view2131362706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_userFollow, "field 'textViewUserFollow' and method 'onViewClicked'");
    target.textViewUserFollow = Utils.castView(view, R.id.textView_userFollow, "field 'textViewUserFollow'", TextView.class);
    view2131363980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_dynamic, "field 'textViewDynamic' and method 'onViewClicked'");
    target.textViewDynamic = Utils.castView(view, R.id.textView_dynamic, "field 'textViewDynamic'", TextView.class);
    view2131363780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_work, "field 'textViewWork' and method 'onViewClicked'");
    target.textViewWork = Utils.castView(view, R.id.textView_work, "field 'textViewWork'", TextView.class);
    view2131363997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_illustrtion, "field 'textViewIllustrtion' and method 'onViewClicked'");
    target.textViewIllustrtion = Utils.castView(view, R.id.textView_illustrtion, "field 'textViewIllustrtion'", TextView.class);
    view2131363804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The app bar and pager are only bound to fields, so any scrolling or paging behaviour has to
    // be set up by the activity itself.
    target.appBarLayoutHeaderView = Utils.findRequiredViewAsType(source, R.id.appBarLayout_headerView, "field 'appBarLayoutHeaderView'", AppBarLayout.class);
    target.viewPagerUserPresonalHomeDetails = Utils.findRequiredViewAsType(source, R.id.viewPager_user_presonal_home_details, "field 'viewPagerUserPresonalHomeDetails'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.textView_userFans, "field 'textViewUserFans' and method 'onViewClicked'");
    target.textViewUserFans = Utils.castView(view, R.id.textView_userFans, "field 'textViewUserFans'", TextView.class);
    view2131363979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewUserTitle = Utils.findRequiredViewAsType(source, R.id.textView_userTitle, "field 'textViewUserTitle'", TextView.class);
    // These three ids come from com.tellefen.login.R, so that module's resources must be merged
    // into this layout.
    target.textViewUserName = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.textView_userName, "field 'textViewUserName'", TextView.class);
    target.imageViewUserStatusAuthor = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.imageView_userStatusAuthor, "field 'imageViewUserStatusAuthor'", ImageView.class);
    target.imageViewUserStatusDraw = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.imageView_userStatusDraw, "field 'imageViewUserStatusDraw'", TextView.class);
    target.imageViewUserStatusLevel = Utils.findRequiredViewAsType(source, R.id.imageView_userStatusLevel, "field 'imageViewUserStatusLevel'", ImageView.class);
    target.textViewUserDes = Utils.findRequiredViewAsType(source, R.id.textView_userDes, "field 'textViewUserDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_followBtn, "field 'textViewFollowBtn' and method 'onViewClicked'");
    target.textViewFollowBtn = Utils.castView(view, R.id.textView_followBtn, "field 'textViewFollowBtn'", TextView.class);
    view2131363790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewPersonalBg = Utils.findRequiredViewAsType(source, R.id.imageView_personalBg, "field 'imageViewPersonalBg'", ImageView.class);
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottomLine, "field 'viewBottomLine'");
    target.collapseingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapseing_toolbar_layout, "field 'collapseingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rlHeadArea = Utils.findRequiredViewAsType(source, R.id.rl_head_area, "field 'rlHeadArea'", RelativeLayout.class);
    // This view gets only a click listener and no activity field, so unbind clears its listener
    // but has no activity field to null.
    view = Utils.findRequiredView(source, R.id.imageView_personalBack, "method 'onViewClicked'");
    view2131362665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, after which the activity's bound fields are null and clicks on
   * the bound views no longer reach onViewClicked.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserPersonalHomeActivity target = this.target;
    // A second call finds target already null and throws instead of failing on the nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is held in a local so its fields can still be cleared after the binding has
    // dropped its own reference.
    this.target = null;

    // Nulling the fields drops the activity's references to views from this hierarchy, so code in
    // the activity that runs after unbind sees null here.
    target.imageViewBack = null;
    target.userPersonalHomeTitleView = null;
    target.imageViewUserHead = null;
    target.imageViewUserEdit = null;
    target.textViewUserFollow = null;
    target.textViewDynamic = null;
    target.textViewWork = null;
    target.textViewIllustrtion = null;
    target.appBarLayoutHeaderView = null;
    target.viewPagerUserPresonalHomeDetails = null;
    target.textViewUserFans = null;
    target.textViewUserTitle = null;
    target.textViewUserName = null;
    target.imageViewUserStatusAuthor = null;
    target.imageViewUserStatusDraw = null;
    target.imageViewUserStatusLevel = null;
    target.textViewUserDes = null;
    target.textViewFollowBtn = null;
    target.imageViewPersonalBg = null;
    target.viewBottomLine = null;
    target.collapseingToolbarLayout = null;
    target.rlHeadArea = null;

    // Removing each listener breaks the link from the view to the activity that the anonymous
    // listener holds. Nulling the field then releases the view from this binding.
    view2131362592.setOnClickListener(null);
    view2131362592 = null;
    view2131362707.setOnClickListener(null);
    view2131362707 = null;
    view2131362706.setOnClickListener(null);
    view2131362706 = null;
    view2131363980.setOnClickListener(null);
    view2131363980 = null;
    view2131363780.setOnClickListener(null);
    view2131363780 = null;
    view2131363997.setOnClickListener(null);
    view2131363997 = null;
    view2131363804.setOnClickListener(null);
    view2131363804 = null;
    view2131363979.setOnClickListener(null);
    view2131363979 = null;
    view2131363790.setOnClickListener(null);
    view2131363790 = null;
    view2131362665.setOnClickListener(null);
    view2131362665 = null;
  }
}
