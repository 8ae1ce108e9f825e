/*
 * Shows the follow tab of the dynamic feed: a horizontal strip of followed users' avatars above a
 * paged vertical list of posts, inside a scroll view whose direction changes are passed to a
 * listener. getData sends two requests, one for avatars and one for a page of posts. Replies to
 * the requests this class makes come back through onSuccessful or onFail, which dispatch on the
 * request code to setters that fill the adapters and keep mFollowList in step with the posts
 * adapter. Comment, like and reward taps start flows whose replies patch one row by position.
 * EventBus events and onResume trigger reloads or single-row updates. The reward flow needs this
 * order: reward list, then account info, then the dialog, then rewardBtn, then success handling.
 */
package com.selnerex.panda.ui.dynamic.fragment;

import android.annotation.SuppressLint;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellefen.common.comment.BookCommentBottomDialog;
import com.tellefen.common.flash.FlashUtilsFileKt;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.dynamic.DynamicHttpClient;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.common.view.PeriscopeLayout;
import com.tellefen.login.R;
import com.tellefen.model.dynamic.DynamicFollowHeadBean;
import com.tellefen.model.dynamic.DynamicRecommendBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.home.MainRewardDialogBean;
import com.tellefen.model.user.UserAccountInfoOldBean;
import com.selnerex.config.fragment.BaseDialogFragment;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.adapter.dynamic.DynamicFollowHeadQuickAdapter;
import com.selnerex.panda.adapter.dynamic.DynamicRecommendQuickAdapter;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.selnerex.panda.ui.dynamic.activity.DynamicDetailsActivity;
import com.selnerex.panda.ui.dynamic.dialog.PublishCommentBottomDialog;
import com.selnerex.panda.ui.dynamic.dialog.RewardBottomDialog;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.util.QuickClickUtils;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.panda.view.ObservableScrollView;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述: 动态-->关注
 */
public class DynamicFollowFragment extends BaseFragment implements BookCommentBottomDialog.PublishCommentView, HomeContract.RewardView, CustomEmptyView.OnRetryListener {

    /**
     * These view fields are set by DynamicFollowFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(com.selnerex.panda.R.id.recyclerView_follow_head)
    public RecyclerView recyclerViewFollowHead;  //动态关注用户头像列表
    @BindView(com.selnerex.panda.R.id.recyclerView_follow)
    public RecyclerView recyclerViewFollow;  //动态关注列表
    @BindView(com.selnerex.panda.R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;  //刷新
    /**
     * Its id comes from com.tellefen.login.R, unlike the other views. Its status also decides
     * whether load-more may request another page.
     */
    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;  //失败，ID:R.id.customEmptyView
    @BindView(com.selnerex.panda.R.id.scrollView_follow)
    public ObservableScrollView scrollViewFollow;

    private PublishCommentBottomDialog mPublishCommentBottomDialog;  //底部弹出框类
    private DynamicRecommendQuickAdapter dynamicFollowQuickAdapter;   //动态推荐列表适配器
    private DynamicFollowHeadQuickAdapter dynamicFollowHeadQuickAdapter; //动态关注用户头像列表适配器
    /**
     * Starts empty and is replaced by the rows of each refresh reply. Click positions, event
     * positions and echoed request positions all index into it, so it must match the adapter's
     * rows.
     */
    private List<DynamicRecommendBean> mFollowList = new ArrayList<>();
    private List<DynamicFollowHeadBean> mFollowHeadList;  //动态关注头像
    private RewardBottomDialog mRewardBottomDialog;//打赏弹框
    /**
     * Stays null until the reward list reply arrives; while null, a reward tap requests the list
     * instead of showing the dialog.
     */
    private List<MainRewardDialogBean> mRewardList;//打赏列表

