/*
 * Looks up the four views that UserBookShelfActivity marks with @BindView by id and assigns them
 * to its public fields, then clears them again on unbind. The single-argument constructor uses the
 * window's decor view as the root, so it only finds the views after the layout has been set.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout without
 * any of these ids fails at binding time.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.selnerex.panda.R;

public class UserBookShelfActivity_ViewBinding implements Unbinder {
  private UserBookShelfActivity target;

  @UiThread
  public UserBookShelfActivity_ViewBinding(UserBookShelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBookShelfActivity_ViewBinding(UserBookShelfActivity target, View source) {
    this.target = target;

    target.viewPageBookShelf = Utils.findRequiredViewAsType(source, R.id.viewPage_bookShelf, "field 'viewPageBookShelf'", ViewPager.class);
    target.recyclerViewBookShelf = Utils.findRequiredViewAsType(source, R.id.recyclerView_bookShelf, "field 'recyclerViewBookShelf'", RecyclerView.class);
    target.linearLayoutIndicatorView = Utils.findRequiredViewAsType(source, R.id.linearLayout_indicatorView, "field 'linearLayoutIndicatorView'", LinearLayout.class);
    // The empty view's id comes from the login module's R class, not from this app's R.
    target.customEmptyView = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBookShelfActivity target = this.target;
    // unbind works only once: it clears target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPageBookShelf = null;
    target.recyclerViewBookShelf = null;
    target.linearLayoutIndicatorView = null;
    target.customEmptyView = null;
  }
}
