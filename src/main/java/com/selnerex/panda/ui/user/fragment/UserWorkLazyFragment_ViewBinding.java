/*
 * Fills the personal-space work tab's three views in a UserWorkLazyFragment from the inflated
 * layout and clears them on unbind. Every id here, including the recycler view and refresh layout,
 * comes from the login module's R class, matching the fragment's @BindView ids.
 */
package com.selnerex.panda.ui.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.login.R;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

/**
 * 个人空间--作品
 */
public class UserWorkLazyFragment_ViewBinding implements Unbinder {
    private UserWorkLazyFragment target;

    @UiThread
    public UserWorkLazyFragment_ViewBinding(UserWorkLazyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the layout lacks this
        // id or the view has another type.
        target.recyclerViewBaseList = Utils.findRequiredViewAsType(source, R.id.recyclerView_base_list, "field 'recyclerViewBaseList'", RecyclerView.class);
        target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_base_list, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
        target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserWorkLazyFragment target = this.target;
        // Guards against a repeated unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewBaseList = null;
        target.smartRefreshLayoutBaseList = null;
        target.customEmptyView = null;
    }
}
