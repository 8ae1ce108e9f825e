/*
 * Shows one book's chapters as either the draft box or the published list, chosen by the action
 * argument, and lets the author open a chapter for editing. Arguments set by newInstance are read
 * into the book fields in initView. initLazyData, onRetry and refresh events then call
 * UserHttpClient with mBookId, and the result arrives in onSuccessful or onFail, keyed by request
 * code. Both lists are shown through the same publish adapter, and for the draft box the chapter
 * count is reported to the host activity, which must implement CommentRewardNumView. Book title
 * and finished state can be pushed in later through updateBookInfo and updateBookState.
 */
package com.selnerex.panda.ui.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.login.R;
import com.tellefen.model.user.UserWorkChapterBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.adapter.user.UserWorkChapterOutQuickAdapter;
import com.selnerex.panda.adapter.user.UserWorkChapterQuickAdapter;
import com.selnerex.panda.fishballbase.CustomLazyFragment;
import com.selnerex.panda.ui.user.activity.work.UserUploadChapterActivity;
import com.selnerex.panda.view.HomeContract;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作品章节，共用
 */

public class UserWorkChapterLazyFragment extends CustomLazyFragment implements HomeContract.WorkChapterItemClickView {

    /**
     * Holds the last instance made by newInstance; onDestroy clears it.
     */
    private static UserWorkChapterLazyFragment fragment;
    @BindView(com.selnerex.panda.R.id.recyclerView_follow_fragment)
    public RecyclerView recyclerViewWorkChapterFragment;
    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;
    private List<UserWorkChapterBean> mDraftList;// 草稿列表（源数据）
    private List<UserWorkChapterBean.ChapterCheckListBean> mPublishList;// 已发布列表（源数据）
    private UserWorkChapterQuickAdapter userPublishQuickAdapter;
    private UserWorkChapterOutQuickAdapter userDraftQuickAdapter;
    // 作品信息
    private String mBookId;// 作品ID
    private String mBookTitle;// 作品名称
    private int mBookState;// 作品完结状态 0-不是完结状态 1-是完结状态
    private int mAction;// 0-草稿箱 1-已发布
    /**
     * Read from the isAdd argument; chapterItemClick uses it with mBookState to decide whether a
     * published chapter may be opened.
     */
    private int mIsAdd;
    /**
     * The host activity, captured in onAttach and dropped in onDetach; it receives the draft
     * chapter count.
     */
    private HomeContract.CommentRewardNumView mView;


