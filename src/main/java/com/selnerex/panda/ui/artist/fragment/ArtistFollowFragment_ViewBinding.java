/*
 * Fills the three @BindView fields of ArtistFollowFragment by finding each id in the source view
 * and checking its type. unbind sets those fields back to null and drops the fragment reference,
 * so a second unbind throws.
 */
package com.selnerex.panda.ui.artist.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.login.R;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public class ArtistFollowFragment_ViewBinding implements Unbinder {
    private ArtistFollowFragment target;

    @UiThread
    public ArtistFollowFragment_ViewBinding(ArtistFollowFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has the
        // wrong type. recyclerViewFollowHead is not bound here; addHeaderView assigns it.
        target.recyclerViewFollow = Utils.findRequiredViewAsType(source, com.selnerex.panda.R.id.recyclerView_follow, "field 'recyclerViewFollow'", RecyclerView.class);
        target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, com.selnerex.panda.R.id.smartRefreshLayout_BaseList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
        target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtistFollowFragment target = this.target;
        // A null target means unbind already ran, so repeated calls are rejected rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewFollow = null;
        target.smartRefreshLayoutBaseList = null;
        target.customEmptyView = null;
    }
}
