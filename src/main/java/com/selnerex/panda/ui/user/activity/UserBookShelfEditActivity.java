/*
 * Lets the user pick books from a shelf list and remove them from the bookshelf. The list arrives
 * as the "bookJson" extra, and one book, chosen by "bookdelpos", is checked in advance. Each
 * book's isCheck flag holds the selection, and mCheckReadList and isAll are rebuilt from those
 * flags after every tap or select-all toggle. The delete button asks for confirmation in a
 * two-button dialog. Confirming sends the checked book ids to bookShelfDel. When that succeeds,
 * the activity posts a shelf refresh event, returns RESULT_OK, finishes, and marks each removed id
 * as no longer in the shelf.
 */
package com.selnerex.panda.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.manager.SettingManager;
import com.tellefen.model.shelf.LocalBookInfoBean;
import com.tellefen.model.user.UserBookShelfBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserMyBookShelfQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.view.HomeContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 书架编辑
 */

public class UserBookShelfEditActivity extends BaseActivity implements HomeContract.BookShelfView, HomeContract.BaseDialogTwoBtnView {

    @BindView(R.id.recyclerView_book_shelf_edit)
    public RecyclerView recyclerViewBookShelfEdit;

    @BindView(R.id.textView_all_text)
    public TextView textViewAllText;

    @BindView(R.id.textView_del_text)
    public TextView textViewDelText;

    private UserMyBookShelfQuickAdapter userMyBookShelfQuickAdapter;

    /**
     * The books currently checked, kept in mBookList order. It stays null until initData finds a
     * non-empty list, and while it is null the delete button does nothing.
     */
    private ArrayList<UserBookShelfBean> mCheckReadList;
    /**
     * The same list object is handed to the adapter, so flipping isCheck here changes the grid
     * once the adapter is notified.
     */
    private List<UserBookShelfBean> mBookList;

    /**
     * True when every book is checked. It decides whether the select-all button selects or clears.
     */
    private boolean isAll;

    private BaseTwoBtnDialog baseTwoBtnDialog;

    /**
     * Ids sent in the latest delete request. onSuccessful reuses them to clear each book's
     * in-shelf flag.
     */
    private ArrayList<String> boodIdsList;

    @Override
    public int getLayoutId() {
        return R.layout.user_book_shelf_edit_activity;
    }

