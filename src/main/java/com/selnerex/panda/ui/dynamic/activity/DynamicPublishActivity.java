/*
 * Runs the screen for writing and publishing a post made of text, up to three pictures and an
 * optional linked book, and keeps an unfinished post as a JSON draft in MMKV. On start, initData
 * restores the draft into the text box, the picture row and the book row. The picker result is
 * handled in onActivityResult: chosen local files are uploaded first, while link pictures go
 * straight to setTakePhotoView. Both paths end by rebuilding mCheckImageList, mFileNameList and
 * the comma-joined mPics, then redrawing the row. Network replies come back through onSuccessful
 * and onFail, keyed by a type number.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.artist.ArtistHttpClient;
import com.tellefen.common.network.dynamic.DynamicHttpClient;
import com.tellefen.common.network.dynamic.request.DynamicPublishRequestBean;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean;
import com.tellefen.model.user.UserCheckSearchBookInfoBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVDefaultManager;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.view.HomeContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态
 */

public class DynamicPublishActivity extends BaseActivity implements HomeContract.BaseDialogTwoBtnView {

    @BindView(R.id.textView_addImage)
    public TextView textViewAddImage;
    @BindView(R.id.textView_relationBook)
    public TextView textViewRelationBook;
    @BindView(R.id.editText_input_dynamic)
    public EditText editTextInputDynamic;
    @BindView(R.id.textView_publish_btn)
    public TextView textViewPublishBtn;
    @BindView(R.id.linearLayout_imageView)
    public LinearLayout linearLayoutImageView;
    @BindView(R.id.relativeLayout_relationBook)
    public RelativeLayout relativeLayoutRelationBook;
    @BindView(R.id.relativeLayout_publishContent)
    public RelativeLayout relativeLayoutPublishContent;
    @BindView(R.id.textView_input_progress)
    public TextView textViewInputProgress;
    @BindView(R.id.textView_base_title)
    public TextView textViewBaseTitle;
    @BindView(R.id.textView_bookTitle)
    public TextView textViewBookTitle;
    @BindView(R.id.imageView_bookPic)
    public ImageView imageViewBookPic;
    @BindView(R.id.textView_bookAuthor)
    public TextView textViewBookAuthor;

    /**
     * Created on the first back press that has unsaved input, then reused; its two buttons call
     * leftClick or rightBtnClick.
     */
    private BaseTwoBtnDialog baseTwoBtnDialog;

    /**
     * Beans currently shown in the picture row, in display order; the delete buttons and every
     * rebuild of the row read this list.
     */
    private ArrayList<DynamicPhotoPickerCheckBean> mCheckImageList = new ArrayList<>();
    /**
     * Latest picker result, kept until the upload reply arrives so onSuccessful can merge uploaded
     * names with link pictures.
     */
    private ArrayList<DynamicPhotoPickerCheckBean> mNewCheckImageList = new ArrayList<>();
    /**
     * Picture URLs in display order, passed to the preview screen; it stays null until pictures
     * are restored, picked or uploaded.
     */
    private ArrayList<String> mFileNameList;
    /**
     * mPics is the comma-joined, trimmed URL string that is sent on publish and saved in the
     * draft; mContentId is the linked book id, or empty or null when no book is linked.
     */
    private String mPics, mContentId;
    /**
     * Request code for the photo picker; onActivityResult tells the picker result from the book
     * result by this value and REQUESR_CODE_BOOK.
     */
    public final int REQUESR_CODE = 1000;
    public final int REQUESR_CODE_BOOK = 1005;
    /**
     * Holds the draft restored in initData, or is created in rightBtnClick when the draft is
     * saved.
     */
    private DynamicPublishRequestBean dynamicPublishRequestBean;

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
        textViewBaseTitle.setText(getString(R.string.development_trend_text));
        // Dark status bar icons, so they stay readable on the light status bar color set just
        // below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        }
        //发布按钮初始状态
        textViewPublishBtn.setBackgroundResource(R.drawable.dynamic_publish_text_check38_btn);
        // The publish button starts with the same style whether or not there is text; it is not
        // enabled or disabled by input.
        textViewPublishBtn.setTextColor(0xff222222);
        relativeLayoutRelationBook.setVisibility(View.GONE);

