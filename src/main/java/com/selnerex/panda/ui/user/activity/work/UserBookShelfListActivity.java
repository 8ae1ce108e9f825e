/*
 * Lists the user's bookshelf, opens a book in the reader on tap, and in edit mode lets the user
 * check books and delete them. Every load path sets isRefresh and calls getUserBookShelf:
 * initData, pull-to-refresh, retry, the bookshelf refresh event and a successful delete.
 * onSuccessful and onFail then handle the reply by its code. mBookList holds the last loaded list,
 * and each item's isCheck flag marks selection. mCheckBookList is filled from those flags, and
 * setBottomView derives the select-all label and delete count from the two lists. A delete reply
 * leaves edit mode, posts a bookshelf refresh event and reloads.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.JumpHomeActivityUtil;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.home.util.BannerJumpUtils;
import com.tellefen.model.libraries.bookdetails.ReadeBookBean;
import com.tellefen.model.user.UserBookShelfBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserBookShelfListQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.util.QuickClickUtils;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.shadow.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/UserBookShelfList")
public class UserBookShelfListActivity extends BaseActivity implements HomeContract.BaseDialogTwoBtnView, CustomEmptyView.OnRetryListener {
    @BindView(com.tellefen.login.R.id.customEmptyView)
    public CustomEmptyView customEmptyView;
    @BindView(R.id.textView_allText)
    public TextView textViewAllText;
    @BindView(R.id.shadowLayout_allText)
    public ShadowLayout shadowLayoutAllText;
    @BindView(R.id.textView_delText)
    public TextView textViewDelText;
    @BindView(R.id.shadowLayout_delText)
    public ShadowLayout shadowLayoutDelText;
    @BindView(R.id.smartRefreshLayout_view)
    public SmartRefreshLayout smartRefreshLayoutView;
    @BindView(R.id.recyclerView_userBookShelf)
    public RecyclerView recyclerViewUserBookShelf;

    private UserBookShelfListQuickAdapter userBookShelfListQuickAdapter;
    /**
     * Replaced as a whole by each USER_BOOK_SHELF reply. Each item's isCheck flag is what
     * selection is built from.
     */
    private List<UserBookShelfBean> mBookList = new ArrayList<>();
    /**
     * Always filled with items taken from mBookList, so comparing the two sizes shows whether
     * every book is checked.
     */
    private List<UserBookShelfBean> mCheckBookList;
    /**
     * Created on the first delete-all request and reused afterwards, keeping its content text.
     */
    private BaseTwoBtnDialog baseTwoBtnDialog;
    /**
     * Book ids for the delete request, reused across deletes and cleared before each fill.
     */
    private ArrayList<String> boodIdsList;
    /**
     * Set by a failed shelf load (USER_BOOK_SHELF) and cleared when that load succeeds. It decides whether the empty view's
     * button reloads or goes home.
     */
    private boolean isFail = false;
    /**
     * In edit mode the bottom bars show, pull-to-refresh is off, and item taps toggle selection
     * instead of opening the reader.
     */
    private boolean isEdit = false;
    /**
     * Whether every book is checked. It decides whether select-all checks or unchecks, and
     * setBottomView recomputes it.
     */
    private boolean isAll = false;
    /**
     * True while a shelf load is pending, and only a USER_BOOK_SHELF reply clears it. While true,
     * edit mode cannot be entered.
     */
    private boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.user_book_shelf_list_activity;
    }

    @Override
    public void initData() {
        // Marked pending before the request, so the manage button cannot enter edit mode until the
        // list arrives.
        isRefresh = true;
        UserHttpClient.getInstance().getUserBookShelf(this, listCompositeDisposable, this, false);
        // Reports this screen to the statistics helper under the given event key.
        UMStatisticsReportUtils.Companion.getInstance().payViewClick("ShuJia_ym", this);
    }

    @Override
    public void initView() {
        setTitleRightContent(R.drawable.main_black_back_icon, getString(R.string.my_bookshelf), getString(R.string.administration_text), R.color.switch_blue);
        recyclerViewUserBookShelf.setLayoutManager(new LinearLayoutManager(this));
        // Applies the non-edit layout first: bottom bars hidden and refresh on.
        setEditJudgeView();
        mCheckBookList = new ArrayList<>();
        smartRefreshLayoutView.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            UserHttpClient.getInstance().getUserBookShelf(this, listCompositeDisposable, this, false);
        });
        // Pull-down refresh only, since the whole shelf comes in one request.
        smartRefreshLayoutView.setEnableLoadMore(false);
        if (userBookShelfListQuickAdapter == null) {
            // The adapter starts empty with edit off; the list comes from setList on a USER_BOOK_SHELF
            // reply.
            userBookShelfListQuickAdapter = new UserBookShelfListQuickAdapter(R.layout.user_read_record_item, null, isEdit);
        }
        recyclerViewUserBookShelf.setAdapter(userBookShelfListQuickAdapter);
        customEmptyView.setRetryListener(this);
        // With no failure, the empty view's button opens the home screen. After a failed shelf load it
        // reloads the shelf instead.
        customEmptyView.setRetryListener(new CustomEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                if (!isFail) {
                    JumpHomeActivityUtil.INSTANCE.jumpHomeActivity(1, BannerJumpUtils.getHomeJumpType(), -1, false);
                } else {
                    UserBookShelfListActivity.this.onRetry();
                }
            }
        });
    }

    @Override
    public void leftClick(int view) {
    }

    /**
     * Right-button callback of the two-button dialog, which is built with this activity as its
     * listener. Confirming delete-all therefore deletes the checked books.
     */
    @Override
    public void rightBtnClick(int view) {
        setReadRecordDel();
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
        if (!isEdit) {
            // Edit mode can only be entered while no refresh is pending
            if (!isRefresh) {
                isEdit = true;
            }
        } else {
            // Leaving edit mode is allowed even while a load is pending.
            isEdit = false;
        }
        setEditJudgeView();
    }

    @OnClick({R.id.textView_allText, R.id.textView_delText})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.textView_allText) {
            // With no books loaded, the select-all tap does nothing.
            if (mBookList != null && mBookList.size() > 0) {
                if (!isAll) {
                    isAll = true;
                    // Clearing before addAll keeps books from an earlier partial selection from
                    // being counted twice.
                    if (mCheckBookList != null) {
                        mCheckBookList.clear();
                    }
                    for (UserBookShelfBean userBookShelfBean : mBookList) {
                        userBookShelfBean.isCheck = true;
                    }
                    mCheckBookList.addAll(mBookList);
                } else {
                    isAll = false;
                    for (UserBookShelfBean userBookShelfBean : mBookList) {
                        userBookShelfBean.isCheck = false;
                    }
                    mCheckBookList.clear();
                }
                setBottomView();
                // Redraws rows with the new isCheck flags.
                userBookShelfListQuickAdapter.setList(mBookList);
            }
        } else if (viewId == R.id.textView_delText) {
            // Three cases. Nothing checked shows a prompt. Every book checked asks for
            // confirmation through the dialog. A partial selection deletes at once.
            if (mCheckBookList == null || mCheckBookList.size() == 0) {
                ToastUtils.showShort(R.string.please_select_delete_book);
            } else if (mBookList != null && mCheckBookList.size() == mBookList.size()) {
                if (baseTwoBtnDialog == null) {
                    baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 1);
                    baseTwoBtnDialog.setContent(getString(R.string.switch_all_content_delete));
                }
                baseTwoBtnDialog.show();
            } else {
                setReadRecordDel();
            }
        }
    }

    private void setReadRecordDel() {
        // Each bookId is sent as text. For example, ids 12 and 40 become "12" and "40".
        if (boodIdsList == null) {
            boodIdsList = new ArrayList<>();
        }
        boodIdsList.clear();
        for (UserBookShelfBean userBookShelfBean : mCheckBookList) {
            boodIdsList.add(String.valueOf(userBookShelfBean.bookId));
        }
        UserHttpClient.getInstance().bookShelfDel(this, listCompositeDisposable, this, true, boodIdsList);
    }

    @Override
    public void onRetry() {
        isRefresh = true;
        UserHttpClient.getInstance().getUserBookShelf(this, listCompositeDisposable, this, false);
    }

    @Override
    public void onSuccessful(Object object, int code, Map map) {
        // The refresh header is closed on every reply, including delete replies and codes not
        // handled below.
        if (smartRefreshLayoutView != null) {
            smartRefreshLayoutView.closeHeaderOrFooter();
        }
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(object))) {
            if (code == Environment.USER_BOOK_SHELF) {
                isFail = false;
                // Replaces the list. mCheckBookList is not cleared here, so it keeps the old
                // list's items until the next toggle rebuilds it.
                mBookList = (List<UserBookShelfBean>) object;
                // An empty shelf shows a tip. Because isFail was just cleared, its button opens
                // the home screen.
                if (mBookList == null || mBookList.size() == 0) {
                    customEmptyView.setNoDataTip(getString(R.string.look_books_text), R.drawable.user_book_empty_icon, R.color.color_3385FD);
                } else {
                    customEmptyView.hide();
                }
                userBookShelfListQuickAdapter.setList(mBookList);
                // The listener is registered again on every USER_BOOK_SHELF reply. It reads mBookList
                // at click time, so it always sees the latest list.
                userBookShelfListQuickAdapter.addChildClickViewIds(R.id.constraintLayout_read_record_item);
                userBookShelfListQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.constraintLayout_read_record_item) {
                        if (mBookList != null && mBookList.size() > 0) {
                            setItemData(position);
                        }
                    }
                });
                // Cleared last, so edit mode can only open once the list and tap handler are in
                // place.
                isRefresh = false;
            } else if (code == Environment.USER_BOOK_SHELF_DEL) {
                ToastUtils.showShort(getString(R.string.successfully_deleted_text) + "~");
                // Leaves edit mode before reloading, which turns pull-to-refresh back on and hides
                // the bars.
                isEdit = false;
                setEditJudgeView();
                isRefresh = true;
                // This activity is subscribed as well, so its own handler sends a shelf request in
                // addition to the direct call below.
                EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                UserHttpClient.getInstance().getUserBookShelf(this, listCompositeDisposable, this, false);
            }
        }
    }

    /**
     * With edit on, the title button reads cancel, the bars show, refresh is off, and selection
     * text resets to select-all with a zero count. With edit off, the title, bars and refresh go
     * back. In both cases the flag is passed to the adapter.
     */
    private void setEditJudgeView() {
        if (!isEdit) {
            setTitleRightContent(R.drawable.main_black_back_icon, getString(R.string.my_bookshelf), getString(R.string.administration_text), R.color.switch_blue);
            shadowLayoutAllText.setVisibility(View.GONE);
            shadowLayoutDelText.setVisibility(View.GONE);
            smartRefreshLayoutView.setEnableRefresh(true);
        } else {
            setTitleRightContent(R.drawable.main_black_back_icon, getString(R.string.my_bookshelf), getString(R.string.main_cancel_txt), R.color.switch_blue);
            shadowLayoutAllText.setVisibility(View.VISIBLE);
            shadowLayoutDelText.setVisibility(View.VISIBLE);
            smartRefreshLayoutView.setEnableRefresh(false);
            isAll = false;
            textViewAllText.setText(getString(R.string.select_all_text));
            textViewDelText.setText(getString(R.string.delete_number_text, 0));
            textViewDelText.setBackgroundResource(R.color.color_40000000);
        }
        if (userBookShelfListQuickAdapter != null) {
            userBookShelfListQuickAdapter.setmIsEdit(isEdit);
        }
    }

    private void setItemData(int position) {
        // In edit mode a tap toggles the item's flag, then mCheckBookList is rebuilt from all
        // flags.
        if (isEdit) {
            if (mBookList.get(position).isCheck) {
                mBookList.get(position).isCheck = false;
            } else {
                mBookList.get(position).isCheck = true;
            }
            userBookShelfListQuickAdapter.setList(mBookList);
            if (mCheckBookList != null) {
                mCheckBookList.clear();
            }
            for (UserBookShelfBean userBookShelfBean : mBookList) {
                if (userBookShelfBean.isCheck) {
                    mCheckBookList.add(userBookShelfBean);
                }
            }
            setBottomView();
        } else {
            // Outside edit mode the reader opens only when isFastClick returns true.
            if (QuickClickUtils.INSTANCE.isFastClick()) {
                ReadeBookBean readeBookBean = new ReadeBookBean();
                // Report fields are filled only for a non-null item. An empty author or title is
                // left unset.
                if (mBookList.get(position) != null) {
                    if (!TextUtils.isEmpty(mBookList.get(position).authorName)) {
                        readeBookBean.setAuthorName(mBookList.get(position).authorName);
                    }
                    readeBookBean.setAuthorId(mBookList.get(position).userId);
                    if (!TextUtils.isEmpty(mBookList.get(position).bookTitle)) {
                        readeBookBean.setBookName(mBookList.get(position).bookTitle);
                    }
                    // Site and category id come from the item's category object.
                    readeBookBean.setSite(mBookList.get(position).category.getSite());
                    readeBookBean.setCategoryId(mBookList.get(position).category.getCategoryId());
                }

                // Book id and read chapter are sent as strings, so readChapter 7 becomes "7".
                // Position is the fixed int 5.
                Intent readerBookIntent = new Intent(UserBookShelfListActivity.this, ReaderBookActivity.class);
                readerBookIntent.putExtra("book_id", mBookList.get(position).bookId + "");
                readerBookIntent.putExtra("book_title", mBookList.get(position) != null ? mBookList.get(position).bookTitle : "");
                readerBookIntent.putExtra("from_type", "UserReadRecordActivity");
                readerBookIntent.putExtra("content_id", mBookList.get(position).contentId);
                readerBookIntent.putExtra("order", mBookList.get(position).readChapter + "");
                readerBookIntent.putExtra("position", 5);
                readerBookIntent.putExtra("read_book_report_bean", readeBookBean);
                startActivity(readerBookIntent);
            }
        }
    }

    private void setBottomView() {
        // For example, with 5 books and 5 checked, isAll is set and the label switches to
        // unselect. With 2 of 5 checked, it returns to select-all.
        if (mBookList.size() == mCheckBookList.size()) {
            isAll = true;
            textViewAllText.setText(getString(R.string.anti_election_text));
        } else {
            isAll = false;
            textViewAllText.setText(getString(R.string.select_all_text));
        }
        // With zero checked, the delete button shows 0 on the muted background. Otherwise it shows
        // the count on the blue background.
        if (mCheckBookList.size() == 0) {
            textViewDelText.setText(getString(R.string.delete_number_text, 0));
            textViewDelText.setBackgroundResource(R.color.color_40000000);
        } else {
            textViewDelText.setText(getString(R.string.delete_number_text, mCheckBookList.size()));
            textViewDelText.setBackgroundResource(R.color.color_3385FD);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh events reach this screen for
        // its whole life, including the one its own delete handler posts.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        switch (refreshEvent) {
            case REFRESH_MY_BOOKSHELF:
                // Reloads only once the adapter exists.
                if (userBookShelfListQuickAdapter != null) {
                    isRefresh = true;
                    UserHttpClient.getInstance().getUserBookShelf(this, listCompositeDisposable, this, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(String error, int code, Map map) {
        if (smartRefreshLayoutView != null) {
            smartRefreshLayoutView.closeHeaderOrFooter();
        }
        // Only a failed shelf load (USER_BOOK_SHELF) is handled. It empties the list and shows the failure view, whose button
        // then reloads because isFail is true.
        if (code == Environment.USER_BOOK_SHELF) {
            isFail = true;
            // Passing null clears the old rows under the failure view.
            userBookShelfListQuickAdapter.setList(null);
            customEmptyView.setFailView(error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
