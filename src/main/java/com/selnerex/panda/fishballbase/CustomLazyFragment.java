/*
 * Lazy-loading fragment base that passes app bar offset changes to AppbarUtils.syncOffset together
 * with its scroll target, and gives empty defaults for the loading, view, success and retry hooks.
 */
package com.selnerex.panda.fishballbase;

import android.view.View;

import com.tellefen.common.view.CustomEmptyView;
import com.selnerex.config.tool.AppbarUtils;
import com.selnerex.config.tool.appbarlayout.ObservableFragment;
import com.selnerex.config.tool.appbarlayout.SmoothAppBarLayout;

import java.util.Map;

public class CustomLazyFragment extends BaseLazyFragment implements ObservableFragment, CustomEmptyView.OnRetryListener {

    @Override
    public boolean onOffsetChanged(SmoothAppBarLayout appBarLayout, View child, int offset) {
        // Whatever syncOffset returns is passed back unchanged; the target is null unless a
        // subclass overrides getScrollTarget.
        return AppbarUtils.syncOffset(appBarLayout, child, offset, getScrollTarget());
    }

    @Override
    public void initLazyData() {

    }

    /**
     * @return 返回的内容布局
     *                   <p>
     *                   如果需要随滑动而移动的话
     *                   例子===>
     *                   public View getScrollTarget(){
     *                   return mRecyclerView;
     *                   }
     */
    @Override
    public View getScrollTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onSuccessful(Object data, int ts, Map otherData) {

    }

    /**
     * Empty, so a retry from the empty view does nothing unless overridden.
     */
    @Override
    public void onRetry() {

    }
}