    /**
     * Set by the REFRESH_CHANGE_FOLLOW event and used by onResume to reload once.
     */
    private boolean isChange;
    /**
     * Row of the last reward tap; setRewardSuccess updates this row.
     */
    private int mRewardPos;
    /**
     * Costs from the last rewardBtn call; if either is above zero after a reward succeeds, the
     * balance is fetched again.
     */
    private int mJqCost;
    private int mMbCost;
    /**
     * Server total of followed posts; load-more stops once mFollowList holds this many rows.
     */
    private int mTotal;
    /**
     * One-based page number; every posts request asks for 10 items.
     */
    private int mPage = 1;
    /**
     * When true, the next follow-list reply replaces the rows instead of appending them; each such
     * reply sets it back to false.
     */
    private boolean isRefresh = false;
    /**
     * Set after a paid reward so that the account-info reply updates the balance without opening
     * the reward dialog.
     */
    private boolean isRewardSuccess = false;
    private HomeContract.MainScrollListener mView;
    /**
     * Holds the instance made by the last newInstance call; onDestroy sets it to null.
     */
    private static DynamicFollowFragment fragment;
    /**
     * Last state sent to mView, so that mainScroll runs only when the scroll direction flips, not
     * on every scroll step.
     */
    private boolean isShowOrHide = true;//true:表示需要显示，false:表示不需要显示

    @Override
    public int getLayoutId() {
        return com.selnerex.panda.R.layout.dynamic_follow_fragment;
    }

