/*
 * Shows and edits a user's profile: avatar, page background, nickname, sex and self-description.
 * initData asks UserHttpClient for the profile, and when that reply reaches onSuccessful,
 * setPersonalInfo fills the views from it. Taps in onViewClicked, picker results in
 * onActivityResult and the sex-dialog callbacks checkMale and checkFemale each send a request,
 * with the activity passed as the callback, so replies return to onSuccessful or onFail keyed by
 * request type. The shared field mType links an update request to its reply, and
 * userPersonalInfoBean holds the last loaded profile, which several branches compare against or
 * patch.
 */
package com.selnerex.panda.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.manager.MMKVUserManager;
import com.tellefen.model.user.UserPersonalInfoBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.SoftKeyboardUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPickerActivity;
import com.selnerex.panda.ui.user.dialog.UserSexDialog;
import com.selnerex.panda.view.BitmapUtils;
import com.selnerex.panda.view.HomeContract;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path lets other screens open this activity through ARouter without naming the class.
 */
@Route(path = "/app/userPersonalInfo")
public class UserPersonalInfoActivity extends BaseActivity implements HomeContract.UserSexView {
    /**
     * These views are assigned by UserPersonalInfoActivity_ViewBinding and set back to null in its
     * unbind, so they are null before binding and after unbinding.
     */
    @BindView(R.id.editText_input_userName)
    public EditText editTextInputUserName;
    @BindView(R.id.imageView_editIcon)
    public ImageView imageViewEditIcon;
    @BindView(R.id.textView_save_name)
    public TextView textViewSaveName;
    @BindView(R.id.relativeLayout_personalSex)
    public RelativeLayout relativeLayoutPersonalSex;
    @BindView(R.id.textView_save_des)
    public TextView textViewSaveDes;
    @BindView(R.id.editText_input_des)
    public EditText editTextInputDes;
    @BindView(R.id.textView_personalSex)
    public TextView textViewPersonalSex;
    @BindView(R.id.textView_input_desLimit)
    public TextView textViewInputDesLimit;
    @BindView(R.id.imageView_user_head)
    public ShapeableImageView imageViewUserHead;
    @BindView(R.id.imageView_personalBg)
    public ImageView imageViewPersonalBg;
    @BindView(R.id.header_state)
    public TextView headerState;

    /**
     * Records which edit was asked for last. It must be set before a request, because the response
     * handled in case USER_UPDATE_INFO of onSuccessful is told apart only by this value (2, 4, 5
     * or 6). A later tap overwrites it.
     */
    private int mType = 1;
    /**
     * Built on the first sex tap and reused afterwards, so the preselected sex comes only from the
     * profile loaded at that moment.
     */
    private UserSexDialog userSexDialog;
    /**
     * Holds the profile from the last USER_PERSONAL_INFO reply; the click and reply branches check
     * it for null because it may not have arrived yet.
     */
    private UserPersonalInfoBean userPersonalInfoBean;

