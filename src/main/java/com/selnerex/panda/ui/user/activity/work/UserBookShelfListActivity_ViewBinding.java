/*
 * Connects a bookshelf list activity to its layout by looking up each required view by id and
 * storing it in the activity's fields. The two text buttons send their clicks to the activity's
 * onViewClicked. unbind undoes all of this. Utils.findRequiredView throws when an id is not in the
 * layout, and the message names the field. The empty view's id comes from the login module's R
 * class, not the app's.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.selnerex.panda.R;
import com.selnerex.widget.shadow.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserBookShelfListActivity_ViewBinding implements Unbinder {
  /**
   * Also works as the bound flag: unbind sets it to null, and a second unbind sees that and
   * throws.
   */
  private UserBookShelfListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewAllText;

  private View viewDelText;

  @UiThread
  public UserBookShelfListActivity_ViewBinding(UserBookShelfListActivity target) {
    // With only the activity given, views are looked up from the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBookShelfListActivity_ViewBinding(final UserBookShelfListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewUserBookShelf = Utils.findRequiredViewAsType(source, R.id.recyclerView_userBookShelf, "field 'recyclerViewUserBookShelf'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textView_allText, "field 'textViewAllText' and method 'onViewClicked'");
    target.textViewAllText = Utils.castView(view, R.id.textView_allText, "field 'textViewAllText'", TextView.class);
    viewAllText = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that one handler can tell the all-text and delete
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_delText, "field 'textViewDelText' and method 'onViewClicked'");
    target.textViewDelText = Utils.castView(view, R.id.textView_delText, "field 'textViewDelText'", TextView.class);
    viewDelText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayoutView = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_view, "field 'smartRefreshLayoutView'", SmartRefreshLayout.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
    target.shadowLayoutAllText = Utils.findRequiredViewAsType(source, R.id.shadowLayout_allText, "field 'shadowLayoutAllText'", ShadowLayout.class);
    target.shadowLayoutDelText = Utils.findRequiredViewAsType(source, R.id.shadowLayout_delText, "field 'shadowLayoutDelText'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBookShelfListActivity target = this.target;
    // The target is read and cleared before the fields are reset, so the check fails on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewUserBookShelf = null;
    target.textViewAllText = null;
    target.textViewDelText = null;
    target.smartRefreshLayoutView = null;
    target.customEmptyView = null;
    target.shadowLayoutAllText = null;
    target.shadowLayoutDelText = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    viewAllText.setOnClickListener(null);
    viewAllText = null;
    viewDelText.setOnClickListener(null);
    viewDelText = null;
  }
}
