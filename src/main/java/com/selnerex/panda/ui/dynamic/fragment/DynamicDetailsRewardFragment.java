/*
 * Shows a paged list of rewards for one item, chosen by author id, class id and class type, inside
 * a load-more list with an empty or failure view. initData reads the arguments and requests page
 * 1. Each reply passes through onSuccessful into setAdapterData, which stores the paging counters,
 * reports the total to the host activity, and appends or replaces rows. Load-more, retry and
 * setNewData all call setData, with isRefresh deciding whether the next page replaces the list. A
 * like on a row sends a request whose success updates that row in place.
 */
package com.selnerex.panda.ui.dynamic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.dynamic.DynamicHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.login.R;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.home.MainRewardBean;
import com.selnerex.panda.adapter.dynamic.DynamicRewardQuickAdapter;
import com.selnerex.panda.ui.dynamic.activity.DynamicDetailsActivity;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.view.CustomFragment;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;
import java.util.Map;

public class DynamicDetailsRewardFragment extends CustomFragment {
    /**
     * Holds the most recently created instance; newInstance overwrites it and onDestroy clears it.
     */
    private static DynamicDetailsRewardFragment fragment = null;

    private DynamicRewardQuickAdapter dynamicRewardQuickAdapter;

    @BindView(com.selnerex.panda.R.id.recyclerView_baseList)
    public RecyclerView recyclerViewBaseList;
    @BindView(com.selnerex.panda.R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;
    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;

    /**
     * When true, the next list reply replaces mRewardList instead of appending; setAdapterData
     * sets it back to false after each reply.
     */
    private boolean isRefresh;
    /**
     * Current page and page count as reported by the server; load-more asks for another page only
     * while mPage is below mPages.
     */
    private int mPage;
    private int mPages;
    private int mTotal;
    private String mAuthorId;
    private String mClassId;
    private int mClassType;
    /**
     * Host activity, set in onAttach and cleared in onDetach; setAdapterData sends it the reward
     * total.
     */
    private HomeContract.CommentRewardNumView mView;

    /**
     * Rows behind the adapter, kept in step with it so click positions index the same item here.
     */
    private List<MainRewardBean> mRewardList;

    /**
     * Arguments go into a Bundle under fixed keys that initData reads back.
     */
    public static DynamicDetailsRewardFragment newInstance(String mAuthorId, String mClassId, int mClassType) {
        fragment = new DynamicDetailsRewardFragment();
        Bundle args = new Bundle();
        args.putString("authorId", mAuthorId);
        args.putString("classId", mClassId);
        args.putInt("classType", mClassType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Uses the shadowed list layout when hosted by DynamicDetailsActivity, otherwise the plain
        // one.
        return getContext() instanceof DynamicDetailsActivity ? com.selnerex.panda.R.layout.dynamic_base_fragment_list_shadow : com.selnerex.panda.R.layout.dynamic_base_fragment_list;
    }

    @Override
    public View getScrollTarget() {
        return recyclerViewBaseList;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mPage = 1;
            // Missing ids default to "0" and a missing class type to 0; without any arguments no
            // request is made.
            mAuthorId = getArguments().getString("authorId", "0");
            mClassId = getArguments().getString("classId", "0");
            mClassType = getArguments().getInt("classType", 0);
            setData(false);
        }
    }

    @Override
    public void initView() {
        recyclerViewBaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter survives view recreation; only the layout manager and the attachment are
        // redone.
        if (dynamicRewardQuickAdapter == null) {
            dynamicRewardQuickAdapter = new DynamicRewardQuickAdapter(com.selnerex.panda.R.layout.dynamic_reward_item, null);
        }
        recyclerViewBaseList.setAdapter(dynamicRewardQuickAdapter);

        // Pull-to-refresh is off, so loading is driven only by load-more at the bottom.
        smartRefreshLayoutBaseList.setEnableRefresh(false);
        smartRefreshLayoutBaseList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With mPage 1 and mPages 3, load-more requests page 2; once mPage reaches 3 the
                // footer closes and is marked as having no more data.
                if (mPage < mPages) {
                    mPage = mPage + 1;
                    setData(false);
                } else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }
        });
        customEmptyView.setRetryListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // setAdapterData calls rewardNum on the host, so a host without CommentRewardNumView makes
        // attaching throw.
        if (context instanceof HomeContract.CommentRewardNumView) {
            mView = (HomeContract.CommentRewardNumView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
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
    public void onDetach() {
        super.onDetach();
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onFail(String message, int currentAPI, Map map) {
        // Ends any running load-more animation for every reply, whatever the API.
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // Only a failed list request clears the rows and shows the failure view with the server
        // message.
        if (currentAPI == Environment.MAIN_REWARD_LIST) {
            dynamicRewardQuickAdapter.setList(null);
            mRewardList = null;
            mPage = 0;
            customEmptyView.setFailView(message);
        }
    }

    @Override
    public void onRetry() {
        // Restarts at page 1 with isRefresh set so the reply replaces the list, and passes true as
        // the client's isDialog flag.
        mPage = 1;
        isRefresh = true;
        setData(true);
    }

    @Override
    public void onSuccessful(Object result, int currentAPI, Map param) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // A reply is handled only if JsonUtils turns it into non-empty JSON.
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(result))) {
            switch (currentAPI) {
                case Environment.MAIN_REWARD_LIST:
                    MainListDataBean<MainRewardBean> mainRewardList = (MainListDataBean<MainRewardBean>) result;
                    if (mainRewardList != null) {
                        setAdapterData(mainRewardList);
                    }
                    break;
                case Environment.DYNAMIC_REWARD_LIKE:
                    ToastUtils.showShort(getString(com.selnerex.panda.R.string.like_success_text));
                    // param carries the row position and the count sent with the request, and the
                    // count is raised by one locally instead of reloading; likeNum 4 at position 2
                    // marks row 2 liked with 5 likes.
                    if (param != null) {
                        int position = (Integer) param.get("position");
                        int likeNum = (Integer) param.get("likeNum");

                        mRewardList.get(position).isLike = 1;
                        mRewardList.get(position).totalLikeNum = likeNum + 1;

                        dynamicRewardQuickAdapter.setList(mRewardList);
                        dynamicRewardQuickAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    private void setAdapterData(MainListDataBean<MainRewardBean> rewardDataBean) {
        // Server paging values overwrite local ones, so mPage follows the page actually returned.
        mTotal = rewardDataBean.total;
        mPage = rewardDataBean.current;
        mPages = rewardDataBean.pages;

        if (mTotal == 0) {
            customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.no_one_reward_text));
        } else {
            customEmptyView.hide();
        }
        mView.rewardNum(mTotal);
        // A follow-up page is appended to both the list and the adapter; the first load or a
        // refresh replaces the list and gives that list to the adapter.
        if (mRewardList != null && !isRefresh) {
            mRewardList.addAll(rewardDataBean.rows);
            dynamicRewardQuickAdapter.addData(rewardDataBean.rows);
        } else {
            mRewardList = rewardDataBean.rows;
            dynamicRewardQuickAdapter.setList(mRewardList);
        }
        isRefresh = false;

        // Registers the avatar and like count as clickable children; the listener reads rows from
        // mRewardList by adapter position.
        dynamicRewardQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.circleImageView_userHead, com.selnerex.panda.R.id.textView_likeNum);
        dynamicRewardQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case com.selnerex.panda.R.id.circleImageView_userHead:
                        // Opens the giver's home page only when giver info is present, passing
                        // userId as a string extra.
                        if (mRewardList.get(position).giveUserInfo != null) {
                            Intent intent = new Intent(getContext(), UserPersonalHomeActivity.class);
                            intent.putExtra("mUserId", "" + mRewardList.get(position).userId);
                            startActivity(intent);
                        }
                        break;

                    case com.selnerex.panda.R.id.textView_likeNum:
                        // An already liked row sends nothing; the request carries position and
                        // current count so onSuccessful can update that row.
                        if (mRewardList.get(position).isLike != 1) {
                            DynamicHttpClient.getInstance().setRewardLikeData(getContext(), listCompositeDisposable, DynamicDetailsRewardFragment.this, true, mRewardList.get(position).rewardId, position, mRewardList.get(position).totalLikeNum);
                        }

                        break;
                }
            }
        });
    }

    private void setData(boolean isDialog) {
        // Requests page mPage with ten rows per page; replies arrive through onSuccessful or
        // onFail with currentAPI identifying the request.
        DynamicHttpClient.getInstance().getRewardList(getContext(), listCompositeDisposable, DynamicDetailsRewardFragment.this, isDialog, mPage, 10, mAuthorId, mClassId, mClassType);
    }

    public void setNewData() {
        // Reloads from page 1 and replaces the current rows once the reply arrives.
        mPage = 1;
        isRefresh = true;
        setData(false);
    }
}
