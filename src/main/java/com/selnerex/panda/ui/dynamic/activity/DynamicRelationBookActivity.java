/*
 * Lets the user search for a book or art collection to link, then hands the chosen item back to
 * the caller as an activity result. initView reads the "status" extra and wires both the keyboard
 * search action and the empty view's retry to setSearchData. setSearchData sends the typed keyword
 * and status through ArtistHttpClient, with this activity as the callback. The reply comes back in
 * onSuccessful or onFail, matched by the ARTIST_RELATION_BOOK_LIST task id. On success the list
 * fills the adapter, and tapping an item returns its title and content id with RESULT_OK, then
 * finishes.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.artist.ArtistHttpClient;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.login.R;
import com.tellefen.model.user.UserRelationBookListBean;
import com.selnerex.panda.adapter.dynamic.DynamicSearchBookQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.artist.activity.ArtistPublishActivity;

import java.util.List;
import java.util.Map;

/**
 * 动态关联书籍或画集界面
 */
public class DynamicRelationBookActivity extends BaseActivity implements CustomEmptyView.OnRetryListener {
    @BindView(com.selnerex.panda.R.id.recyclerView_bookSearch)
    public RecyclerView recyclerViewBookSearch;
    @BindView(com.selnerex.panda.R.id.editText_input_book)
    public EditText editTextInputBook;
    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;

    /**
     * Last list received from the server. Item clicks index into it by adapter position, so it
     * must be the same list handed to the adapter in onSuccessful.
     */
    private List<UserRelationBookListBean> mSearchBookList;

    /**
     * Created once in initView with no data. onSuccessful replaces its list and onFail empties it.
     */
    private DynamicSearchBookQuickAdapter dynamicSearchBookQuickAdapter;
    // 1:返回ArtistPublishActivity，其他:返回DynamicPublishActivity
    private int mStatus;

    @Override
    public void initData() {

    }

    /**
     * A request is sent only when the box holds text. With empty input the loading state is
     * skipped and the enter-keyword tip is shown instead.
     */
    private void setSearchData() {
        if (!TextUtils.isEmpty(editTextInputBook.getText().toString())) {
            if (customEmptyView != null) {
                customEmptyView.setEmptyStatus(CustomEmptyView.STATUS_LOADING);
            }

            // Both the keyword and mStatus go to the request. The result arrives asynchronously
            // through onSuccessful or onFail.
            ArtistHttpClient.getInstance().getRelationBookList(this, listCompositeDisposable,
                    this, false, editTextInputBook.getText().toString(), mStatus);
        } else {
            if (customEmptyView != null) {
                customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.enter_keyword_search_text));
            }
        }

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // A missing extra defaults to 1, so a caller that sets nothing gets the
            // ArtistPublishActivity branch on selection.
            mStatus = getIntent().getIntExtra("status", 1);
        }

        setTitleContent(com.selnerex.panda.R.drawable.main_black_back_icon,
                getString(com.selnerex.panda.R.string.related_books_text), "");

        recyclerViewBookSearch.setLayoutManager(new LinearLayoutManager(this));

        //键盘的搜索事件
        editTextInputBook.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索按钮
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A null event comes from the soft keyboard's action button. A hardware Enter
                    // reports both down and up, so checking ACTION_DOWN keeps it to one search per
                    // press. Returning false leaves the default editor handling in place.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        setSearchData();
                    }
                }
                return false;
            }
        });

        if (dynamicSearchBookQuickAdapter == null) {
            dynamicSearchBookQuickAdapter = new DynamicSearchBookQuickAdapter(com.selnerex.panda.R.layout.dynamic_search_book_item, null);
        }


        recyclerViewBookSearch.setAdapter(dynamicSearchBookQuickAdapter);

        // Before any search the empty view shows the enter-keyword prompt. Retry after a failure
        // reruns setSearchData with whatever text is in the box at that moment.
        customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.enter_keyword_search_text));
        customEmptyView.setRetryListener(this);
    }

    @Override
    public int getLayoutId() {
        return com.selnerex.panda.R.layout.dynamic_relation_book_activity;
    }

    @Override
    public void onSuccessful(Object data, int taskId, Map params) {
        if (taskId == Environment.ARTIST_RELATION_BOOK_LIST) {
            // Unchecked cast; the data for this task id is expected to be a list of
            // UserRelationBookListBean.
            mSearchBookList = ( List<UserRelationBookListBean> ) data;

            // A null or empty result keeps the empty view visible with the not-found tip. The
            // adapter still receives that list.
            if (mSearchBookList != null && mSearchBookList.size() > 0) {
                customEmptyView.hide();
            } else {
                customEmptyView.setNoDataTip(getString(com.selnerex.panda.R.string.not_find_book_you_searched_text));
            }

            dynamicSearchBookQuickAdapter.setNewData(mSearchBookList);
            dynamicSearchBookQuickAdapter.addChildClickViewIds(com.selnerex.panda.R.id.relativeLayout_searchBookItem);
            // The listener is set again on each successful search. It reads mSearchBookList when
            // clicked, so it uses the latest list.
            dynamicSearchBookQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The title is read from the row's on-screen text view, while the content id comes
                // from the bean. A null contentId is sent as an empty string.
                TextView mTextViewTitle = (TextView) adapter.getViewByPosition(position, com.selnerex.panda.R.id.textView_bookTitle);

                Bundle bundle = new Bundle();
                bundle.putString("relation_book", mTextViewTitle.getText().toString());
                bundle.putString("content_id", ( mSearchBookList.get(position).contentId != null ) ? mSearchBookList.get(position).contentId.toString() : "");

                // Example: status 1 builds the result intent naming ArtistPublishActivity, and
                // status 2 builds one naming DynamicPublishActivity. Both carry the same two
                // extras and RESULT_OK.
                if (mStatus == 1) {
                    Intent intent = new Intent(DynamicRelationBookActivity.this, ArtistPublishActivity.class);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent(DynamicRelationBookActivity.this, DynamicPublishActivity.class);

                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }

                finish();
            });
        }
    }

    @Override
    public void onFail(String errMsg, int taskId, Map map) {
        // On failure the list is cleared and the empty view shows errMsg, from which onRetry can
        // search again.
        if (taskId == Environment.ARTIST_RELATION_BOOK_LIST) {
            if (dynamicSearchBookQuickAdapter != null) {
                dynamicSearchBookQuickAdapter.setList(null);
            }

            if (customEmptyView != null) {
                customEmptyView.setFailView(errMsg);
            }
        }
    }

    @Override
    public void onRetry() {
        setSearchData();
    }
}
