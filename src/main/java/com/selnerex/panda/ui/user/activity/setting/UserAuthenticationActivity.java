/*
 * Lets a signed-in user confirm an account logout with a code. Tapping getCode opens
 * VerifyPuzzleDialogFragment while mState is 1. The puzzle result comes back through
 * verifySuccess, which starts a 60-second countdown, or through verifyFail, which resets the
 * button. Tapping yzzx with a non-empty code sends it through UserHttpClient.loginOutUser, and
 * results come back to onSuccessful and onFail with a tag that says which request they belong to.
 * The timer, mState and the getCode label are shared state changed by the timer callbacks and by
 * sendAgginView.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.manager.MMKVUserManager;
import com.tellefen.model.user.UserCheckBindingPhoneBean;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.user.fragment.VerifyPuzzleDialogFragment;
import com.selnerex.panda.view.HomeContract;

import java.util.Map;

/**
 * ValidationCodeCallback supplies onCodeCallback and PuzzleView supplies verifySuccess and
 * verifyFail, the paths the puzzle dialog reports back through.
 */
public class UserAuthenticationActivity extends BaseActivity implements VerifyPuzzleDialogFragment.ValidationCodeCallback, HomeContract.PuzzleView {

    @BindView(R.id.textView_bindMobile)
    public TextView textViewBindMobile;
    @BindView(R.id.editText_input_code)
    public EditText editTextInputCode;
    @BindView(R.id.textView_getCode)
    public TextView textViewGetCode;
    @BindView(R.id.textView_yzzxBtn)
    public TextView textViewYzzxBtn;

    // 1 while a new code may be requested, 0 during the countdown
    private int mState = 1;
    /**
     * Runs for 60,000 ms with 1,000 ms ticks. The one instance is reused by each start(), so once
     * cancelTimer has nulled it, startTimer does nothing.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59,400 ms left gives 59, so the label shows the resend
            // text followed by "59s".
            int seconds = (int) (millisUntilFinished / 1000);
            textViewGetCode.setTextColor(0xFF333333);
            textViewGetCode.setText(getString(R.string.resend_text) + seconds + "s");
            // Setting mState to 0 on each tick makes getCode taps be ignored until onFinish or
            // verifyFail calls sendAgginView.
            mState = 0;
        }

        @Override
        public void onFinish() {
            sendAgginView();
        }
    };


    /**
     * Safe to call repeatedly: after the first call timer is null and later calls skip the body.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.user_authentication_activity;
    }

    @Override
    public void initData() {
        // The bound phone number is read once from MMKVUserManager when the screen initialises.
        textViewBindMobile.setText(getString(R.string.phone_bound_text) + "    " + MMKVUserManager.getInstance().getUserPhone());

    }

    @Override
    public void initView() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.authentication_text), "");
        editTextInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button's selected state and text colour follow the field; it stays
                // clickable when empty, so onViewClicked still checks for an empty code.
                if (!TextUtils.isEmpty(editTextInputCode.getText().toString())) {
                    textViewYzzxBtn.setSelected(true);
                    textViewYzzxBtn.setTextColor(0xFF222222);
                } else {
                    textViewYzzxBtn.setSelected(false);
                    textViewYzzxBtn.setTextColor(0xFFFFFFFF);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.textView_getCode, R.id.textView_yzzxBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_getCode:
                // While the countdown runs, mState is 0 and the tap does nothing, with no message
                // to the user.
                if (mState == 1) {
                    // Passing this as the callback routes the puzzle outcome to verifySuccess,
                    // verifyFail and onCodeCallback.
                    VerifyPuzzleDialogFragment dialogFragment = VerifyPuzzleDialogFragment.newInstance("", true, this);
                    dialogFragment.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.textView_yzzxBtn:
                if (TextUtils.isEmpty(editTextInputCode.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.enter_verification_code_text));
                } else {
                    // The request result arrives asynchronously in onSuccessful or onFail.
                    UserHttpClient.getInstance().loginOutUser(this, listCompositeDisposable, this, false, editTextInputCode.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onCodeCallback(boolean isSuccess, String msg) {
        // Shows msg whether isSuccess is true or false.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSuccessful(Object data, int tag, Map mGetData) {
        // Only tags USER_SEND_CODE and USER_LOGINOUT are handled. Results for other tags are
        // ignored.
        if (tag == Environment.USER_SEND_CODE) {
            ToastUtils.showShort(getString(R.string.sent_successfully_text));
        } else if (tag == Environment.USER_LOGINOUT) {
            UserCheckBindingPhoneBean bean = (UserCheckBindingPhoneBean) data;
            // A state of -1 is shown as the server's message; any other state is handled as a
            // successful logout.
            if (bean.state == -1) {
                ToastUtils.showShort(bean.message);
            } else {
                ToastUtils.showShort(getString(R.string.logout_succeeded_text));
                // Stored user data is cleared before getUserCheck is called, so the check runs
                // with no stored user.
                MMKVUserManager.getInstance().clearAllUserInfo();
                //重新调用登陆状态
                UserHttpClient.getInstance().getUserCheck(this);
                // Reuses the intent that started this screen, extras included, and only changes
                // its target class.
                Intent intent = getIntent();
                intent.setClass(this, UserLoginOutSuccessActivity.class);
                startActivityForResult(intent, 7000);
                // Stops the countdown before finish so no tick updates the views of a finished
                // screen.
                cancelTimer();
                finish();
            }
        }
    }

    @Override
    public void onFail(String message, int tag, Map mGetData) {
        // Only failures for tag USER_SEND_CODE are shown. A failed USER_LOGINOUT request gives no
        // message here.
        if (tag == Environment.USER_SEND_CODE) {
            ToastUtils.showShort(message);
        }
    }


    @Override
    public void verifyFail() {
        // A failed puzzle restores the clickable getCode label and sets mState back to 1.
        sendAgginView();

    }

    @Override
    public void verifySuccess() {
        // The countdown starts here, and mState turns 0 from the first tick.
        startTimer();
    }


    public void sendAgginView() {
        textViewGetCode.setTextColor(0xFF21D4CF);
        textViewGetCode.setText(getString(R.string.resend_text));
        mState = 1;
    }


    public void startTimer() {
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from reaching views after the activity is destroyed.
        cancelTimer();
    }
}
