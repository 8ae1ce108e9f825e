/*
 * Shows a paged list of comments, with nested replies, for one item: either a dynamic (when
 * mDynamicId is set) or an inset (when mInsetId is set), and mDynamicId is checked first wherever
 * both could apply. Arguments from newInstance supply the beans and an optional comment id, and
 * initData requests page 1. Every network call reports back through onSuccessful or onFail with a
 * type code, and those handlers change mCommentList in place and push it back to the adapter. The
 * adapter and the publish dialog call back into the CommentReplyView and PublishCommentView
 * methods, which store target positions in fields that are read later when the matching response
 * arrives. The host context must implement CommentRewardNumView, which receives every change to
 * the comment total.
 */
package com.selnerex.panda.ui.dynamic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.tellefen.common.comment.BookCommentBottomDialog;
import com.tellefen.common.comment.DynamicCommentQuickAdapter;
import com.tellefen.common.flash.FlashUtilsFileKt;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.artist.ArtistHttpClient;
import com.tellefen.common.network.dynamic.DynamicHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.common.view.PeriscopeLayout;
import com.tellefen.login.R;
import com.tellefen.model.artist.ArtistRecommendBean;
import com.tellefen.model.dynamic.DynamicCommentBean;
import com.tellefen.model.dynamic.DynamicRecommendBean;
import com.tellefen.model.dynamic.DynamicReplyBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.user.UserInfoBean;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.ui.dynamic.activity.DynamicDetailsActivity;
import com.selnerex.panda.ui.dynamic.dialog.PublishCommentBottomDialog;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.view.CustomFragment;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicDetailsCommentFragment extends CustomFragment implements BookCommentBottomDialog.PublishCommentView, DynamicCommentQuickAdapter.CommentReplyView {

    /**
     * Comes from the arguments and may be null. When it is non-null it supplies mDynamicId, and
     * sendComment uses it for the statistics fields.
     */
    private DynamicRecommendBean mDynamicDetailsBean;
    private ArtistRecommendBean mInsetDetailsBean;
    /**
     * String form of the inset bean's id. It stays null when no inset bean was passed, so
     * TextUtils.isEmpty treats it as absent.
     */
    private String mInsetId;
    private String mDynamicId;
    /**
     * Optional comment id passed to both comment-list requests. It may be null.
     */
    private String mCommentId;

    /**
     * One-based page number for top-level comments, with 10 rows per page. onRetry and
     * setNewData() reset it to 1.
     */
    private int mPage = 1;
    /**
     * Server total taken from the last page response. Load-more compares it with the loaded size,
     * and it is changed locally by +1 on a new top-level comment and by -1 on a top-level delete.
     */
    private int mTotal;

    private PublishCommentBottomDialog mPublishCommentBottomDialog;
    /**
     * The list instance handed to the adapter each time. It is null until the first page or the
     * first locally added comment arrives.
     */
    private List<DynamicCommentBean> mCommentList;
    /**
     * 动态评论数量
     */
    private HomeContract.CommentRewardNumView mView;

    /**
     * Created once in initView and reused if initView runs again.
     */
    private DynamicCommentQuickAdapter dynamicCommentQuickAdapter;

    @BindView(R.id.recyclerView_baseList)
    public RecyclerView recyclerViewBaseList;

    @BindView(R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;

    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;
    /**
     * Index of the top-level comment under which a reply sent by sendComment is inserted when
     * DYNAMIC_ADD_COMMENT or ARTIST_ADD_COMMENT succeeds.
     */
    private int addCommentOutPos;

    private PopupWindow mPopWindow;
    /**
     * Together with delCommentChildrenPos, this records what the pending delete targets: a null
     * child index means a top-level comment, otherwise a reply at that index inside this top-level
     * comment.
     */
    private int delCommentOutPos;
    private Integer delCommentChildrenPos;
    /**
     * Name of the user being replied to. A successful add response stores it as parentUserName
     * when it is non-empty.
     */
    private String mCommentName;
    /**
     * Holds the instance most recently built by newInstance. onDestroy clears it.
     */
    private static DynamicDetailsCommentFragment fragment;

    /**
     * Set when a reply-page request is sent and cleared by any onSuccessful or onFail. While it is
     * true, openMoreReply ignores taps.
     */
    private boolean isClick;
    /**
     * When true, the next setAdapterData replaces mCommentList instead of appending to it. It is
     * then reset to false.
     */
    private boolean isRefresh = false;

    public DynamicDetailsCommentFragment() {

    }

    /**
     * Either bean may be null. initData uses whichever one is present to decide between dynamic
     * and inset mode.
     */
    public static DynamicDetailsCommentFragment newInstance(DynamicRecommendBean data, ArtistRecommendBean insetDetailsBean, String commentId) {
        fragment = new DynamicDetailsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dynamicDetailsBean", data);
        bundle.putSerializable("insetDetailsBean", insetDetailsBean);
        bundle.putString("commentId", commentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Picks the shadowed layout only when the host context is DynamicDetailsActivity. Any
        // other host gets the plain list layout.
        if (getContext() instanceof DynamicDetailsActivity) {
            return com.selnerex.panda.R.layout.dynamic_base_fragment_list_shadow;
        }
        return com.selnerex.panda.R.layout.dynamic_base_fragment_list;
    }

    @Override
    public View getScrollTarget() {
        return recyclerViewBaseList;
    }

    @Override
    public void initData() {
        // Nothing loads when there are no arguments, so the list stays empty.
        if (getArguments() != null) {
            mDynamicDetailsBean = (DynamicRecommendBean) getArguments().getSerializable("dynamicDetailsBean");
            if (mDynamicDetailsBean != null) {
                mDynamicId = mDynamicDetailsBean.dynamicId;
            }

            mInsetDetailsBean = (ArtistRecommendBean) getArguments().getSerializable("insetDetailsBean");
            if (mInsetDetailsBean != null) {
                mInsetId = mInsetDetailsBean.getInsetId() + "";
            }
            mCommentId = getArguments().getString("commentId");
            mPage = 1;
            // Passes refresh=false. Because isRefresh starts false and mCommentList is null, the
            // first page still replaces the list.
            setData(false);
        }

    }

    @Override
    public void initView() {
        recyclerViewBaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        if (dynamicCommentQuickAdapter == null)
            dynamicCommentQuickAdapter = new DynamicCommentQuickAdapter(com.selnerex.panda.R.layout.comment_out_item, null, this);
        recyclerViewBaseList.setAdapter(dynamicCommentQuickAdapter);

        // Pull-to-refresh is disabled, so paging only happens through the load-more footer.
        smartRefreshLayoutBaseList.setEnableRefresh(false);
        smartRefreshLayoutBaseList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches the next page only while fewer rows are loaded than the server total.
                // For example, with a total of 25 and 20 loaded, page 3 is requested; with 25
                // loaded, the footer is marked as having no more data. A null list, meaning no
                // page has arrived yet, also ends loading.
                if (mCommentList != null && mCommentList.size() < mTotal) {
                    mPage++;
                    setData(false);
                } else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }
        });
        // Tapping retry on the empty or fail view calls onRetry.
        customEmptyView.setRetryListener(this);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement CommentRewardNumView. Any other host makes attaching fail with a
        // RuntimeException.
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
        if (mPublishCommentBottomDialog != null) {
            mPublishCommentBottomDialog.clearView();
        }
        if (fragment != null) {
            fragment = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mView = null;
    }

    /**
     * Handles one page of top-level comments. It records the total, shows the empty tip when the
     * total is 0, reports the total to the host, then appends the rows or replaces the list
     * depending on isRefresh. Click and long-click listeners are registered again on every page.
     */
    private void setAdapterData(MainListDataBean<DynamicCommentBean> mDynamicCommentListBean) {
        mTotal = mDynamicCommentListBean.total;
        if (mTotal == 0) {
            customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.no_one_comment_text));
        } else {
            customEmptyView.hide();
        }
        mView.commentNum(mTotal);
        // With a list already loaded and isRefresh false, a later page is appended. For example,
        // 10 loaded rows plus page 2 gives 20. A retry or setNewData() instead replaces the list
        // with the new rows.
        if (mCommentList != null && !isRefresh) {
            mCommentList.addAll(mDynamicCommentListBean.rows);
        } else {
            mCommentList = mDynamicCommentListBean.rows;
        }
        isRefresh = false;
        dynamicCommentQuickAdapter.setNewData(mCommentList);
        // Status 1 is used for a dynamic and 2 for an inset. Every refresh below passes the same
        // value.
        dynamicCommentQuickAdapter.setStatus(!TextUtils.isEmpty(mDynamicId) ? 1 : 2);
        dynamicCommentQuickAdapter.notifyDataSetChanged();
        dynamicCommentQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.circleImageView_userHead, com.selnerex.panda.R.id.view_longClick, com.selnerex.panda.R.id.textView_likeNum, com.selnerex.panda.R.id.textView_openOutReply, com.selnerex.panda.R.id.textView_commentReply);
        dynamicCommentQuickAdapter.addChildLongClickViewIds(com.selnerex.panda.R.id.view_longClick);
        dynamicCommentQuickAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case com.selnerex.panda.R.id.circleImageView_userHead:
                    if (mCommentList != null && mCommentList.get(i).getUserInfo() != null) {
                        Intent mIntent = new Intent(getContext(), UserPersonalHomeActivity.class);
                        mIntent.putExtra("mUserId", mCommentList.get(i).getUserId());
                        startActivity(mIntent);
                    }
                    break;
                // The long-click area and the reply button both open the reply dialog. setPos(i,
                // -1) marks the target as the top-level comment at i, so sendComment later replies
                // to it directly.
                case com.selnerex.panda.R.id.view_longClick:
                case com.selnerex.panda.R.id.textView_commentReply:
                    UMStatisticsReportUtils.Companion.getInstance().commentClickReprot(!TextUtils.isEmpty(mDynamicId) ? "dongtai_detail" : "art_detail", getActivity());
                    if (UserUtils.isLogin()) {
                        if (mPublishCommentBottomDialog == null)
                            mPublishCommentBottomDialog = new PublishCommentBottomDialog(getContext(), this);

                        mPublishCommentBottomDialog.setCommentName(mCommentList.get(i).getUserInfo() != null ? mCommentList.get(i).getUserInfo().getUserName() : "");
                        mPublishCommentBottomDialog.setPos(i, -1);
                        mPublishCommentBottomDialog.show();
                    } else {
                        startFlashOrSimpleLogin();
                    }
                    break;
                case com.selnerex.panda.R.id.textView_likeNum:
                    ((PeriscopeLayout) adapter.getViewByPosition(i, com.selnerex.panda.R.id.periscopeLayout_likeIcon)).addHeart();
                    if (!TextUtils.isEmpty(mDynamicId) && mCommentList.get(i).isLike != 1) {
                        DynamicHttpClient.getInstance().setCommentLikeData(getContext(), listCompositeDisposable, this, false, mCommentList.get(i).getId() + "", 1, i, mCommentList.get(i).getTotalLikeNum(), -1);
                    } else if (!TextUtils.isEmpty(mInsetId) && mCommentList.get(i).isLike != 1) {
                        DynamicHttpClient.getInstance().setCommentLikeData(getContext(), listCompositeDisposable, this, false, mCommentList.get(i).getId() + "", 2, i, mCommentList.get(i).getTotalLikeNum(), -1);
                    }
                    break;
                case com.selnerex.panda.R.id.textView_openOutReply:
                    if (mCommentList != null) {
                        openMoreReply(mCommentList.get(i));
                    }
                    break;
            }
        });

        // Only the user's own top-level comments open the delete popup, anchored above the comment
        // text. Returning true consumes the long press in every case.
        dynamicCommentQuickAdapter.setOnItemChildLongClickListener((adapter, view, pos) -> {
            View v = adapter.getViewByPosition(pos, com.selnerex.panda.R.id.textView_commentContent);
            if (view.getId() == com.selnerex.panda.R.id.view_longClick && UserUtils.getUserId().equals(mCommentList.get(pos).getUserId())) {
                delCommentOutPos = pos;
                // A null child index makes the delete success branch remove the top-level comment
                // and decrement the total.
                delCommentChildrenPos = null;
                showPopWindows(v, mCommentList.get(pos).getId());
            }
            return true;
        });

    }

    /**
     * 获取评论列表
     *
     * @param refresh
     */
    private void setData(boolean refresh) {
        // Sends page mPage with size 10. In this branch the ternary always yields 3 because
        // mDynamicId is non-empty. When neither id is set, no request is made.
        if (!TextUtils.isEmpty(mDynamicId)) {
            DynamicHttpClient.getInstance().getCommentList(getContext(), listCompositeDisposable, this, refresh, mPage, 10, 2, !TextUtils.isEmpty(mDynamicId) ? 3 : 2, mDynamicId, mCommentId, "", null);
        } else if (!TextUtils.isEmpty(mInsetId)) {
            ArtistHttpClient.getInstance().getCommentList(getContext(), listCompositeDisposable, this, refresh, mPage, 10, 2, mInsetId, mCommentId);
        }
    }

    /**
     * Updates like state locally without re-reading the server. The extra map carries outPos,
     * position and likeNum, and a position of -1 means the top-level comment itself. For example,
     * likeNum 4 is stored as 5 and isLike becomes 1.
     */
    private void setLikeData(Map extra) {
        ToastUtils.showShort(getString(com.selnerex.panda.R.string.like_success_text));
        if (extra != null) {
            int outPos = (int) extra.get("outPos");
            int position = (int) extra.get("position");
            int likeNum = (int) extra.get("likeNum");
            if (position != -1) {
                mCommentList.get(outPos).children.get(position).isLike = 1;
                mCommentList.get(outPos).children.get(position).setTotalLikeNum(likeNum + 1);
            } else {
                mCommentList.get(outPos).isLike = 1;
                mCommentList.get(outPos).setTotalLikeNum(likeNum + 1);
            }
            dynamicCommentQuickAdapter.setNewData(mCommentList);
            dynamicCommentQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 发布动态评论
     *
     * @param content
     */
    private void setDynamicComment(String relationId, String content, String parentId, int totalNum, int position) {
        // Adds a reply to a dynamic. relationId is the dynamic id, parentId is the comment being
        // answered, and position is the top-level index. The result arrives as
        // DYNAMIC_ADD_COMMENT.
        DynamicHttpClient.getInstance().addDynamicComment(getContext(), listCompositeDisposable, this, true, "", null, relationId, content, parentId, 3, totalNum, position);
    }

    private void setInsetComment(String relationId, String content, String parentId, int totalNum) {
        // Adds a reply to an inset. The result arrives as ARTIST_ADD_COMMENT, and this call passes
        // no position.
        ArtistHttpClient.getInstance().addArtistComment(getContext(), listCompositeDisposable, this, true, relationId, content, parentId, totalNum);
    }

    @Override
    public void onSuccessful(Object mt, int type, Map extra) {
        isClick = false;
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(mt))) {
            switch (type) {
                case Environment.DYNAMIC_COMMENT:
                    setAdapterData((MainListDataBean<DynamicCommentBean>) mt);
                    break;
                // A reply was created. It is given the replied-to name and the local user's
                // profile, then inserted first in the children of the comment at addCommentOutPos.
                // Nothing is inserted when the list is empty or the index is out of range, and the
                // comment total is not changed.
                case Environment.DYNAMIC_ADD_COMMENT:
                    DynamicCommentBean mDynamicCommentBean = (DynamicCommentBean) mt;
                    if (mDynamicCommentBean != null) {
                        if (!TextUtils.isEmpty(mCommentName)) {
                            mDynamicCommentBean.parentUserName = mCommentName;
                        }
                        setUserInfoBean(mDynamicCommentBean);
                        customEmptyView.hide();
                        if (mCommentList != null && mCommentList.size() > 0) {
                            if (addCommentOutPos < mCommentList.size()) {
                                DynamicCommentBean currentBean = mCommentList.get(addCommentOutPos);
                                List<DynamicCommentBean> mChildrenList = currentBean.children;
                                if (mChildrenList != null) {
                                    mChildrenList.add(0, mDynamicCommentBean);
                                } else {
                                    mChildrenList = new ArrayList<>();
                                    mChildrenList.add(0, mDynamicCommentBean);
                                    currentBean.children = mChildrenList;
                                }
                            }

                            dynamicCommentQuickAdapter.setNewData(mCommentList);
                            dynamicCommentQuickAdapter.setStatus(!TextUtils.isEmpty(mDynamicId) ? 1 : 2);
                            dynamicCommentQuickAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case Environment.DYNAMIC_COMMENT_LIKE:
                    setLikeData(extra);
                    break;
                // Loads one page of replies for the comment at outPos. When childPage is 1 the
                // server rows replace the existing children, and later pages are appended.
                // childPage then advances, so a first response turns childPage 1 into 2 and the
                // next tap requests page 2.
                case Environment.DYNAMIC_REPLY_LIST:
                    DynamicReplyBean replyBean = (DynamicReplyBean) mt;
                    if (extra != null) {
                        int outPos = (int) extra.get("outPos");
                        List<DynamicCommentBean> listData = mCommentList.get(outPos).children;
                        if (mCommentList.get(outPos).childPage == 1) {
                            listData = replyBean.rows;
                        } else {
                            listData.addAll(replyBean.rows);
                        }
                        mCommentList.get(outPos).children = listData;
                        mCommentList.get(outPos).childPage = mCommentList.get(outPos).childPage + 1;
                        // The reply count and the more flag come from the server, so the expand
                        // control reflects its state.
                        mCommentList.get(outPos).setTotalCommentNum(replyBean.getTotal());
                        mCommentList.get(outPos).isMore = replyBean.isMore();
                        dynamicCommentQuickAdapter.setNewData(mCommentList);
                        dynamicCommentQuickAdapter.notifyDataSetChanged();
                    }
                    break;
                // Handled as a successful delete. A non-null child index removes that reply and
                // leaves the total unchanged. Otherwise the top-level comment at delCommentOutPos
                // is removed and the total drops by one.
                case 4009:
                    ToastUtils.showShort(getString(com.selnerex.panda.R.string.delete_comment_success));
                    if (mCommentList != null && mCommentList.size() > 0) {
                        if (delCommentChildrenPos != null && delCommentOutPos != -1 && delCommentOutPos < mCommentList.size()) {
                            List<DynamicCommentBean> mChildrenList = mCommentList.get(delCommentOutPos).children;
                            if (delCommentChildrenPos < mChildrenList.size()) {
                                // Removes by object, which takes out the first element equal to
                                // the one at that index.
                                mChildrenList.remove(mChildrenList.get(delCommentChildrenPos));
                                dynamicCommentQuickAdapter.setNewData(mCommentList);
                                dynamicCommentQuickAdapter.setStatus(!TextUtils.isEmpty(mDynamicId) ? 1 : 2);
                                dynamicCommentQuickAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (delCommentOutPos != -1 && delCommentOutPos < mCommentList.size()) {
                                mCommentList.remove(delCommentOutPos);
                                dynamicCommentQuickAdapter.setNewData(mCommentList);
                                dynamicCommentQuickAdapter.setStatus(!TextUtils.isEmpty(mDynamicId) ? 1 : 2);
                                dynamicCommentQuickAdapter.notifyDataSetChanged();
                                // After a top-level deletion the shown count drops by one. For
                                // example, with 10 of 25 loaded, deleting one reports 24.
                                mTotal = mTotal - 1;
                                mView.commentNum(mTotal);
                            }
                        }
                    }
                    break;
                // Top-level comment pages for an inset go through the same merge as dynamic pages.
                case Environment.ARTIST_COMMENT:
                    setAdapterData((MainListDataBean<DynamicCommentBean>) mt);
                    break;
                // Same insertion as the dynamic branch, applied to an inset reply.
                case Environment.ARTIST_ADD_COMMENT:
                    DynamicCommentBean mCommentBean = (DynamicCommentBean) mt;
                    if (mCommentBean != null) {
                        if (!TextUtils.isEmpty(mCommentName)) {
                            mCommentBean.parentUserName = mCommentName;
                        }
                        setUserInfoBean(mCommentBean);
                        customEmptyView.hide();
                        if (mCommentList != null && mCommentList.size() > 0) {
                            if (addCommentOutPos < mCommentList.size()) {
                                DynamicCommentBean currentBean = mCommentList.get(addCommentOutPos);
                                List<DynamicCommentBean> mChildrenList = currentBean.children;
                                if (mChildrenList != null) {
                                    mChildrenList.add(0, mCommentBean);
                                } else {
                                    mChildrenList = new ArrayList<>();
                                    mChildrenList.add(0, mCommentBean);
                                    currentBean.children = mChildrenList;
                                }
                            }
                            dynamicCommentQuickAdapter.setNewData(mCommentList);
                            dynamicCommentQuickAdapter.setStatus(!TextUtils.isEmpty(mDynamicId) ? 1 : 2);
                            dynamicCommentQuickAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Same reply paging as the dynamic branch. childPage 1 replaces the children, and
                // later pages append.
                case Environment.ARTIST_REPLY_LIST:
                    DynamicReplyBean mReplyBean = (DynamicReplyBean) mt;
                    if (extra != null) {
                        int outPos = (int) extra.get("outPos");
                        List<DynamicCommentBean> mChildrenList = mCommentList.get(outPos).children;
                        if (mCommentList.get(outPos).childPage == 1) {
                            mChildrenList = mReplyBean.rows;
                        } else {
                            mChildrenList.addAll(mReplyBean.rows);
                        }
                        mCommentList.get(outPos).children = mChildrenList;
                        mCommentList.get(outPos).childPage = mCommentList.get(outPos).childPage + 1;
                        mCommentList.get(outPos).setTotalCommentNum(mReplyBean.getTotal());
                        mCommentList.get(outPos).isMore = mReplyBean.isMore();
                        dynamicCommentQuickAdapter.setNewData(mCommentList);
                        dynamicCommentQuickAdapter.notifyDataSetChanged();
                    }
                    break;
                // Same delete handling as the case above, with the same child and top-level
                // branches.
                case 2010:
                    ToastUtils.showShort(getString(com.selnerex.panda.R.string.delete_comment_success));
                    if (mCommentList != null && mCommentList.size() > 0) {
                        if (delCommentChildrenPos != null && delCommentOutPos != -1 && delCommentOutPos < mCommentList.size()) {
                            List<DynamicCommentBean> mChildrenList = mCommentList.get(delCommentOutPos).children;
                            if (delCommentChildrenPos < mChildrenList.size()) {
                                mChildrenList.remove(mChildrenList.get(delCommentChildrenPos));
                                dynamicCommentQuickAdapter.setNewData(mCommentList);
                                dynamicCommentQuickAdapter.setStatus(!TextUtils.isEmpty(mDynamicId) ? 1 : 2);
                                dynamicCommentQuickAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (delCommentOutPos != -1 && delCommentOutPos < mCommentList.size()) {
                                mCommentList.remove(delCommentOutPos);
                                dynamicCommentQuickAdapter.setNewData(mCommentList);
                                dynamicCommentQuickAdapter.setStatus(!TextUtils.isEmpty(mDynamicId) ? 1 : 2);
                                dynamicCommentQuickAdapter.notifyDataSetChanged();
                                mTotal = mTotal - 1;
                                mView.commentNum(mTotal);
                            }
                        }
                    }
                    break;
            }
        }

    }


    @Override
    public void onFail(String msg, int type, Map extra) {
        isClick = false;
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        switch (type) {
            // A type of -1 is shown as the sensitive-words message.
            case -1:
                ToastUtils.showShort(getString(com.selnerex.panda.R.string.main_comment_sensitive_words));
                break;
            case Environment.DYNAMIC_COMMENT:
            case Environment.ARTIST_COMMENT:
                // A failed list load clears the adapter and shows the fail view, whose retry
                // listener leads to onRetry.
                dynamicCommentQuickAdapter.setList(null);
                customEmptyView.setFailView(msg);
                break;
            default:
                ToastUtils.showShort(msg);
                break;
        }
    }

    @Override
    public void onRetry() {
        mPage = 1;
        isRefresh = true;
        setData(true);
    }

    @Override
    public void openMoreReply(DynamicCommentBean mCommentData) {
        if (mCommentData != null && mCommentList.indexOf(mCommentData) != -1 && !isClick) {
            if (!TextUtils.isEmpty(mDynamicId)) {
                DynamicHttpClient.getInstance().getDynamicReplyList(getContext(), listCompositeDisposable, this, 0, mCommentData.childPage, 10, mCommentData.getId() + "", mCommentList.indexOf(mCommentData), -1);
            } else if (!TextUtils.isEmpty(mInsetId)) {
                ArtistHttpClient.getInstance().getArtistReplyList(getContext(), listCompositeDisposable, this, 0, mCommentData.childPage, 10, mCommentData.getId() + "", mCommentList.indexOf(mCommentData), -1);
            }
            isClick = true;
        }
    }

    @Override
    public void sendComment(String content, int pos, int childPosition, String commentName) {
        UMStatisticsReportUtils.Companion.getInstance().contentComment(mDynamicDetailsBean != null ? getString(com.selnerex.panda.R.string.dynamic_text) : mInsetDetailsBean != null ? mInsetDetailsBean.getInsetTitle() : "",
                mDynamicDetailsBean != null ? mDynamicDetailsBean.dynamicId : mInsetDetailsBean != null ? mInsetDetailsBean.getInsetId() + "" : "", mDynamicDetailsBean != null ? mDynamicDetailsBean.userId : mInsetDetailsBean != null ? mInsetDetailsBean.getUserId() + "" : "",
                mDynamicDetailsBean != null && mDynamicDetailsBean.catUser != null ? mDynamicDetailsBean.catUser.userName : mInsetDetailsBean != null && mInsetDetailsBean.getUserInfo() != null ? mInsetDetailsBean.getUserInfo().userName : "",
                mDynamicDetailsBean != null ? "dongtai" : "art", "", "", "", "", getActivity());
        // Stored before sending because the add response carries no position. The new reply always
        // lands in the children of top-level comment pos, even when it answers a nested reply.
        addCommentOutPos = pos;
        mCommentName = commentName;
        // A childPosition of -1 answers the top-level comment itself. Otherwise the parent id is
        // the nested reply's id, for example children index 2 of comment 0.
        if (childPosition == -1) {
            if (!TextUtils.isEmpty(mDynamicId)) {
                setDynamicComment(mCommentList.get(pos).getDynamicId(), content, mCommentList.get(pos).getId() + "", mCommentList.get(pos).getTotalCommentNum(), pos);
            } else if (!TextUtils.isEmpty(mInsetId)) {
                setInsetComment(mCommentList.get(pos).getInsetId(), content, mCommentList.get(pos).getId() + "", mCommentList.get(pos).getTotalCommentNum());
            }
        } else {
            if (!TextUtils.isEmpty(mDynamicId)) {
                setDynamicComment(mCommentList.get(pos).children.get(childPosition).getDynamicId(), content, mCommentList.get(pos).children.get(childPosition).getId() + "", mCommentList.get(pos).children.get(childPosition).getTotalCommentNum(), pos);
            } else if (!TextUtils.isEmpty(mInsetId)) {
                setInsetComment(mCommentList.get(pos).children.get(childPosition).getInsetId(), content, mCommentList.get(pos).children.get(childPosition).getId() + "", mCommentList.get(pos).children.get(childPosition).getTotalCommentNum());
            }
        }
    }

    @Override
    public void setDelView(View view, Integer bean, DynamicCommentBean comment, Integer pos, int detailId) {
        delCommentOutPos = mCommentList.indexOf(comment);
        delCommentChildrenPos = pos;
        showPopWindows(view, bean);
    }

    @Override
    public void setHeadView(String userId) {
        Intent mIntent = new Intent(getContext(), UserPersonalHomeActivity.class);
        mIntent.putExtra("mUserId", userId + "");
        startActivity(mIntent);
    }

    @Override
    public void setLike(DynamicCommentBean bean, int pos) {
        if (!TextUtils.isEmpty(mDynamicId) && bean.children.get(pos).isLike != 1 && mCommentList.indexOf(bean) != -1) {
            DynamicHttpClient.getInstance().setCommentLikeData(getContext(), listCompositeDisposable, this, false, bean.children.get(pos).getId() + "", 1, mCommentList.indexOf(bean), bean.children.get(pos).getTotalLikeNum(), pos);
        } else if (!TextUtils.isEmpty(mInsetId) && bean.children.get(pos).isLike != 1 && mCommentList.indexOf(bean) != -1) {
            DynamicHttpClient.getInstance().setCommentLikeData(getContext(), listCompositeDisposable, this, false, bean.children.get(pos).getId() + "", 2, mCommentList.indexOf(bean), bean.children.get(pos).getTotalLikeNum(), pos);
        }
    }

    @Override
    public void setReply(DynamicCommentBean bean, int pos) {
        UMStatisticsReportUtils.Companion.getInstance().commentClickReprot(!TextUtils.isEmpty(mDynamicId) ? "dongtai_detail" : "art_detail", getActivity());
        if (UserUtils.isLogin()) {
            if (mPublishCommentBottomDialog == null)
                mPublishCommentBottomDialog = new PublishCommentBottomDialog(getContext(), this);

            mPublishCommentBottomDialog.setCommentName(bean.children.get(pos).getUserInfo() != null ? bean.children.get(pos).getUserInfo().getUserName() : "");
            mPublishCommentBottomDialog.setPos(mCommentList.indexOf(bean), pos);
            mPublishCommentBottomDialog.show();
        } else {
            startFlashOrSimpleLogin();
        }
    }

    /**
     * 设置评论信息
     *
     * @param mComment
     */
    private void setUserInfoBean(DynamicCommentBean mComment) {
        mComment.convertCreatetime = getString(com.selnerex.panda.R.string.just_text);
        mComment.setUserId(!TextUtils.isEmpty(UserUtils.getUserId()) ? UserUtils.getUserId() : "0");
        UserInfoBean bean = new UserInfoBean();
        bean.userId = !TextUtils.isEmpty(UserUtils.getUserId()) ? UserUtils.getUserId() : "0";
        bean.vipRank = (MMKVUserManager.getInstance().getUserVipRank());
        bean.setHeadimgurl(AccountBean.INSTANCE.getUserAvatar());
        bean.setUserName(AccountBean.INSTANCE.getUserNickname());
        bean.setIdentity(MMKVUserManager.getInstance().getUserIdentity());
        mComment.setUserInfo(bean);
    }


    private void showPopWindows(View view, Integer id) {
        // Popup with a delete button, shown above the anchor view and focusable, so a touch
        // outside it dismisses it.
        @SuppressLint("InflateParams") View mPopView = LayoutInflater.from(getContext()).inflate(com.selnerex.panda.R.layout.main_del_pop_layout, null);
        mPopWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Measuring with unspecified specs gives the popup's size before it is shown, which the
        // centering below needs.
        mPopView.measure(0, 0);
        int width = mPopView.getMeasuredWidth();
        int height = mPopView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centers the popup horizontally over the anchor and places its bottom at the anchor's
        // top. For example, an anchor at x=100 with width 200 and a popup 80 wide gives x=160.
        mPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - width / 2, location[1] - height);
        mPopWindow.update();
        mPopView.findViewById(com.selnerex.panda.R.id.imageView_delComment).setOnClickListener(v -> {
            Tracker.onClick(v);
            // Sends the delete for the captured id and dismisses the popup at once. The list is
            // updated only when the success callback arrives.
            if (!TextUtils.isEmpty(mDynamicId)) {
                DynamicHttpClient.getInstance().delDynamicComment(getContext(), listCompositeDisposable, this, false, id + "", 3);
            } else if (!TextUtils.isEmpty(mInsetId)) {
                ArtistHttpClient.getInstance().delArtistComment(getContext(), listCompositeDisposable, this, false, id + "");
            }
            if (mPopWindow != null)
                mPopWindow.dismiss();
        });
    }

    private void startFlashOrSimpleLogin() {
        // Used whenever a logged-out user tries to comment or reply.
        FlashUtilsFileKt.startFlashOrSimpleLogin(requireContext(), "", 1);
    }

    /**
     * Adds a new top-level comment at the front and reports the count as the previous total plus
     * one.
     */
    public void setNewData(DynamicCommentBean mComment) {
        // Works even before any page has loaded: the list is created if needed and the empty view
        // is hidden.
        if (mComment != null) {
            setUserInfoBean(mComment);
            customEmptyView.hide();
            if (mCommentList == null) {
                mCommentList = new ArrayList<>();
            }
            mCommentList.add(0, mComment);
            dynamicCommentQuickAdapter.setNewData(mCommentList);
            dynamicCommentQuickAdapter.setStatus(!TextUtils.isEmpty(mDynamicId) ? 1 : 2);
            dynamicCommentQuickAdapter.notifyDataSetChanged();
            mTotal = mTotal + 1;
            mView.commentNum(mTotal);
        }

    }

    /**
     * Reloads from page 1 and replaces the current list once the response arrives.
     */
    public void setNewData() {
        mPage = 1;
        isRefresh = true;
        setData(false);
    }

}
