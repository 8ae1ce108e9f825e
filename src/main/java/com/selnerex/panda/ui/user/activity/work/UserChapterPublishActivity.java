/*
 * Shows a chapter that is ready to publish: the book title, the chapter title, the word count and
 * the chapter kind, all read from intent extras in initData. The commit button sends the chapter
 * request to the server through UserHttpClient, and clickAble blocks repeat sends. The result
 * comes back to onSuccessful or onFail. Success posts refresh events, shows a success dialog and
 * closes the create-work and upload-chapter screens if they are open. Failure shows a message and
 * turns the button back on. The activity is handed to the dialog as a PaySuccessView, and
 * zfbPaySuccess opens the book's chapter list and closes this screen.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.network.user.request.UserAddChapterInfoRequest;
import com.tellefen.common.utils.ToastUtils;
import com.selnerex.config.tool.ActivityOldMgr;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.user.dialog.UserPublishSuccessDialog;
import com.selnerex.panda.view.HomeContract;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserChapterPublishActivity extends BaseActivity implements HomeContract.PaySuccessView {

    @BindView(R.id.textView_bookTitle)
    public TextView textViewBookTitle;
    @BindView(R.id.textView_chapter_type)
    public TextView textViewChapterType;
    @BindView(R.id.textView_chapter_num)
    public TextView textViewChapterNum;
    @BindView(R.id.textView_chapter_current)
    public TextView textViewChapterCurrent;
    @BindView(R.id.textView_commitBtn)
    public TextView tvCommitBtn;
    private String mBookTitle;
    /**
     * Comes from the "chapterInfo" extra and is both shown and sent unchanged. When it is null
     * nothing is filled in, and a commit sends no request.
     */
    private UserAddChapterInfoRequest mChapterInfoBean;
    private UserPublishSuccessDialog userPublishSuccessDialog;
    /**
     * Set to false when a send starts. Only onFail sets it back to true, so after a success the
     * screen sends nothing more.
     */
    private boolean clickAble = true;

    @Override
    public int getLayoutId() {
        return R.layout.user_chapter_publish_activity;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mBookTitle = getIntent().getStringExtra("bookTitle");
            mChapterInfoBean = (UserAddChapterInfoRequest) getIntent().getSerializableExtra("chapterInfo");
        }
        if (!TextUtils.isEmpty(mBookTitle)) {
            // The title is wrapped in book-title brackets, for example "Dune" becomes 《Dune》.
            textViewBookTitle.setText("《" + mBookTitle + "》");
        }
        if (mChapterInfoBean != null) {
            setTitleContent(R.drawable.main_black_back_icon, mChapterInfoBean.title, "");
            // The number is followed by the words string, for example a wordsCount of 1200 shows
            // as 1200 and then that label.
            textViewChapterNum.setText(mChapterInfoBean.wordsCount + getString(R.string.words));
            // A contentType of "0" picks the body-text label and any other value picks the other
            // label. Either label is followed by the chapter title. contentType must not be null
            // here.
            textViewChapterCurrent.setText(mChapterInfoBean.contentType.equals("0") ?
                    getString(R.string.the_body_text) + mChapterInfoBean.title :
                    getString(R.string.a_person_text) + mChapterInfoBean.title);
        }
    }

    @Override
    public void initView() {
    }


    @OnClick(R.id.textView_commitBtn)
    public void onViewClicked() {
        // The button is turned off before the guard, and only onFail turns it back on.
        tvCommitBtn.setClickable(false);
        tvCommitBtn.setFocusable(false);
        if (!clickAble) {
            return;
        }
        clickAble = false;
        if (mChapterInfoBean != null) {
            // The request is tied to listCompositeDisposable, and this activity receives its
            // result callbacks.
            UserHttpClient.getInstance().addChapterInfo(this, listCompositeDisposable, this, true, mChapterInfoBean);
        }
    }

    @Override
    public void onSuccessful(Object response, int requestCode, Map requestMap) {
        // Only the add-chapter result, code USER_ADD_CHAPTER, is handled. Other codes are ignored.
        if (requestCode == Environment.USER_ADD_CHAPTER) {
            // Tells EventBus subscribers to reload the published list.
            EventBus.getDefault().post(RefreshEvent.REFRESH_PUBLISHLIST);
            // The dialog is created once and shown again on later successes.
            if (userPublishSuccessDialog == null) {
                userPublishSuccessDialog = new UserPublishSuccessDialog(this, this);
            }
            userPublishSuccessDialog.show();
            // Finishing these screens removes them from the back stack. The work-info refresh
            // event is posted only when the create-work screen was open.
            if (ActivityOldMgr.getInstance().existActivity(UserCreateWorkActivity.class)) {
                ActivityOldMgr.getInstance().finishOneActivity(UserCreateWorkActivity.class);
                EventBus.getDefault().post(RefreshEvent.REFRESH_CHANGE_WORKINFO);
            }
            if (ActivityOldMgr.getInstance().existActivity(UserUploadChapterActivity.class)) {
                ActivityOldMgr.getInstance().finishOneActivity(UserUploadChapterActivity.class);
            }
        }
    }

    @Override
    public void onFail(String response, int requestCode, Map requestMap) {
        // The base class handles the failure first, then this screen adds its own message.
        super.onFail(response, requestCode, requestMap);
        // Code -1 shows the local sensitive-words message. Any other code shows the server's
        // response text.
        if (requestCode == -1) {
            ToastUtils.showShort(getString(R.string.user_chapter_publish_sensitive_words));
        } else {
            ToastUtils.showShort(response);
        }
        // Turns the button back on in both the view and the flag, so the user can submit again.
        tvCommitBtn.setClickable(true);
        tvCommitBtn.setFocusable(true);
        clickAble = true;
    }

    @Override
    public void zfbPaySuccess() {
        // The chapter list is started only when it is not already open, and it gets the request's
        // checkBookId. This screen finishes in both cases. mChapterInfoBean must not be null here.
        if (!ActivityOldMgr.getInstance().existActivity(UserWorkChapterActivity.class)) {
            Intent intent = new Intent(UserChapterPublishActivity.this, UserWorkChapterActivity.class);
            intent.putExtra("bookId", mChapterInfoBean.checkBookId);
            startActivity(intent);
        }
        finish();
    }
}