        editTextInputDynamic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only updates the counter; for example, 12 typed characters show "12/300" in dark
                // grey, and an empty box shows "0/300" in light grey.
                if (s != null) {
                    if (s.length() > 0) {
                        int length = s.length();
                        textViewInputProgress.setText(String.valueOf(length) + "/300");
                        textViewInputProgress.setTextColor(0xff333333);
                    } else {
                        textViewInputProgress.setText("0/300");
                        textViewInputProgress.setTextColor(0xff999999);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        // Reads any saved draft; if nothing is saved, the screen starts empty.
        String dynamicContent = MMKVDefaultManager.getInstance().getDynamicDraftContent();
        if (!TextUtils.isEmpty(dynamicContent)) {
            dynamicPublishRequestBean = JsonUtils.INSTANCE.json2Bean(dynamicContent, DynamicPublishRequestBean.class);
            editTextInputDynamic.setText(dynamicPublishRequestBean.dynamicText);
            // Puts the cursor after the restored text instead of at position 0.
            editTextInputDynamic.setSelection(editTextInputDynamic.getText().length());
            if (!TextUtils.isEmpty(dynamicPublishRequestBean.pictureUrl)) {
                mFileNameList = new ArrayList<>();
                mPics = dynamicPublishRequestBean.pictureUrl;
                // Splits the stored picture string on commas, so "a,b" becomes two beans, each
                // built from -1 and one piece, and two entries in mFileNameList.
                String[] split = mPics.split(",");
                for (int i = 0; i < split.length; i++) {
                    mCheckImageList.add(new DynamicPhotoPickerCheckBean(-1, split[i]));
                    mFileNameList.add(split[i]);
                }
                setLinearLayoutImageView();
            }
            if (!TextUtils.isEmpty(dynamicPublishRequestBean.bookId)) {
                mContentId = dynamicPublishRequestBean.bookId;
                // Asks for the linked book's details; the reply fills the book row in
                // onSuccessful.
                ArtistHttpClient.getInstance()
                        .checkSearchBookInfo(this, listCompositeDisposable, this,
                                false, mContentId);
            }
        }
    }

    @OnClick({R.id.imageView_back, R.id.textView_publish_btn, R.id.imageView_bookDel, R.id.textView_addImage, R.id.textView_relationBook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_back:
                setBackData();
                break;
            case R.id.textView_publish_btn:
                setRightBtnData();
                break;
            case R.id.imageView_bookDel:
                relativeLayoutRelationBook.setVisibility(View.GONE);
                // Clearing the id means back no longer counts a book as unsaved input, and publish
                // sends an empty book id.
                mContentId = "";
                break;
            case R.id.textView_addImage:
                //去添加图片
                Intent intent = new Intent(this, DynamicPhotoPickerActivity.class);
                // The picker gets the current selection and a limit of 3, and returns its result
                // under REQUESR_CODE.
                intent.putExtra("checkImage", mCheckImageList);
                intent.putExtra("allcheckImageSize", 3);
                startActivityForResult(intent, REQUESR_CODE);
                break;
            case R.id.textView_relationBook:
                Intent relationIntent = new Intent(this, DynamicRelationBookActivity.class);
                // Opens book search with status 2; the chosen book returns under
                // REQUESR_CODE_BOOK.
                relationIntent.putExtra("status", 2);
                startActivityForResult(relationIntent, REQUESR_CODE_BOOK);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_publish_activity;
    }

    /**
     * Dialog button that discards the draft and closes without saving.
     */
    @Override
    public void leftClick(int status) {
        MMKVDefaultManager.getInstance().clearDynamicDraftContent();
        finish();
    }

    /**
     * Dialog button that saves the current text, mPics and mContentId as a JSON draft under the
     * current user id, then closes; initData restores it next time.
     */
    @Override
    public void rightBtnClick(int status) {
        if (dynamicPublishRequestBean == null) {
            dynamicPublishRequestBean = new DynamicPublishRequestBean();
        }
        dynamicPublishRequestBean.dynamicText = editTextInputDynamic.getText().toString();
        dynamicPublishRequestBean.pictureUrl = mPics;
        dynamicPublishRequestBean.bookId = mContentId;
        MMKVDefaultManager.getInstance()
                .saveDynamicDraftContent(UserUtils.getUserId(), JsonUtils.INSTANCE.fastBean2Json(dynamicPublishRequestBean));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESR_CODE && resultCode == RESULT_OK && data != null) {
            // Replaces the pending selection with the picker's full result list.
            mNewCheckImageList = data.getParcelableArrayListExtra("checkImageList");
            if (mNewCheckImageList != null && mNewCheckImageList.size() > 0) {
                List<String> checkNameList = new ArrayList<>();
                for (DynamicPhotoPickerCheckBean dynamicPhotoPickerCheckBean : mNewCheckImageList) {
                    // Beans with a file name are local pictures that must be uploaded; beans
                    // without one are treated as links.
                    if (!TextUtils.isEmpty(dynamicPhotoPickerCheckBean.getCheckFileName())) {
                        checkNameList.add(dynamicPhotoPickerCheckBean.getCheckFileName());
                    }
                }
                if (checkNameList.size() > 0) {
                    // Uploads only the local names; the reply reaches onSuccessful as
                    // HTTP_GET_IMAGE_UPLOAD, which merges it with the link pictures.
                    UserHttpClient.getInstance()
                            .userFileUpload(mContext, listCompositeDisposable, this,
                                    true, checkNameList);
                } else {
                    //选择的是链接的图片
                    setTakePhotoView(mNewCheckImageList);
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUESR_CODE_BOOK) {
            // The title is shown at once, and the book info request that follows fills in the
            // cover and author.
            String stringExtra = data.getStringExtra("relation_book");
            mContentId = data.getStringExtra("content_id");
            relativeLayoutRelationBook.setVisibility(View.VISIBLE);
            textViewBookTitle.setText(stringExtra);
            ArtistHttpClient.getInstance().checkSearchBookInfo(this, listCompositeDisposable, this,
                    false, mContentId);
        }
    }

    /**
     * 右边的图片布局
     *
     * @param mCheckImageList 集合
     */
    private void setTakePhotoView(ArrayList<DynamicPhotoPickerCheckBean> mCheckImageList) {
        if (mFileNameList == null) {
            mFileNameList = new ArrayList<>();
        }
        mFileNameList.clear();
        this.mCheckImageList.clear();
        StringBuffer stringBuffer = new StringBuffer();
        for (DynamicPhotoPickerCheckBean dynamicPhotoPickerCheckBean : mCheckImageList) {
            if (!TextUtils.isEmpty(dynamicPhotoPickerCheckBean.getCheckFileUrl())) {
                // Each URL is trimmed and followed by a comma; for example, "a.jpg " and "b.jpg"
                // give "a.jpg,b.jpg," before the last comma is cut off.
                stringBuffer.append(dynamicPhotoPickerCheckBean.getCheckFileUrl().trim() + ",");
                mFileNameList.add(dynamicPhotoPickerCheckBean.getCheckFileUrl());
            }
        }
        // Only a selection with at least one URL replaces the shown beans and mPics and redraws
        // the row.
        if (stringBuffer.length() > 0) {
            this.mCheckImageList.addAll(mCheckImageList);
            mPics = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
            setLinearLayoutImageView();
        }
    }

    /**
     * 设置图片展示
     */
    private void setLinearLayoutImageView() {
        // Rebuilds the whole row from mCheckImageList, so each change to that list is followed by
        // a call here.
        linearLayoutImageView.removeAllViews();
        for (DynamicPhotoPickerCheckBean mCheckBean : mCheckImageList) {
            String fileUrl = mCheckBean.getCheckFileUrl();
            View checkView = View.inflate(this, R.layout.dynamic_add_img_item, null);
            ShapeableImageView pickerImg = checkView.findViewById(R.id.imageView_pickerImg);
            ImageView pickerDel = checkView.findViewById(R.id.imageView_pickerDel);
            Glide.with(this)
                    .load(fileUrl)
                    .into(pickerImg);//加载图片
            //预览
            setImageClick(fileUrl, pickerImg);
            //删除
            setImageDelData(mCheckBean, pickerDel);
            linearLayoutImageView.addView(checkView);
        }
        linearLayoutImageView.invalidate();
    }

    /**
     * 图片预览
     *
     * @param fileUrl   预览图片的地址
     * @param pickerImg 图片控件
     */
    private void setImageClick(String fileUrl, ShapeableImageView pickerImg) {
        // The listener captures this picture's URL; the preview position is its index in
        // mFileNameList at click time, which is -1 if the URL is no longer in the list.
        pickerImg.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(fileUrl)) {
                Intent intent = new Intent(this, DynamicPhotoPreviewActivity.class);
                if (mFileNameList != null) {
                    intent.putExtra("fileNameData", mFileNameList);
                    intent.putExtra("position", mFileNameList.indexOf(fileUrl));
                }
                startActivity(intent);
            } else {
                ToastUtils.showShort(getString(R.string.picture_error_text));
            }
        });
    }

