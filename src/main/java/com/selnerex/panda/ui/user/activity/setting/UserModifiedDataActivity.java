/*
 * Lets the signed-in user change the avatar and nickname. The fields start from the cached
 * AccountBean values, and a profile request goes out when the view is set up. Tapping the avatar
 * or its caption opens the photo picker for a result; the first picked image is compressed and
 * uploaded, and the confirm button sends the edited nickname. Server replies come back through
 * onSuccessful and onFail, keyed by request code: a finished avatar upload loads the returned URL,
 * and request code 5036 closes the auth, login and change-mobile screens along with this one.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.BitmapUtils;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.login.view.LoginActivity;
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.ActivityOldMgr;
import com.selnerex.config.tool.SoftKeyboardUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

@Route(path = "/app/userInfoModify")
public class UserModifiedDataActivity extends BaseActivity {

    @BindView(R.id.imageViewUserHead)
    public ImageView imageViewUserHead;
    @BindView(R.id.textView_Modify_the_picture)
    public TextView textViewModifyThePicture;
    @BindView(R.id.editText_input_userName)
    public EditText editTextInputUserName;
    @BindView(R.id.textView_confirmBtn)
    public TextView textViewConfirmBtn;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;


    /**
     * Request code for the photo picker; onActivityResult only acts on results that carry this
     * code.
     */
    public final int REQUESR_USER_HEAD_CODE = 0x44F;

    @Override
    public int getLayoutId() {
        return R.layout.user_modified_data_activity;
    }

    @Override
    public void initData() {
        // Fills both fields from the cached AccountBean rather than from a server reply.
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(this, AccountBean.INSTANCE.getUserAvatar(), imageViewUserHead);
        editTextInputUserName.setText(AccountBean.INSTANCE.getUserNickname());
    }

    @Override
    public void initView() {
        // Requests the user's profile through the shared client, tied to listCompositeDisposable.
        UserHttpClient.getInstance().getUserInfo(this, listCompositeDisposable, this, false, "");
    }

    @OnClick({R.id.imageViewUserHead, R.id.textView_Modify_the_picture, R.id.textView_confirmBtn})
    public void onViewClicked(View view) {
        // Both the avatar and its caption fall through to the same picker launch.
        switch (view.getId()) {
            case R.id.imageViewUserHead:
            case R.id.textView_Modify_the_picture:
                // 修改个人头像
                Intent intent = new Intent(this, DynamicPhotoPickerActivity.class);
                // A count of 1 goes with the picker intent; only the first entry of its result is
                // used anyway.
                intent.putExtra("allcheckImageSize", 1);
                startActivityForResult(intent, REQUESR_USER_HEAD_CODE);
                break;
            case R.id.textView_confirmBtn:
                // 保存
                if (editTextInputUserName.getText().toString().length() > 1) {
                    UserHttpClient.getInstance().updateUserName(this, listCompositeDisposable, this, false, editTextInputUserName.getText().toString());
                    // The keyboard is hidden as soon as the request is issued, not when it
                    // returns.
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                } else {
                    ToastUtils.showShort(R.string.nickname_format_wrong);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null intent are all ignored.
        if (resultCode == RESULT_OK && requestCode == REQUESR_USER_HEAD_CODE && data != null) {
            ArrayList<DynamicPhotoPickerCheckBean> checkImageList = data.getParcelableArrayListExtra("checkImageList");//选中的图片
            if (checkImageList != null && checkImageList.size() > 0) {
                // Only the first selected image is compressed and uploaded; a null or empty list
                // does nothing.
                File file = BitmapUtils.compressImage(checkImageList.get(0).getCheckFileName());
                // This upload uses getComp() instead of listCompositeDisposable. onSuccessful
                // handles Environment.USER_HEAD_UPLOAD by showing the returned image.
                UserHttpClient.getInstance().userHeadUpload(this, getComp(), this, true, file);

            }
        }
    }

    @Override
    public void onFail(String error, int requestCode, Map map) {
        super.onFail(error, requestCode, map);
        // Beyond the base handling, only request code 5036 shows the server's error text; other
        // failures get no extra toast here.
        if (requestCode == 5036) {
            ToastUtils.showShort(error);
        }
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {
        // For USER_HEAD_UPLOAD the payload is cast to String and loaded as the new avatar; any
        // other payload type throws ClassCastException.
        if (requestCode == Environment.USER_HEAD_UPLOAD) {
            ToastUtils.showShort(R.string.upload_head_portrait_success_tips);
            String img_url = (String) data;
            GlideLoadUtils.getInstance().glideLoad(this, img_url, imageViewUserHead, false);
        } else if (requestCode == 5036) {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            // Each finishOneActivity call is guarded by existActivity, so screens that are not
            // open are skipped before this activity finishes itself.
            if (ActivityOldMgr.getInstance().existActivity(LoginActivity.class)) {
                ActivityOldMgr.getInstance().finishOneActivity(LoginActivity.class);
            }
            if (ActivityOldMgr.getInstance().existActivity(UserChangeMobileActivity.class)) {
                ActivityOldMgr.getInstance().finishOneActivity(UserChangeMobileActivity.class);
            }
            UserModifiedDataActivity.this.finish();
        }
    }

}
