/*
 * Connects the fragment's five annotated fields to views in its inflated layout, and later clears
 * them. The constructor finds each view by id under the source view and stores it in the fragment.
 * unbind sets the same fields and the stored target to null, and fails if it is called a second
 * time.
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
import com.selnerex.panda.view.ObservableScrollView;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public class DynamicFollowFragment_ViewBinding implements Unbinder {
    private DynamicFollowFragment target;

    @UiThread
    public DynamicFollowFragment_ViewBinding(DynamicFollowFragment target, View source) {
        this.target = target;

        // Each lookup fails if its view is missing or has another type. customEmptyView resolves
        // its id from com.tellefen.login.R, matching its @BindView.
        target.recyclerViewFollowHead = Utils.findRequiredViewAsType(source, com.selnerex.panda.R.id.recyclerView_follow_head, "field 'recyclerViewFollowHead'", RecyclerView.class);
        target.recyclerViewFollow = Utils.findRequiredViewAsType(source, com.selnerex.panda.R.id.recyclerView_follow, "field 'recyclerViewFollow'", RecyclerView.class);
        target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, com.selnerex.panda.R.id.smartRefreshLayout_baseList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
        target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
        target.scrollViewFollow = Utils.findRequiredViewAsType(source, com.selnerex.panda.R.id.scrollView_follow, "field 'scrollViewFollow'", ObservableScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicFollowFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null, so any of its callbacks that still run
        // must check for null.
        target.recyclerViewFollowHead = null;
        target.recyclerViewFollow = null;
        target.smartRefreshLayoutBaseList = null;
        target.customEmptyView = null;
        target.scrollViewFollow = null;
    }
}
