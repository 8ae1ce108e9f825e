/*
 * Lists either the accounts a user follows (action 0) or the user's fans (action 1), ten per page
 * with pull-to-refresh and load-more, and lets the user follow or unfollow entries and filter
 * loaded rows by name. Requests go through UserHttpClient and come back in onSuccessful or onFail,
 * chosen by request tag. The host activity must implement FollowFansNumView and receives the
 * totals, search-box state and change notices. A follow tap made while logged out opens login with
 * code 1000005, and an EventBus login event then resumes the follow. EventBus registration runs
 * from onCreateView until onDestroy.
 */
package com.selnerex.panda.ui.user.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.login.R;
import com.tellefen.model.dynamic.DynamicFollowHeadBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.user.UserLoginEventBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.panda.adapter.user.UserFollowFansQuickAdapter;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.view.ActivityUtils;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class UserFollowFansFragment extends BaseFragment implements CustomEmptyView.OnRetryListener {

    //    单例
    private static UserFollowFansFragment fragment;

    @BindView(com.selnerex.panda.R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;
    @BindView(com.selnerex.panda.R.id.recyclerView_follow_fragment)
    public RecyclerView recyclerViewFollowFragment;

    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;

    private String mUserId;
    /**
     * 0 loads the follow list and 1 loads the fans list; any other value makes setData send
     * nothing.
     */
    private int mAction;

    /**
     * Pages count from 1 and are overwritten with the server's current page after each response.
     * mPages is the total page count, and mTotal is the row count across all pages, which drives
     * the empty state and the numbers sent to the host.
     */
    private int mPage = 1;
    private int mPages, mTotal;

    /**
     * Holds every loaded row. After page 1 it is the response's own row list, and later pages are
     * appended to it.
     */
    private List<DynamicFollowHeadBean> mFollowOrFansList;

    private HomeContract.FollowFansNumView mView;
    /**
     * Reused by each search so the list is not allocated again.
     */
    private ArrayList<DynamicFollowHeadBean> searchAlllist;
    private UserFollowFansQuickAdapter userFollowOrFansQuickAdapter;

    public static UserFollowFansFragment newInstance(int action, String userId) {
        fragment = new UserFollowFansFragment();
        Bundle args = new Bundle();
        args.putInt("action", action);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.selnerex.panda.R.layout.user_follow_fragment;
    }

    @Override
    public void initView() {
        recyclerViewFollowFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter survives a recreated view because it lives on the fragment, and it starts
        // without data.
        if (userFollowOrFansQuickAdapter == null) {
            userFollowOrFansQuickAdapter = new UserFollowFansQuickAdapter(com.selnerex.panda.R.layout.user_follow_fans_item, null);
        }
        recyclerViewFollowFragment.setAdapter(userFollowOrFansQuickAdapter);

        //刷新
        smartRefreshLayoutBaseList.setOnRefreshListener(refreshLayout -> {
            // Refresh starts again from page 1.
            mPage = 1;
            setData(false);
        });
        smartRefreshLayoutBaseList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page only while pages remain, for example page 2 of 3 requests
                // page 3. At page 3 of 3 the footer is marked as having no more data.
                if (mPage < mPages) {
                    mPage++;
                    setData(false);
                } else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }
        });
        customEmptyView.setRetryListener(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mAction = getArguments().getInt("action", 0);
            mUserId = getArguments().getString("userId");
        }
        // Without a user id no request is sent and only a tip is shown.
        if (!TextUtils.isEmpty(mUserId)) {
            setData(false);
        } else {
            ToastUtils.showShort(com.selnerex.panda.R.string.user_follow_fans_tips1);
        }
    }

    private void setData(boolean needloading) {
        if (mAction == 0) {
            UserHttpClient.getInstance().getUserFollowList(getContext(), listCompositeDisposable, this, needloading, mPage, 10, mUserId);
        } else if (mAction == 1) {
            UserHttpClient.getInstance().getUserFansList(getContext(), listCompositeDisposable, this, needloading, mPage, 10, mUserId);
        }
    }

    /**
     * 赋值
     */
    private void setFollowOrFansData(final MainListDataBean<DynamicFollowHeadBean> bean) {
        // Taking the page from the response keeps the next load-more in step with what the server
        // returned.
        mTotal = bean.total;
        mPage = bean.current;
        mPages = bean.pages;
        // Page 1 replaces the list; a later page needs the list created by an earlier page 1.
        if (mPage == 1) {
            mFollowOrFansList = bean.rows;
            userFollowOrFansQuickAdapter.setList(mFollowOrFansList);
        } else {
            // 列表不为空，直接添加数据
            mFollowOrFansList.addAll(bean.rows);
            // If the adapter holds this very list, addAll has already put the rows in it and only
            // a redraw is needed; addData would add them a second time.
            if (userFollowOrFansQuickAdapter.getData() == mFollowOrFansList) {
                userFollowOrFansQuickAdapter.notifyDataSetChanged();
            } else {
                userFollowOrFansQuickAdapter.addData(bean.rows);
            }
        }
        if (mView != null) {
            mView.searchViewState(true);
        }
        if (mTotal == 0) {
            customEmptyView.setNoDataTip(getString(mAction == 0 ? com.selnerex.panda.R.string.user_follow_fans_tips2 : com.selnerex.panda.R.string.user_follow_fans_tips3));
        } else {
            customEmptyView.hide();
        }

        if (mAction == 0) {
            mView.followNum(mTotal);
        } else {
            mView.fansNum(mTotal);
        }
        // The child click ids and the handler are registered again on each page response.
        userFollowOrFansQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.bookStore_soarItemView, com.selnerex.panda.R.id.textView_followBtn);
        userFollowOrFansQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicFollowHeadBean item = (DynamicFollowHeadBean) adapter.getItem(position);
            switch (view.getId()) {
                case com.selnerex.panda.R.id.bookStore_soarItemView:
                    Intent intent = new Intent(getContext(), UserPersonalHomeActivity.class);
                    intent.putExtra("mUserId", item.getUserId() + "");
                    startActivity(intent);
                    break;
                case com.selnerex.panda.R.id.textView_followBtn:
                    // The tapped row's follow state, index and user id are kept in fields so
                    // setFollowLogin can use them now, or after login. An isFollow of 0 becomes
                    // "0".
                    if (mFollowOrFansList != null && mFollowOrFansList.size() > 0) {
                        followType = item.getIsFollow() + "";
                        mPos = mFollowOrFansList.indexOf(item);
                        mAuthorId = item.getUserId() + "";
                    }
                    if (UserUtils.isLogin()) {
                        setFollowLogin(1);
                    } else {
                        // This request code matches the loginTag checked in the login event
                        // handler.
                        ActivityUtils.startLoginActivity(getContext(), 1000005);
                    }
                    break;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FollowFansNumView, otherwise attaching throws.
        if (context instanceof HomeContract.FollowFansNumView) {
            mView = (HomeContract.FollowFansNumView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view can be created more than once per fragment while unregister runs only in
        // onDestroy, and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Callbacks that check mView skip it after detach.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onFail(String msg, int tag, Map params) {
        super.onFail(msg, tag, params);
        // Stops any refresh or load-more animation whatever the failure.
        if (smartRefreshLayoutBaseList != null) smartRefreshLayoutBaseList.closeHeaderOrFooter();
        switch (tag) {
            // A failed list load clears the rows and shows the failure message; onRetry then
            // restarts from page 1.
            case Environment.MAIN_USER_FOLLOW:
            case Environment.MAIN_USER_FANS:
                if (mView != null) {
                    mView.searchViewState(false);
                }
                if (userFollowOrFansQuickAdapter != null) {
                    userFollowOrFansQuickAdapter.setList(null);
                }
                customEmptyView.setFailView(msg);
                break;
            case Environment.MAIN_CHANGE_FOLLOW_AUTHOR:
                ToastUtils.showShort(msg);
                break;
        }
    }

    @Override
    public void onRetry() {
        mPage = 1;
        setData(true);
    }

    @Override
    public void onSuccessful(Object data, int tag, Map params) {
        if (smartRefreshLayoutBaseList != null) smartRefreshLayoutBaseList.closeHeaderOrFooter();
        // A result whose JSON form is empty is ignored along with a null one.
        if (data != null && !TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(data))) {
            switch (tag) {
                case Environment.MAIN_USER_FOLLOW:
                case Environment.MAIN_USER_FANS:
                    setFollowOrFansData((MainListDataBean<DynamicFollowHeadBean>) data);
                    break;
                case Environment.MAIN_CHANGE_FOLLOW_AUTHOR:
                    setFollowBtn((String) data, params);
                    break;
            }
        }
    }

    //关注作者
    private String followType;
    private int mPos;
    private String mAuthorId;

    /**
     * 设置关注按钮，和部分数据
     */
    private void setFollowBtn(String msg, Map params) {
        mView.isChange(true);
        // In fans mode a follow change is posted so follow-mode fragments reload; this fragment
        // ignores its own event because it reloads only when mAction is 0.
        if (mAction == 1) {
            EventBus.getDefault().post(RefreshEvent.REFRESH_FOLLOW_LIST);
        }
        if (params != null) {
            if (mFollowOrFansList != null && mFollowOrFansList.size() > 0) {
                // The row index is read from the request params, and a missing key fails the
                // unboxing.
                int pos = (int) params.get("position");
                // The response text is the new isFollow value, for example "1" gives 1, and an
                // empty text gives 0.
                mFollowOrFansList.get(pos).setIsFollow(!TextUtils.isEmpty(msg) ? Integer.parseInt(msg) : 0);
                userFollowOrFansQuickAdapter.setNewData(mFollowOrFansList);
                userFollowOrFansQuickAdapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(UserLoginEventBean loginEventBean) {
        // Only the login started from a follow tap in this class resumes the follow.
        if (loginEventBean.loginTag == 1000005) {
            setFollowLogin(2);
        }
    }

    /**
     * 关注作者
     */
    private void setFollowLogin(int type) {
        // A "0" state sends a follow request and any other state sends an unfollow, except after
        // login (type 2), where only a follow is sent. With no tapped row nothing happens.
        if (!TextUtils.isEmpty(followType)) {
            if (followType.equals("0")) {
                UserHttpClient.getInstance().addFollowAuthor(getContext(), listCompositeDisposable, this, false, mAuthorId, mPos);
            } else {
                if (type != 2) {
                    UserHttpClient.getInstance().cancleFollowAuthor(getContext(), listCompositeDisposable, this, false, mAuthorId, mPos);
                }
            }
        }
    }

    /**
     * 搜索关注或粉丝
     */
    public void setSearchData(String query) {
        // An empty query, or no loaded rows, ends the search. Loaded rows get their match flags
        // cleared and the full list is shown again; with no rows the empty tip is shown.
        if (TextUtils.isEmpty(query) || mTotal == 0 || mFollowOrFansList == null || mFollowOrFansList.size() <= 0) {
            if (userFollowOrFansQuickAdapter != null && mTotal != 0 && mFollowOrFansList != null && mFollowOrFansList.size() > 0) {
                customEmptyView.hide();
                for (DynamicFollowHeadBean followHeadBean : mFollowOrFansList) {
                    followHeadBean.isMatch = false;
                    followHeadBean.key = "";
                }
                userFollowOrFansQuickAdapter.setNewData(mFollowOrFansList);
            } else {
                if (customEmptyView != null) {
                    if (userFollowOrFansQuickAdapter != null) userFollowOrFansQuickAdapter.setNewData(null);
                    customEmptyView.setNoDataTip(getString(mAction == 0 ? com.selnerex.panda.R.string.user_follow_fans_tips2 : com.selnerex.panda.R.string.user_follow_fans_tips3));
                }
            }
        } else {
            searchData(query);
        }
    }

    /**
     * 搜索操作赋值
     */
    private void searchData(String query) {
        if (searchAlllist == null) {
            searchAlllist = new ArrayList<>();
        } else {
            searchAlllist.clear();
        }
        for (DynamicFollowHeadBean headBean : mFollowOrFansList) {
            // Rows without a name are skipped and keep their earlier match flags. Matching is a
            // case-sensitive substring test, so "an" matches "Dan" but not "ANNA".
            if (!TextUtils.isEmpty(headBean.getUserName())) {
                if (headBean.getUserName().contains(query)) {
                    headBean.isMatch = true;
                    headBean.key = query;
                    searchAlllist.add(headBean);
                } else {
                    headBean.isMatch = false;
                    headBean.key = "";
                }
            }
        }
        if (searchAlllist != null && searchAlllist.size() > 0) {
            customEmptyView.hide();
            userFollowOrFansQuickAdapter.setNewData(searchAlllist);
        } else {
            if (userFollowOrFansQuickAdapter != null) userFollowOrFansQuickAdapter.setNewData(null);
            customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.user_follow_fans_tips4));
        }
    }

    /**
     * 关注状态变化后刷新关注列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        // Only follow-mode fragments reload, starting from page 1.
        if (mAction == 0 && refreshEvent == RefreshEvent.REFRESH_FOLLOW_LIST) {
            mPage = 1;
            setData(false);
        }
    }

}
