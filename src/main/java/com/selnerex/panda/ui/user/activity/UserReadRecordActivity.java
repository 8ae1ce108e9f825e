/*
 * Shows the user's reading history as a paged list with pull-to-refresh and load-more, and lets
 * the user open a book in the reader, add a book to or remove it from the bookshelf, or enter an
 * edit mode to select and delete records. Requests to UserHttpClient and BookNestHttpClient pass
 * this activity as the callback, and onSuccessful and onFail branch on the request code.
 * USER_READ_RECORD_LIST feeds setAdapterData, the two bookshelf codes update a single row, and
 * USER_READ_RECORD_DEL leaves edit mode and reloads page one. The isRefresh flag, set before each
 * page-one request, tells setAdapterData whether to replace or append rows. Edit state lives in
 * isEdit, isAll and mCheckReadList, which setEditJudgeView, setItemData and setBottomView keep in
 * step, and the EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.selnerex.panda.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.libraries.BookNestHttpClient;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.report.ALiSLS;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.libraries.bookdetails.ReadeBookBean;
import com.tellefen.model.user.UserReadRecordBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserReadRecordQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.util.QuickClickUtils;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.shadow.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the ARouter path below. It implements the two-button dialog callbacks used by
 * the confirm-delete-all dialog, and the empty view's retry callback.
 */
