/*
 * Looks up the fragment's three views in the inflated layout and assigns them to its public
 * fields. unbind sets those fields back to null.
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

public class DynamicRecommendLazyFragment_ViewBinding implements Unbinder {
    private DynamicRecommendLazyFragment target;

    @UiThread
    public DynamicRecommendLazyFragment_ViewBinding(DynamicRecommendLazyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view is missing or has another type, and the quoted
        // field name appears in that error.
        target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
        target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_baseList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
        target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DynamicRecommendLazyFragment target = this.target;
        // Because target is cleared by the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewRecommend = null;
        target.smartRefreshLayoutBaseList = null;
        target.customEmptyView = null;
    }
}
