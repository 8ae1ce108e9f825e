/*
 * Lets the user describe a problem, attach up to four pictures and fill optional contact fields,
 * then sends them as feedback. Pictures come back from the photo picker in onActivityResult.
 * Entries that still carry a local file name are uploaded first and merged in onSuccessful, and
 * the rest are shown at once through setTakePhotoView. Four fields share the state: the shown
 * selection, the picker's pending result, a URL list parallel to the shown selection, and mPics.
 * Deleting a picture updates all of them, and a successful submission records the feedback and
 * switches to the feedback list.
 */
package com.selnerex.panda.ui.user.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPickerActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPreviewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 帮助与反馈，或意见建议
 */
@Route(path = "/app/HelpFeed")
public class UserHelpFeedBackActivity extends BaseActivity {

    @BindView(R.id.editText_input_questionDes)
    public EditText editTextInputQuestionDes;
    @BindView(R.id.linearLayout_imageView)
    public LinearLayout linearLayoutImageView;
    @BindView(R.id.imageView_addPic)
    public ImageView imageViewAddPic;
    @BindView(R.id.textView_commitText)
    public TextView textViewCommitText;
    @BindView(R.id.editText_input_qq)
    public EditText editTextInputQq;
    @BindView(R.id.editText_input_mobile)
    public EditText editTextInputMobile;
    @BindView(R.id.textView_presentation)
    public TextView textViewPresentation;

    /**
     * Request code for the photo picker; onActivityResult ignores results that carry any other
     * code.
     */
    public final int REQUESR_CODE = 1011;
    /**
     * Pictures currently shown; it is also handed to the picker so the picker opens with them
     * already checked.
     */
    private ArrayList<DynamicPhotoPickerCheckBean> mCheckImageList = new ArrayList<>();
    /**
     * The latest picker result, kept while its upload is in flight so that onSuccessful can merge
     * it.
     */
    private ArrayList<DynamicPhotoPickerCheckBean> mNewCheckImageList;
    /**
     * URLs in the same order as the shown pictures, used to open the preview at the tapped
     * position.
     */
    private ArrayList<String> mFileNameList;
    /**
     * Comma-joined picture URLs sent with the feedback; an empty string when no picture is
     * attached.
     */
    private String mPics = "";

