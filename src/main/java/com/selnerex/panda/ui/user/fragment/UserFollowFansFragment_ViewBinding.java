/*
 * Wires the views of the follow/fans list layout into a UserFollowFansFragment and releases them
 * again. The constructor looks up the recycler view, the refresh layout and the empty view by id
 * in the given root view. unbind clears those same fields so the fragment no longer holds them.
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

/**
 * 关注fragment
 */
public class UserFollowFansFragment_ViewBinding implements Unbinder {
    private UserFollowFansFragment target;

    @UiThread
    public UserFollowFansFragment_ViewBinding(UserFollowFansFragment target, View source) {
        this.target = target;

        target.recyclerViewFollowFragment = Utils.findRequiredViewAsType(source, R.id.recyclerView_follow_fragment, "field 'recyclerViewFollowFragment'", RecyclerView.class);
        target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_base_list, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
        // The empty view's id comes from the login module's R class, not from this module's.
        target.customEmptyView = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFollowFansFragment target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewFollowFragment = null;
        target.smartRefreshLayoutBaseList = null;
        target.customEmptyView = null;
    }
}
