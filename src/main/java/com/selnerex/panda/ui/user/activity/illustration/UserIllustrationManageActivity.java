/*
 * Shows the user's works in a three-column grid, paged in ten rows at a time: writer works when
 * mType is 0 (getBookCheckList), illustrations for any other mType (getPersonalArtistList). mType
 * comes from the "type" extra and defaults to 1. initData and the refresh/load-more listener set
 * mPage and call setData. The reply reaches onSuccessful or onFail, which close the header or
 * footer and then either merge rows through setAdapterData or roll mPage back. mList is shared
 * with the adapter and keeps a placeholder at index 0, and EventBus events reload page 1 after an
 * edit or publish.
 */
package com.selnerex.panda.ui.user.activity.illustration;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.user.UserWorkListBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserIllustrationManageQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.artist.activity.ArtistPublishActivity;
import com.selnerex.panda.ui.user.activity.work.UserCreateWorkActivity;
import com.selnerex.panda.ui.user.activity.work.UserWorkChapterActivity;
import com.selnerex.panda.ui.user.activity.work.UserWorkPersonalInfoActivity;
import com.selnerex.panda.ui.user.activity.work.UserWorkPublishActivity;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserIllustrationManageActivity extends BaseActivity implements HomeContract.ArtistManageView {

    @BindView(R.id.textView_base_title)
    public TextView textViewBaseTitle;
    @BindView(R.id.textView_rightBtn)
    public TextView textViewRightBtn;
    @BindView(R.id.recyclerView_artistManage)
    public RecyclerView recyclerViewArtistManage;
    @BindView(R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;

    private UserIllustrationManageQuickAdapter userIllustrationManageQuickAdapter;

    /**
     * Picks the mode: 0 for writer works, 1 for illustrations. setData, initView and the right
     * button treat any non-zero value as illustrations, but artistManageAddClick,
     * artistManageItemClick and the event handler test for 1 exactly.
     */
    private int mType = 1;
    /**
     * The 1-based page sent with each request. onLoadMore raises it before requesting, and onFail
     * lowers it again, so a failed page is asked for again on the next load-more.
     */
    private int mPage = 1;
    /**
     * Total row count from the last response. Load-more stops once mList holds this many rows
     * besides the slot at 0.
     */
    private int mTotal;

    private List<UserWorkListBean> mList = new ArrayList<>();

    /**
     * On page 1 the method empties mList and puts null at index 0 before appending, so a refresh
     * replaces the list while later pages append to it. Example: page 1 with 10 rows gives size
     * 11, and page 2 then gives size 21. The same mList instance is handed to the adapter each
     * time and fully redrawn.
     */
    private void setAdapterData(MainListDataBean<UserWorkListBean> ls) {
        mTotal = ls.total;
        if (mPage == 1) {
            mList.clear();
            mList.add(null);
        }
        mList.addAll(ls.rows);
        userIllustrationManageQuickAdapter.setNewInstance(mList);
        userIllustrationManageQuickAdapter.notifyDataSetChanged();
    }

    /**
     * isLoading is passed through: true only from initData, and false for refresh, load-more and
     * event reloads.
     */
    private void setData(boolean isLoading) {
        if (mType == 0) {
            //作家作品审核状态
            UserHttpClient.getInstance().getBookCheckList(this, listCompositeDisposable, this, isLoading, mPage, 10, UserUtils.getUserId(), 1);
        } else {
            //画师作品列表
            UserHttpClient.getInstance().getPersonalArtistList(this, listCompositeDisposable, this, isLoading, mPage, 10, UserUtils.getUserId(), 1);
        }
    }

    /**
     * Only mType 1 opens the illustration publisher. Every other value opens the work publisher.
     */
    @Override
    public void artistManageAddClick() {
        if (mType == 1) {
            //创建画作
            startActivity(ArtistPublishActivity.class);
        } else {
            //添加作品
            startActivity(UserWorkPublishActivity.class);
        }
    }

    @Override
    public void artistManageItemClick(int postion, int type) {
        if (mType == 0) {
            //编辑作品信息
            if (type == 0) {
                Intent workIntent = new Intent(this, UserCreateWorkActivity.class);
                workIntent.putExtra("bookId", mList.get(postion).id);
                startActivity(workIntent);
            } else {
                //章节管理
                Intent chapterIntent = new Intent(this, UserWorkChapterActivity.class);
                chapterIntent.putExtra("bookId", mList.get(postion).id);
                startActivity(chapterIntent);
            }
        } else if (mType == 1) {
            //编辑画作信息
            Intent workIntent = new Intent(this, ArtistPublishActivity.class);
            workIntent.putExtra("type", 2);
            workIntent.putExtra("mDetailsHeadBean", mList.get(postion));
            startActivity(workIntent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_illustration_manage_activity;
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void initView() {
        smartRefreshLayoutBaseList.setEnableRefresh(true);
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 1);
        }

        if (mType == 0) {
            //作家管理
            textViewBaseTitle.setText(R.string.writing_center);
            textViewRightBtn.setText(R.string.author_information);
        } else {
            //画作管理
            textViewBaseTitle.setText(getString(R.string.lllustrator_manager));
            textViewRightBtn.setText(R.string.create_lllustrator);
        }

        //设置状态栏颜色
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        }

        textViewRightBtn.setTextColor(getResources().getColor(R.color.color_3385FD));
        textViewRightBtn.setBackgroundColor(getResources().getColor(R.color.color_F9F9F9));

        recyclerViewArtistManage.setLayoutManager(new GridLayoutManager(this, 3));

        // The adapter is built once, with no data, and takes mType at construction, so mType must
        // be read first. Rows reach it later through setNewInstance.
        if (userIllustrationManageQuickAdapter == null) {
            userIllustrationManageQuickAdapter = new UserIllustrationManageQuickAdapter(-1, null, this, mType);
        }

        recyclerViewArtistManage.setAdapter(userIllustrationManageQuickAdapter);

        smartRefreshLayoutBaseList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page only while fewer rows, not counting the slot at 0, are
                // held than mTotal. Otherwise it closes the footer and marks no more data, so
                // load-more stops triggering.
                if (mList != null && (mList.size() - 1 < mTotal)) {
                    // Example: with mTotal 25 and size 21, 20 < 25, so page 3 is requested. At
                    // size 26, 25 < 25 fails and the footer shows no more data.
                    mPage++;
                    setData(false);
                } else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes setAdapterData clear mList before adding the new rows.
                mPage = 1;
                setData(false);
            }
        });
    }

    @Override
    public void initData() {
        mPage = 1;
        setData(true);
    }

    @Override
    public void onSuccessful(Object t, int requestCode, Map paramMap) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }

        MainListDataBean<UserWorkListBean> body = (MainListDataBean<UserWorkListBean>) t;
        if (body != null && (requestCode == 5005 || requestCode == 2001)) {
            setAdapterData(body);
        }
    }

    @Override
    public void onFail(String errorMsg, int requestCode, Map paramMap) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // This undoes the increment from onLoadMore. Page 1 is never lowered.
        if ((requestCode == 5005 || requestCode == 2001) && mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events are received even while another
        // screen is on top.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each event acts only in its matching mode: the artist list event when mType is 1, the
     * work-info event when mType is 0. Both empty mList, put an empty bean at index 0 and reload
     * page 1. When the reply arrives, setAdapterData clears the list again and puts null at index
     * 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        switch (refreshEvent) {
            case REFRESH_ARTIST_MANAGE_LIST:
                if (mType == 1) {
                    //画师发布画作成功
                    if (mList == null) {
                        return;
                    }
                    if (mList != null) {
                        mList.clear();
                    }
                    mList.add(new UserWorkListBean());
                    mPage = 1;
                    setData(false);
                }
                break;
            case REFRESH_CHANGE_WORKINFO:
                if (mType == 0) {
                    //修改作品信息成功
                    if (mList == null) {
                        return;
                    }
                    if (mList != null) {
                        mList.clear();
                    }
                    mList.add(new UserWorkListBean());
                    mPage = 1;
                    setData(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The right button does what its label says: for writer works (mType 0) it opens the personal
     * info screen with type 0, otherwise the illustration publisher.
     */
    @OnClick({R.id.imageView_baseBack, R.id.textView_rightBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_baseBack:
                finish();
                break;
            case R.id.textView_rightBtn:
                if (mType != 0) {
                    //创建画作
                    startActivity(ArtistPublishActivity.class);
                    break;
                }
                Intent intent = new Intent(this, UserWorkPersonalInfoActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