@Route(path = "/app/UserReadRecord")
public class UserReadRecordActivity extends BaseActivity implements
        HomeContract.BaseDialogTwoBtnView,
        CustomEmptyView.OnRetryListener {

    @BindView(R.id.recyclerView_readRecord)
    public RecyclerView recyclerViewReadRecord;

    @BindView(R.id.smartRefreshLayout_view)
    public SmartRefreshLayout smartRefreshLayoutView;
    /**
     * This id is taken from the login module's R class rather than this app's R.
     */
    @BindView(com.tellefen.login.R.id.customEmptyView)
    public CustomEmptyView customEmptyView;
    @BindView(R.id.textViewAllText)
    public TextView textViewAllText;
    @BindView(R.id.textViewDelText)
    public TextView textViewDelText;
    @BindView(R.id.shadowLayoutAllText)
    public ShadowLayout shadowLayoutAllText;
    @BindView(R.id.shadowLayoutDelText)
    public ShadowLayout shadowLayoutDelText;

    /**
     * Page count from the last list response. Load-more stops asking for pages once mPage reaches
     * it.
     */
    private int mPages;
    /**
     * Total record count across all pages from the last list response. Zero shows the no-data tip.
     */
    private int mTotal;
    /**
     * One-based page number. It is reset to 1 before every refresh, and setAdapterData overwrites
     * it with the server's current page.
     */
    private int mPage = 1;
    /**
     * Row whose bookshelf button was last tapped. The HTTP_GET_ADD_BOOK_CASE and
     * USER_BOOK_SHELF_DEL responses read it, so only one pending toggle position is remembered.
     */
    private int mChangeAddBookPos;

    private UserReadRecordQuickAdapter userReadRecordQuickAdapter;
    /**
     * Rows the adapter shows. A refresh replaces it with the response rows, and load-more appends
     * those rows to it.
     */
    private List<UserReadRecordBean> mReadList = new ArrayList<>();
    /**
     * Records ticked in edit mode. It is created in initView, rebuilt from the check flags in
     * setItemData and by the select-all handler, and read by setReadRecordDel.
     */
    private List<UserReadRecordBean> mCheckReadList;

    /**
     * Reused list of ids. It holds either one book id for a bookshelf removal or the record ids
     * for a delete, and is cleared before each use.
     */
    private ArrayList<String> boodIdsList;

    /**
     * Created on the first delete-all confirmation and reused after that.
     */
    private BaseTwoBtnDialog baseTwoBtnDialog;
    /**
     * True while the list is in select-and-delete mode.
     */
    private boolean isEdit = false;
    /**
     * True when every loaded row is ticked. It decides whether the select-all button ticks all
     * rows or clears them.
     */
    private boolean isAll = false;
    /**
     * Set just before a page-one request so that the next list response replaces the rows instead
     * of appending them. Cleared after each list response.
     */
    private boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.user_read_record_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the RefreshEvent posts handled in refreshEventBus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.reading_notes_text), getString(R.string.administration_text));
        recyclerViewReadRecord.setLayoutManager(new LinearLayoutManager(this));

        // Runs before the adapter and mCheckReadList exist, so here it only sets the title and
        // hides the edit bar; both null checks inside skip their work.
        setEditJudgeView();
        mCheckReadList = new ArrayList<>();


        // Pull-to-refresh reloads page one with a page size of 10.
        smartRefreshLayoutView.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            isRefresh = true;
            UserHttpClient.getInstance().getUserReadRecordList(this, listCompositeDisposable, this, false, mPage, 10);
        });

        smartRefreshLayoutView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with mPages 3 and mPage 2, page 3 is requested. At mPage 3 the footer
                // closes and is marked as having no more data.
                if (mPage < mPages) {
                    // The pre-increment sends the next page number. setAdapterData then sets mPage
                    // from the page the server reports.
                    UserHttpClient.getInstance().getUserReadRecordList(UserReadRecordActivity.this, listCompositeDisposable, UserReadRecordActivity.this, false, ++mPage, 10);
                } else {
                    smartRefreshLayoutView.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }
        });

        // The adapter starts with no rows; they arrive through setAdapterData.
        if (userReadRecordQuickAdapter == null) {
            userReadRecordQuickAdapter = new UserReadRecordQuickAdapter(R.layout.user_read_record_item, null, isEdit);
        }
        recyclerViewReadRecord.setAdapter(userReadRecordQuickAdapter);

        // Retry on the empty view calls onRetry, which reloads page one.
        customEmptyView.setRetryListener(this);
    }

    @Override
    public void initData() {
        // First load of page one. isRefresh makes setAdapterData replace the list instead of
        // appending to it.
        mPage = 1;
        isRefresh = true;
        UserHttpClient.getInstance().getUserReadRecordList(this, listCompositeDisposable, this, false, mPage, 10);

        // Reports a view of this page under the given event key.
        UMStatisticsReportUtils.Companion.getInstance()
                .payViewClick("readingnotes_ym", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /***
     * 数据请求
     *
     * @param o
     */
    @Override
    public void onSuccessful(Object o, int what, Map params) {
        // Closes whichever header or footer animation is running, whatever request has finished.
        if (smartRefreshLayoutView != null) {
            smartRefreshLayoutView.closeHeaderOrFooter();
        }
        // The JSON string is used only as a non-empty check. Every branch below works on the
        // original object.
        String temp = JsonUtils.INSTANCE.bean2Json(o);
        if (!TextUtils.isEmpty(temp)) {
            // USER_READ_RECORD_LIST carries one page of records.
            if (what == Environment.USER_READ_RECORD_LIST) {
                // Unchecked cast: the list request is expected to deliver a MainListDataBean of
                // records.
                MainListDataBean<UserReadRecordBean> mainListDataBean = (MainListDataBean<UserReadRecordBean>) o;
                if (mainListDataBean != null) {
                    setAdapterData(mainListDataBean);
                }
            } else if (what == Environment.HTTP_GET_ADD_BOOK_CASE) { /*加入书架*/
                // Sets isCollect to 1 on that row only and redraws just that row, without
                // reloading the list.
                if (mReadList != null && mReadList.size() > 0) {
                    if (mReadList.get(mChangeAddBookPos).getAppBook() != null) {
                        mReadList.get(mChangeAddBookPos).getAppBook().isCollect = 1;
                        userReadRecordQuickAdapter.notifyItemChanged(mChangeAddBookPos);
                    }
                    ToastUtils.showShort(getString(R.string.main_join_book_shelf_success));

                    ALiSLS.getInstance().bookCollection(mReadList.get(mChangeAddBookPos).getAppBook().bookId+"",
                            mReadList.get(mChangeAddBookPos).getAppBook().bookTitle);
                    // Tells other screens that show the bookshelf to reload.
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                }
            } else if (what == Environment.USER_BOOK_SHELF_DEL) {
                if (mReadList != null && mReadList.size() > 0) {
                    if (mReadList.get(mChangeAddBookPos).getAppBook() != null) {
                        // 0 marks the book as off the shelf, so the next tap on that row's button
                        // adds it again.
                        mReadList.get(mChangeAddBookPos).getAppBook().isCollect = 0;
                        userReadRecordQuickAdapter.notifyItemChanged(mChangeAddBookPos);
                    }
                    ToastUtils.showShort(R.string.bookshelf_removed_successfully_text);
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                }
            } else if (what == Environment.USER_READ_RECORD_DEL) {
                // A successful delete leaves edit mode, which also clears every tick. It then
                // reloads page one and tells other screens the record list changed.
                ToastUtils.showShort(getString(R.string.successfully_deleted_text) + "~");
                isEdit = false;
                setEditJudgeView();
                mPage = 1;
                isRefresh = true;
                EventBus.getDefault().post(RefreshEvent.REFRESH_BOOKSTORE_RECORD);
                UserHttpClient.getInstance().getUserReadRecordList(UserReadRecordActivity.this, listCompositeDisposable, this, false, mPage, 10);
            }
        }
    }

    private void setAdapterData(MainListDataBean<UserReadRecordBean> mainListDataBean) {
        // Paging state comes from the response: total records, current page and page count.
        mTotal = mainListDataBean.total;
        mPage = mainListDataBean.current;
        mPages = mainListDataBean.pages;
        // The empty tip depends on the total across all pages, not on how many rows this page
        // holds.
        if (mTotal == 0) {
            customEmptyView.setNoDataTip(getString(R.string.user_reader_record_no_data_tips), R.drawable.user_read_record_empty_icon);
        } else {
            customEmptyView.hide();
        }
        // Example: a refresh returning 10 rows replaces the list. A load-more of page 2 appends
        // its rows to both mReadList and the adapter.
        if (isRefresh) {
            mReadList = mainListDataBean.rows;
            userReadRecordQuickAdapter.setList(mReadList);
        } else {
            mReadList.addAll(mainListDataBean.rows);
            userReadRecordQuickAdapter.addData(mainListDataBean.rows);
        }
        isRefresh = false;

        // These click and long-click registrations run on every list response, not just once.
        userReadRecordQuickAdapter.addChildClickViewIds(R.id.constraintLayout_read_record_item, R.id.imageView_addBookBtn);
        userReadRecordQuickAdapter.addChildLongClickViewIds(R.id.constraintLayout_read_record_item);
        // Long-pressing a row enters edit mode. Returning false leaves the long press unconsumed.
        userReadRecordQuickAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            isEdit = true;
            setEditJudgeView();
            return false;
        });

        userReadRecordQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.constraintLayout_read_record_item:
                    // A row tap either toggles its tick in edit mode or opens the reader (see
                    // setItemData).
                    if (mReadList != null && mReadList.size() > 0) {
                        setItemData(position);
                    }
                    break;
                case R.id.imageView_addBookBtn:
                    // Stored so that the add or remove response in onSuccessful knows which row to
                    // update.
                    mChangeAddBookPos = position;
                    if (mReadList != null && mReadList.size() > 0 && mReadList.get(mChangeAddBookPos).getAppBook()!=null) {
                        // isCollect 0 means the book is off the shelf, so the tap adds it. Any
                        // other value removes it by book id.
                        if (mReadList.get(position).getAppBook().isCollect == 0) {
                            BookNestHttpClient.getInstance().addBookCase(this, listCompositeDisposable, this, Environment.HTTP_GET_ADD_BOOK_CASE, mReadList.get(position).getBookId() + "");

                            UserReadRecordBean bean=mReadList.get(position);
                            if(bean!=null&&bean.getAppBook()!=null){
                                ALiSLS.getInstance().bookCollection(bean.getBookId()+"",bean.getAppBook().bookTitle);
                            }
                        } else {
                            if (boodIdsList == null) {
                                boodIdsList = new ArrayList<>();
                            }
                            // Cleared so that only this one book id is sent in the removal
                            // request.
                            boodIdsList.clear();
                            boodIdsList.add(mReadList.get(position).getBookId() + "");
                            UserHttpClient.getInstance().bookShelfDel(this, listCompositeDisposable, this, false, boodIdsList);
                        }
                    }
                    break;
            }
        });
    }

    private void setItemData(int position) {
        // In edit mode a tap flips the row's check flag. mCheckReadList is then rebuilt by
        // scanning every row, so it always matches the flags.
        if (isEdit) {
            if (mReadList.get(position).isCheck()) {
                mReadList.get(position).setCheck(false);
            } else {
                mReadList.get(position).setCheck(true);
            }
            // Hands the whole list back to the adapter so the changed tick is drawn.
            userReadRecordQuickAdapter.setList(mReadList);
            if (mCheckReadList != null) {
                mCheckReadList.clear();
            }

            for (UserReadRecordBean bean : mReadList) {
                if (bean.isCheck()) {
                    mCheckReadList.add(bean);
                }
            }
            // Updates the select-all label and the delete count from the rebuilt selection.
            setBottomView();
        } else {
            // The reader opens only when isFastClick returns true.
            if (QuickClickUtils.INSTANCE.isFastClick()) {
                // Report bean passed to the reader. Author name and title are copied only when
                // non-empty; site and category id come from the book's category.
                ReadeBookBean readeBookBean = new ReadeBookBean();
                if (mReadList.get(position).getAppBook() != null) {
                    if (!TextUtils.isEmpty(mReadList.get(position).getAppBook().authorName)) {
                        readeBookBean.setAuthorName(mReadList.get(position).getAppBook().authorName);
                    }
                    readeBookBean.setAuthorId(mReadList.get(position).getAppBook().userId);
                    if (!TextUtils.isEmpty(mReadList.get(position).getAppBook().bookTitle)) {
                        readeBookBean.setBookName(mReadList.get(position).getAppBook().bookTitle);
                    }

                    readeBookBean.setSite(mReadList.get(position).getAppBook().category.getSite());
                    readeBookBean.setCategoryId(mReadList.get(position).getAppBook().category.getCategoryId());
                }
                // Extras give the book id and title, the chapter to resume at (content_id and
                // order) and the calling screen. position is fixed at 5.
                Intent intent = new Intent(this, ReaderBookActivity.class);
                intent.putExtra("book_id", mReadList.get(position).getBookId() + "");
                intent.putExtra("book_title", mReadList.get(position).getAppBook() != null ? mReadList.get(position).getAppBook().bookTitle : "");
                intent.putExtra("from_type", "UserReadRecordActivity");
                intent.putExtra("content_id", mReadList.get(position).contentId);
                intent.putExtra("order", mReadList.get(position).cOrder + "");
                intent.putExtra("position", 5);
                intent.putExtra("read_book_report_bean", readeBookBean);
                startActivity(intent);
            }
        }
    }

    /**
     * Runs on the main thread. Only REFRESH_BOOKSHELF_RECORD does anything, and only once the
     * adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        switch (refreshEvent) {
            case REFRESH_BOOKSHELF_RECORD:
                if (userReadRecordQuickAdapter != null) {
                    isRefresh = true;
                    // Requests page 1 without resetting mPage first; setAdapterData then sets
                    // mPage from the response.
                    UserHttpClient.getInstance().getUserReadRecordList(this, listCompositeDisposable, this, false, 1, 10);
                }
                break;
            default:
                break;
        }
    }

    /*************************顶部点击事件*******************************/
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // The title's right button toggles edit mode on and off.
        if (!isEdit) {
            isEdit = true;
        } else {
            isEdit = false;
        }
        setEditJudgeView();
    }

    private void setEditJudgeView() {
        // Leaving edit mode restores the manage title, hides the select-all and delete bar, turns
        // pull-to-refresh back on, and clears every check flag and the selection list.
        if (!isEdit) {
            setTitleContent(R.drawable.main_black_back_icon, getString(R.string.reading_notes_text), getString(R.string.administration_text));
            shadowLayoutAllText.setVisibility(View.GONE);
            shadowLayoutDelText.setVisibility(View.GONE);
            smartRefreshLayoutView.setEnableRefresh(true);
            if (mCheckReadList != null) {
                mCheckReadList.clear();
            }
            if (mReadList != null) {
                for (UserReadRecordBean bean : mReadList) {
                    bean.setCheck(false);
                }
            }
        } else {
            // Entering edit mode shows the cancel title and the bar, turns off pull-to-refresh,
            // and resets the delete button to a count of 0 in the dimmed color.
            setTitleContent(R.drawable.main_black_back_icon, getString(R.string.reading_notes_text), getString(R.string.main_cancel_txt));
            shadowLayoutAllText.setVisibility(View.VISIBLE);
            shadowLayoutDelText.setVisibility(View.VISIBLE);
            smartRefreshLayoutView.setEnableRefresh(false);
            isAll = false;
            textViewAllText.setText(getString(R.string.select_all_text));
            textViewDelText.setText(getString(R.string.delete_number_text, 0));
            textViewDelText.setBackgroundResource(R.color.color_40000000);
        }
        // Passes the mode to the adapter. This is skipped while the adapter does not yet exist.
        if (userReadRecordQuickAdapter != null) {
            userReadRecordQuickAdapter.setmIsEdit(this.isEdit);
        }
    }

    @Override
    public void onRetry() {
        mPage = 1;
        isRefresh = true;
        // Same page-one reload as initData, except the fourth argument is true.
        UserHttpClient.getInstance().getUserReadRecordList(this, listCompositeDisposable, this, true, mPage, 10);
    }

    /***
     * 请求失败的情况下
     * @param content
     * @param from
     */
    @Override
    public void onFail(String content, int from, Map params) {
        if (smartRefreshLayoutView != null) {
            smartRefreshLayoutView.closeHeaderOrFooter();
        }
        // Only a failed list request clears the rows and shows the failure view with the error
        // text. Other failures leave the screen unchanged.
        if (from == Environment.USER_READ_RECORD_LIST) {
            userReadRecordQuickAdapter.setList(null);
            customEmptyView.setFailView(content);
        }
    }

    private void setBottomView() {
        // Example: with 5 rows loaded and all 5 ticked, the label becomes the inverse-selection
        // text and the delete button shows 5 in the active color. With none ticked it shows 0 in
        // the dimmed color.
        if (mReadList.size() == mCheckReadList.size()) {
            isAll = true;
            textViewAllText.setText(getString(R.string.anti_election_text));
        } else {
            isAll = false;
            textViewAllText.setText(getString(R.string.select_all_text));
        }
        if (mCheckReadList.size() == 0) {
            textViewDelText.setText(getString(R.string.delete_number_text, 0));
            textViewDelText.setBackgroundResource(R.color.color_40000000);
        } else {
            textViewDelText.setText(getString(R.string.delete_number_text, mCheckReadList.size()));
            textViewDelText.setBackgroundResource(R.color.color_3385FD);
        }
    }

    /******************删除点击事件***********************/
    @OnClick({R.id.textViewAllText, R.id.textViewDelText})
    public void onViewClicked(View view) {
        // Select-all ticks every loaded row and copies them all into the selection. Pressed again
        // while isAll is true, it clears every tick.
        if (view.getId() == R.id.textViewAllText) {
            if (mReadList != null && mReadList.size() > 0) {
                if (!isAll) {
                    isAll = true;
                    if (mCheckReadList != null) {
                        mCheckReadList.clear();
                    }

                    for (UserReadRecordBean bean : mReadList) {
                        bean.setCheck(true);
                    }
                    mCheckReadList.addAll(mReadList);
                } else {
                    isAll = false;
                    for (UserReadRecordBean bean : mReadList) {
                        bean.setCheck(false);
                    }
                    mCheckReadList.clear();
                }
                setBottomView();
                userReadRecordQuickAdapter.setList(mReadList);
            }
        } else if (view.getId() == R.id.textViewDelText) {
            // With nothing ticked, only a toast is shown.
            if (mCheckReadList == null || mCheckReadList.size() == 0) {
                ToastUtils.showShort(R.string.please_select_delete_book);
            } else {
                // When every loaded row is ticked, a confirmation dialog opens first and its right
                // button deletes through rightBtnClick. With fewer rows ticked, the delete is sent
                // at once.
                if (mReadList != null && mCheckReadList.size() == mReadList.size()) {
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
    }

    /**
     * The dialog's left button does nothing here.
     */
    @Override
    public void leftClick(int position) {

    }

    @Override
    public void rightBtnClick(int position) {
        setReadRecordDel();
    }

    /**
     * Sends the record ids (not book ids) of all ticked rows in one request. Success arrives in
     * onSuccessful as USER_READ_RECORD_DEL.
     */
    private void setReadRecordDel() {
        if (boodIdsList == null) {
            boodIdsList = new ArrayList<>();
        }
        boodIdsList.clear();
        for (UserReadRecordBean bean : mCheckReadList) {
            boodIdsList.add(String.valueOf(bean.getId()));
        }
        UserHttpClient.getInstance().readRecordfDel(this, listCompositeDisposable, this, false, boodIdsList);
    }

}
