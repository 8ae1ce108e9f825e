/*
 * Runs the screen where a user creates or edits an illustration entry with a picture, name,
 * description, role name, role label and an optional linked book. initData takes a type and an
 * ArtistRecommendBean from the intent, swaps in a saved draft for the same inset id when one
 * exists, and fills the form through setArtistData. The picture picker and the book picker are
 * other screens whose results come back in onActivityResult; a local picture is then uploaded and
 * its outcome arrives in onSuccessful or onFail. The right button checks the fields and sends a
 * publish or edit request, and leaving with unsaved content asks through a two-button dialog
 * whether to save a draft.
 */
package com.selnerex.panda.ui.artist.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.artist.ArtistHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.UserUploadPicUtils;
import com.tellefen.model.artist.ArtistRecommendBean;
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean;
import com.selnerex.config.tool.ActivityOldMgr;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVDefaultManager;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPickerActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPreviewActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicRelationBookActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.ui.user.activity.illustration.UserIllustrationManageActivity;
import com.selnerex.panda.view.HomeContract;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Passed as the listener to BaseTwoBtnDialog and to the HTTP and upload helpers, so dialog clicks
 * arrive in leftClick and rightBtnClick and request outcomes in onSuccessful and onFail.
 */
public class ArtistPublishActivity extends BaseActivity implements HomeContract.BaseDialogTwoBtnView {
    @BindView(R.id.imageView_illustrationPic)
    public ImageView imageViewIllustrationPic;
    @BindView(R.id.imageView_illustrationDel)
    public ImageView imageViewIllustrationDel;
    @BindView(R.id.textView_relationBook)
    public TextView textViewRelationBook;
    @BindView(R.id.imageView_relationBookDel)
    public ImageView imageViewRelationBookDel;
    @BindView(R.id.textView_baseTitle)
    public TextView textViewBaseTitle;
    @BindView(R.id.textView_rightBtn)
    public TextView textViewRightBtn;
    @BindView(R.id.editText_input_name)
    public EditText editTextInputName;
    @BindView(R.id.editText_input_des)
    public EditText editTextInputDes;
    @BindView(R.id.editText_input_roleName)
    public EditText editTextInputRoleName;
    @BindView(R.id.editText_input_roleTag)
    public EditText editTextInputRoleTag;
    @BindView(R.id.textView_desLimit)
    public TextView textViewDesLimit;
    private BaseTwoBtnDialog baseTwoBtnDialog;
    /**
     * Request code for the picture picker; onActivityResult tells the two picker results apart by
     * comparing against this and REQUESR_CODE_BOOK.
     */
    public final int REQUESR_CODE = 1006;
    private int REQUESR_CODE_BOOK = 1007;
    /**
     * Last selection returned by the picker; it is handed back to the picker as "checkImage" on
     * the next open and emptied by setEmptyPic.
     */
    private ArrayList<DynamicPhotoPickerCheckBean> mCheckImageList;
    /**
     * Types 1 and 2 send an edit request and types 0 and 3 a publish request; after success, 3
     * sets result code 9000 and 0 opens or refreshes the management list.
     */
    public int mType = 0;//1表示编辑形象
    /**
     * Path or URL of the chosen picture; an empty value means no picture, which blocks submitting
     * and counts as empty when leaving.
     */
    private String mImagePath;
    /**
     * File names handed to the preview screen, filled from the bean's picture URL or from the
     * upload result; the preview uses only the first entry.
     */
    private ArrayList<String> mFileNameList;
    private ArtistRecommendBean mDetailsHeadBean;
    /**
     * Key for the stored draft; it is an empty string when the intent carries no bean, so every
     * screen opened without a bean reads and clears the same draft.
     */
    private String mInsetId;
    /**
     * Title and id of the linked book; both become empty when the link is removed.
     */
    private String mRelationBook;
    private String mContentId;

