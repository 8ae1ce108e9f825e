/*
 * Lists a user's works in pages of ten with pull-to-refresh and load-more, and opens the reader
 * for a tapped book. Requests go through setData to UserHttpClient using mPage and mUserId.
 * onSuccessful passes each page to setAdapterData, which replaces or appends to mWorkList
 * depending on isRefresh and compares its size with the server total to decide whether more pages
 * exist. Alongside this, it records how long the tab is viewed: startBrowsing stamps mOldTime
 * while visible, and notifyServeBrowseComplete reports the elapsed seconds on stop or when hidden,
 * then clears the stamp.
 */
package com.selnerex.panda.ui.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.report.ApplogReportUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.login.R;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.user.UserWorkListBean;
import com.selnerex.panda.adapter.user.UserWorkQuickAdapter;
import com.selnerex.panda.fishballbase.CustomLazyFragment;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;
import java.util.Map;

/**
 * 个人空间--作品
 */

public class UserWorkLazyFragment extends CustomLazyFragment {

    private static UserWorkLazyFragment fragment;
    @BindView(R.id.recyclerView_base_list)
    public RecyclerView recyclerViewBaseList;
    @BindView(R.id.smartRefreshLayout_base_list)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;
    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;
    /**
     * Page number for the next request, reset to 1 on refresh and retry.
     */
    private int mPage = 1;
    /**
     * Total number of works as reported by the server, compared against the loaded count.
     */
    private int mTotal;
    /**
     * When set, the next result replaces the list instead of appending; it is cleared after every
     * result.
     */
    private boolean isRefresh;
    private String mUserId;
    private List<UserWorkListBean> mWorkList;
    private UserWorkQuickAdapter userWorkQuickAdapter;
    /**
     * Start of the current viewing session in milliseconds; 0 means none is running.
     */
    private long mOldTime;

    public static UserWorkLazyFragment newInstance(String userId) {
        fragment = new UserWorkLazyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 数据展示
     */
    private void setAdapterData(MainListDataBean<UserWorkListBean> mainListDataBean) {
        mTotal = mainListDataBean.total;
        if (mTotal == 0) {
            customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.user_work_no_data_tips), com.selnerex.panda.R.drawable.user_dynamic_work_empty_icon);
        } else {
            customEmptyView.hide();
        }
        // The first load, a refresh or a retry takes the server rows as the new list, and later
        // pages are appended. With a total of 25, pages of 10 grow the list to 10, 20 and 25.
        if (mWorkList != null && !isRefresh) {
            mWorkList.addAll(mainListDataBean.rows);
        } else {
            mWorkList = mainListDataBean.rows;
        }
        isRefresh = false;
        userWorkQuickAdapter.setNewData(mWorkList);
        userWorkQuickAdapter.notifyDataSetChanged();

        // The click listener is set again on every result and reads mWorkList at tap time, so
        // positions index the current combined list.
        userWorkQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.constraintLayout_book);
        userWorkQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == com.selnerex.panda.R.id.constraintLayout_book) {
                Intent intent = new Intent(mContext, ReaderBookActivity.class);
                intent.putExtra("book_id", mWorkList.get(position).bookId);
                startActivity(intent);
            }
        });

    }

    /**
     * 获取数据
     */
    private void setData(boolean isRefresh) {
        // The parameter shadows the field isRefresh and is only passed on to the client; whether
        // the list is replaced is decided by the field.
        UserHttpClient.getInstance().getPersonalWorkList(getContext(), listCompositeDisposable, this, isRefresh, mPage, 10, mUserId, 0);
    }

    @Override
    public View getScrollTarget() {
        return recyclerViewBaseList;
    }

    @Override
    public void initLazyData() {
        // Without arguments there is no user id and nothing is requested.
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
            setData(false);
        }
    }

    @Override
    public int getLayoutId() {
        return com.selnerex.panda.R.layout.dynamic_base_fragment_list;
    }

    @Override
    public void initView() {
        // 个人空间页面埋点
        ApplogReportUtils.Companion.getInstance().pageViewCenterReport(ApplogReportUtils.Companion.getPERSONALSPACE_YM(), ApplogReportUtils.Companion.getPERSONALWORKS_TAB(), null, null);

        recyclerViewBaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        if (userWorkQuickAdapter == null) {
            userWorkQuickAdapter = new UserWorkQuickAdapter(com.selnerex.panda.R.layout.artist_details_head_book_item, null);
        }
        recyclerViewBaseList.setAdapter(userWorkQuickAdapter);

        smartRefreshLayoutBaseList.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            isRefresh = true;
            setData(false);
        });
        smartRefreshLayoutBaseList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More pages are requested only while fewer items are loaded than the total.
                // Otherwise the footer is closed and marked as having no more data.
                if (mWorkList != null && mWorkList.size() < mTotal) {
                    mPage++;
                    setData(false);
                } else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }
        });

        customEmptyView.setRetryListener(this);

    }

    /**
     * 时长埋点用到，离开当前界面
     */
    public void notifyServeBrowseComplete() {
        // No session was started, so nothing is reported.
        if (mOldTime == 0) {
            return;
        }
        // Elapsed milliseconds, reported as whole seconds; for example, 4500 ms becomes 4.
        long newTime = System.currentTimeMillis() - mOldTime;
        // 个人空间页时长（离开界面）
        ApplogReportUtils.Companion.getInstance().pageViewEndReport(ApplogReportUtils.Companion.getPERSONALSPACE_YM(), ApplogReportUtils.Companion.getPERSONALWORKS_TAB(), (newTime / 1000), null, null);
        mOldTime = 0;
    }

    /**
     * 时长埋点用到
     */
    public void startBrowsing() {
        // Only starts a session while the tab is visible to the user.
        if (getUserVisibleHint()) {
            mOldTime = System.currentTimeMillis();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment = null;
        }
    }

    @Override
    public void onFail(String message, int code, Map map) {
        // The view fields are nulled by unbind, so the refresh layout is checked before closing
        // its header or footer.
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        switch (code) {
            case Environment.USER_WORK_LIST: // 作品
                userWorkQuickAdapter.setList(null);
                customEmptyView.setFailView(message);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startBrowsing();
    }

    @Override
    public void onRetry() {
        // Retry reloads from page 1 and replaces the list.
        mPage = 1;
        isRefresh = true;
        setData(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 时长埋点用到，离开当前界面
        notifyServeBrowseComplete();
    }

    @Override
    public void onSuccessful(Object data, int code, Map map) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // A null result leaves the list and the empty view unchanged.
        if (data != null) {
            switch (code) {
                case Environment.USER_WORK_LIST:
                    MainListDataBean<UserWorkListBean> mainListDataBean = (MainListDataBean<UserWorkListBean>) data;
                    setAdapterData(mainListDataBean);
                    break;
            }
        }
    }

    /**
     * 可见性变化时开始或结束时长埋点
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts a session. On becoming hidden, startBrowsing does nothing
        // because it checks visibility, and the running session is then reported and cleared.
        startBrowsing();// 时长埋点用到，获取当前时间
        if (!getUserVisibleHint()) {
            notifyServeBrowseComplete();
        }

    }
}
