/*
 * Shows a paged feed of posts in a RecyclerView and lets the user like, comment on, reward or open
 * each post, or open its book. The feed is either one user's posts or the general recommended
 * list. Requests go out through the HTTP clients with this fragment as the callback, and
 * onSuccessful and onFail branch on the task id to update mRecommendList and the adapter. Paging
 * is driven by mPage, mTotal and isRefresh: a refresh replaces the list, and any other list
 * response appends to it. A reward click loads gift data, then account info, and only then shows
 * the reward dialog. EventBus events from other screens patch single rows or reload the list, and
 * visibility changes time how long the tab was viewed.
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
import com.tellefen.common.utils.report.ApplogReportUtils;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.common.view.PeriscopeLayout;
import com.tellefen.login.R;
import com.tellefen.model.dynamic.DynamicRecommendBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.home.MainRewardDialogBean;
import com.tellefen.model.user.UserAccountInfoOldBean;
import com.selnerex.config.fragment.BaseDialogFragment;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.adapter.dynamic.DynamicRecommendQuickAdapter;
import com.selnerex.panda.fishballbase.CustomLazyFragment;
import com.selnerex.panda.richeditor.utils.LogUtil;
import com.selnerex.panda.ui.dynamic.activity.DynamicDetailsActivity;
import com.selnerex.panda.ui.dynamic.dialog.PublishCommentBottomDialog;
import com.selnerex.panda.ui.dynamic.dialog.RewardBottomDialog;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.util.QuickClickUtils;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐
 */