    @Override
    public void onRightClick(View mRightView) {
        // The toolbar's right-hand view opens the user's earlier feedback.
        startActivity(UserMyFeedBackActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_help_feedback_activity;
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public void initData() {
        editTextInputQuestionDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //设置状态栏白底黑字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9)); //设置颜色修改
        }
        setTitleImg(R.drawable.main_black_back_icon, getString(R.string.help_and_feedback), R.drawable.user_help_feedback_icon);
        editTextInputQuestionDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit text is enabled and darkened only while the description is non-empty,
                // and clearing the box disables it again. Together with the check in
                // onViewClicked, this keeps empty feedback from being sent.
                if (!TextUtils.isEmpty(editTextInputQuestionDes.getText().toString())) {
                    textViewCommitText.setEnabled(true);
                    textViewCommitText.setSelected(true);
                    textViewCommitText.setTextColor(0xff222222);
                } else {
                    textViewCommitText.setEnabled(false);
                    textViewCommitText.setSelected(false);
                    textViewCommitText.setTextColor(0xff999999);
                }
            }
        });
        // The tip text is tips 1 to 3, then the account id, a line break and tip 4.
        textViewPresentation.setText(getString(R.string.user_help_feed_back_tips1) + getString(R.string.user_help_feed_back_tips2)+getString(R.string.user_help_feed_back_tips3)+AccountBean.INSTANCE.getAccountId()+"\n"+
                getString(R.string.user_help_feed_back_tips4));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing intent leaves the current pictures
        // as they are.
        if (resultCode == RESULT_OK && requestCode == REQUESR_CODE && data != null) {
            mNewCheckImageList = data.getParcelableArrayListExtra("checkImageList");
            if (mNewCheckImageList != null && mNewCheckImageList.size() > 0) {
                List<String> fileNameList = new ArrayList<>();
                for (DynamicPhotoPickerCheckBean checkBean : mNewCheckImageList) {
                    // Only entries with a local file name are queued for upload; entries without
                    // one are treated as already having a URL.
                    if (!TextUtils.isEmpty(checkBean.getCheckFileName())) {
                        fileNameList.add(checkBean.getCheckFileName());
                    }
                }
                if (fileNameList.size() > 0) {
                    // If any entry needs uploading, the whole list waits for the upload answer
                    // (HTTP_GET_IMAGE_UPLOAD in onSuccessful/onFail) before it is shown.
                    UserHttpClient.getInstance().userFileUpload(mContext, listCompositeDisposable, this, true, fileNameList);
                } else {
                    // No upload is needed, so the picker's list is shown straight away.
                    setTakePhotoView(mNewCheckImageList);
                }
            }
        }
    }

    @OnClick({R.id.imageView_addPic, R.id.textView_commitText})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.imageView_addPic) {
            Intent intent = new Intent(this, DynamicPhotoPickerActivity.class);
            // The picker receives the current selection and a cap of four pictures in total.
            if (mCheckImageList != null) {
                intent.putExtra("checkImage", mCheckImageList);
            }
            intent.putExtra("allcheckImageSize", 4);
            startActivityForResult(intent, REQUESR_CODE);
        } else if (id == R.id.textView_commitText) {
            // A non-empty description sends the description, mPics, the QQ and mobile fields and a
            // tag made of 1011, a hyphen and the device model. The reply arrives in onSuccessful
            // under USER_ADD_FEEDBACK.
            if (TextUtils.isEmpty(editTextInputQuestionDes.getText().toString())) {

                ToastUtils.showShort(R.string.please_input_valuable_comments_tips);
            } else {
                //添加反馈意见
                UserHttpClient.getInstance().addFeedBack(this, listCompositeDisposable, this, true,
                        editTextInputQuestionDes.getText().toString(), mPics, editTextInputQq.getText().toString(), editTextInputMobile.getText().toString(), 1011 + "-" + Build.MODEL);
            }

        }
    }

    /**
     * The parameter shadows the field, so this.mCheckImageList means the field. Both lists are
     * cleared first, and entries without a URL are skipped. Example: URLs " a", "b" and an empty
     * one give mPics "a,b" and mFileNameList [" a", "b"], since only mPics is trimmed. If no entry
     * has a URL, mPics and the rows keep their old values while both lists stay empty.
     */
    private void setTakePhotoView(ArrayList<DynamicPhotoPickerCheckBean> mCheckImageList) {
        if (mFileNameList == null) {
            mFileNameList = new ArrayList<>();
        }
        mFileNameList.clear();
        this.mCheckImageList.clear();
        StringBuffer pics = new StringBuffer();
        for (DynamicPhotoPickerCheckBean checkBean : mCheckImageList) {
            if (!TextUtils.isEmpty(checkBean.getCheckFileUrl())) {
                pics.append(checkBean.getCheckFileUrl().trim() + ",");
                mFileNameList.add(checkBean.getCheckFileUrl());
            }
        }
        if (pics.length() > 0) {
            this.mCheckImageList.addAll(mCheckImageList);
            // Drops the trailing comma that the loop leaves.
            mPics = pics.substring(0, pics.length() - 1).toString();
            setLinearLayoutImageView();

        }
    }

    private void setLinearLayoutImageView() {
        // The rows are removed and re-inflated from the field on every call, so they always match
        // mCheckImageList.
        linearLayoutImageView.removeAllViews();
        for (DynamicPhotoPickerCheckBean checkBean : this.mCheckImageList) {
            String fileUrl = checkBean.getCheckFileUrl();
            View inflate = View.inflate(this, R.layout.user_help_add_img_item, null);
            ShapeableImageView imageView_pickerImg = inflate.findViewById(R.id.imageView_pickerImg);
            ImageView imageView_pickerDel = inflate.findViewById(R.id.imageView_pickerDel);
            Glide.with(this).load(fileUrl).into(imageView_pickerImg);
            //设置打开大图
            setImageClick(fileUrl, imageView_pickerImg);
            // The delete handler captures this exact bean, so its removal matches on that object
            // through equals.
            setImageDelData(checkBean, imageView_pickerDel);
            linearLayoutImageView.addView(inflate);
        }
        linearLayoutImageView.invalidate();
    }

    private void setImageClick(String fileUrl, ShapeableImageView imageView_pickerImg) {
        imageView_pickerImg.setOnClickListener(view -> {
            Tracker.onClick(view);
            // The preview gets the whole URL list and the tapped URL's index; with ["a", "b"],
            // tapping b opens position 1. A URL that is not in the list gives index -1.
            if (mFileNameList != null && !TextUtils.isEmpty(fileUrl)) {
                Intent intent = new Intent(this, DynamicPhotoPreviewActivity.class);
                intent.putExtra("fileNameData", mFileNameList);
                intent.putExtra("position", mFileNameList.indexOf(fileUrl));
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.pic_problem_tips);
            }
        });
    }

    private void setImageDelData(DynamicPhotoPickerCheckBean checkBean, ImageView imageView_pickerDel) {
        //删除图片
        imageView_pickerDel.setOnClickListener(view -> {
            Tracker.onClick(view);
            //从所有集合中删除这条数据
            mCheckImageList.remove(checkBean);
            imageViewAddPic.setVisibility(View.VISIBLE);
            if (mFileNameList != null && mFileNameList.contains(checkBean.getCheckFileUrl())) {

                mFileNameList.remove(checkBean.getCheckFileUrl());
            }
            // When the last picture is removed, mPics resets to empty and every row is cleared.
            if (mCheckImageList == null || mCheckImageList.size() <= 0) {
                mPics = "";
                //清楚所有的图片
                linearLayoutImageView.removeAllViews();
            } else {
                //更新添加图片集合的名称
                StringBuffer pics = new StringBuffer();
                for (DynamicPhotoPickerCheckBean checkBean1 : mCheckImageList) {
                    if (!TextUtils.isEmpty(checkBean1.getCheckFileUrl())) {
                        pics.append(checkBean1.getCheckFileUrl().trim() + ",");
                    }
                }

                // If none of the remaining entries has a URL, mPics and the rows keep their
                // previous values.
                if (pics.length() > 0) {
                    mPics = pics.substring(0, pics.length() - 1).toString();
                    //重新设置加载图片集合
                    setLinearLayoutImageView();
                }
            }
        });
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {
        switch (requestCode) {
            case Environment.HTTP_GET_IMAGE_UPLOAD:
                //选择图片之后返回上传成功，加入服务器成功 请求接口加入到用户集合
                mFileNameList = (ArrayList<String>) data;
                if (mFileNameList == null || mFileNameList.size() <= 0) {
                    imageViewAddPic.setVisibility(View.VISIBLE);
                    if (mCheckImageList != null) {
                        mCheckImageList.clear();
                    }
                    linearLayoutImageView.removeAllViews();
                } else {
                    //加入集合
                    mCheckImageList.clear();
                    // The picker's full list replaces the shown one, so the shown pictures now mix
                    // entries that already had URLs with newly uploaded ones.
                    mCheckImageList.addAll(mNewCheckImageList);
                    if (mCheckImageList != null) {
                        //自己添加的在总图片中的新加位置  默认返回-1 程序进行控制位置添加
                        for (DynamicPhotoPickerCheckBean checkBean : mCheckImageList) {
                            if (TextUtils.isEmpty(checkBean.getCheckFileName())) {
                                // An entry with no file name and position -1 has its own URL
                                // inserted into mFileNameList at its index in the full list, so
                                // the two lists line up. Example: new list [A with URL u1, B with
                                // file f] and reply ["r1"]; A is inserted at 0, giving ["u1",
                                // "r1"].
                                if (checkBean.getCheckPos() == -1) {
                                    mFileNameList.add(mCheckImageList.indexOf(checkBean), checkBean.getCheckFileUrl());
                                }
                            }
                        }
                        StringBuffer pics = new StringBuffer();
                        // Walks the aligned lists: each non-empty name goes into mPics, and an
                        // entry still lacking a URL takes the name at the same index. Continuing
                        // the example, B gets "r1" and mPics becomes "u1,r1". Calling get(i) on
                        // mCheckImageList needs mFileNameList to be no longer than it.
                        for (int i = 0; i < mFileNameList.size(); i++) {
                            if (!TextUtils.isEmpty(mFileNameList.get(i))) {
                                pics.append(mFileNameList.get(i).trim() + ",");
                                if (TextUtils.isEmpty(mCheckImageList.get(i).getCheckFileUrl())) {
                                    mCheckImageList.get(i).setCheckFileUrl(mFileNameList.get(i));
                                }
                            }
                        }

                        // The add icon is hidden once four pictures are shown.
                        if (pics.length() > 0) {
                            mPics = pics.substring(0, pics.length() - 1).toString();
                            //图片最大为4张
                            imageViewAddPic.setVisibility(mCheckImageList.size() == 4 ? View.GONE : View.VISIBLE);
                            //重新设置加载图片集合
                            setLinearLayoutImageView();
                        }
                    }

                }
                break;
            case Environment.USER_ADD_FEEDBACK:
                // Records that feedback was given, then replaces this form with the feedback list,
                // so Back does not return to the submitted form.
                MMKVUserManager.getInstance().saveUserIsFeedBack(1);
                startActivity(UserMyFeedBackActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onFail(String fail, int requestCode, Map map) {
        if (requestCode == Environment.HTTP_GET_IMAGE_UPLOAD) {
            ToastUtils.showShort(fail);
            // On upload failure, if a picker result exists, only the toast appears and the
            // pictures shown before stay on screen. The selection is cleared only when there is no
            // pending result.
            if (mNewCheckImageList == null) {
                if (mCheckImageList != null) {
                    mCheckImageList.clear();
                    linearLayoutImageView.removeAllViews();
                    imageViewAddPic.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
