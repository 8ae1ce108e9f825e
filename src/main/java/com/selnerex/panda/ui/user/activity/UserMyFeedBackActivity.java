/*
 * Shows a paged feedback conversation and lets the user send either text or one picture. initData
 * loads page 1 through UserHttpClient, and all responses return through onSuccessful or onFail,
 * told apart by flag. A list page either replaces or extends the adapter data and then scrolls to
 * the bottom, and a successful submission reloads page 1. A picked image is either submitted
 * directly by its file URL or uploaded first, and the upload result then submits the first
 * returned file name. mPage and mPages hold the paging state shared by the load-more listener and
 * the list response.
 */
package com.selnerex.panda.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.UserUploadPicUtils;
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.user.UserMyFeedBackBean;
import com.selnerex.config.tool.SoftKeyboardUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserMyFeedBackQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.fishballbase.StaticConst;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPickerActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPreviewActivity;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.selnerex.widget.view.ReboundScrollView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/app/MyFeed")
public class UserMyFeedBackActivity extends BaseActivity implements HomeContract.FeedBackItemImageClickView {
    @BindView(R.id.recyclerView_feedback)
    public RecyclerView recyclerViewFeedback;
    @BindView(R.id.editText_replyContent)
    public EditText editTextReplyContent;
    @BindView(R.id.scrollView_feedback)
    public ReboundScrollView scrollViewFeedback;
    @BindView(R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;
    private UserMyFeedBackQuickAdapter userMyFeedBackQuickAdapter;
    /**
     * Request code for the photo picker; onActivityResult ignores results carrying any other code.
     */
    public final int REQUESR_CODE = 1006;
    /**
     * Replaced by every image-upload response; imageClick builds its preview list from it.
     */
    private ArrayList<String> mFileNameList = new ArrayList<>();
    /**
     * Mirrors the adapter contents: page 1 replaces this reference with the response rows, and
     * later pages are appended.
     */
    private List<UserMyFeedBackBean> mList = new ArrayList<>();
    /**
     * 1-based page number, overwritten by the server's current value on each list response.
     */
    private int mPage = 1;
    /**
     * Total page count from the last list response; it stays 0 until one arrives, so a load-more
     * before then goes straight to the no-more-data footer.
     */
    private int mPages;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_my_feedback_activity;
    }


    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//SDK API >= 23 时使用此方法实现set StatusBar Black FontColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        }
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.feedback), "");
        recyclerViewFeedback.setLayoutManager(new LinearLayoutManager(this));
        // Built once with no data; the rows arrive later through setList or addData.
        if (userMyFeedBackQuickAdapter == null) {
            userMyFeedBackQuickAdapter = new UserMyFeedBackQuickAdapter(R.layout.user_feedback_item, null);
        }
        recyclerViewFeedback.setAdapter(userMyFeedBackQuickAdapter);
        smartRefreshLayoutBaseList.setEnableRefresh(false);
        // Pull-to-refresh is disabled; load-more is enabled. The listener below advances one page per call until
        // mPages is reached.
        smartRefreshLayoutBaseList.setEnableLoadMore(true);
        smartRefreshLayoutBaseList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with mPage 2 and mPages 3 page 3 is requested; once mPage reaches 3 the
                // footer is switched to no-more-data instead.
                if (mPage < mPages) {
                    mPage++;
                    getData(false);
                } else {
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Resetting to 1 makes the response replace the list rather than append to it.
        mPage = 1;
        getData(false);
    }

    private void getData(boolean isShowDialog) {
        UserHttpClient.getInstance().getFeedBackList(this, listCompositeDisposable, this, isShowDialog, mPage);
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so hiding the
        // keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {  //坐标匹配判断
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                SoftKeyboardUtils.hideSoftKeyboard(this, editTextReplyContent);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断当前焦点为输入框时，用户点击位置是否在输入框之外
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false when nothing is focused or the focus is not an EditText, so the keyboard
        // is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            // The bounds are in window coordinates; event.getX and getY come from the touch event
            // dispatched to this activity.
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // 点击位置不在输入框范围内时返回true
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @OnClick({R.id.imageView_addPic, R.id.imageView_sendMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_addPic:
                Intent addOrderIntent = new Intent(this, DynamicPhotoPickerActivity.class);
                // Limits the picker to a single image.
                addOrderIntent.putExtra("allcheckImageSize", 1);
                startActivityForResult(addOrderIntent, REQUESR_CODE);
                break;
            case R.id.imageView_sendMessage:
                if (!TextUtils.isEmpty(editTextReplyContent.getText().toString())) {
                    // Text-only submission: the image and the two following fields are empty, and
                    // the last argument is "1006-" plus the device model rather than
                    // StaticConst.PHONE_TYPE, which the image submissions use.
                    UserHttpClient.getInstance().addFeedBack(UserMyFeedBackActivity.this, listCompositeDisposable,
                            UserMyFeedBackActivity.this, true, editTextReplyContent.getText().toString(),
                            "", "", "", "1006-" + android.os.Build.MODEL);
                    //重置输入框，隐藏键盘
                    editTextReplyContent.setText("");
                    // The field is cleared right after the request is issued, without waiting for
                    // the server's answer.
                    SoftKeyboardUtils.hideSoftKeyboard(this, editTextReplyContent);
                } else {
                    // With empty text, tapping send only brings up the keyboard, and only when the
                    // field is not already focused.
                    if (!editTextReplyContent.hasFocus()) {
                        SoftKeyboardUtils.showSoftKeyboard(editTextReplyContent);
                    }
                }

                break;
        }
    }

    /**
     * 图片选择返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drops cancelled picks and results for other request codes.
        if (resultCode != RESULT_OK || requestCode != REQUESR_CODE) {
            return;
        }
        if (data == null) {
            return;
        }
        ArrayList<DynamicPhotoPickerCheckBean> parcelableArrayListExtra = data.getParcelableArrayListExtra("checkImageList");
        if (parcelableArrayListExtra == null) {
            return;
        }
        if (parcelableArrayListExtra.size() <= 0) {
            return;
        }
        // Only the first picked item is checked: a non-empty file URL with check position -1 is
        // submitted directly, and anything else sends the whole list to the upload helper, whose
        // result returns as HTTP_GET_IMAGE_UPLOAD.
        if (!TextUtils.isEmpty(parcelableArrayListExtra.get(0).getCheckFileUrl()) && parcelableArrayListExtra.get(0).getCheckPos() == -1) {
            UserHttpClient.getInstance().addFeedBack(UserMyFeedBackActivity.this, listCompositeDisposable,
                    UserMyFeedBackActivity.this, true, "",
                    parcelableArrayListExtra.get(0).getCheckFileUrl(), "", "", StaticConst.PHONE_TYPE);
        } else {
            UserUploadPicUtils.onSelectFromGalleryResult(this, listCompositeDisposable,
                    this, true, parcelableArrayListExtra);
        }
    }


    @Override
    public void onFail(String msg, int flag, Map requestStatusMap) {
        // Only failures with flag HTTP_GET_IMAGE_UPLOAD show a toast; every other failure is silent.
        if (flag == Environment.HTTP_GET_IMAGE_UPLOAD) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onSuccessful(Object data, int flag, Map requestStatusMap) {
        // Flag USER_FEEDBACKLIST carries the list page, USER_ADD_FEEDBACK a successful submission,
        // and HTTP_GET_IMAGE_UPLOAD a list of file names.
        if (flag == Environment.USER_FEEDBACKLIST) {
            // A null page returns before finishLoadMore, the state update and the scroll.
            MainListDataBean mMainListDataBean = (MainListDataBean) data;
            if (mMainListDataBean == null) {
                return;
            }
            int total = mMainListDataBean.total;
            // Local paging state follows the server, so the next load-more continues from the page
            // the server reports.
            mPage = mMainListDataBean.current;
            mPages = mMainListDataBean.pages;
            smartRefreshLayoutBaseList.finishLoadMore();
            // Page 1 replaces both mList and the adapter data; any other page appends its rows to
            // both.
            if (mPage == 1) {
                mList = mMainListDataBean.rows;
                userMyFeedBackQuickAdapter.setList(mList);
            } else {
                mList.addAll(mMainListDataBean.rows);
                userMyFeedBackQuickAdapter.addData(mMainListDataBean.rows);
            }
            // Runs after every page, including later pages added by load-more.
            ScrollBottom();
        } else if (flag == Environment.USER_ADD_FEEDBACK) {
            ToastUtils.showShort(R.string.feedback_submitted_successfully);
            SoftKeyboardUtils.showSoftKeyboard(editTextReplyContent);
            // Reloads from page 1 so the new entry shows up through the replace path.
            mPage = 1;
            getData(false);
        } else if (flag == Environment.HTTP_GET_IMAGE_UPLOAD) {
            // An empty list submits nothing; otherwise only the first file name is sent as the
            // feedback image.
            mFileNameList = (ArrayList<String>) data;
            if (mFileNameList == null) {
                return;
            }
            if (mFileNameList.size() > 0) {
                UserHttpClient.getInstance().addFeedBack(UserMyFeedBackActivity.this, listCompositeDisposable,
                        UserMyFeedBackActivity.this, true, "",
                        mFileNameList.get(0), "", "", StaticConst.PHONE_TYPE);
            }
        }
    }

    @Override
    public void imageClick(String fileName) {
        if (mFileNameList != null) {
            Intent intent = new Intent(this, DynamicPhotoPreviewActivity.class);
            intent.putExtra("fileNameData", mFileNameList);
            // indexOf gives -1 when fileName is not in the current list, and that value is passed
            // on unchanged.
            intent.putExtra("position", mFileNameList.indexOf(fileName));
            startActivity(intent);
        }
    }

    /**
     * 布局完成后将ScrollView滚动至最底部，并让输入框获取焦点
     */
    private void ScrollBottom() {
        if (scrollViewFeedback == null) {
            return;
        } else {
            // The scroll waits for the next layout pass so it measures the new rows.
            scrollViewFeedback.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself makes each ScrollBottom call scroll once, and post moves the
                    // work until after the layout pass; the null checks cover views cleared by
                    // unbind in the meantime.
                    scrollViewFeedback.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scrollViewFeedback.post(() -> {
                        if (scrollViewFeedback != null) {
                            scrollViewFeedback.fullScroll(View.FOCUS_DOWN);
                        }
                        if (editTextReplyContent != null) {
                            editTextReplyContent.requestFocus();
                            editTextReplyContent.setCursorVisible(true);
                        }
                    });
                }
            });
        }

    }
}
