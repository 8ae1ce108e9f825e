/*
 * Fills and clears the three view fields of the wallet record fragment. The constructor looks up
 * each view by id in the inflated root and fails if a view is missing or has the wrong type. The
 * refresh field is bound to the smartRefreshLayout_recordsConsumption id. unbind sets the fields
 * back to null and works only once.
 */
package com.selnerex.panda.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnerex.panda.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserWalletRecordFragment_ViewBinding implements Unbinder {
  private UserWalletRecordFragment target;

  @UiThread
  public UserWalletRecordFragment_ViewBinding(UserWalletRecordFragment target, View source) {
    this.target = target;

    target.recyclerViewBaseList = Utils.findRequiredViewAsType(source, R.id.recyclerView_baseList, "field 'recyclerViewBaseList'", RecyclerView.class);
    target.textViewShowTips = Utils.findRequiredViewAsType(source, R.id.textView_showTips, "field 'textViewShowTips'", TextView.class);
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_recordsConsumption, "field 'smartRefreshLayoutBaseList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so any later unbind call
    // throws rather than clearing the fields a second time.
    UserWalletRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBaseList = null;
    target.textViewShowTips = null;
    target.smartRefreshLayoutBaseList = null;
  }
}
