/*
 * Binds three views from an inflated layout into a DynamicDetailsRewardFragment's public fields
 * and releases them through ButterKnife's Unbinder interface. The constructor resolves each view
 * by id and expected type, and unbind later nulls those fields. The fragment's @BindView fields
 * must match these ids and types.
 */
package com.selnerex.panda.ui.dynamic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.login.R;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public class DynamicDetailsRewardFragment_ViewBinding implements Unbinder {
  private DynamicDetailsRewardFragment target;

  @UiThread
  public DynamicDetailsRewardFragment_ViewBinding(DynamicDetailsRewardFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so the layout must contain all three views.
    target.recyclerViewBaseList = Utils.findRequiredViewAsType(source, com.selnerex.panda.R.id.recyclerView_baseList, "field 'recyclerViewBaseList'", RecyclerView.class);
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, com.selnerex.panda.R.id.smartRefreshLayout_baseList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailsRewardFragment target = this.target;
    // Target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBaseList = null;
    target.smartRefreshLayoutBaseList = null;
    target.customEmptyView = null;
  }
}
