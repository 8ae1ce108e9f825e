/*
 * Looks up the fragment's recycler list, refresh layout and empty-state view inside the given root
 * view and stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.selnerex.panda.ui.artist.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.selnerex.panda.R;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public class ArtistRecommendLazyFragment_ViewBinding implements Unbinder {
    private ArtistRecommendLazyFragment target;

    @UiThread
    public ArtistRecommendLazyFragment_ViewBinding(ArtistRecommendLazyFragment target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field description, if the id is absent from source or
        // the view found is not of the stated class, so a bad layout fails at bind time instead of
        // leaving a null field.
        target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_artistList, "field 'recyclerViewRecommend'", RecyclerView.class);
        target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_base_list, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
        // The empty view's id comes from another module's R class, but the view must still be
        // present under this fragment's root.
        target.customEmptyView = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtistRecommendLazyFragment target = this.target;
        // The target reference is cleared before the fields are nulled, so a second unbind call
        // always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewRecommend = null;
        target.smartRefreshLayoutBaseList = null;
        target.customEmptyView = null;
    }
}
