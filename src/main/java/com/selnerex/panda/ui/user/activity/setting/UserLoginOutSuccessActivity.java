/*
 * Shows the account-cancellation result screen. The back key, the title's back icon and the return
 * button all go through setLibraryJump. That method closes the account-safety and authentication
 * screens, returns home with first argument 1, and finishes this activity.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.view.View;

import butterknife.OnClick;

import com.tellefen.common.utils.JumpHomeActivityUtil;
import com.selnerex.config.tool.ActivityOldMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;

import java.util.Map;

public class UserLoginOutSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_login_out_success_activity;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.account_cancellation), "");
    }

    @Override
    public void onSuccessful(Object obj, int tag, Map extra) {
    }


    /**
     * super is not called, so the back key runs the same exit as the buttons instead of only
     * finishing.
     */
    @Override
    public void onBackPressed() {
        setLibraryJump();
    }

    @Override
    public void onLeftClick(View view) {
        setLibraryJump();
    }

    @OnClick(R.id.textView_returnBookBtn)
    public void onViewClicked() {
        setLibraryJump();
    }

    private void setLibraryJump() {
        //注销成功之后点击返回跳转到我的书斋界面
        ActivityOldMgr.getInstance().finishOneActivity(UserAccountSafetyActivity.class);
        ActivityOldMgr.getInstance().finishOneActivity(UserAuthenticationActivity.class);
        // Opens the home screen before finish, so the user does not land on a closed settings
        // screen.
        JumpHomeActivityUtil.INSTANCE.jumpHomeActivity(1, -1, -1, false);
        finish();
    }
}