    /**
     * 点击X同步删除集合
     *
     * @param dynamicPhotoPickerCheckBean 点击的条目
     * @param pickerDel                   X按钮
     */
    private void setImageDelData(DynamicPhotoPickerCheckBean dynamicPhotoPickerCheckBean, ImageView pickerDel) {
        // Removes the clicked bean by equality and its URL from mFileNameList, then rebuilds mPics
        // from the beans left.
        pickerDel.setOnClickListener(v -> {
            mCheckImageList.remove(dynamicPhotoPickerCheckBean);
            if (mFileNameList != null && mFileNameList.contains(dynamicPhotoPickerCheckBean.getCheckFileUrl())) {
                mFileNameList.remove(dynamicPhotoPickerCheckBean.getCheckFileUrl());
            }
            // For example, removing "b" from "a", "b" and "c" leaves mPics as "a,c" and redraws
            // two pictures.
            if (mCheckImageList.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (DynamicPhotoPickerCheckBean checkImage : mCheckImageList) {
                    if (!TextUtils.isEmpty(checkImage.getCheckFileUrl())) {
                        stringBuffer.append(checkImage.getCheckFileUrl().trim() + ",");
                    }
                }
                if (stringBuffer.length() > 0) {
                    mPics = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                    setLinearLayoutImageView();
                }
            } else {
                // With no pictures left, mPics becomes empty, so back and publish treat the post
                // as having no pictures.
                mPics = "";
                linearLayoutImageView.removeAllViews();
            }
        });
    }