    @Override
    public int getLayoutId() {
        return R.layout.artist_publish_activity;
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 0);
            mDetailsHeadBean = (ArtistRecommendBean) getIntent().getSerializableExtra("mDetailsHeadBean");
            // Appending "" turns the id into a string for use as the draft key.
            mInsetId = mDetailsHeadBean != null ? mDetailsHeadBean.getInsetId() + "" : "";
        }
        // A stored draft takes priority over the bean from the intent, so unsaved edits from a
        // previous visit reappear instead of the original values.
        String artistDraftContent = MMKVDefaultManager.getInstance().getArtistDraftContent(mInsetId);
        if (!TextUtils.isEmpty(artistDraftContent)) {
            mDetailsHeadBean = JsonUtils.INSTANCE.json2Bean(artistDraftContent, ArtistRecommendBean.class);
        }
        // For a new entry the form is filled only when a draft exists; for the other types it is
        // always filled, from the draft or else from the intent's bean.
        if (mType == 0) {
            textViewBaseTitle.setText(getString(R.string.new_illustration_text));
            textViewRightBtn.setText(getString(R.string.release_text));
            if (!TextUtils.isEmpty(artistDraftContent)) {
                setArtistData();
            }
        } else {
            textViewBaseTitle.setText(getString(R.string.edit_illustration_text));
            textViewRightBtn.setText(getString(R.string.save_text));
            setArtistData();
        }
    }

    //设置数据
    private void setArtistData() {
        // With no bean nothing is filled and the form keeps its layout defaults.
        if (mDetailsHeadBean != null) {
            if (!TextUtils.isEmpty(mDetailsHeadBean.getInsetUrl())) {
                mImagePath = mDetailsHeadBean.getInsetUrl();
                Glide.with(this).load(mDetailsHeadBean.getInsetUrl()).into(imageViewIllustrationPic);
                imageViewIllustrationDel.setVisibility(View.VISIBLE);
                // A one-item list so that tapping the picture can open the preview at position 0.
                mFileNameList = new ArrayList<>();
                mFileNameList.add(mDetailsHeadBean.getInsetUrl());
            }
            editTextInputName.setText(mDetailsHeadBean.getInsetTitle());
            // Moves the cursor to the end of the filled text rather than leaving it at the start.
            editTextInputName.setSelection(editTextInputName.getText().length());
            editTextInputDes.setText(mDetailsHeadBean.getInsetIntro());
            editTextInputDes.setSelection(editTextInputDes.getText().length());
            // Shows the filled description's length against 200, for example 12 characters gives
            // "12/200".
            textViewDesLimit.setText(editTextInputDes.getText().length() + "/200");
            textViewDesLimit.setTextColor(0xFF333333);
            editTextInputRoleName.setText(mDetailsHeadBean.getRoleName());
            editTextInputRoleTag.setText(mDetailsHeadBean.getRoleLabel());
            if (!TextUtils.isEmpty(mDetailsHeadBean.getBookTitle())) {
                mRelationBook = mDetailsHeadBean.getBookTitle();
                textViewRelationBook.setText(mRelationBook);
                mContentId = mDetailsHeadBean.getCheckBookId().equals("") ? "" : mDetailsHeadBean.getCheckBookId() + "";
                imageViewRelationBookDel.setVisibility(View.VISIBLE);
                textViewRelationBook.setTextColor(0xFF333333);
            }
        }
    }

    @Override
    public void initView() {
        textViewRightBtn.setBackgroundResource(R.drawable.dynamic_publish_text_check38_btn);
        textViewRightBtn.setTextColor(Color.BLACK);
        // The light status bar flag switches to dark icons so they stay visible on the light color
        // set just below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        }
        // Keeps the counter in step with typing: 37 characters shows "37/200" in dark grey, and
        // clearing the field shows "0/200" in lighter grey.
        editTextInputDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() > 0) {
                        int valueEnd = s.length();
                        textViewDesLimit.setText(valueEnd + "/200");
                        textViewDesLimit.setTextColor(0xFF333333);
                    } else {
                        textViewDesLimit.setText("0/200");
                        textViewDesLimit.setTextColor(0xFF999999);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler for all six clickable views, told apart by view id.
     */
    @OnClick({R.id.back, R.id.textView_rightBtn, R.id.imageView_illustrationDel, R.id.imageView_illustrationPic, R.id.textView_relationBook, R.id.imageView_relationBookDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: //关闭
                finish();
                break;
            case R.id.textView_rightBtn: //发布
                setRightBtnData();
                break;
            case R.id.imageView_illustrationPic:
                // The delete icon's visibility doubles as the flag for whether a picture is set:
                // hidden opens the picker, shown opens the preview.
                if (imageViewIllustrationDel.getVisibility() == View.GONE) {
                    Intent intent = new Intent(this, DynamicPhotoPickerActivity.class);
                    intent.putExtra("checkImage", mCheckImageList);
                    // Limits the picker to a single picture, which is why only the first returned
                    // item is ever used.
                    intent.putExtra("allcheckImageSize", 1);
                    startActivityForResult(intent, REQUESR_CODE);
                } else {
                    // An online pick in onActivityResult sets the picture without filling
                    // mFileNameList, so in that case this check shows the error toast instead of a
                    // preview.
                    if (mFileNameList == null || mFileNameList.isEmpty() || TextUtils.isEmpty(mFileNameList.get(0))){
                        ToastUtils.showShort(getString(R.string.picture_error_text));
                        return;
                    }
                    Intent intent = new Intent(this, DynamicPhotoPreviewActivity.class);
                    intent.putExtra("fileNameData", mFileNameList);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            case R.id.imageView_illustrationDel:  //图片删除
                setEmptyPic();
                break;
            case R.id.textView_relationBook:  //关联书籍
                Intent relationBookIntent = new Intent(this, DynamicRelationBookActivity.class);
                relationBookIntent.putExtra("status", 1);
                startActivityForResult(relationBookIntent, REQUESR_CODE_BOOK); //跳到选择书籍界面
                break;
            case R.id.imageView_relationBookDel: //删除关联书籍
                // Restores the hint text and grey color and clears both book fields, so the book
                // no longer counts when submitting or leaving.
                imageViewRelationBookDel.setVisibility(View.GONE);
                textViewRelationBook.setText(getString(R.string.related_books_hint_text));
                textViewRelationBook.setTextColor(0xFF777777);
                mRelationBook = "";
                mContentId = "";
                break;

        }
    }

    /**
     * Checks name, description, picture, role name and role label in that order; the first empty
     * one shows its toast and nothing is sent.
     */
    private void setRightBtnData() {
        if (TextUtils.isEmpty(editTextInputName.getText().toString())) {
            ToastUtils.showShort(getString(R.string.enter_illustration_name_text));
        } else if (TextUtils.isEmpty(editTextInputDes.getText().toString())) {
            ToastUtils.showShort(getString(R.string.enter_illustration_introduction_text));
        } else if (TextUtils.isEmpty(mImagePath)) {
            ToastUtils.showShort(getString(R.string.add_illustration_text));
        } else if (TextUtils.isEmpty(editTextInputRoleName.getText().toString())) {
            ToastUtils.showShort(getString(R.string.enter_role_name_text));
        } else if (TextUtils.isEmpty(editTextInputRoleTag.getText().toString())) {
            ToastUtils.showShort(getString(R.string.add_role_label_text));
        } else {
            // Types 1 and 2 send an edit carrying the inset id and the type, the rest a publish;
            // either outcome comes back as ARTIST_PUBLISH in onSuccessful or onFail.
            if (mType == 1 || mType == 2) {
                ArtistHttpClient.getInstance().editArtist(this, listCompositeDisposable, this,
                        true, UserUtils.getUserId(), mDetailsHeadBean != null ? mDetailsHeadBean.getInsetId() + "" : "",
                        editTextInputDes.getText().toString(), editTextInputName.getText().toString(), mImagePath,
                        editTextInputRoleName.getText().toString(), editTextInputRoleTag.getText().toString(), 2, mContentId,
                        mRelationBook, mType);
            } else {
                ArtistHttpClient.getInstance().publishArtist(this, listCompositeDisposable, this,
                        true, UserUtils.getUserId(), editTextInputDes.getText().toString(),
                        editTextInputName.getText().toString(), mImagePath,
                        editTextInputRoleName.getText().toString(), editTextInputRoleTag.getText().toString(), 2, mContentId, mRelationBook);
            }
        }
    }

    //清空图片
    private void setEmptyPic() {
        if (mCheckImageList != null) {
            mCheckImageList.clear();
        }
        if (mFileNameList != null) {
            mFileNameList.clear();
        }
        mImagePath = "";
        imageViewIllustrationDel.setVisibility(View.GONE);
        imageViewIllustrationPic.setImageResource(R.drawable.artist_add_illustration_icon);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUESR_CODE && data != null) {
            // Only the first item is used, matching the picker's one-picture limit.
            mCheckImageList = data.getParcelableArrayListExtra("checkImageList");
            if (mCheckImageList != null && mCheckImageList.size() > 0) {
                // An online image is used as it is. A local file goes through the upload helper,
                // and its outcome is handled under HTTP_GET_IMAGE_UPLOAD in onSuccessful and onFail.
                if (!TextUtils.isEmpty(mCheckImageList.get(0).getCheckFileUrl()) && mCheckImageList.get(0).getCheckPos() == -1) { //说明是在线图片
                    mImagePath = mCheckImageList.get(0).getCheckFileUrl();
                    GlideLoadUtils.getInstance().glideLoad(this, mImagePath, imageViewIllustrationPic, false);
                    imageViewIllustrationDel.setVisibility(View.VISIBLE);
                } else {
                    UserUploadPicUtils.onSelectFromGalleryResult(this, listCompositeDisposable, this, true, mCheckImageList);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUESR_CODE_BOOK) {
            mRelationBook = data.getStringExtra("relation_book");
            mContentId = data.getStringExtra("content_id");
            if (!TextUtils.isEmpty(mRelationBook)) {
                textViewRelationBook.setText(mRelationBook);
                imageViewRelationBookDel.setVisibility(View.VISIBLE);
                textViewRelationBook.setTextColor(0xFF333333);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Goes through setBackData so the back key gets the same discard-or-save check instead of
        // closing right away.
        setBackData();
    }

    //返回时进行的事件
    private void setBackData() {
        // Closes without asking only when all seven values are empty; any one of them, for example
        // just a linked book, brings up the dialog.
        if (TextUtils.isEmpty(editTextInputName.getText().toString())
                && TextUtils.isEmpty(editTextInputDes.getText().toString())
                && TextUtils.isEmpty(editTextInputRoleName.getText().toString())
                && TextUtils.isEmpty(editTextInputRoleTag.getText().toString())
                && TextUtils.isEmpty(mImagePath)
                && TextUtils.isEmpty(mRelationBook)
                && TextUtils.isEmpty(mContentId)) {
            finish();
        } else {
            // The dialog is built once on first need and reused on later back presses.
            if (baseTwoBtnDialog == null) {
                baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 1);
                baseTwoBtnDialog.setContent(getString(R.string.keep_this_edit_hint_text));
            }
            baseTwoBtnDialog.show();
        }
    }

    /**
     * Left dialog button: discard the draft and leave.
     */
    @Override
    public void leftClick(int position) {
        MMKVDefaultManager.getInstance().clearArtistDraftContent(mInsetId); //点击了不保存，清空上次缓存
        finish();
    }

    @Override
    public void rightBtnClick(int position) {
        // Right dialog button: copies the current form into the bean, creating one when none came
        // from the intent, and stores it as JSON under the user id and inset id for initData to
        // load next time.
        if (mDetailsHeadBean == null) {
            mDetailsHeadBean = new ArtistRecommendBean();
        }
        mDetailsHeadBean.setInsetUrl(mImagePath);
        mDetailsHeadBean.setInsetTitle(editTextInputName.getText().toString());
        mDetailsHeadBean.setInsetIntro(editTextInputDes.getText().toString());
        mDetailsHeadBean.setRoleName(editTextInputRoleName.getText().toString());
        mDetailsHeadBean.setRoleLabel(editTextInputRoleTag.getText().toString());
        mDetailsHeadBean.setBookTitle(mRelationBook);
        // A missing book id is stored as an empty string.
        mDetailsHeadBean.setCheckBookId(TextUtils.isEmpty(mContentId) ? "" : mContentId);
        MMKVDefaultManager.getInstance().saveArtistDraftContent(UserUtils.getUserId(), mInsetId, JsonUtils.INSTANCE.fastBean2Json(mDetailsHeadBean));
        finish();
    }

    /**
     * ARTIST_PUBLISH is the publish/edit request, and HTTP_GET_IMAGE_UPLOAD is the picture upload.
     */
    @Override
    public void onSuccessful(Object object, int requestCode, Map map) {
        // Dispatches on the request constant passed back by the helper.
        switch (requestCode) {
            case Environment.ARTIST_PUBLISH:
                MMKVDefaultManager.getInstance().clearArtistDraftContent(mInsetId); //发布或者编辑成功清空上次缓存
                if (mType == 1 || mType == 2) { //1、2编辑
                    ToastUtils.showShort(getString(R.string.edit_illustration_successfully_text));
                } else if (mType == 0 || mType == 3) {
                    ToastUtils.showShort(getString(R.string.release_illustration_successfully_text));
                }
                // Type 3 hands result code 9000 back to the caller; type 0 opens the management
                // list with type 1 if it is not open, else posts a refresh event to the existing
                // one; types 1 and 2 just close.
                if (mType == 3) {
                    setResult(9000);
                } else if (mType == 0) {
                    if (!ActivityOldMgr.getInstance().existActivity(UserIllustrationManageActivity.class)) {//判断有没有这个界面，有就不要再创建了
                        Intent intent = new Intent(this, UserIllustrationManageActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        EventBus.getDefault().post(RefreshEvent.REFRESH_ARTIST_MANAGE_LIST);
                    }
                }
                finish();
                break;
            case Environment.HTTP_GET_IMAGE_UPLOAD:
                // The upload result is a list of file names whose first entry becomes the picture
                // path; the list is kept so the preview can show it.
                mFileNameList = (ArrayList<String>) object;
                if (mFileNameList != null && mFileNameList.size() > 0) {
                    mImagePath = mFileNameList.get(0);
                    GlideLoadUtils.getInstance().glideLoad(this, mImagePath, imageViewIllustrationPic, false);
                    imageViewIllustrationDel.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFail(String message, int errorCode, Map map) {
        // errorCode carries the request constant here, not an HTTP status; a failed upload also
        // clears the picture so a new one must be picked.
        if (errorCode == Environment.ARTIST_PUBLISH) {
            ToastUtils.showShort(message);
        } else if (errorCode == Environment.HTTP_GET_IMAGE_UPLOAD) {
            ToastUtils.showShort(message);
            setEmptyPic();
        }
    }
}