public class DynamicRecommendLazyFragment extends CustomLazyFragment implements BookCommentBottomDialog.PublishCommentView, HomeContract.RewardView {
    /**
     * Assigned by DynamicRecommendLazyFragment_ViewBinding and set back to null on unbind.
     * onLoadMore reads its status to decide whether paging is allowed at all.
     */
    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;
    @BindView(R.id.recyclerView_recommend)
    public RecyclerView recyclerViewRecommend;
    @BindView(R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;
    private DynamicRecommendQuickAdapter dynamicRecommendQuickAdapter;
    private PublishCommentBottomDialog mPublishCommentBottomDialog;
    private int mAction;
    /**
     * Receives mainScroll calls as the list scrolls. While it is null, the scroll listener neither
     * reports anything nor changes isShowOrHide.
     */
    private HomeContract.MainScrollListener mView;
    private RewardBottomDialog mRewardBottomDialog;
    /**
     * Gift rows for the reward dialog, taken from the MAIN_REWARD response. While this is null or
     * empty, a reward click requests them again instead of showing the dialog at once.
     */
    private List<MainRewardDialogBean> mRewardList;
    /**
     * Set after a paid reward, so the account-info response that follows only stores the new
     * balances and does not reopen the reward dialog.
     */
    private boolean isRewardSuccess;
    /**
     * Holds the cost passed to the last rewardBtn call, together with mMbCost. If either is above
     * zero, setRewardSuccess refreshes the account info.
     */
    private int mJqCost;
    private int mMbCost;
    /*个人主页动态的用户id*/
    private String mUserId;
    /**
     * Total row count reported with the last list response. Load-more stops once mRecommendList
     * holds at least this many rows.
     */
    private int mTotal;
    /*开始浏览时间*/
    private long mOldTime;
    /*打赏条目位置*/
    private int mRewardPos;

    /**
     * Holds the most recent instance built by newInstance and is cleared in onDestroy.
     */
    private static DynamicRecommendLazyFragment fragment;
    /**
     * One-based number of the last page merged into the list. Every request asks for 10 rows.
     */
    private int mPage = 1;
    /**
     * Rows on screen. After a refresh it is the same list object the adapter holds, and every
     * click handler indexes it by adapter position.
     */
    private List<DynamicRecommendBean> mRecommendList;
    /*为true时用新数据替换列表，否则追加*/
    private boolean isRefresh = false;

    /**
     * An empty or null userId makes setData load the recommended feed instead of one user's posts.
     */
    public static DynamicRecommendLazyFragment newInstance(int action, String userId) {
        fragment = new DynamicRecommendLazyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return com.selnerex.panda.R.layout.dynamic_base_fragment_list;
    }

    @Override
    public View getScrollTarget() {
        return recyclerViewRecommend;
    }

    @Override
    public void initLazyData() {
        // Nothing loads if the fragment was built without arguments. isRefresh is set so that the
        // first response replaces any old list instead of appending to it.
        if (getArguments() != null) {
            mAction = getArguments().getInt("action", 1);
            mUserId = getArguments().getString("userId");
            isRefresh = true;
            setData(false);

        }
    }

    @Override
    public void initView() {
        /*pv页面浏览上报*/
        ApplogReportUtils.Companion.getInstance().pageViewCenterReport(ApplogReportUtils.Companion.getPERSONALSPACE_YM(), ApplogReportUtils.Companion.getPERSONALMOMENT_TAB(), null, null);

        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter survives view re-creation. It starts with no data and is filled by
        // setAdapterData.
        if (dynamicRecommendQuickAdapter == null) {
            dynamicRecommendQuickAdapter = new DynamicRecommendQuickAdapter(com.selnerex.panda.R.layout.dynamic_recommend_item, null);
        }
        recyclerViewRecommend.setAdapter(dynamicRecommendQuickAdapter);
        smartRefreshLayoutBaseList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging is allowed only while the empty view is hidden, that is while a non-empty
                // list is on screen.
                if (customEmptyView.getEmptyStatus() == CustomEmptyView.STATUS_HIDE) {
                    // For example, with a total of 25 and 20 rows shown, the next page is
                    // requested. Once 30 rows are shown, 30 >= 25 and the footer switches to no
                    // more data.
                    if (mRecommendList == null || mRecommendList.size() >= mTotal) {
                        smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);

                    } else {
                        // mPage is raised only to build the request and is put back at once,
                        // because setAdapterData increments it when the appended page arrives. A
                        // failed load-more therefore leaves the page number as it was.
                        mPage++;
                        setData(false);
                        mPage--;
                    }
                } else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);

                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1 and replaces the whole list.
                mPage = 1;
                isRefresh = true;
                setData(false);
            }
        });

        // The empty view's retry action calls onRetry.
        customEmptyView.setRetryListener(this);


        // Calls mainScroll(false) once when the content scrolls up (dy > 0) and mainScroll(true)
        // once when it scrolls down. isShowOrHide records the last state sent, so repeated scroll
        // events in the same direction send nothing.
        recyclerViewRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /*根据列表向上或者向下滑动监听当前title的显示或者是隐藏*/
                if (dy > 0) {
                    /*正在显示*/
                    if (isShowOrHide) {
                        if (mView != null) {
                            isShowOrHide = false;
                            mView.mainScroll(false);
                        }
                    }
                } else if (dy < 0) {
                    /*隐藏*/
                    if (!isShowOrHide) {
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
     * A non-empty mUserId selects the personal list, otherwise the recommended list, both at 10
     * rows per page. The response comes back through onSuccessful or onFail. Only onRetry asks for
     * blocking loading.
     */
    private void setData(boolean isBlockingLoading) {
        if (!TextUtils.isEmpty(mUserId)) {
            UserHttpClient.getInstance().getPersonalDynamicList(getContext(), listCompositeDisposable, this, isBlockingLoading, mPage, 10, mUserId);

        } else {
            DynamicHttpClient.getInstance().getRecommendList(getContext(), listCompositeDisposable, this, isBlockingLoading, mPage, 10);
        }
    }

    @Override
    public void onSuccessful(Object object, int taskId, Map params) {
        // The header or footer is closed after every task, not only list loads.
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        LogUtil.v("PRETTYLOGGER--NET", String.valueOf(smartRefreshLayoutBaseList.getState()));
        // A response that serializes to empty text is ignored.
        if (TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(object))) {
            return;
        }
        // Task id 4001 is handled as a list page, the same code that onFail treats as a list
        // failure.
        if (taskId == 4001) {
            final MainListDataBean<DynamicRecommendBean> dynamicRecommendBeanMainListDataBean = (MainListDataBean<DynamicRecommendBean>) object;
            if (dynamicRecommendBeanMainListDataBean != null) {
                setAdapterData(dynamicRecommendBeanMainListDataBean);
            }
        } else if (taskId == Environment.DYNAMIC_LIKE) {/*点赞成功*/
            // The params carry back the position and like count that were sent with setLikeData,
            // so a post with 7 likes shows 8.
            if (params != null) {
                int position = (int) params.get("position");
                int likeNum = (int) params.get("likeNum");
                mRecommendList.get(position).isLike = 1;
                mRecommendList.get(position).likeNum = likeNum + 1;
                dynamicRecommendQuickAdapter.setNewData(mRecommendList);
                dynamicRecommendQuickAdapter.notifyDataSetChanged();
            }
        } else if (taskId == Environment.MAIN_REWARD) {
            /*打赏数据*/
            getRewardData(object);

        } else if (taskId == Environment.MAIN_USER_ACCOUNT_INFO) {
            /*用户账户信息*/
            final UserAccountInfoOldBean userAccountInfoOldBean = (UserAccountInfoOldBean) object;
            // The stored account info is replaced. The reward dialog opens here, at the end of the
            // chain started by a reward click, unless a reward has already succeeded.
            MMKVUserManager.getInstance().saveUserAccountInfo(userAccountInfoOldBean);
            if (!isRewardSuccess) {
                mRewardBottomDialog.show();
            }
        } else if (taskId == Environment.MAIN_REWARD_GIFT) {
            /*打赏成功*/
            setRewardSuccess(params);
        } else if (taskId == Environment.DYNAMIC_ADD_COMMENT) {
            /*评论动态*/
            setCommentSuccess(params);
        }
    }

    /*打赏数据*/
    private void getRewardData(Object dataBean) {
        // Passes the gift rows to the dialog and then requests account info, whose response shows
        // the dialog. The reward click creates mRewardBottomDialog before it sends the request
        // that ends here.
        MainListDataBean<MainRewardDialogBean> dialogBean = (MainListDataBean<MainRewardDialogBean>) dataBean;
        if (dialogBean != null) {
            mRewardList = dialogBean.rows;
            if (mRewardList != null) {
                mRewardBottomDialog.setRewardList(mRewardList);
                UserHttpClient.getInstance().getUserAccountInfo(getContext(), listCompositeDisposable, this, false);
            }
        }
    }

    /*评论成功*/
    private void setCommentSuccess(Map map) {
        // The toast shows whenever this is called. The count update needs the commentNum and
        // position that sendComment passed into addDynamicComment.
        ToastUtils.showShort(getString(com.selnerex.panda.R.string.comment_success_text));
        if (map != null) {
            final int commentNum = (int) map.get("commentNum");
            final int position = (int) map.get("position");
            mRecommendList.get(position).commentNum = commentNum + 1;
            dynamicRecommendQuickAdapter.setNewData(mRecommendList);
            dynamicRecommendQuickAdapter.notifyDataSetChanged();
        }
    }

    /*打赏成功*/
    private void setRewardSuccess(Map map) {
        /*展示打赏成功的对话框*/
        final BaseDialogFragment baseDialogFragment = (BaseDialogFragment) ARouter.getInstance().build("/reading/dialog_reward_successful").navigation();
        // The success dialog is built through an ARouter route and shown as a child fragment
        // before any counts change.
        baseDialogFragment.show(getChildFragmentManager(), "rewardSuccessful");
        if (map != null) {
            final int rewardNum = (int) map.get("rewardNum");
            final int num = (int) map.get("num");

            // mRewardPos was recorded at click time. For example, a reward count of 10 with num 3
            // becomes 13, and only that row is redrawn.
            if (mRecommendList != null && mRewardPos < mRecommendList.size()) {
                mRecommendList.get(mRewardPos).rewardNum = rewardNum + num;
                dynamicRecommendQuickAdapter.notifyItemChanged(mRewardPos);
            }
        }
        /*刷新钻石余额和小金库*/
        if (mJqCost > 0 || mMbCost > 0) {
            /*重新获取账户信息*/
            isRewardSuccess = true;
            // Balances are fetched again only when the reward cost something.
            UserHttpClient.getInstance().getUserAccountInfo(getContext(), listCompositeDisposable, this, false);
        }
    }

    @Override
    public void onFail(String errorMessage, int errorCode, Map params) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // A failed list load clears the adapter and shows the failure view, whose retry calls
        // onRetry. Any other failed task only shows a toast, and only when the message is not
        // empty.
        if (errorCode == 4001) {
            if (dynamicRecommendQuickAdapter != null) {
                dynamicRecommendQuickAdapter.setList(null);
            }
            if (customEmptyView != null) {
                customEmptyView.setFailView(errorMessage);
            }
        } else {
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtils.showShort(errorMessage);
            }
        }
    }

    private void setAdapterData(MainListDataBean<DynamicRecommendBean> dynamicRecommendBeanMainListDataBean) {
        mTotal = dynamicRecommendBeanMainListDataBean.total;
        // A total of zero shows the no-data tip. Any other total hides the empty view, which
        // re-enables load-more.
        if (mTotal == 0) {
            customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.no_dynamic_mile_text), com.selnerex.panda.R.drawable.user_dynamic_work_empty_icon);
        } else {
            customEmptyView.hide();
        }
        // An append happens only when a list already exists and no refresh is pending. Otherwise
        // the response replaces the list.
        if (mRecommendList != null && !isRefresh) {
            // addAll is skipped when the adapter holds the very same list object, so the rows are
            // not added to that list by both calls.
            if (dynamicRecommendQuickAdapter.getData() != mRecommendList) {
                mRecommendList.addAll(dynamicRecommendBeanMainListDataBean.rows);
            }
            dynamicRecommendQuickAdapter.addData(dynamicRecommendBeanMainListDataBean.rows);
            // The page number advances only on an append. A refresh leaves it at the 1 set by its
            // caller.
            mPage++;
        } else {
            // The response's rows become mRecommendList and are handed to the adapter, so both
            // share one list from then on.
            mRecommendList = dynamicRecommendBeanMainListDataBean.rows;
            dynamicRecommendQuickAdapter.setList(mRecommendList);
        }
        isRefresh = false;
        // The child click ids and listener are registered again on every list response. The
        // listener finds rows in mRecommendList by adapter position.
        dynamicRecommendQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.linearLayout_commentNumView, com.selnerex.panda.R.id.constraintLayout_dynamic_item_view, com.selnerex.panda.R.id.linearLayout_likeView, com.selnerex.panda.R.id.imageView_rewardIcon, com.selnerex.panda.R.id.relativeLayout_bookView);
        dynamicRecommendQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case com.selnerex.panda.R.id.imageView_rewardIcon:
                    /*打赏*/
                    if (getActivity() instanceof UserPersonalHomeActivity) {
                        /*个人主页打赏按钮点击上报*/
                        ApplogReportUtils.Companion.getInstance().modularClick(ApplogReportUtils.Companion.getREWARD_BUTTON(), ApplogReportUtils.Companion.getPERSONALSPACE_YM(), null, null, null);
                    }
                    /*不能打赏自己的动态*/
                    mRewardPos = position;
                    // mRewardPos is already set when this check runs. When the post's author is
                    // the current user, a toast shows and no reward request is made.
                    if (UserUtils.getUserId().equals(mRecommendList.get(position).userId)) {
                        ToastUtils.showShort(getString(com.selnerex.panda.R.string.can_not_reward_yourself_text));
                        break;
                    }
                    // With no dialog or no gift list yet, page 1 of 8 gifts is requested, and on
                    // the first click the dialog is created for this row. The dialog is then shown
                    // through getRewardData and the account-info response.
                    if (mRewardBottomDialog == null || mRewardList == null || mRewardList.size() == 0) {
                        DynamicHttpClient.getInstance().getRewardDialogData(getContext(), listCompositeDisposable, this, false, 1, 8);
                        if (mRewardBottomDialog == null) {
                            mRewardBottomDialog = new RewardBottomDialog(getContext(), this, mRecommendList.get(position).userId, mRecommendList.get(position).dynamicId, 2, mRecommendList.get(position).rewardNum, mRecommendList.get(position).authorName);
                        }
                    }
                    // Once gifts are loaded, the existing dialog is pointed at this row's author,
                    // post and reward count and shown at once.
                    if (mRewardList != null) {
                        /*打赏统计*/
                        UMStatisticsReportUtils.Companion.getInstance().payViewClick("tip_fuceng", getContext());

                        mRewardBottomDialog.setmRewardUid(mRecommendList.get(position).userId);
                        mRewardBottomDialog.setmClassId(mRecommendList.get(position).dynamicId);
                        mRewardBottomDialog.setmRewardTotalNum(mRecommendList.get(position).rewardNum);
                        mRewardBottomDialog.show();
                    }
                    break;
                case com.selnerex.panda.R.id.constraintLayout_dynamic_item_view:
                    // The details screen opens only when isFastClick returns true.
                    if (QuickClickUtils.INSTANCE.isFastClick()) {
                        final Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                        // The row's index is stored in its pos field, the same field
                        // refreshEventBus uses to find a row.
                        mRecommendList.get(position).pos = position;
                        intent.putExtra("dynamicId", mRecommendList.get(position).dynamicId);
                        startActivity(intent);
                    }
                    break;
                case com.selnerex.panda.R.id.linearLayout_commentNumView:
                    /*评论数*/
                    UMStatisticsReportUtils.Companion.getInstance().commentClickReprot("dongtai_detail", getActivity());
                    // A user who is not logged in is sent to login instead of the comment dialog.
                    // sendComment later treats its ownerId as the post's list index.
                    if (UserUtils.isLogin()) {
                        if (mPublishCommentBottomDialog == null) {
                            this.mPublishCommentBottomDialog = new PublishCommentBottomDialog(getContext(), this);
                        }
                        mPublishCommentBottomDialog.setPos(position, -1);
                        mPublishCommentBottomDialog.show();
                    } else {
                        FlashUtilsFileKt.startFlashOrSimpleLogin(requireContext(), "", 1);
                    }

                    break;
                case com.selnerex.panda.R.id.linearLayout_likeView:
                    // The heart animation plays on every tap, but a like request goes out only for
                    // a post that is not yet liked.
                    final PeriscopeLayout periscopeLayoutLikeIcon = (PeriscopeLayout) adapter.getViewByPosition(position, com.selnerex.panda.R.id.periscopeLayout_likeIcon);
                    periscopeLayoutLikeIcon.addHeart();
                    /*当前未点赞时才发起点赞请求*/
                    if (mRecommendList != null && mRecommendList.get(position).isLike != 1) {
                        // The position and current like count are sent so that onSuccessful
                        // receives them back in params.
                        DynamicHttpClient.getInstance().setLikeData(getContext(), listCompositeDisposable, this, false, mRecommendList.get(position).dynamicId, position, mRecommendList.get(position).likeNum);
                    }
                    break;

                case com.selnerex.panda.R.id.relativeLayout_bookView:
                    if (QuickClickUtils.INSTANCE.isFastClick()) {
                        // The book id is passed as a string by concatenating it with an empty
                        // string.
                        final Intent intent = new Intent(mContext, ReaderBookActivity.class);
                        intent.putExtra("book_id", "" + mRecommendList.get(position).bookId);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onRetry() {
        // Reloads page 1 with blocking loading and replaces the list.
        mPage = 1;
        isRefresh = true;
        setData(true);
    }

    /*更新RecyclerView数据有更新*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(DynamicRecommendBean dynamicRecommendBean) {
        // Type 0 sets liked and takes the like count from the event, type 1 takes the comment
        // count, and any other type reloads from page 1. The row is chosen by the event's pos.
        final int refreshType = dynamicRecommendBean.refreshType;
        if (refreshType == 0) {/*动态点赞*/
            mRecommendList.get(dynamicRecommendBean.pos).isLike = 1;
            final int likeNum = dynamicRecommendBean.likeNum;
            mRecommendList.get(dynamicRecommendBean.pos).likeNum = likeNum;
            dynamicRecommendQuickAdapter.setNewData(mRecommendList);
            dynamicRecommendQuickAdapter.notifyDataSetChanged();
        } else if (refreshType == 1) {/*评论动态*/
            mRecommendList.get(dynamicRecommendBean.pos).commentNum = dynamicRecommendBean.commentNum;
            dynamicRecommendQuickAdapter.setNewData(mRecommendList);
            dynamicRecommendQuickAdapter.notifyDataSetChanged();
        } else {/*重新加载列表*/
            mPage = 1;
            isRefresh = true;
            setData(false);
        }
    }

    /**
     * 评论动态的调用
     *
     * @param content 评论内容
     * @param ownerId 动态在列表中的位置
     */
    @Override
    public void sendComment(String content, int ownerId, int classId, String reply) {
        // ownerId is the post's index in mRecommendList. Its current comment count and the index
        // go with the request, so setCommentSuccess gets both back.
        if (mRecommendList.get(ownerId) != null) {
            final DynamicRecommendBean dynamicRecommendBean = mRecommendList.get(ownerId);

            /*评论数上报*/
            UMStatisticsReportUtils.Companion.getInstance().contentComment(getString(com.selnerex.panda.R.string.dynamic_text), dynamicRecommendBean.dynamicId, dynamicRecommendBean.userId, dynamicRecommendBean.catUser != null ? dynamicRecommendBean.catUser.userName : "", "dongtai", "", "", "", "", getActivity());

            DynamicHttpClient.getInstance().addDynamicComment(getContext(), listCompositeDisposable, this, false, "", null, mRecommendList.get(ownerId).dynamicId, content, "", 3, mRecommendList.get(ownerId).commentNum, ownerId);
        }
    }

    /**
     * 设置主页滑动监听
     */
    public DynamicRecommendLazyFragment setMainFragmentScrollListener(HomeContract.MainScrollListener view) {
        // Returns this so the call can be chained after newInstance.
        mView = view;
        return this;
    }

    /**
     * 监听设置Fragment可见状态，来控制Fragment对用户的可见，不可见状态，以此区分当前是否在浏览还是隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible stamps the start time, and becoming hidden reports the time spent.
        super.setUserVisibleHint(isVisibleToUser);
        startBrowsing();
        if (!getUserVisibleHint()) {
            notifyServeBrowseComplete();
        }
    }

    /**
     * 开始浏览当前页面
     */
    public void startBrowsing() {
        if (getUserVisibleHint()) {
            mOldTime = System.currentTimeMillis();
        }
    }

    /**
     * 页面停留时间上报
     */
    public void notifyServeBrowseComplete() {
        // Zero means no viewing period has started. Resetting to zero after the report stops a
        // second hide from reporting again.
        if (mOldTime == 0) {
            return;
        }
        // For example, a start at 10000 ms and a hide at 45500 ms give 35500 ms, which the integer
        // division reports as 35 seconds.
        final long duration = System.currentTimeMillis() - mOldTime;
        ApplogReportUtils.Companion.getInstance().pageViewEndReport(ApplogReportUtils.Companion.getPERSONALSPACE_YM(), ApplogReportUtils.Companion.getPERSONALMOMENT_TAB(), duration / 1000, null, null);
        mOldTime = 0;
    }

    /*滚到顶部*/
    public void scrollTop() {
        // The view is null before binding and after unbind, and then nothing scrolls.
        if (recyclerViewRecommend != null) {
            recyclerViewRecommend.smoothScrollToPosition(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The check avoids registering twice when the view is created again. Registration lasts
        // until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPublishCommentBottomDialog != null) {
            mPublishCommentBottomDialog.clearView();
        }
        // Clears the static reference so it no longer points at this instance.
        if (fragment != null) {
            fragment = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 打赏调用
     *
     * @param jqSingleMoney 金券花费
     * @param mbSingleMoney 钻石花费
     * @param objId         目标用户id
     * @param objType       目标类型
     * @param goldNum       打赏钻石数
     * @param classId       分类id
     * @param classType     分类类型
     * @param giftId        礼物id
     */
    @Override
    public void rewardBtn(int jqSingleMoney, int mbSingleMoney, String objId, int objType, int goldNum, String classId, int classType, int giftId) {
        // The costs are kept for setRewardSuccess, which decides from them whether to refresh the
        // balances.
        this.mJqCost = jqSingleMoney;
        this.mMbCost = mbSingleMoney;
        UserHttpClient.getInstance().rewardUserGift(getContext(), listCompositeDisposable, this, false, objId, objType, goldNum, classId, classType, giftId);
    }

    @Override
    public void chargeBtn() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        // Only REFRESH_DYNAMIC_LIST reloads the list from page 1, and every other event is
        // ignored.
        switch (event) {
            case REFRESH_DYNAMIC_LIST:
                /*刷新动态列表*/
                mPage = 1;
                isRefresh = true;
                setData(false);
                break;
            default:
                break;
        }
    }

    /**
     * True means the title is treated as shown, which is the starting state.
     */
    private boolean isShowOrHide = true;
}
