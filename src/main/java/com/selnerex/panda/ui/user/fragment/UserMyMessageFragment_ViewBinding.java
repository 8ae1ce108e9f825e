/*
 * Fills and clears the three view fields of the message list fragment. The constructor looks up
 * each view by id in the inflated root and fails if a view is missing or has the wrong type.
 * unbind sets the fields back to null and works only once, because a second call finds no target
 * and throws.
 */
package com.selnerex.panda.ui.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.selnerex.panda.R;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public class UserMyMessageFragment_ViewBinding implements Unbinder {
  private UserMyMessageFragment target;

  @UiThread
  public UserMyMessageFragment_ViewBinding(UserMyMessageFragment target, View source) {
    this.target = target;

    target.recyclerViewBaseList = Utils.findRequiredViewAsType(source, R.id.recyclerView_baseList, "field 'recyclerViewBaseList'", RecyclerView.class);
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_baseList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so any later unbind call
    // throws rather than clearing the fields a second time.
    UserMyMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBaseList = null;
    target.smartRefreshLayoutBaseList = null;
    target.customEmptyView = null;
  }
}