    /**
     * 关闭当前页提示框
     */
    private void setBackData() {
        // Closes at once when there is no text, no picture and no book; any of these opens the
        // save-draft dialog instead.
        if (TextUtils.isEmpty(editTextInputDynamic.getText().toString()) &&
                TextUtils.isEmpty(mPics) && TextUtils.isEmpty(mContentId)) {
            finish();
        } else {
            if (baseTwoBtnDialog == null) {
                baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 1);
                baseTwoBtnDialog.setContent(getString(R.string.keep_this_edit_hint_text));
            }
            baseTwoBtnDialog.show();
        }
    }

    /**
     * 发布
     */
    private void setRightBtnData() {
        // Empty text can still be published when there is at least one picture; with neither, a
        // hint toast appears and nothing is sent. The value 2 is passed to publishDynamic in both
        // branches.
        if (TextUtils.isEmpty(editTextInputDynamic.getText().toString())) {
            if (!TextUtils.isEmpty(mPics)) {
                DynamicHttpClient.getInstance()
                        .publishDynamic(this, listCompositeDisposable, this,
                                true, editTextInputDynamic.getText().toString(),
                                mPics, 2, mContentId);
            } else {
                ToastUtils.showShort(getString(R.string.input_dynamic_content_text));
            }
        } else {
            DynamicHttpClient.getInstance()
                    .publishDynamic(this, listCompositeDisposable, this,
                            true, editTextInputDynamic.getText().toString(),
                            mPics, 2, mContentId);
        }
    }

    @Override
    public void onBackPressed() {
        setBackData();
    }

    @Override
    public void onSuccessful(Object obj, int mType, Map resultMap) {
        switch (mType) {
            // Publishing succeeded: the draft is cleared, the post list is told to refresh through
            // EventBus, and the result code 8000 is set before closing.
            case 2007:
                MMKVDefaultManager.getInstance().clearDynamicDraftContent();
                ToastUtils.showShort(getString(R.string.release_dynamic_successfully_text));
                EventBus.getDefault().post(RefreshEvent.REFRESH_DYNAMIC_LIST);
                setResult(8000);
                finish();
                break;
            case Environment.HTTP_GET_IMAGE_UPLOAD:
                // The reply is the list of uploaded names in upload order; it becomes
                // mFileNameList directly.
                ArrayList<String> upFileNameList = (ArrayList<String>) obj;
                mFileNameList = upFileNameList;
                if (upFileNameList != null && upFileNameList.size() > 0) {
                    mCheckImageList.clear();
                    mCheckImageList.addAll(mNewCheckImageList);
                    for (DynamicPhotoPickerCheckBean fileNameBean : mCheckImageList) {
                        // Link beans (no file name, position -1) have their URL inserted at their
                        // own index. For example, picking link L and then local F with upload
                        // reply [U] gives mFileNameList [L, U].
                        if (TextUtils.isEmpty(fileNameBean.getCheckFileName()) && fileNameBean.getCheckPos() == -1) {
                            mFileNameList.add(mCheckImageList.indexOf(fileNameBean), fileNameBean.getCheckFileUrl());
                        }
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    // Pairs each name with the bean at the same index and gives uploaded beans
                    // their URL; continuing the example, F gets U and mPics becomes "L,U".
                    for (int i = 0; i < mFileNameList.size(); i++) {
                        if (!TextUtils.isEmpty(mFileNameList.get(i))) {
                            stringBuffer.append(mFileNameList.get(i).trim() + ",");
                            if (TextUtils.isEmpty(mCheckImageList.get(i).getCheckFileUrl())) {
                                mCheckImageList.get(i).setCheckFileUrl(mFileNameList.get(i));
                            }
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        mPics = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                        setLinearLayoutImageView();
                    }
                } else {
                    // A null or empty upload reply empties the shown pictures.
                    if (mCheckImageList != null) {
                        mCheckImageList.clear();
                    }
                    linearLayoutImageView.removeAllViews();
                }

                break;
            case Environment.ARTIST_CHECK_SEARCH_BOOKINFO:
                //添加书籍
                relativeLayoutRelationBook.setVisibility(View.VISIBLE);
                UserCheckSearchBookInfoBean userCheckSearchBookInfoBean = (UserCheckSearchBookInfoBean) obj;
                // The book id from the reply replaces mContentId, covering both the restored draft
                // and a newly picked book.
                mContentId = userCheckSearchBookInfoBean.bookId;
                textViewBookTitle.setText(userCheckSearchBookInfoBean.bookTitle);
                GlideLoadUtils.getInstance().glideLoad(this, userCheckSearchBookInfoBean.coverUrl, imageViewBookPic, false);
                textViewBookAuthor.setText(userCheckSearchBookInfoBean.authorName);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(String errorMsg, int mType, Map resultMap) {
        switch (mType) {
            case -1:
                ToastUtils.showShort(errorMsg);
                break;
            case Environment.ARTIST_CHECK_SEARCH_BOOKINFO:
                ToastUtils.showShort(errorMsg);
                break;
            case Environment.HTTP_GET_IMAGE_UPLOAD:
                //图片上传失败
                ToastUtils.showShort(getString(R.string.upload_failed_retry_text));
                // After a failed upload the shown pictures are cleared only when there is no
                // pending picker result; otherwise the previous row stays.
                if (mNewCheckImageList == null) {
                    mCheckImageList.clear();
                    linearLayoutImageView.removeAllViews();
                }
                break;
            default:
                break;
        }
    }
}
