/*
 * Shows one of three wallet record lists, recharge, consumption or reward, chosen by the action
 * argument, with pull-to-refresh and paged load-more. The action picks the tip text and the
 * UserHttpClient request, and it is also given to the adapter. Responses arrive through
 * onSuccessful or onFail. isRefresh tells setWalletRecordData whether the rows replace the list or
 * are added to it, and it is cleared after each response. mPage and mPages come from each response
 * and decide whether load-more fetches another page.
 */
package com.selnerex.panda.ui.user.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.user.UserWalletRecordBean;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserWalletRecordQuickAdapter;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

/**
 * 钱包-充值/消费/打赏 记录
 */
public class UserWalletRecordFragment extends BaseFragment {
    /**
     * 0 is recharge records, 1 is consumption records, and any other value is reward records.
     */
    private int mAction;
    /**
     * Holds 0 until the first response sets it from the server's current page, so the first
     * request from initData sends 0.
     */
    private int mPage;
    private int mPages;
    /**
     * Only pull-to-refresh sets this. The first load from initData leaves it false, so those rows
     * are added to the adapter's empty list.
     */
    private boolean isRefresh;
    private UserWalletRecordQuickAdapter userWalletRecordQuickAdapter;
    @BindView(R.id.recyclerView_baseList)
    public RecyclerView recyclerViewBaseList;//列表
    @BindView(R.id.smartRefreshLayout_recordsConsumption)
    public SmartRefreshLayout smartRefreshLayoutBaseList;//刷新
    @BindView(R.id.textView_showTips)
    public TextView textViewShowTips;//显示提示条
    private static UserWalletRecordFragment fragment;

    public static UserWalletRecordFragment newInstance(int action){
        fragment = new UserWalletRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action",action);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 数据请求
     */
    private void setData(boolean isCache){
        if (mAction == 0){//充值记录
            UserHttpClient.getInstance().getRechargeRecordList(mContext,listCompositeDisposable,this,isCache,mPage);
        } else if (mAction == 1){//消费记录
            UserHttpClient.getInstance().getConsumeRecordList(mContext,listCompositeDisposable,this,isCache,mPage);
        }else {//打赏记录
            UserHttpClient.getInstance().getRewardRecordList(mContext,listCompositeDisposable,this,isCache,mPage);
        }
    }

    /**
     * 设置 提示条
     */
    private void setShowTipsData() {
        if (mAction == 0){//充值记录
            textViewShowTips.setText(R.string.show_recharge_record_last_six_months);
        } else if (mAction == 1){//消费记录
            textViewShowTips.setText(R.string.show_consumption_records_last_six_months);
        }else {//打赏记录
            textViewShowTips.setText(R.string.show_reward_records_last_six_months);
        }
    }

    /**
     * 设置列表数据
     */
    private void setWalletRecordData(MainListDataBean<UserWalletRecordBean> bean){
        int total = bean.total;
        mPage = bean.current;
        mPages = bean.pages;
        // On a refresh the adapter's rows are replaced. Otherwise the new page is appended to the
        // rows already shown.
        if (isRefresh){
            userWalletRecordQuickAdapter.setList(bean.rows);
        }else {
            userWalletRecordQuickAdapter.addData(bean.rows);
        }
        // Clearing the flag here means a later load-more appends instead of replacing the list.
        isRefresh =false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_wallet_record_fragment_list;
    }

    @Override
    public void initData() {
        if (getArguments() != null){
            mAction = getArguments().getInt("action",0);
        }
        setShowTipsData();
        setData(false);
    }

    @Override
    public void initView() {
        recyclerViewBaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The action is read here as well as in initData because the adapter created below needs
        // it.
        if (getArguments() != null){
            mAction = getArguments().getInt("action",0);
        }
        // The adapter is created once per fragment instance and reused when initView runs again.
        if (userWalletRecordQuickAdapter == null){
            userWalletRecordQuickAdapter = new UserWalletRecordQuickAdapter(R.layout.user_wallet_record_item,null,mAction);
        }
        recyclerViewBaseList.setAdapter(userWalletRecordQuickAdapter);
        smartRefreshLayoutBaseList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after a response with current 1 and pages 4, page 2 is requested.
                // When mPage equals mPages, the footer is marked as having no more data.
                if (mPage < mPages){
                    mPage ++;
                    setData(false);
                }else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again at page 1 and marks the next response to replace the
                // list.
                mPage = 1;
                isRefresh = true;
                setData(false);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment !=null){
            fragment = null;
        }
    }
    @Override
    public void onFail(String msg, int code, Map params) {
        // On failure the header or footer is closed. The list already shown stays as it is.
        if (smartRefreshLayoutBaseList!=null){
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // A failed load-more steps back, so the same page is requested again next time.
        if (!isRefresh && mPage > 1){
            mPage --;
        }
        // The flag is cleared after a failed refresh too, so the next load-more appends.
        isRefresh = false;
    }
    @Override
    public void onSuccessful(Object data, int code, Map params) {
        if (smartRefreshLayoutBaseList!=null){
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // The data is turned into JSON only to check that it is not empty. A response is then
        // handled only when its code is USER_WALLET_RECORD.
        if ( !TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(data)) )  {
            if (code == Environment.USER_WALLET_RECORD){
                MainListDataBean<UserWalletRecordBean> bean = (MainListDataBean<UserWalletRecordBean>) data;
                if (bean != null) {
                    setWalletRecordData(bean);
                }
            }
        }
    }
}
