/*
 * Shows pages of ArtistRecommendBean rows in a two-column staggered grid, 20 rows per request from
 * ArtistHttpClient.getFollowList. Above the grid, a horizontal header strip shows up to 20
 * followed users from UserHttpClient.getUserFollowList. setData sends both requests, and the
 * replies come back through onSuccessful or onFail, keyed by requestCode. Pull-to-refresh, retry,
 * resume and EventBus events share mPage, isRefresh, mFollowList and mTotal: every reload sets
 * mPage to 1 and isRefresh to true before requesting, so the next artist result replaces the list
 * instead of appending. EventBus is registered in onCreateView and unregistered in onDestroy.
 */
package com.selnerex.panda.ui.artist.fragment;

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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tellefen.common.interfacebehavior.MainScrollListener;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.artist.ArtistHttpClient;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.common.view.PeriscopeLayout;
import com.tellefen.login.R;
import com.tellefen.model.artist.ArtistRecommendBean;
import com.tellefen.model.dynamic.DynamicFollowHeadBean;
import com.tellefen.model.home.MainListDataBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.panda.adapter.artist.ArtistRecommendQuickAdapter;
import com.selnerex.panda.adapter.dynamic.DynamicFollowHeadQuickAdapter;
import com.selnerex.panda.fishballbase.BaseLazyFragment;
import com.selnerex.panda.ui.artist.activity.ArtistDetailsActivity;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.view.StaggeredDividerItemDecoration;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtistFollowFragment extends BaseLazyFragment implements CustomEmptyView.OnRetryListener {
    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;
    private ArtistRecommendQuickAdapter artistFollowQuickAdapter;
    private DynamicFollowHeadQuickAdapter artistFollowHeadQuickAdapter;
    @BindView(com.selnerex.panda.R.id.recyclerView_follow)
    public RecyclerView recyclerViewFollow;
    public RecyclerView recyclerViewFollowHead;
    @BindView(com.selnerex.panda.R.id.smartRefreshLayout_BaseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;
    /**
     * Rows shown in the grid, in adapter order without the header, so a click position indexes it
     * directly.
     */
    private List<ArtistRecommendBean> mFollowList;
    /**
     * Page number sent with the last artist list request; it starts at 1 and is reset to 1 on
     * every reload.
     */
    private int mPage = 1;
    /**
     * Row count used by the empty tip and the load-more check, recomputed on each artist list
     * result.
     */
    private int mTotal;
    /**
     * True from the moment a reload is requested until its artist list result has been applied; it
     * decides replace versus append.
     */
    private boolean isRefresh = false;
    private MainScrollListener mainScrollListener;
    /**
     * Last visibility sent to mainScrollListener, so mainScroll fires once per change of scroll
     * direction instead of on every scroll step.
     */
    private boolean isShowOrHide = true;
    private List<DynamicFollowHeadBean> mFollowHeadList = new ArrayList<>();
    private View mFollowHeadView;
    /**
     * Set by REFRESH_CHANGE_FOLLOW; onResume reloads once and clears it, deferring the reload
     * until the fragment is visible again.
     */
    private boolean isChange;
    /**
     * Holds the instance most recently built by newInstance; onDestroy clears it.
     */
    private static ArtistFollowFragment fragment;

    public static ArtistFollowFragment newInstance() {
        fragment = new ArtistFollowFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.selnerex.panda.R.layout.artist_follow_fragment;
    }

    /**
     * The user strip always asks for page 1 with 20 rows and no loading view; only the artist list
     * follows mPage and the isLoading flag.
     */
    private void setData(boolean isLoading) {
        UserHttpClient.getInstance().getUserFollowList(
                getContext(),
                listCompositeDisposable,
                this,
                false,
                1,
                20,
                UserUtils.getUserId());
        ArtistHttpClient.getInstance().getFollowList(
                getContext(),
                listCompositeDisposable,
                this,
                isLoading,
                mPage,
                20);
    }

    /**
     * 添加头部视图
     */
    private void addHeaderView() {
        // The header is built only once; later calls do nothing. The artist adapter must already
        // exist, and initView creates it before any data can arrive.
        if (mFollowHeadView == null) {
            mFollowHeadView = LayoutInflater.from(mContext).inflate(com.selnerex.panda.R.layout.artist_follow_head_layout, null);
            recyclerViewFollowHead = mFollowHeadView.findViewById(com.selnerex.panda.R.id.recyclerView_followHead);
            recyclerViewFollowHead.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            if (artistFollowHeadQuickAdapter == null) {
                artistFollowHeadQuickAdapter = new DynamicFollowHeadQuickAdapter(com.selnerex.panda.R.layout.dynamic_follow_head_item, null);
            }
            recyclerViewFollowHead.setAdapter(artistFollowHeadQuickAdapter);
            // Adding the header shifts every artist row one adapter position down, which the
            // like-click handler allows for with position + 1.
            artistFollowQuickAdapter.addHeaderView(mFollowHeadView);
        }
    }

    @Override
    public void initLazyData() {
        isRefresh = true;
        setData(false);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initView() {
        recyclerViewFollow.setHasFixedSize(true);
        // Two columns. GAP_HANDLING_NONE, together with invalidateSpanAssignments on each
        // scroll-state change, re-lays out items by hand rather than letting the manager move
        // them.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerViewFollow.setLayoutManager(staggeredGridLayoutManager);
        // Removing the item animator stops change animations on the full-list notifyDataSetChanged
        // calls made below.
        recyclerViewFollow.setItemAnimator(null);
        // The guard keeps a second initView call from stacking another 8-spacing divider on the
        // same RecyclerView.
        if (recyclerViewFollow.getItemDecorationCount() == 0) {
            recyclerViewFollow.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 8));
        }
        // A single adapter instance is kept across initView calls, so rows and the header survive
        // view recreation.
        if (artistFollowQuickAdapter == null) {
            artistFollowQuickAdapter = new ArtistRecommendQuickAdapter(com.selnerex.panda.R.layout.artist_recommend_item, null);
        }
        recyclerViewFollow.setAdapter(artistFollowQuickAdapter);

        //滚动状态监听
        recyclerViewFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list moves and resumed once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(ArtistFollowFragment.this).resumeRequests();
                } else {
                    Glide.with(ArtistFollowFragment.this).pauseRequests();
                }
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy, when the list content moves up, hides via mainScroll(false) once;
                // a negative dy shows again via mainScroll(true). For example, scrolling down,
                // then up, then up again sends false and then true only, because the repeated
                // upward scroll no longer changes the state.
                if (dy > 0 && isShowOrHide) {
                    if (mainScrollListener != null) {
                        isShowOrHide = false;
                        mainScrollListener.mainScroll(false);
                    }
                } else if (dy < 0 && !isShowOrHide) {
                    if (mainScrollListener != null) {
                        isShowOrHide = true;
                        mainScrollListener.mainScroll(true);
                    }
                }
            }
        });
        //刷新
        smartRefreshLayoutBaseList.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads both the header strip and the artist list from page 1.
            mPage = 1;
            isRefresh = true;
            setData(false);
        });
        //加载更多
        smartRefreshLayoutBaseList.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests only the artist list and only while mFollowList holds fewer rows
            // than mTotal. Otherwise the footer is closed and marked as having no more data.
            if (mFollowList != null && mFollowList.size() < mTotal) {
                ArtistHttpClient.getInstance().getFollowList(
                        getContext(),
                        listCompositeDisposable,
                        this,
                        false,
                        ++mPage,
                        20);
            } else {
                smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
            }
        });
        //失败重试
        customEmptyView.setRetryListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference and unregistering here pairs with the registration in
        // onCreateView.
        super.onDestroy();
        if (fragment != null) {
            fragment = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail(String msg, int requestCode, Map map) {
        // The refresh layout may be null if the views are already unbound, so it is checked before
        // closing whichever of the header or footer is active.
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // A failed ARTIST_FOLLOW_LIST request clears the list and shows the retry view. Other failures only
        // close the refresh header or footer.
        if (requestCode == Environment.ARTIST_FOLLOW_LIST) {
            artistFollowQuickAdapter.setNewData(null);
            customEmptyView.setFailView(msg);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs only when REFRESH_CHANGE_FOLLOW arrived since the last resume; the flag
        // is then cleared either way.
        if (isChange) {
            mPage = 1;
            isRefresh = true;
            setData(false);
        }
        isChange = false;
    }

    @Override
    public void onRetry() {
        // Retry is the one reload that passes true, so the artist request shows its loading state.
        mPage = 1;
        isRefresh = true;
        setData(true);
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // The data is serialized to JSON only to test for emptiness; an empty result stops before
        // any requestCode is handled.
        String result = JsonUtils.INSTANCE.bean2Json(data);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // ARTIST_FOLLOW_LIST results fill the artist list; nothing below handles them.
        if (requestCode == Environment.ARTIST_FOLLOW_LIST) {
            setFollowArtistData(data);
            return;
        }
        if (requestCode == Environment.MAIN_USER_FOLLOW) {
            // The cast is unchecked, so the reply for MAIN_USER_FOLLOW must really carry
            // DynamicFollowHeadBean rows.
            MainListDataBean<DynamicFollowHeadBean> dynamicFollowHeadList = (MainListDataBean<DynamicFollowHeadBean>) data;
            if (dynamicFollowHeadList != null) {
                setFollowHeadData(dynamicFollowHeadList);
            }
        } else if (requestCode == Environment.ARTIST_LIKE && map != null) {
            // The ARTIST_LIKE result reads back the position and like count sent with setLikeData. The
            // count is stored plus one, e.g. 7 sent becomes 8.
            int position = (int) map.get("position");
            int likeNum = (int) map.get("likeNum");
            // The row is taken by its list position at reply time, so the list must not have been
            // reloaded since the like was sent.
            mFollowList.get(position).setLike(true);
            mFollowList.get(position).setLikeNum(likeNum + 1);
            artistFollowQuickAdapter.setNewData(mFollowList);
            artistFollowQuickAdapter.notifyDataSetChanged();
        }

    }

    private void setFollowArtistData(Object data) {
        // The list comes without a total, so the rows held once this page is added stand for it.
        // The empty tip depends on mTotal, not on the size of this page.
        mTotal = (mFollowList == null || isRefresh ? 0 : mFollowList.size()) + ((List<?>) data).size();
        if (mTotal == 0) {
            customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.illustration_not_release_text), com.selnerex.panda.R.drawable.user_artist_empty_icon);
        } else {
            customEmptyView.hide();
        }
        // A first load or a reload replaces mFollowList with a fresh list and hands it to the
        // adapter.
        if (mFollowList == null || isRefresh) {
            mFollowList = JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(data), ArtistRecommendBean.class);
            artistFollowQuickAdapter.setList(mFollowList);
        } else {
            List<ArtistRecommendBean> morePage = JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(data), ArtistRecommendBean.class);
            // When the adapter holds mFollowList itself, addData already appends to it, and adding
            // here as well would double the rows; only a separate adapter list needs mFollowList
            // extended by hand.
            if (artistFollowQuickAdapter.getData() != mFollowList) {
                mFollowList.addAll(morePage);
            }
            artistFollowQuickAdapter.addData(morePage);
        }
        // Cleared here so that the next artist result, from load-more, appends.
        isRefresh = false;
        //子View点击
        artistFollowQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.constraintLayout_artist_item, com.selnerex.panda.R.id.imageView_artistHead, com.selnerex.panda.R.id.imageView_artistLikeNum);
        artistFollowQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case com.selnerex.panda.R.id.imageView_artistLikeNum:
                        // The heart animation plays only when a header exists, and it looks up the
                        // view at position + 1 because the header takes adapter slot 0.
                        if (adapter.hasHeaderLayout()) {
                            PeriscopeLayout periscopeLayout = (PeriscopeLayout) adapter.getViewByPosition(position + 1, com.selnerex.panda.R.id.periscopeLayout_likeIcon);
                            if (periscopeLayout != null) {
                                periscopeLayout.addHeart();
                            }
                        }
                        // A like is sent only for a row not yet liked. The position and current
                        // count travel with the request and are read back in the ARTIST_LIKE
                        // reply.
                        if (!mFollowList.get(position).isLike()) {
                            ArtistHttpClient.getInstance().setLikeData(
                                    getContext(),
                                    listCompositeDisposable,
                                    ArtistFollowFragment.this,
                                    false,
                                    mFollowList.get(position).getInsetId(),
                                    position,
                                    mFollowList.get(position).getLikeNum());
                        }
                        break;
                    case com.selnerex.panda.R.id.imageView_artistHead:
                        if (mFollowList.get(position).getUserInfo() != null) {
                            Intent intent = new Intent(getContext(), UserPersonalHomeActivity.class);
                            intent.putExtra("mHeadBean", mFollowList.get(position).getUserInfo());
                            startActivity(intent);
                        }
                        break;
                    case com.selnerex.panda.R.id.constraintLayout_artist_item:
                        Intent intent = new Intent(getContext(), ArtistDetailsActivity.class);
                        // The row's position is stored in the bean sent to the details screen; the
                        // bean comes back through EventBus with getPos to find the row to update.
                        mFollowList.get(position).setPos(position);
                        intent.putExtra("mDetailsHeadBean", (Serializable) mFollowList.get(position));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void setFollowHeadData(MainListDataBean<DynamicFollowHeadBean> dynamicFollowHeadListBean) {
        // The strip's rows are replaced wholesale by the reply's rows.
        mFollowHeadList = dynamicFollowHeadListBean.rows;
        if (mFollowHeadList.size() > 0) {
            addHeaderView();
        } else {
            // An empty reply detaches an existing header view; a non-empty one reuses the header
            // built earlier.
            if (mFollowHeadView != null) {
                recyclerViewFollow.removeView(mFollowHeadView);
            }
        }
        // The adapter is still null if no non-empty reply ever built the header, and then the
        // strip is left alone. The click listener reads mFollowHeadList when clicked, so it always
        // sees the latest rows.
        if (artistFollowHeadQuickAdapter != null) {
            artistFollowHeadQuickAdapter.setNewData(mFollowHeadList);
            artistFollowHeadQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.linearLayout_followHeadView);
            artistFollowHeadQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getContext(), UserPersonalHomeActivity.class);
                // The user id is passed as a String, built by concatenation with an empty string.
                intent.putExtra("mUserId", mFollowHeadList.get(position).getUserId() + "");
                startActivity(intent);
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(final ArtistRecommendBean artistRecommendBean) {
        // refreshType 0 marks the row liked and stores the sent count plus one, 1 copies the
        // comment count, and any other value copies the reward count. Each case locates its row by
        // getPos.
        if (artistRecommendBean.getRefreshType() == 0) {
            mFollowList.get(artistRecommendBean.getPos()).setLike(true);
            int likeNum = artistRecommendBean.getLikeNum();
            mFollowList.get(artistRecommendBean.getPos()).setLikeNum(likeNum + 1);
            artistFollowQuickAdapter.setNewData(mFollowList);
            artistFollowQuickAdapter.notifyDataSetChanged();
            //更新评论数
        } else if (artistRecommendBean.getRefreshType() == 1) {
            mFollowList.get(artistRecommendBean.getPos()).setCommentNum(artistRecommendBean.getCommentNum());
            artistFollowQuickAdapter.setNewData(mFollowList);
            artistFollowQuickAdapter.notifyDataSetChanged();
            //更新打赏数
        } else {
            mFollowList.get(artistRecommendBean.getPos()).setRewardNum(artistRecommendBean.getRewardNum());
            artistFollowQuickAdapter.setNewData(mFollowList);
            artistFollowQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 滚动到列表顶部
     */
    public void scrollTop() {
        if (recyclerViewFollow != null) {
            // Does nothing before the views are bound.
            recyclerViewFollow.smoothScrollToPosition(0);
        }
    }

    /**
     * 主滚动接口
     */
    public BaseLazyFragment setMainFragmentScrollListener(MainScrollListener listener) {
        // Returns this so the call can be chained while the fragment is being set up.
        mainScrollListener = listener;
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        switch (refreshEvent) {
            // Only flags the change; the reload happens in onResume.
            case REFRESH_CHANGE_FOLLOW:
                isChange = true;
                break;
            case REFRESH_ARTIST_LIST:
                mPage = 1;
                isRefresh = true;
                setData(false);
                break;
            // Unlike the other reloads, this reloads only the artist list and leaves the header
            // strip as it is.
            case REFRESH_FOLLOW_LIST:
                // Reloads the artist list from page 1 with 20 rows, replacing the current list.
                mPage = 1;
                isRefresh = true;
                ArtistHttpClient.getInstance().getFollowList(getContext(),
                        listCompositeDisposable,
                        this,
                        false,
                        mPage,
                        20);
                break;
            case REFRESH_LOGIN_FOLLOW_LIST:
                // This reload runs only after initView has created the adapter, because the
                // replies need it.
                if (artistFollowQuickAdapter != null) {
                    mPage = 1;
                    isRefresh = true;
                    setData(false);
                }
                break;
            case REFRESH_ARTIST_EDIT:
                mPage = 1;
                isRefresh = true;
                setData(false);
                break;
            default:
                break;
        }
    }

}
