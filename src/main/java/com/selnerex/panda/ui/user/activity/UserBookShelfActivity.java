/*
 * Shows the user's bookshelf: a pager of top items with a dot indicator above a three-column grid
 * of shelf books that ends with an add tile. initData fires two requests, and both answer through
 * onSuccessful or onFail, told apart by methodId. The shelf list alone is reloaded after the edit
 * screen returns OK or on a REFRESH_MY_BOOKSHELF event, while retrying after a failure refetches
 * both lists. A tap opens the reader, a long press opens the edit screen, and the add tile jumps
 * to the home screen. EventBus registration in onCreate and unregistration in onDestroy bound the
 * subscriber's life.
 */
package com.selnerex.panda.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.JumpHomeActivityUtil;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.model.libraries.bookdetails.ReadeBookBean;
import com.tellefen.model.shelf.LocalBookInfoBean;
import com.tellefen.model.user.UserBookShelfBean;
import com.tellefen.model.user.UserBookShelfTopBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserBookShelfTopFragmentPagerAdapter;
import com.selnerex.panda.adapter.user.UserMyBookShelfQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.view.HomeContract;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class UserBookShelfActivity extends BaseActivity implements HomeContract.BookShelfView, CustomEmptyView.OnRetryListener {

    @BindView(R.id.viewPage_bookShelf)
    public ViewPager viewPageBookShelf;
    @BindView(R.id.recyclerView_bookShelf)
    public RecyclerView recyclerViewBookShelf;
    @BindView(R.id.linearLayout_indicatorView)
    public LinearLayout linearLayoutIndicatorView;
    @BindView(com.tellefen.login.R.id.customEmptyView)
    public CustomEmptyView customEmptyView;
    /**
     * Replaced by each shelf response. When it is non-empty, a trailing UserBookShelfBean(false)
     * add tile is appended, so adapter positions index straight into this list.
     */
    private List<UserBookShelfBean> mBookList = new ArrayList<>();
    /**
     * isCheck marks the selected page; after each page selection exactly one item is checked.
     */
    private List<UserBookShelfTopBean> mTopList;
    private int mCurPos;
    private String bookJson;
    private UserMyBookShelfQuickAdapter userMyBookShelfQuickAdapter;
    /**
     * Set only by a failed shelf request and cleared by any success, and it decides what the empty
     * view's retry button does.
     */
    private boolean isFail;
    /**
     * Only a RESULT_OK coming back with this code triggers a reload of the shelf.
     */
    public final int REQUESR_USER_BOOK_EDIT_CODE = 500;

    @Override
    public int getLayoutId() {
        return R.layout.user_book_shelf_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so EventBus stops holding this Activity once it
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Required by HomeContract.BookShelfView; this screen does nothing for local-book clicks.
     */
    @Override
    public void localBookOneClick(LocalBookInfoBean localBookInfoBean) {

    }

    @Override
    public void localBookManyClick(List<LocalBookInfoBean> localBookInfoBean) {

    }

    @Override
    public void localBookOneLongClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Results arrive in onSuccessful and onFail. methodId USER_BOOK_SHELF_TOP is the top list and USER_BOOK_SHELF the
        // shelf list.
        UserHttpClient.getInstance().getUserBookShelfTop(this, listCompositeDisposable, this, false, 1, 10);
        UserHttpClient.getInstance().getUserBookShelf(this, listCompositeDisposable, this, false);
        UMStatisticsReportUtils.Companion.getInstance().payViewClick("ShuJia_ym", this);
    }

    @Override
    public void initView() {
        // Stays hidden until top data arrives with at least one item.
        viewPageBookShelf.setVisibility(View.GONE);
        setTitleImg(R.drawable.main_black_back_icon, getString(R.string.user_bookshelf_title), -1);
        recyclerViewBookShelf.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is built once and reused if initView runs again; its data comes later
        // through setNewData.
        if (userMyBookShelfQuickAdapter == null) {
            userMyBookShelfQuickAdapter = new UserMyBookShelfQuickAdapter(-1, null, false, this);
        }
        recyclerViewBookShelf.setAdapter(userMyBookShelfQuickAdapter);
        customEmptyView.setRetryListener(this);
    }

    @Override
    public void onSuccessful(Object object, int methodId, Map originalParams) {
        // Any success clears isFail, including a success of the top request.
        isFail = false;
        // Responses that serialize to empty JSON are ignored, and the rest are routed by methodId.
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(object))) {
            if (methodId == Environment.USER_BOOK_SHELF) {//我的书架列表
                setBookShelfData(object);
            } else if (methodId == Environment.USER_BOOK_SHELF_TOP) {//我的书架顶部列表
                setBookShelfTopData(object);
            }
        }
    }

    @Override
    public void onFail(String responseString, int code, Map originalParams) {
        // code carries the methodId here. Only a shelf failure empties the grid and shows the
        // failure view, while a top failure just hides the pager.
        if (code == Environment.USER_BOOK_SHELF) {
            isFail = true;
            userMyBookShelfQuickAdapter.setList(null);
            customEmptyView.setFailView(responseString);
        } else {
            viewPageBookShelf.setVisibility(View.GONE);
        }
    }

    @Override
    public void bookClick(int position) {
        // Builds the reporting bean passed to the reader; an empty author name or title is left
        // unset.
        ReadeBookBean readeBookBean = new ReadeBookBean();
        if (!TextUtils.isEmpty(mBookList.get(position).authorName)) {
            readeBookBean.setAuthorName(mBookList.get(position).authorName);
        }
        readeBookBean.setAuthorId(mBookList.get(position).userId);
        if (!TextUtils.isEmpty(mBookList.get(position).bookTitle)) {
            readeBookBean.setBookName(mBookList.get(position).bookTitle);
        }
        Intent intent = new Intent(UserBookShelfActivity.this, ReaderBookActivity.class);
        // bookId, and readChapter below, are turned into Strings by prefixing an empty string.
        intent.putExtra("book_id", "" + mBookList.get(position).bookId);
        intent.putExtra("book_title", mBookList.get(position).bookTitle);
        intent.putExtra("from_type", "UserBookShelfActivity");
        intent.putExtra("content_id", mBookList.get(position).contentId);
        intent.putExtra("position", 19);
        intent.putExtra("order", "" + mBookList.get(position).readChapter);
        intent.putExtra("auto_ai_listen", "");
        intent.putExtra("auto_read_book", "false");
        intent.putExtra("auto_read_book", "false");
        intent.putExtra("read_book_report_bean", readeBookBean);
        startActivity(intent);
    }

    @Override
    public void bookLongClick(int position) {
        Intent intent = new Intent(UserBookShelfActivity.this, UserBookShelfEditActivity.class);
        // the edit screen reads the books (without the add tile at the end) and the pressed one
        intent.putParcelableArrayListExtra("bookJson", new ArrayList<>(mBookList.subList(0, mBookList.size() - 1)));
        // Because the add tile is last, a book's position is the same in the trimmed list that the
        // edit screen receives.
        intent.putExtra("bookdelpos", position);
        startActivityForResult(intent, REQUESR_USER_BOOK_EDIT_CODE);
    }

    @Override
    public void addBookClick(int position) {
        // The add tile sends the user to the home screen and closes this one.
        JumpHomeActivityUtil.INSTANCE.jumpHomeActivity(1, -1, -1, false);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESR_USER_BOOK_EDIT_CODE && resultCode == RESULT_OK) {
            // Only the shelf list is refetched; the top pager keeps its data.
            UserHttpClient.getInstance().getUserBookShelf(this, listCompositeDisposable, this, false);
        }
    }

    /**
     * 设置顶部数据
     */
    private void setBookShelfTopData(Object object) {
        // Converts the response into UserBookShelfTopBean items by serializing it to JSON and
        // parsing that JSON back.
        mTopList = JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(object), UserBookShelfTopBean.class);
        if (mTopList != null && mTopList.size() > 0) {
            viewPageBookShelf.setVisibility(View.VISIBLE);
            // The first page is preselected so the first dot starts highlighted.
            mTopList.get(0).setCheck(true);
            viewPageBookShelf.setAdapter(new UserBookShelfTopFragmentPagerAdapter(getSupportFragmentManager(), mTopList));
            // A limit equal to the item count keeps every page alive, so swiping back does not
            // rebuild its fragment.
            viewPageBookShelf.setOffscreenPageLimit(mTopList.size());
            viewPageBookShelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCurPos = position;
                    // Only a newly selected page changes state. Example: with three items and a
                    // swipe to page 2, the flags become [false, false, true] and the dots are
                    // redrawn.
                    if (!mTopList.get(mCurPos).isCheck()) {
                        for (UserBookShelfTopBean shelfTopBean : mTopList) {
                            shelfTopBean.setCheck(false);
                        }
                        mTopList.get(mCurPos).setCheck(true);
                        setIndicatorView();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            setIndicatorView();
        } else {
            viewPageBookShelf.setVisibility(View.GONE);
        }
    }

    /**
     * 设置指示器
     */
    private void setIndicatorView() {
        // Rebuilds the dots from scratch, one per top item, each selected exactly when its item is
        // checked.
        linearLayoutIndicatorView.removeAllViews();
        for (UserBookShelfTopBean shelfTopBean : mTopList) {
            View indicatorView = View.inflate(this, R.layout.bookstore_free_indicator_item, null);
            ImageView imageViewOvalIndicator = indicatorView.findViewById(R.id.imageView_oval_indicator);
            imageViewOvalIndicator.setSelected(shelfTopBean.isCheck());
            linearLayoutIndicatorView.addView(indicatorView);
        }
        linearLayoutIndicatorView.invalidate();
    }

    /**
     * 设置底部数据
     */
    private void setBookShelfData(Object object) {
        // The response object is cast to the shelf bean list and kept by reference, then the add
        // tile is appended to it. Example: 4 books become 5 entries, with the add tile at index 4.
        mBookList = (List<UserBookShelfBean>) object;
        if (mBookList.size() == 0) {
            // An empty shelf gets no add tile. Its no-data view's button reaches onRetry with
            // isFail false, which leads to the home screen.
            customEmptyView.setNoDataTip(getString(R.string.look_books_text), R.drawable.user_book_empty_icon, R.color.color_21D4CF);
        } else {
            customEmptyView.hide();
            mBookList.add(new UserBookShelfBean(false));
        }
        userMyBookShelfQuickAdapter.setNewData(mBookList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        switch (refreshEvent) {
            case REFRESH_MY_BOOKSHELF:
                // Runs on the main thread and reloads only once initView has created the adapter.
                if (userMyBookShelfQuickAdapter != null) {
                    UserHttpClient.getInstance().getUserBookShelf(this, listCompositeDisposable, this, false);
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        // isFail false means the empty view is showing the no-data state, so its button goes to
        // the home screen. When isFail is true, both lists are requested again.
        if (!isFail) {
            JumpHomeActivityUtil.INSTANCE.jumpHomeActivity(1, -1, -1, false);
            finish();
        } else {
            UserHttpClient.getInstance().getUserBookShelfTop(this, listCompositeDisposable, this, false, 1, 10);
            UserHttpClient.getInstance().getUserBookShelf(this, listCompositeDisposable, this, true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(new Bundle());
    }
}
