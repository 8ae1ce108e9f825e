/*
 * Shows one kind of user message list, chosen by the action argument, with pull-to-refresh and
 * paged load-more. initData reads the action, attaches the adapter and asks UserHttpClient for a
 * page. Results come back to this fragment through onSuccessful or onFail, since it is passed as
 * the request's listener. Each response resets mPage and mPages from the server's current and
 * pages values, and these decide whether load-more asks for another page. When the reported total
 * is zero, the empty view gets the image and tip that match the action.
 */
package com.selnerex.panda.ui.user.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellefen.common.comment.BookCommentDelBottomDialog;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.user.UserMyMessageBean;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserMyMessageQuickAdapter;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的消息详情
 */
public class UserMyMessageFragment extends BaseFragment implements BookCommentDelBottomDialog.MyMessageItemClickView, CustomEmptyView.OnRetryListener {
    /**
     * 1 is comment replies, 2 follows, 3 rewards and 4 system messages. 0 or any other value is
     * the all-messages list, for which setEmptyView sets nothing.
     */
    private int mAction;
    private List<UserMyMessageBean> mMessageList = new ArrayList<>();
    /**
     * The page number sent with each request, starting at 1. It is overwritten by the current page
     * that each response reports.
     */
    private int mPage = 1;
    /**
     * The total page count from the last response. Load-more stops asking once mPage reaches it.
     */
    private int mPages;
    private UserMyMessageQuickAdapter userMyMessageQuickAdapter;

    @BindView(R.id.recyclerView_baseList)
    public RecyclerView recyclerViewBaseList;
    @BindView(R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;
    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;

    /**
     * Holds the instance most recently created by newInstance and is cleared in onDestroy.
     */
    private static UserMyMessageFragment fragment;

    public static UserMyMessageFragment newInstance(int action){
        fragment = new UserMyMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action",action);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dynamic_base_refresh_fragment_list;
    }

    /**
     * 多类型 请求消息数据
     */
    private void setData(boolean isCache){
        // Asks for page mPage with a page size of 10. isCache is true only when the call comes
        // from onRetry.
        UserHttpClient.getInstance().getMyMessageList(getContext(),listCompositeDisposable,this,isCache,mAction,mPage,10);
    }


    private void setEmptyView() {
        switch (mAction) {
            case 1://评论回复
                customEmptyView.setTopImageRes(R.drawable.img_empty_message1);
                customEmptyView.setNoDataTip(getString(R.string.user_my_message_no_data_tips1));
                break;
            case 2://关注消息
                customEmptyView.setTopImageRes(R.drawable.img_empty_message2);
                customEmptyView.setNoDataTip(getString(R.string.user_my_message_no_data_tips2));
                break;
            case 3://打赏消息
                customEmptyView.setTopImageRes(R.drawable.img_empty_message3);
                customEmptyView.setNoDataTip(getString(R.string.user_my_message_no_data_tips3));
                break;
            case 4://系统消息
                customEmptyView.setTopImageRes(R.drawable.img_empty_message4);
                customEmptyView.setNoDataTip(getString(R.string.user_my_message_no_data_tips4));
                break;
            default://全部消息
                break;
        }
    }

    private void setMessageData(MainListDataBean<UserMyMessageBean> bean) {
        int total = bean.total;
        mPage = bean.current;
        mPages = bean.pages;
        // The empty view is set up only when the server reports no items at all. Otherwise it is
        // hidden, whichever page arrived.
        if (total == 0) {
            setEmptyView();
        }else {
            customEmptyView.hide();
        }
        // Page 1 replaces the whole list with the response rows, so a refresh drops the earlier
        // pages. Any later page is appended to the existing list.
        if (mPage == 1){
            mMessageList = bean.rows;
        }else {
            mMessageList.addAll(bean.rows);
        }
        userMyMessageQuickAdapter.setNewData(mMessageList);
        userMyMessageQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        if (getArguments() != null){
            mAction = getArguments().getInt("action",0);
        }
        // The adapter is created once per fragment instance and reused if initData runs again.
        if (userMyMessageQuickAdapter == null){
            userMyMessageQuickAdapter = new UserMyMessageQuickAdapter(-1, null,this,mAction);
        }
        recyclerViewBaseList.setAdapter(userMyMessageQuickAdapter);
        mPage = 1;
        if (mAction == 0){
            //全部
            setData(false);//网络请求
        }else {
            setData(false);//网络请求
        }
    }

    @Override
    public void initView() {
        recyclerViewBaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRefreshLayoutBaseList.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            setData(false);//网络请求
        });
        smartRefreshLayoutBaseList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after a response with current 2 and pages 3, load-more asks for
                // page 3. Once current equals pages, the footer is marked as having no more data
                // instead.
                if (mPage < mPages){
                    mPage ++;
                    setData(false);//网络请求
                }else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }
        });
        customEmptyView.setRetryListener(this);
    }



    @Override
    public void messageItemClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null){
            fragment = null;
        }
    }

    @Override
    public void onFail(String msg, int code, Map params) {
        if ( smartRefreshLayoutBaseList != null ) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // A failed request empties the adapter and shows the failure message in the empty view, no
        // matter which page was being loaded.
        userMyMessageQuickAdapter.setList(null);
        customEmptyView.setFailView(msg);
    }

    @Override
    public void onRetry() {
        // A retry from the empty view starts again at page 1 and passes true for the cache flag,
        // unlike refresh and load-more.
        mPage = 1;
        setData(true);

    }

    @Override
    public void onSuccessful(Object data, int code, Map params) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // The data is turned into JSON only to check that it is not empty. A response is then
        // handled only when its code is USER_MY_MESSAGE.
        if ( !TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(data)) )  {
            if (code == Environment.USER_MY_MESSAGE){
                MainListDataBean<UserMyMessageBean> bean = (MainListDataBean<UserMyMessageBean>) data;
                if (bean != null) {
                    setMessageData(bean);
                }
            }
        }
    }
}