    @Override
    public void initView() {
        // Books are laid out three per row.
        recyclerViewBookShelfEdit.setLayoutManager(new GridLayoutManager(this, 3));
        if (userMyBookShelfQuickAdapter == null) {
            // The adapter is created only once, so a repeated initView keeps the same instance.
            userMyBookShelfQuickAdapter = new UserMyBookShelfQuickAdapter(-1, null, true,  this);
        }
        recyclerViewBookShelfEdit.setAdapter(userMyBookShelfQuickAdapter);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mBookList = getIntent().getParcelableArrayListExtra("bookJson");
            // The position is clamped into the list. With 5 books, 7 becomes 4 and -2 becomes 0.
            // An empty list leaves it unchecked because it is never used then.
            int pos = getIntent().getIntExtra("bookdelpos", 0);
            if (pos < 0) {
                pos = 0;
            } else {
                if (mBookList != null && mBookList.size() > 0) {
                    if (pos > mBookList.size() - 1) {
                        pos = mBookList.size() - 1;
                    }
                }
            }
            if (mBookList != null && mBookList.size() > 0) {
                for (UserBookShelfBean userBookShelfBean : mBookList) {
                    // Flags carried in from the caller are cleared so that only the preselected
                    // book starts checked.
                    userBookShelfBean.isCheck = false;
                }
                mBookList.get(pos).isCheck = true;
                mCheckReadList = new ArrayList<>();
                mCheckReadList.add(mBookList.get(pos));

                userMyBookShelfQuickAdapter.setNewData(mBookList);

                // The title and delete label reflect the single preselected book, and the blue
                // background marks the button as usable.
                setTitleContent(-1, getString(R.string.one_book_selected_text), getString(R.string.main_cancel_txt));
                textViewDelText.setText(getString(R.string.main_del_text) + "（1）");
                textViewDelText.setBackgroundResource(R.color.color_3385FD);
            } else {
                // With no books, mCheckReadList stays null, so select-all and delete have nothing
                // to act on.
                setTitleContent(-1, getString(R.string.zero_book_selected_text), getString(R.string.main_cancel_txt));
            }
        } else {
            setTitleContent(-1, getString(R.string.zero_book_selected_text), getString(R.string.main_cancel_txt));
        }
    }

    @SuppressLint("StringFormatMatches")
    private void setBottomView() {
        if (mBookList != null && mBookList.size() > 0 && mCheckReadList != null) {
            if (mBookList.size() == mCheckReadList.size()) {
                isAll = true;
                textViewAllText.setText(getString(R.string.anti_election_text));
            } else {
                isAll = false;
                textViewAllText.setText(getString(R.string.select_all_text));
            }
            if (mCheckReadList.size() == 0) {
                setTitleContent(-1, String.format(getString(R.string.selected_number_text), 0), getString(R.string.main_cancel_txt));
                textViewDelText.setText(getString(R.string.delete_number_text, 0));
                textViewDelText.setBackgroundResource(R.color.color_40000000);
            } else {
                setTitleContent(-1, String.format(getString(R.string.selected_number_text), mCheckReadList.size()), getString(R.string.main_cancel_txt));
                textViewDelText.setText(getString(R.string.delete_number_text, mCheckReadList.size()));
                textViewDelText.setBackgroundResource(R.color.color_3385FD);
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        // The right title button, labelled cancel, closes the screen without deleting anything.
        finish();
    }

    @OnClick({R.id.textView_all_text, R.id.textView_del_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_all_text:
                //全选
                if (!isAll) {
                    // The selection is cleared before every book is added, so no book appears
                    // twice.
                    isAll = true;
                    if (mCheckReadList != null) {
                        mCheckReadList.clear();
                    }
                    if (mBookList != null && mBookList.size() > 0) {
                        for (UserBookShelfBean userBookShelfBean : mBookList) {
                            userBookShelfBean.isCheck = true;
                        }
                        mCheckReadList.addAll(mBookList);
                    }
                } else {
                    isAll = false;
                    if (mBookList != null && mBookList.size() > 0) {
                        for (UserBookShelfBean userBookShelfBean : mBookList) {
                            userBookShelfBean.isCheck = false;
                        }
                        mCheckReadList.clear();
                    }
                }

                // Labels are updated first, then the grid is redrawn with the new flags.
                setBottomView();
                userMyBookShelfQuickAdapter.setNewData(mBookList);
                userMyBookShelfQuickAdapter.notifyDataSetChanged();

                break;
            case R.id.textView_del_text:
                //删除
                if (mCheckReadList != null) {
                    if (mCheckReadList.size() == 0) {
                        // An empty selection shows a toast instead of the dialog.
                        ToastUtils.showShort(getString(R.string.select_least_one_book_text));
                    } else {
                        // The activity is passed in as the dialog's BaseDialogTwoBtnView, so
                        // confirming reaches rightBtnClick.
                        baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 1);
                        // The message embeds the count, for example the sure-selected text, then
                        // 3, then the remove text.
                        baseTwoBtnDialog.setContent(getString(R.string.sure_selected_text) + mCheckReadList.size() + getString(R.string.this_book_remove_text));
                        baseTwoBtnDialog.show();
                    }
                }
                break;

        }
    }

    @Override
    public void leftClick(int type) {
    }

    @Override
    public void rightBtnClick(int type) {
        //删除
        setDelShelfBook();
    }

    /**
     * Rebuilds boodIdsList from the current selection and then sends it. Clearing first drops ids
     * left over from an earlier attempt. No request is made when nothing is checked.
     */
    private void setDelShelfBook(){

       if(boodIdsList == null){
           boodIdsList = new ArrayList<>();
       }

       boodIdsList.clear();

        if (mCheckReadList != null && mCheckReadList.size() > 0) {
            for (UserBookShelfBean bookShelfBean : mCheckReadList) {
                boodIdsList.add(bookShelfBean.bookId);
            }
            UserHttpClient.getInstance().bookShelfDel(this, listCompositeDisposable, this,true, boodIdsList);
        }
    }

    @Override
    public void bookClick(int position) {
        if (mBookList != null && mBookList.size() > 0) {
            if (position != -1) {
                if (mBookList.get(position).isCheck) {
                    mBookList.get(position).isCheck = false;
                } else {
                    mBookList.get(position).isCheck = true;
                }

                userMyBookShelfQuickAdapter.setNewData(mBookList);
                userMyBookShelfQuickAdapter.notifyDataSetChanged();

                if (mCheckReadList != null) {
                    mCheckReadList.clear();
                }
                for (UserBookShelfBean userBookShelfBean : mBookList) {
                    if (userBookShelfBean.isCheck) {
                        if (mCheckReadList != null) {
                            mCheckReadList.add(userBookShelfBean);
                        }
                    }
                }
                setBottomView();
            }
        }
    }

    /**
     * Shelf callbacks that have no role while editing are left empty.
     */
    @Override
    public void addBookClick(int position) {
    }

    @Override
    public void localBookOneClick(LocalBookInfoBean localBookInfoBean) {
    }

    @Override
    public void localBookManyClick(List<LocalBookInfoBean> localBookInfoBeans) {
    }

    @Override
    public void localBookOneLongClick() {
    }

    @Override
    public void bookLongClick(int position) {
    }

    @Override
    public void onSuccessful(Object data, int type, Map map) {
        // A response whose JSON form is empty is ignored. Only type USER_BOOK_SHELF_DEL is acted on.
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(data))) {
            if (type == Environment.USER_BOOK_SHELF_DEL) {
                ToastUtils.showShort(getString(R.string.bookshelf_removed_successfully_text));

                // Lets other screens listening on EventBus reload the shelf.
                EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);

                Intent intent_result = new Intent();
                // RESULT_OK tells a caller that started this screen for a result that books were
                // removed.
                setResult(Activity.RESULT_OK, intent_result);
                finish();

                // finish() does not end the method, so the in-shelf flags are still cleared for
                // each requested id.
                if(boodIdsList != null && boodIdsList.size() > 0){
                    for (String fileBookId : boodIdsList) {
                        SettingManager.Companion.getInstance().setInShelf(fileBookId, false);
                    }
                }

            }
        }
    }
}
