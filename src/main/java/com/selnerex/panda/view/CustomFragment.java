/*
 * Fills in BaseFragment's hooks, the app-bar offset callback and the retry callback with defaults,
 * so a subclass overrides only what it needs. The app-bar callback forwards to
 * AppbarUtils.syncOffset together with the fragment's scroll target.
 */
package com.selnerex.panda.view;

import android.view.View;

import com.selnerex.config.tool.AppbarUtils;
import com.selnerex.config.tool.appbarlayout.ObservableFragment;
import com.selnerex.config.tool.appbarlayout.SmoothAppBarLayout;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.tellefen.common.view.CustomEmptyView;

import java.util.Map;

/**
 * BaseFragment with empty defaults for the app-bar and retry hooks, as CustomLazyFragment has for
 * BaseLazyFragment (the detail pages of a dynamic load their data at once, not lazily).
 */
public class CustomFragment extends BaseFragment implements ObservableFragment, CustomEmptyView.OnRetryListener {

    @Override
    public boolean onOffsetChanged(SmoothAppBarLayout appBarLayout, View child, int offset) {
        // Subclasses choose the view to sync by overriding getScrollTarget; by default, null is
        // passed to syncOffset.
        return AppbarUtils.syncOffset(appBarLayout, child, offset, getScrollTarget());
    }

    @Override
    public View getScrollTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // 0 names no layout resource, so a subclass that shows a view must return its own id.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccessful(Object data, int ts, Map otherData) {

    }

    @Override
    public void onRetry() {

    }
}