    /**
     * Reads userPersonalInfoBean without a null check, so the caller must have set it first. An
     * isApprove of 1 or 4 locks the nickname field and shows the edit icon instead of the save
     * button; any other value unlocks the field.
     */
    private void setPersonalInfo(int isApprove) {
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(this, userPersonalInfoBean.headUrl, imageViewUserHead);
        GlideLoadUtils.getInstance().glideLoad(this, userPersonalInfoBean.backgroundUrl, imageViewPersonalBg, false);
        editTextInputUserName.setText(userPersonalInfoBean.userName);
        // Moves the cursor to the end of the name, so a 5-character name gets selection 5.
        editTextInputUserName.setSelection(editTextInputUserName.getText().toString().length());
        // Only sex value 2 shows the women label; every other value, including 0, shows man.
        textViewPersonalSex.setText(getString(userPersonalInfoBean.sex == 2 ? R.string.women : R.string.man));
        editTextInputDes.setText(userPersonalInfoBean.personalDes);
        if (isApprove == 1 || isApprove == 4) {
            editTextInputUserName.setFocusable(false);
            editTextInputUserName.setFocusableInTouchMode(false);
            editTextInputUserName.setClickable(false);
            textViewSaveName.setVisibility(View.GONE);
            imageViewEditIcon.setVisibility(View.VISIBLE);
        } else {
            editTextInputUserName.setFocusable(true);
            editTextInputUserName.setFocusableInTouchMode(true);
            editTextInputUserName.setClickable(true);
            textViewSaveName.setVisibility(View.VISIBLE);
            imageViewEditIcon.setVisibility(View.GONE);
            // Added after the setText calls above, so the initial fill does not trigger it; from
            // then on, an empty name hides the save button and shows the edit icon.
            editTextInputUserName.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(editTextInputUserName.getText().toString())) {
                        imageViewEditIcon.setVisibility(View.GONE);
                        textViewSaveName.setVisibility(View.VISIBLE);

                    } else {
                        imageViewEditIcon.setVisibility(View.VISIBLE);
                        textViewSaveName.setVisibility(View.GONE);

                    }
                }
            });
        }
        // The header label and the save button text below are driven by separate fields,
        // headStatus and name_status, and each is compared only against 0.
        if (userPersonalInfoBean.headStatus == 0) {
            headerState.setVisibility(View.VISIBLE);

        } else {
            headerState.setVisibility(View.GONE);
        }
        if (userPersonalInfoBean.name_status == 0) {
            textViewSaveName.setText(getResources().getString(R.string.under_review_text));
        } else {
            textViewSaveName.setText(getResources().getString(R.string.user_personal_info_activity_text_3));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_personal_info_activity;
    }

    @Override
    public void initView() {
        // The light status bar flag draws dark status icons, which suits the light colour set
        // below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)//设置状态栏颜色
        {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        }
        setTitleContent(R.drawable.main_black_back_icon, this.getString(R.string.personal_data), "");
        // The counter shows the length over 200, so 37 characters give "37/200" in dark grey and
        // an empty field gives "0/200" in light grey; this watcher only displays the 200 and does
        // not cut the text.
        editTextInputDes.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() > 0) {
                        int size = s.length();
                        textViewInputDesLimit.setText(size + "/200");
                        textViewInputDesLimit.setTextColor(Color.rgb(51, 51, 51));
                    } else {
                        textViewInputDesLimit.setText("0/200");
                        textViewInputDesLimit.setTextColor(Color.rgb(153, 153, 153));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The save button looks selected whenever the field has text, so its look tracks
                // emptiness, not whether the text differs from the saved description.
                if (!TextUtils.isEmpty(editTextInputDes.getText().toString())) {
                    textViewSaveDes.setSelected(true);
                    textViewSaveDes.setTextColor(Color.rgb(34, 34, 34));
                } else {
                    textViewSaveDes.setSelected(false);
                    textViewSaveDes.setTextColor(Color.WHITE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads the profile. Until case USER_PERSONAL_INFO arrives, userPersonalInfoBean stays null.
        UserHttpClient.getInstance().getUserPersonalInfo(this, listCompositeDisposable, this, true);
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @OnClick({R.id.relativeLayout_personalHead, R.id.relativeLayout_personalHome, R.id.relativeLayout_personalSex,
            R.id.textView_save_des, R.id.textView_save_name, R.id.imageView_editIcon})
    public void onViewClicked(View view) {
        // The head and background taps open the same picker with one image allowed; isheadcrop 1
        // or 2 and request codes 1100 or 1101 tell them apart, and onActivityResult checks those
        // codes.
        switch (view.getId()) {
            case R.id.relativeLayout_personalHead:
                mType = 1;
                Intent intent = new Intent(this, DynamicPhotoPickerActivity.class);
                intent.putExtra("allcheckImageSize", 1);
                intent.putExtra("isheadcrop", 1);
                startActivityForResult(intent, 1100);

                break;
            case R.id.relativeLayout_personalHome:
                mType = 2;
                Intent intent1 = new Intent(this, DynamicPhotoPickerActivity.class);
                intent1.putExtra("isheadcrop", 2);
                intent1.putExtra("allcheckImageSize", 1);
                startActivityForResult(intent1, 1101);

                break;
            case R.id.relativeLayout_personalSex:
                // If the profile had not loaded on the first tap, no sex is preselected, and later
                // taps reuse that dialog unchanged.
                if (userSexDialog == null) {
                    userSexDialog = new UserSexDialog(this, this);
                    if (userPersonalInfoBean != null) {
                        userSexDialog.setSexCheck(userPersonalInfoBean.sex);
                    }
                }
                userSexDialog.show();
                break;
            case R.id.textView_save_des:
                mType = 6;
                // Empty text is refused with a toast. Unchanged text only shows the saved toast
                // and sends no request, and when no profile is loaded, any text is sent.
                if (TextUtils.isEmpty(editTextInputDes.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_profile_tips);
                } else {
                    if (userPersonalInfoBean == null || !editTextInputDes.getText().toString().equals(userPersonalInfoBean.personalDes)) {
                        SoftKeyboardUtils.hideSoftKeyboard(this);
                        // Passes 0 in the argument where checkMale passes 1 and checkFemale passes
                        // 2, together with the description.
                        UserHttpClient.getInstance().updateUserInfo(this, listCompositeDisposable, this, false, 0,
                                editTextInputDes.getText().toString(), "");
                    } else {
                        SoftKeyboardUtils.hideSoftKeyboard(this);
                        ToastUtils.showShort(R.string.success_saved_profile_tips);
                    }
                }
                break;
            case R.id.textView_save_name:
                SoftKeyboardUtils.hideSoftKeyboard(this);
                // mType becomes 3, a value that no branch of the USER_UPDATE_INFO reply acts on.
                mType = 3;
                // A name needs at least 2 characters: "A" (length 1) gets the format-error toast,
                // while "Al" passes. A name equal to the loaded one is not sent and only shows the
                // success toast.
                if (editTextInputUserName.getText().toString().length() > 1) {
                    if (userPersonalInfoBean != null && !TextUtils.isEmpty(userPersonalInfoBean.userName)
                            && editTextInputUserName.getText().toString().equals(userPersonalInfoBean.userName)) {
                        ToastUtils.showShort(R.string.save_nickname_success_tips);
                    } else {
                        UserHttpClient.getInstance().updateUserName(this, listCompositeDisposable, this, false, editTextInputUserName.getText().toString());

                    }
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                } else {
                    ToastUtils.showShort(R.string.nickname_format_wrong);
                }
                break;
            case R.id.imageView_editIcon:
                // This only opens the keyboard on the name field; it does not undo the locked
                // state set by setPersonalInfo.
                SoftKeyboardUtils.showSoftKeyboard(editTextInputUserName);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results read the cropped image Uri from the extra "cropUri", compress the file at
        // its path and upload it: 1100 uploads it as the avatar and 1101 as the background. A
        // cancelled result, missing data or a missing Uri uploads nothing.
        if (resultCode == RESULT_OK && requestCode == 1100) {
            if (data != null) {
                Uri cropUri = data.getParcelableExtra("cropUri");
                if (cropUri != null) {
                    File file = com.tellefen.common.utils.BitmapUtils.compressImage(BitmapUtils.getImageAbsolutePath(this, cropUri));
                    UserHttpClient.getInstance().userHeadUpload(this, getComp(), this, true, file);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1101) {

            if (data != null) {
                Uri cropUri = data.getParcelableExtra("cropUri");
                if (cropUri != null) {
                    File file = com.tellefen.common.utils.BitmapUtils.compressImage(BitmapUtils.getImageAbsolutePath(this, cropUri));
                    UserHttpClient.getInstance().userHomeBgUpload(this, getComp(), this, true, file);
                }
            }
        }
    }

    @Override
    public void onSuccessful(Object data, int requestPageType, Map map) {
        // Dispatches on the request type reported back by UserHttpClient. Each case casts data to
        // the payload it expects for that type.
        switch (requestPageType) {
            case 5036:
                ToastUtils.showShort(R.string.save_nickname_success_tips);
                // Patches the cached name so that a later save of the same text counts as
                // unchanged; the field keeps the text as typed.
                if (userPersonalInfoBean != null) {
                    userPersonalInfoBean.userName = (String) data;
                }
                break;
            case Environment.USER_UPDATE_INFO:

                // Case USER_UPDATE_INFO is told apart only by mType. Values 1 and 3 are not handled
                // and do nothing.
                switch (mType) {
                    case 4:// 男
                        textViewPersonalSex.setText(R.string.man);
                        break;
                    case 5:// 女
                        textViewPersonalSex.setText(R.string.women);
                        break;
                    case 6:// 保存自我介绍
                        ToastUtils.showShort(R.string.success_saved_profile_tips);
                        MMKVUserManager.getInstance().saveUserDes(editTextInputDes.getText().toString());
                        EventBus.getDefault().post(RefreshEvent.REFRESH_USERINFO);
                        break;
                    case 2:// 个人主页
                        ToastUtils.showShort(R.string.uploaded_background_pic_personal_homepage_success_tips);

                        break;
                }

                break;
            // The background URL is stored, posted through EventBus and loaded only when it is
            // non-empty, but the toast shows either way.
            case Environment.USER_BG_UPLOAD:
                ToastUtils.showShort(R.string.uploaded_background_pic_personal_homepage_success_tips);
                String backImageUrl = (String) data;
                if (!TextUtils.isEmpty(backImageUrl)) {
                    MMKVUserManager.getInstance().saveUserBackgroundUrl(backImageUrl);
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USERINFO);
                    GlideLoadUtils.getInstance().glideLoad(this, backImageUrl, imageViewPersonalBg, false);

                }
                break;
            // Unlike the background, the avatar URL is neither stored nor posted here, and it is
            // loaded with glideLoad rather than the head loader used in setPersonalInfo.
            case Environment.USER_HEAD_UPLOAD:
                ToastUtils.showShort(getString(R.string.upload_head_portrait_success_tips));
                String headImageUrl = (String) data;
                GlideLoadUtils.getInstance().glideLoad(this, headImageUrl, imageViewUserHead, false);
                break;
            case Environment.USER_PERSONAL_INFO:
                // A null profile leaves the views as the layout defines them.
                userPersonalInfoBean = (UserPersonalInfoBean) data;
                if (userPersonalInfoBean != null) {
                    setPersonalInfo(userPersonalInfoBean.isApprove);
                }
                break;
        }
    }

    @Override
    public void onFail(String msg, int requestPageType, Map map) {
        // Case USER_UPDATE_INFO fails silently. Only cases USER_HEAD_UPLOAD and 5036 show the
        // message, and all other types are ignored.
        switch (requestPageType) {
            case Environment.USER_UPDATE_INFO:
                break;
            case Environment.USER_HEAD_UPLOAD:
            case 5036:
                ToastUtils.showShort(msg);
                break;
        }
    }

    @Override
    public void checkMale() {
        if (userSexDialog != null) {
            userSexDialog.cancel();
        }
        mType = 4;
        UserHttpClient.getInstance().updateUserInfo(this, listCompositeDisposable, this, false, 1,
                editTextInputDes.getText().toString(), "");
    }

    @Override
    public void checkFemale() {
        if (userSexDialog != null) {
            userSexDialog.cancel();
        }
        mType = 5;
        UserHttpClient.getInstance().updateUserInfo(this, listCompositeDisposable, this, false, 2,
                editTextInputDes.getText().toString(), "");
    }

}