    /**
     * Packs the book details into the arguments bundle under the keys that initView reads back, so
     * they survive re-creation of the fragment.
     */
    public static UserWorkChapterLazyFragment newInstance(int action, String bookId, int bookState, String bookTitle, int isAdd) {
        fragment = new UserWorkChapterLazyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        bundle.putString("bookId", bookId);
        bundle.putString("bookTitle", bookTitle);
        bundle.putInt("bookState", bookState);
        bundle.putInt("isAdd", isAdd);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void chapterItemClick(String id, Integer state) {
        if (mAction == 0) { // 草稿
            Intent intent = new Intent(getActivity(), UserUploadChapterActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("draftId", id);// 草稿章节id
            intent.putExtra("bookId", mBookId);// 作品id
            intent.putExtra("bookState", mBookState);
            startActivity(intent);
        } else { // 已发布
            if (mIsAdd == 1 || (mIsAdd == 0 && mBookState != 1)) {
                Intent intent = new Intent(getActivity(), UserUploadChapterActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("bookTitle", mBookTitle);
                intent.putExtra("contentId", id);
                intent.putExtra("state", state);
                intent.putExtra("bookId", mBookId);
                intent.putExtra("bookState", mBookState);
                startActivity(intent);
            }
        }
    }

    @Override
    public View getScrollTarget() {
        return recyclerViewWorkChapterFragment;
    }

    @Override
    public void initLazyData() {
        if (mAction == 1) {// 已发布
            UserHttpClient.getInstance().getPublishChapter(getContext(), listCompositeDisposable, this, false, mBookId, 1);
        } else {// 草稿
            UserHttpClient.getInstance().getDraftChapter(getContext(), listCompositeDisposable, this, false, mBookId, 1);
        }
    }

    @Override
    public int getLayoutId() {
        return com.selnerex.panda.R.layout.user_follow_fragment;
    }

    @Override
    public void initView() {
        recyclerViewWorkChapterFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created once and reused if the view is rebuilt; it starts with no data.
        if (userPublishQuickAdapter == null)
            userPublishQuickAdapter = new UserWorkChapterQuickAdapter(com.selnerex.panda.R.layout.user_chapter_content_item, null, this);
        recyclerViewWorkChapterFragment.setAdapter(userPublishQuickAdapter);
        if (getArguments() != null) {
            mAction = getArguments().getInt("action", 0);
            mBookId = getArguments().getString("bookId");
            mBookTitle = getArguments().getString("bookTitle");
            mBookState = getArguments().getInt("bookState", 0);
            mIsAdd = getArguments().getInt("isAdd", 0);
        }

        // The fragment itself handles retry taps, through onRetry.
        customEmptyView.setRetryListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CommentRewardNumView; otherwise attaching throws at once.
        if (context instanceof HomeContract.CommentRewardNumView) {
            mView = (HomeContract.CommentRewardNumView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so a rebuilt view checks
        // first.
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
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onFail(String message, int code, Map map) {
        // Both list requests clear the adapter and show the failure message in the empty view,
        // whose retry calls onRetry.
        switch (code) {
            case Environment.USER_PUBLISH_CHAPTER: // 已发布
            case Environment.USER_DRAFT_CHAPTER: // 草稿
                userPublishQuickAdapter.setList(null);
                customEmptyView.setFailView(message);
                break;

        }
    }

    @Override
    public void onRetry() {
        if (mAction == 1) {// 已发布
            // Same request as initLazyData, but with the flag set to true.
            UserHttpClient.getInstance().getPublishChapter(getContext(), listCompositeDisposable, this, true, mBookId, 1);
        } else {// 草稿
            UserHttpClient.getInstance().getDraftChapter(getContext(), listCompositeDisposable, this, true, mBookId, 1);
        }

    }

    @Override
    public void onSuccessful(Object data, int code, Map map) {
        // Handles the result only when the serialized data is a non-empty string.
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(data))) {
            switch (code) {
                case Environment.USER_PUBLISH_CHAPTER: // 已发布
                    mPublishList = (List<UserWorkChapterBean.ChapterCheckListBean>) data;
                    // Passes the current mode to the adapter before handing it the new list.
                    userPublishQuickAdapter.setmAction(mAction);
                    userPublishQuickAdapter.setNewData(mPublishList);
                    if (mPublishList != null && mPublishList.size() > 0) {
                        customEmptyView.hide();
                    } else {
                        // A null or empty list shows the no-data tip instead of hiding the empty
                        // view.
                        customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.user_work_chapter_no_data_tips), com.selnerex.panda.R.drawable.user_dynamic_work_empty_icon);
                    }

                    break;
                case Environment.USER_DRAFT_CHAPTER: // 草稿
                    mPublishList = (List<UserWorkChapterBean.ChapterCheckListBean>) data;
                    userPublishQuickAdapter.setmAction(mAction);
                    userPublishQuickAdapter.setNewData(mPublishList);

                    // 是草稿需要获取返回章节数量
                    if (mPublishList != null && mPublishList.size() > 0) {
                        // Reports the draft count to the host, for example 3 for three drafts; an
                        // empty result reports 0.
                        mView.rewardNum(mPublishList.size());
                        customEmptyView.hide();
                    } else {
                        mView.rewardNum(0);
                        customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.user_work_chapter_empty_tips), com.selnerex.panda.R.drawable.user_dynamic_work_empty_icon);
                    }


                    break;

            }
        }
    }

    /**
     * 收到刷新事件后重新加载对应列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        if (mAction == 0 && refreshEvent == RefreshEvent.REFRESH_DRAFT_LIST) {
            UserHttpClient.getInstance().getDraftChapter(getContext(), listCompositeDisposable, this, false, mBookId, 1);
        }
        else if (mAction == 1 && refreshEvent == RefreshEvent.REFRESH_PUBLISHLIST) {
            UserHttpClient.getInstance().getPublishChapter(getContext(), listCompositeDisposable, this, false, mBookId, 1);
        }
    }

    /**
     * 更新作品名称和完结状态
     */
    public void updateBookInfo(String bookTitile, int bookState) {
        mBookTitle = bookTitile;
        mBookState = bookState;
    }

    // 更新作品完结状态
    public void updateBookState(int bookState) {
        mBookState = bookState;
    }

}
