/*
 * Binds the chapter list views into a UserWorkChapterLazyFragment when its view is built and
 * clears them on unbind. There is no refresh layout here, only the recycler view and the empty
 * view.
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

/**
 * 作品章节fragment，共用
 */
public class UserWorkChapterLazyFragment_ViewBinding implements Unbinder {
    private UserWorkChapterLazyFragment target;

    @UiThread
    public UserWorkChapterLazyFragment_ViewBinding(UserWorkChapterLazyFragment target, View source) {
        this.target = target;

        target.recyclerViewWorkChapterFragment = Utils.findRequiredViewAsType(source, R.id.recyclerView_follow_fragment, "field 'recyclerViewWorkChapterFragment'", RecyclerView.class);
        // Uses the login module's R id for the empty view, matching the @BindView in the fragment.
        target.customEmptyView = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserWorkChapterLazyFragment target = this.target;
        // Unbinding twice throws, since target is nulled after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewWorkChapterFragment = null;
        target.customEmptyView = null;
    }
}