    /**
     * 动态-->关注
     */
    public static DynamicFollowFragment newInstance() {
        fragment = new DynamicFollowFragment();
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance. If it is never called, mView
     * stays null and scrolling reports nothing.
     */
    public DynamicFollowFragment setMainFragmentScrollListener(HomeContract.MainScrollListener view){
        this.mView = view;
        return this;
    }

    @Override
    public void initView() {
        // Kept INVISIBLE, which still takes space, until setFollowHeadData chooses VISIBLE or
        // GONE.
        recyclerViewFollowHead.setVisibility(View.INVISIBLE);
        recyclerViewFollowHead.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Adapters are created only once, so if initView runs again with new views the existing
        // adapters and their data are reused.
        if (dynamicFollowHeadQuickAdapter == null) {
            dynamicFollowHeadQuickAdapter = new DynamicFollowHeadQuickAdapter(com.selnerex.panda.R.layout.dynamic_follow_head_item, null);
        }
        recyclerViewFollowHead.setAdapter(dynamicFollowHeadQuickAdapter);

        recyclerViewFollow.setLayoutManager(new LinearLayoutManager(getContext()));
        if (dynamicFollowQuickAdapter == null) {
            dynamicFollowQuickAdapter = new DynamicRecommendQuickAdapter(com.selnerex.panda.R.layout.dynamic_recommend_item, null);
        }
        recyclerViewFollow.setAdapter(dynamicFollowQuickAdapter);

        // Pull-to-refresh goes back to page 1 and marks the reply to replace the list.
        smartRefreshLayoutBaseList.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            isRefresh = true;
            getData(false);
        });
        smartRefreshLayoutBaseList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //状态4：数据已加载
                if (customEmptyView.getEmptyStatus() == CustomEmptyView.STATUS_HIDE) {
                    // Example: with mTotal 25 and pages 1 and 2 loaded, the list holds 20 rows,
                    // which is below 25, so page 3 is requested; at 25 rows the footer shows no
                    // more.
                    if (mFollowList.size() < mTotal) {
                        mPage++;
                        // isRefresh stays false here, so setFollowDynamicData appends this reply.
                        DynamicHttpClient.getInstance().getFollowList(getContext(), listCompositeDisposable, DynamicFollowFragment.this, false,
                                mPage, 10, UserUtils.getUserId());
                    } else {
                        smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                    }
                } else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }
        });
        customEmptyView.setRetryListener(this);

        scrollViewFollow.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView who, int l, int y, int oldl, int oldy) {
                // A rising y hides the outer chrome once and a falling y shows it once. An
                // unchanged y does nothing.
                if (y > oldy ) {
                    //上滑
                    if (isShowOrHide){
                        if (mView != null) {
                            isShowOrHide = false;
                            mView.mainScroll(false);
                        }
                    }
                } else if (y < oldy) {
                    //下滑
                    if (!isShowOrHide){
                        if (mView != null) {
                            isShowOrHide = true;
                            mView.mainScroll(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * 重试
     */
    @Override
    public void onRetry() {
        // Unlike the other reloads, this one passes true as the fourth argument of the posts
        // request.
        mPage = 1;
        isRefresh = true;
        getData(true);
    }

    /**
     * Left empty; this interface callback does nothing here.
     */
    @Override
    public void chargeBtn() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard avoids registering twice if the view is created again while the registration
        // made earlier is still active until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        // First load; mPage is still 1 here, and getData marks the reply as a refresh.
        getData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls clearView on the comment dialog if one was created.
        if (mPublishCommentBottomDialog != null) {
            mPublishCommentBottomDialog.clearView();
        }
        // Sets the static reference from newInstance back to null.
        if (fragment != null){
            fragment = null;
        }
        // Matches the registration done in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 功能描述:接口请求成功
     */
    @Override
    public void onSuccessful(Object objData, int requestCode, Map mapData) {
        // Runs for every reply, so the refresh header or load-more footer stops whichever request
        // finished.
        if (smartRefreshLayoutBaseList != null) smartRefreshLayoutBaseList.closeHeaderOrFooter();
        // A reply whose object converts to an empty JSON string is not handled further.
        if (TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(objData))) {
            return;
        }
        if (requestCode == Environment.DYNAMIC_FOLLOW_LIST) {  //动态->关注数据
            setFollowDynamicData((MainListDataBean<DynamicRecommendBean>) objData);
        } else if (requestCode == Environment.MAIN_USER_FOLLOW) { //用户关注列表
            MainListDataBean listDataBean = (MainListDataBean) objData;
            if (listDataBean != null) setFollowHeadData(listDataBean);
        } else if (requestCode == Environment.DYNAMIC_LIKE) {//点赞
            // mapData echoes the position and the like count that were passed to setLikeData. The
            // count is the value before the like, so it is raised by one; for example, 4 becomes
            // 5.
            if (mapData != null) {
                int position = (int) mapData.get("position");
                int likeNum = (int) mapData.get("likeNum");
                mFollowList.get(position).isLike = 1;
                mFollowList.get(position).likeNum = likeNum + 1;
                dynamicFollowQuickAdapter.setNewData(mFollowList);
                dynamicFollowQuickAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == Environment.MAIN_REWARD) {  //获取打赏列表
            getRewardData(objData);
        } else if (requestCode == Environment.MAIN_USER_ACCOUNT_INFO) {
            MMKVUserManager.getInstance().saveUserAccountInfo((UserAccountInfoOldBean) objData);
            if (isRewardSuccess) return;
            mRewardBottomDialog.show();
        } else if (requestCode == Environment.MAIN_REWARD_GIFT) {//打赏
            setRewardSuccess(mapData);
        } else if (requestCode == Environment.DYNAMIC_ADD_COMMENT) {//发布评论
            setCommentSuccess(mapData);
        }
    }

    /**
     * 功能描述:接口 请求失败
     */
    @Override
    public void onFail(String msg, int requestCode, Map mapData) {
        if (smartRefreshLayoutBaseList != null) smartRefreshLayoutBaseList.closeHeaderOrFooter();
        // Only a failed posts request changes the screen: the avatar strip is removed, the list is
        // cleared and the failure view shows msg, and its retry calls onRetry. Other failures only
        // close the header or footer.
        if (requestCode == Environment.DYNAMIC_FOLLOW_LIST) {
            recyclerViewFollowHead.setVisibility(View.GONE);
            dynamicFollowQuickAdapter.setList(null);
            customEmptyView.setFailView(msg);
        }
    }

    /**
     * 获取数据刷新
     */
    private void getData(boolean isChange) {
        // Sets isRefresh so the posts reply replaces the list. Avatars are always fetched as page
        // 1 of 10, while posts use mPage. The parameter hides the field of the same name.
        isRefresh = true;
        UserHttpClient.getInstance().getUserFollowList(getContext(), listCompositeDisposable, this, false,
                1, 10, UserUtils.getUserId());
        DynamicHttpClient.getInstance().getFollowList(getContext(), listCompositeDisposable, this, isChange,
                mPage, 10, UserUtils.getUserId());
    }

    /**
     * 功能描述:设置动态->关注数据
     */
    private void setFollowDynamicData(MainListDataBean<DynamicRecommendBean> mainListDataBean) {
        // A total of 0 shows the no-data tip, and load-more then never asks for more pages because
        // the empty view is no longer hidden.
        mTotal = mainListDataBean.total;
        if (mTotal == 0) {
            customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.no_dynamic_mile_text), com.selnerex.panda.R.drawable.user_dynamic_work_empty_icon);
        } else {
            customEmptyView.hide();
        }
        // On a refresh, mFollowList becomes the reply rows and the same rows are given to the
        // adapter.
        if (isRefresh) {
            mFollowList = mainListDataBean.rows;
            dynamicFollowQuickAdapter.setList(mFollowList);
        } else {
            // Rows are added to mFollowList here only when the adapter holds a different list
            // object. When both hold the same list, addData on the next line extends it, so each
            // row enters mFollowList only once.
            if (dynamicFollowQuickAdapter.getData() != mFollowList) {
                mFollowList.addAll(mainListDataBean.rows);
            }
            dynamicFollowQuickAdapter.addData(mainListDataBean.rows);
        }
        isRefresh = false;

        // The click ids and the listener are set again on every posts reply. The position the
        // listener receives indexes mFollowList.
        dynamicFollowQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.imageView_dynamicComment, com.selnerex.panda.R.id.circleImageView_userHead, com.selnerex.panda.R.id.constraintLayout_dynamic_item_view, com.selnerex.panda.R.id.imageView_likeIcon, com.selnerex.panda.R.id.imageView_rewardIcon);
        dynamicFollowQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case com.selnerex.panda.R.id.imageView_dynamicComment: //评论
                    UMStatisticsReportUtils.Companion.getInstance().commentClickReprot("dongtai_detail", getActivity());
                    // Only logged-in users can comment; others are sent to the login flow. The
                    // comment dialog is created once and reused. setPos stores the row, and
                    // sendComment later receives it back.
                    if (UserUtils.isLogin()) {
                        if (mPublishCommentBottomDialog == null) {
                            mPublishCommentBottomDialog = new PublishCommentBottomDialog(getContext(), this);
                        }
                        mPublishCommentBottomDialog.setPos(position, -1);
                        mPublishCommentBottomDialog.show();
                    } else {
                        FlashUtilsFileKt.startFlashOrSimpleLogin(requireContext(), "", 1);
                    }
                    break;
                case com.selnerex.panda.R.id.circleImageView_userHead: //用户头像信息
                    // The tap is handled only when isFastClick returns true; otherwise the handler
                    // returns at once.
                    if (!QuickClickUtils.INSTANCE.isFastClick()) return;
                    if (mFollowList.get(position).catUser != null) {
                        Intent intent = new Intent(getContext(), UserPersonalHomeActivity.class);
                        intent.putExtra("mHeadBean", mFollowList.get(position).catUser);
                        startActivity(intent);
                    }
                    break;
                case com.selnerex.panda.R.id.constraintLayout_dynamic_item_view://动态详情
                    if (!QuickClickUtils.INSTANCE.isFastClick()) return;
                    Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                    // Stores the row index on the bean; the DynamicRecommendBean event handler
                    // later uses pos to find the row to update.
                    mFollowList.get(position).pos = position;
                    intent.putExtra("dynamicId", mFollowList.get(position).dynamicId);
                    startActivity(intent);
                    break;
                case com.selnerex.panda.R.id.imageView_likeIcon: //点赞
                    // The heart animation plays on every tap. The like request is sent only when
                    // the row is not already liked, and it passes the current count, which the
                    // reply echoes back.
                    PeriscopeLayout heartLayout =  (PeriscopeLayout) adapter.getViewByPosition(position, com.selnerex.panda.R.id.periscopeLayout_likeIcon);
                    heartLayout.addHeart();
                    if (mFollowList == null) return;
                    if (mFollowList.get(position).isLike != 1) {
                        DynamicHttpClient.getInstance().setLikeData(getContext(), listCompositeDisposable,
                                this, false, mFollowList.get(position).dynamicId, position, mFollowList.get(position).likeNum);
                    }
                    break;
                case com.selnerex.panda.R.id.imageView_rewardIcon: //动态打赏
                    mRewardPos = position;
                    // Rewarding your own post only shows a toast.
                    if(UserUtils.getUserId().equals(mFollowList.get(position).userId)) {
                        ToastUtils.showShort(getString(com.selnerex.panda.R.string.can_not_reward_yourself_text));
                        return;
                    }
                    //如果没有打赏数据，先去请求打赏的数据
                    if (mRewardBottomDialog == null || mRewardList == null || mRewardList.size() == 0) {
                        DynamicHttpClient.getInstance().getRewardDialogData(getContext(), listCompositeDisposable,
                                this, false, 1, 8);
                        if (mRewardBottomDialog == null) {
                            mRewardBottomDialog = new RewardBottomDialog(getContext(), this, mFollowList.get(position).userId, mFollowList.get(position).dynamicId, 2, mFollowList.get(position).rewardNum, mFollowList.get(position).authorName);
                        }
                    }
                    // Point the dialog at this row's user and dynamic id, and show it at once if
                    // the list is loaded.
                    mRewardBottomDialog.setmRewardUid(mFollowList.get(position).userId);
                    mRewardBottomDialog.setmClassId(mFollowList.get(position).dynamicId);
                    // When the list is already loaded, the click is reported and the dialog opens
                    // right away.
                    if (mRewardList != null) {
                        //友盟统计(点击打赏按钮)
                        UMStatisticsReportUtils.Companion.getInstance().payViewClick("tip_fuceng", getContext());
                        mRewardBottomDialog.show();
                    }
                    break;
            }
        });
    }


    /**
     * 滑动到顶部
     */
    public void scrollTop() {
        // The null check covers calls made after the views were unbound.
        if (recyclerViewFollow != null)
            recyclerViewFollow.smoothScrollToPosition(0);
    }

    /**
     * 功能描述:设置动态->头部数据
     */
    private void setFollowHeadData(MainListDataBean<DynamicFollowHeadBean> mainListDataBean) {
        // A non-empty list shows the strip and an empty list removes it.
        mFollowHeadList = mainListDataBean.rows;
        if (mFollowHeadList.size() > 0) {
            recyclerViewFollowHead.setVisibility(View.VISIBLE);
        } else {
            recyclerViewFollowHead.setVisibility(View.GONE);
        }
        dynamicFollowHeadQuickAdapter.setNewData(mFollowHeadList);

        dynamicFollowHeadQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.linearLayout_followHeadView);
        // Opens the personal home with the user id as a string, whereas an avatar tap on a post
        // passes the catUser object under another key.
        dynamicFollowHeadQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), UserPersonalHomeActivity.class);
            intent.putExtra("mUserId", mFollowHeadList.get(position).getUserId() + "");
            startActivity(intent);
        });
    }

    /**
     * EventBus事件处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        // REFRESH_CHANGE_FOLLOW waits for onResume. REFRESH_DYNAMIC_LIST reloads only page 1 of
        // the posts. REFRESH_LOGIN_FOLLOW_LIST reloads both lists, but only once initView has
        // created the adapter.
        switch (event) {
            case REFRESH_CHANGE_FOLLOW:  //关注变化后
                isChange = true;
                break;
            case REFRESH_DYNAMIC_LIST:  //刷新动态列表
                mPage = 1;
                isRefresh = true;
                DynamicHttpClient.getInstance().getFollowList(this.getContext(), listCompositeDisposable, this, false,
                        mPage, 10, UserUtils.getUserId());
                break;
            case REFRESH_LOGIN_FOLLOW_LIST:  //登录后刷新
                if (dynamicFollowQuickAdapter != null) {
                    mPage = 1;
                    isRefresh = true;
                    getData(false);
                }
                break;
        }
    }

    /**
     * 功能描述:获取打赏列表
     */
    private void getRewardData(Object objData) {
        // Gives the rows to the dialog and then asks for account info; that reply opens the dialog
        // unless a paid reward has already succeeded.
        MainListDataBean<MainRewardDialogBean> baseBean = (MainListDataBean) objData;
        if (baseBean != null) {
            mRewardList = baseBean.rows;
            if (mRewardList != null) {
                mRewardBottomDialog.setRewardList(mRewardList);
                UserHttpClient.getInstance().getUserAccountInfo(getContext(), listCompositeDisposable, this, false);
            }
        }
    }

    /**
     * 功能描述:动态打赏
     */
    @Override
    public void rewardBtn(int jqCost, int mbCost, String rewardUid, int giftId, int giftNum, String classId, int sourceType, int goldCost) {
        // Called by the reward dialog. The two costs are kept so setRewardSuccess can decide
        // whether to refresh the balance.
        mJqCost = jqCost;
        mMbCost = mbCost;
        UserHttpClient.getInstance().rewardUserGift(getContext(), listCompositeDisposable, this,
                false, rewardUid, giftId, giftNum, classId, sourceType, goldCost);
    }

    /**
     * 功能描述:打赏成功
     */
    private void setRewardSuccess(Map mapData) {
        //显示打赏成功弹框
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment) ARouter.getInstance().build("/reading/dialog_reward_successful").navigation();
        // The success dialog is looked up by its ARouter path and shown as a child fragment.
        baseDialogFragment.show(getChildFragmentManager(), "rewardSuccessful");
        if (mapData != null) {
            // The new count is the row's previous count plus the amount sent, taken from the
            // echoed map; for example, 10 and 3 give 13 on row mRewardPos.
            int rewardGoldNum = (int) mapData.get("rewardNum");
            int sendRewardGoldNum = (int) mapData.get("num");
            mFollowList.get(mRewardPos).rewardNum = rewardGoldNum + sendRewardGoldNum;
            dynamicFollowQuickAdapter.setNewData(mFollowList);
            dynamicFollowQuickAdapter.notifyDataSetChanged();
        }
        //刷新余额
        if (mJqCost > 0 || mMbCost > 0) {
            isRewardSuccess = true;
            UserHttpClient.getInstance().getUserAccountInfo(getContext(), listCompositeDisposable, this, false);
        }
    }

    /**
     * 功能描述:评论成功
     */
    private void setCommentSuccess(Map mapData) {
        ToastUtils.showShort(getString(com.selnerex.panda.R.string.comment_success_text));
        if (mapData != null) {
            // The echoed count is the value before the comment, so it is raised by one; for
            // example, 2 becomes 3 on the echoed row.
            int commentNum = (int) mapData.get("commentNum");
            int position = (int) mapData.get("position");
            mFollowList.get(position).commentNum = commentNum + 1;
            dynamicFollowQuickAdapter.setNewData(mFollowList);
            dynamicFollowQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 功能描述:发布动态评论
     */
    @Override
    public void sendComment(String content, int position, int sourceType, String sourceId) {
        // position is the row given to setPos. The request sends source type 3 and the current
        // count, and passes the position so the reply can update that row.
        if (mFollowList.get(position) != null) {
            DynamicRecommendBean mDynamicRecommendBean = mFollowList.get(position);
            //友盟统计（评论）
            UMStatisticsReportUtils.Companion.getInstance().contentComment(getString(com.selnerex.panda.R.string.dynamic_text), mDynamicRecommendBean.dynamicId, mDynamicRecommendBean.userId, mDynamicRecommendBean.catUser != null ? mDynamicRecommendBean.catUser.userName : "", "dongtai", "", "", "", "", getActivity());
            DynamicHttpClient.getInstance().addDynamicComment(getContext(), listCompositeDisposable, this, false, "", null, mFollowList.get(position).dynamicId, content, "", 3, mFollowList.get(position).commentNum, position);
        }
    }

    /**
     * EventBus事件处理  更新列表数据
     *
     * @param dynamicRecommendBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(DynamicRecommendBean dynamicRecommendBean) {
        // refreshType 0 copies the like state and count, 1 copies the comment count, and any other
        // value copies the reward count. Each goes into the row at pos, which was set when the
        // detail page was opened.
        if (dynamicRecommendBean.refreshType == 0) {
            mFollowList.get(dynamicRecommendBean.pos).isLike = 1;
            mFollowList.get(dynamicRecommendBean.pos).likeNum = dynamicRecommendBean.likeNum;
            dynamicFollowQuickAdapter.setNewData(mFollowList);
            dynamicFollowQuickAdapter.notifyDataSetChanged();
        } else if (dynamicRecommendBean.refreshType == 1) {
            mFollowList.get(dynamicRecommendBean.pos).commentNum = dynamicRecommendBean.commentNum;
            dynamicFollowQuickAdapter.setNewData(mFollowList);
            dynamicFollowQuickAdapter.notifyDataSetChanged();
        } else {
            mFollowList.get(dynamicRecommendBean.pos).rewardNum = dynamicRecommendBean.rewardNum;
            dynamicFollowQuickAdapter.setNewData(mFollowList);
            dynamicFollowQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once if the followed users changed while the fragment was away. The flag is
        // cleared on every resume.
        if (isChange) {
            mPage = 1;
            isRefresh = true;
            getData(false);
        }
        isChange = false;
    }
}
