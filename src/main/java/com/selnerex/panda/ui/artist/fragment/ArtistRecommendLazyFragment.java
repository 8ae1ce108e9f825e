/*
 * Shows a paged, two-column staggered list of artist items that loads lazily. initLazyData reads
 * the action and user id from the arguments and fetches page 1, either from the recommend feed
 * (action 1) or from one user's list. Results return through onSuccessful and onFail with an
 * action code. setAdapterData merges each page into mRecommendList and the adapter, sets mTotal
 * for load-more, and wires the item taps for details, the author page and like. Pull-to-refresh,
 * retry and a REFRESH_ARTIST_LIST event each go back to page 1 with isRefresh set, so the next
 * result replaces the list.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tellefen.common.interfacebehavior.MainScrollListener;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.artist.ArtistHttpClient;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.common.view.PeriscopeLayout;
import com.tellefen.login.R;
import com.tellefen.model.artist.ArtistRecommendBean;
import com.tellefen.model.home.MainListDataBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.adapter.artist.ArtistRecommendQuickAdapter;
import com.selnerex.panda.fishballbase.BaseLazyFragment;
import com.selnerex.panda.fishballbase.CustomLazyFragment;
import com.selnerex.panda.ui.artist.activity.ArtistDetailsActivity;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.view.StaggeredDividerItemDecoration;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Map;

public class ArtistRecommendLazyFragment extends CustomLazyFragment {

    @BindView(com.selnerex.panda.R.id.recyclerView_artistList)
    public RecyclerView recyclerViewRecommend;
    @BindView(com.selnerex.panda.R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;
    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;
    private ArtistRecommendQuickAdapter artistRecommendQuickAdapter;
    private List<ArtistRecommendBean> mRecommendList;
    /**
     * mPage is the 1-based page requested, 20 items each. mAction selects the source (1 is the
     * recommend feed, anything else a user's list). mTotal is the count that load-more compares
     * the held list against.
     */
    private int mPage = 1, mAction, mTotal;
    /**
     * Set before any reload so setAdapterData replaces the list instead of appending; it is
     * cleared after each page is applied.
     */
    private boolean isRefresh = false;
    /**
     * Holds the instance most recently made by newInstance; onDestroy clears it.
     */
    private static ArtistRecommendLazyFragment fragment;
    /**
     * Last direction sent to mainScrollListener, so each change of direction is reported once
     * rather than on every scroll event.
     */
    private boolean isShowOrHide = true;
    private MainScrollListener mainScrollListener;
    /**
     * Owner of the list when mAction is not 1. If it is empty, setData makes no request.
     */
    private String mUserId;

    /**
     * Values go into the arguments bundle, which Android keeps when the fragment is recreated.
     */
    public static ArtistRecommendLazyFragment newInstance(int action, String userId) {
        fragment = new ArtistRecommendLazyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.selnerex.panda.R.layout.artist_fragment_list;
    }

    @Override
    public View getScrollTarget() {
        return recyclerViewRecommend;
    }


    @Override
    public void initLazyData() {
        if (getArguments() != null) {
            // A missing action defaults to 1, the recommend feed.
            mAction = getArguments().getInt("action", 1);
            mUserId = getArguments().getString("userId");
            setData(false);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView() {
        recyclerViewRecommend.setHasFixedSize(true);
        // Two vertical columns. GAP_HANDLING_NONE stops items from moving between spans on their
        // own, so spans are reset by hand in the scroll listener instead.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerViewRecommend.setLayoutManager(staggeredGridLayoutManager);
        recyclerViewRecommend.setItemAnimator(null);
        // Adds the spacing decoration only once, so it does not stack if initView runs again on
        // the same RecyclerView.
        if (recyclerViewRecommend.getItemDecorationCount()==0) {
            recyclerViewRecommend.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 8));
        }
        // Reuses an existing adapter when the view is rebuilt, so loaded items are kept.
        if (artistRecommendQuickAdapter == null) {
            artistRecommendQuickAdapter = new ArtistRecommendQuickAdapter(com.selnerex.panda.R.layout.artist_recommend_item, null);
        }
        artistRecommendQuickAdapter.setHasStableIds(true);
        recyclerViewRecommend.setAdapter(artistRecommendQuickAdapter);

        recyclerViewRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads are paused while the list moves and resumed once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    Glide.with(ArtistRecommendLazyFragment.this).resumeRequests();
                else {
                    Glide.with(ArtistRecommendLazyFragment.this).pauseRequests();
                }
                staggeredGridLayoutManager.invalidateSpanAssignments(); //防止第一行到顶部有空白区域
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content scrolls down; false is sent once per downward
                // run and true once per upward run.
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


        smartRefreshLayoutBaseList.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            isRefresh = true;
            setData(false);
        });

        smartRefreshLayoutBaseList.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page only while fewer items are held than mTotal; for example, 40
            // held against a total of 55 requests page 3. Otherwise, including before any page has
            // arrived, the footer is closed and marked as having no more data.
            if (mRecommendList != null && mRecommendList.size() < mTotal) {
                mPage++;
                setData(false);
            } else {
                smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
            }
        });

        customEmptyView.setRetryListener(this);
    }

    /**
     * isRetry is passed through to the HTTP client. Both sources use a page size of 20.
     */
    private void setData(boolean isRetry) {
        if (mAction == 1) {
            ArtistHttpClient.getInstance().getRecommendList(getContext(), listCompositeDisposable, this, isRetry, mPage, 20);
        } else {
            if (!TextUtils.isEmpty(mUserId)) {
                UserHttpClient.getInstance().getPersonalArtistList(getContext(), listCompositeDisposable, this, isRetry, mPage, 20, mUserId, 0);
            }
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView runs each time the view is rebuilt, so this check keeps the subscriber from
        // registering twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    @Override
    public void onSuccessful(Object data, int action, Map mDataMap) {
        // The header or footer is closed on every response, success or failure.
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(data))) {
            // Action 2001 is handled as a page of list data. A like result is applied to the item
            // at the position sent with the request.
            if (action == 2001) {
                setAdapterData(data);
            } else if (action == Environment.ARTIST_LIKE) {
                if (mDataMap != null) {
                    // Both values come from the map sent with the like request; the shown count
                    // becomes the sent count plus one instead of being fetched again.
                    int position = (int) mDataMap.get("position");
                    int num = (int) mDataMap.get("likeNum");
                    mRecommendList.get(position).setLike(true);
                    mRecommendList.get(position).setLikeNum(num + 1);
                    artistRecommendQuickAdapter.setNewData(mRecommendList);
                    artistRecommendQuickAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFail(String message, int act, Map mDataMap) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // When a list load fails, the adapter is emptied and the fail view shows the message, with
        // its retry going to onRetry.
        if (act == 2001) {
            artistRecommendQuickAdapter.setNewData(null);
            customEmptyView.setFailView(message);
        }
    }

    private void setAdapterData(Object bean) {
        // The recommend feed comes as a plain list without a total, so the entries held once this
        // page is added stand for it. A user's list (getPersonalArtistList) comes as a page with
        // its total, and its rows are the entries.
        if (bean instanceof MainListDataBean) {
            mTotal = ((MainListDataBean<?>) bean).total;
            bean = ((MainListDataBean<?>) bean).rows;
        } else {
            mTotal = (mRecommendList == null || isRefresh ? 0 : mRecommendList.size()) + ((List<?>) bean).size();
        }
        // A total of 0 shows the empty tip; any other total hides the empty view.
        if (mTotal == 0) {
            customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.illustration_not_release_text), com.selnerex.panda.R.drawable.user_artist_empty_icon);

        } else {
            customEmptyView.hide();
        }
        // The first load or a refresh replaces the list; later pages append. The payload is parsed
        // twice, so the list and the adapter each get their own copy unless the adapter already
        // holds the list itself.
        if (mRecommendList == null || isRefresh) {
            mRecommendList = JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(bean), ArtistRecommendBean.class);
            artistRecommendQuickAdapter.setList(mRecommendList);
        } else {
            mRecommendList.addAll(JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(bean), ArtistRecommendBean.class));
            if (artistRecommendQuickAdapter.getData() != mRecommendList) {
                artistRecommendQuickAdapter.addData(JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(bean),
                        ArtistRecommendBean.class));
            } else {
                artistRecommendQuickAdapter.notifyDataSetChanged();
            }
        }
        // Cleared so that later pages append instead of replacing the list.
        isRefresh = false;

        // These click ids and the listener are registered again each time a page arrives.
        artistRecommendQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.constraintLayout_artist_item, com.selnerex.panda.R.id.imageView_artistHead, com.selnerex.panda.R.id.imageView_artistLikeNum);
        artistRecommendQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case com.selnerex.panda.R.id.constraintLayout_artist_item:
                    Intent intent = new Intent(getContext(), ArtistDetailsActivity.class);
                    // The index is stored in the bean so that a bean posted back later can be
                    // matched by getPos in refreshEventBus.
                    mRecommendList.get(position).setPos(position);
                    intent.putExtra("mDetailsHeadBean", mRecommendList.get(position));
                    startActivity(intent);
                    break;
                case com.selnerex.panda.R.id.imageView_artistHead:
                    // When a user id is set and the item has no user info, the tap does nothing.
                    if (!TextUtils.isEmpty(mUserId)&&mRecommendList.get(position).getUserInfo() == null) {
                        break;
                    }
                    Intent userPersonalIntent = new Intent(getContext(), UserPersonalHomeActivity.class);
                    userPersonalIntent.putExtra("mHeadBean", mRecommendList.get(position).getUserInfo());
                    startActivity(userPersonalIntent);
                    break;
                case com.selnerex.panda.R.id.imageView_artistLikeNum:
                    //点赞
                    PeriscopeLayout periscopeLayout = (PeriscopeLayout) adapter.getViewByPosition(position, com.selnerex.panda.R.id.periscopeLayout_likeIcon);
                    periscopeLayout.addHeart();
                    if (!mRecommendList.get(position).isLike()) {
                        //点赞接口
                        ArtistHttpClient.getInstance().setLikeData(getContext(), listCompositeDisposable, this, false,
                                mRecommendList.get(position).getInsetId(), position, mRecommendList.get(position).getLikeNum());
                    }
                    break;
                default:
                    break;
            }
        });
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
    public void onRetry() {
        // Same reset as pull-to-refresh, but isRetry is true for the request.
        mPage = 1;
        isRefresh = true;
        setData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(ArtistRecommendBean mArtistRecommendBean) {
        // A like posted back on the bus is applied only if its insetUrl is non-empty; it marks the
        // item at getPos as liked and sets the count to the posted count plus one.
        if (!TextUtils.isEmpty(mArtistRecommendBean.getInsetUrl())) {
            mRecommendList.get(mArtistRecommendBean.getPos()).setLike(true);
            int num = mArtistRecommendBean.getLikeNum();
            mRecommendList.get(mArtistRecommendBean.getPos()).setLikeNum(num + 1);
            artistRecommendQuickAdapter.setNewData(mRecommendList);
            artistRecommendQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing before the view is bound.
     */
    public void scrollTop() {
        if (recyclerViewRecommend != null)
            recyclerViewRecommend.smoothScrollToPosition(0);
    }

    /**
     * Returns this so the call can be chained where the fragment is created.
     */
    public BaseLazyFragment setMainFragmentScrollListener(MainScrollListener mainScrollListener) {
        this.mainScrollListener = mainScrollListener;
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)   //接收eventBus消息
    public void refreshEventBus(RefreshEvent event) {
        switch (event) {
            case REFRESH_ARTIST_LIST:
                // Reloads from page 1 and replaces the list, the same as a pull-to-refresh without
                // the gesture.
                mPage = 1;
                isRefresh = true;
                setData(false);
                break;
            default:
                break;
        }

    }
}
