/*
 * Checks the user's current phone number with a code before letting them change it. A send tap or
 * the voice-code link opens VerifyPuzzleDialogFragment. Once the puzzle passes, a 60-second
 * countdown blocks further sends; a failed puzzle or the end of the countdown enables them again.
 * The mState flag carries that send permission between the timer, the click handler and
 * setVoiceCodeClick. The next button submits the typed code, and a reply with state 1 opens
 * UserChangeMobileActivity.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.manager.MMKVUserManager;
import com.tellefen.model.user.UserCheckBindingPhoneBean;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.user.fragment.VerifyPuzzleDialogFragment;
import com.selnerex.panda.view.CustomeClickableSpan;
import com.selnerex.panda.view.HomeContract;

import java.util.Map;

public class UserSafetyVerifyActivity extends BaseActivity implements VerifyPuzzleDialogFragment.ValidationCodeCallback, HomeContract.VoiceCodeView, HomeContract.PuzzleView {

    @BindView(R.id.textView_oldMobile)
    public TextView textViewOldMobile;
    @BindView(R.id.editText_input_code)
    public EditText editTextInputCode;
    @BindView(R.id.textView_sendCode)
    public TextView textViewSendCode;
    @BindView(R.id.textView_gainFail)
    public TextView textViewGainFail;
    @BindView(R.id.textView_nextBtn)
    public TextView textViewNextBtn;

    @Override
    public int getLayoutId() {
        return R.layout.user_safety_verify_activity;
    }

    @Override
    public void initData() {
        // The phone number comes from MMKVUserManager and is appended to the send-to prompt.
        textViewOldMobile.setText(getString(R.string.send_auth_code_to) + MMKVUserManager.getInstance().getUserPhone());
    }

    @Override
    public void initView() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.security_verification), "");
        editTextInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The next button looks active (selected, dark text) only while the field is
                // non-empty; clearing it restores white text. The click handler checks for an
                // empty field again on its own.
                if (!TextUtils.isEmpty(editTextInputCode.getText().toString())) {
                    textViewNextBtn.setSelected(true);
                    textViewNextBtn.setTextColor(0xFF222222);
                } else {
                    textViewNextBtn.setSelected(false);
                    textViewNextBtn.setTextColor(0xFFFFFFFF);
                }
            }
        });

        String text = getString(R.string.user_voice_verify_code);
        // The span is given this activity, which implements VoiceCodeView's setVoiceCodeClick. The
        // prompt text stays plain, and only the appended part is clickable.
        CustomeClickableSpan clickableSpan = new CustomeClickableSpan(mContext, 5, text, this);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        spannableString.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textViewGainFail.setText(getString(R.string.no_get_captcha_text));
        textViewGainFail.append(spannableString);
        // LinkMovementMethod is what lets the span receive taps, and the transparent highlight
        // hides the tap background.
        textViewGainFail.setMovementMethod(LinkMovementMethod.getInstance());
        textViewGainFail.setHighlightColor(Color.parseColor("#00000000"));
    }


    @OnClick({R.id.textView_sendCode, R.id.textView_nextBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_sendCode:
                // Taps are ignored while the countdown runs (mState 0). This path passes true to
                // the dialog, while setVoiceCodeClick passes false.
                if (mState==1) {
                    VerifyPuzzleDialogFragment.newInstance("", true, this).show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.textView_nextBtn:
                if (TextUtils.isEmpty(editTextInputCode.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.user_login_input_code_txt));
                    return;
                }
                // The code is checked on the server; the reply is read in onSuccessful under
                // USER_CHECK_CODE.
                UserHttpClient.getInstance().checkUserCode(this, listCompositeDisposable, this, false, editTextInputCode.getText().toString(), null);
                break;

        }
    }

    @Override
    public void verifySuccess() {
        // A passed puzzle starts the countdown, while a failed one resets the send button at once.
        startTimer();
    }

    @Override
    public void verifyFail() {
        sendAgginView();
    }

    /**
     * Starts at 1 so the first send is allowed; onTick sets it to 0 and sendAgginView sets it back
     * to 1.
     */
    private int mState = 1; //是否可以发送验证码   1 可以发送验证码  0 -不可以
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left gives 59, shown after the resend text
            // as "59s".
            int time = (int) (millisUntilFinished / 1000);
            //计时 没收到验证码 重新发送验证码
            textViewSendCode.setTextColor(0xFF333333);
            textViewSendCode.setText(getString(R.string.resend_text) + time + "s");

            // mState is cleared on every tick, so it stays 0 for the whole 60 s run.
            mState = 0; //60秒可以不发送
        }

        @Override
        public void onFinish() {
            // When the 60 s are up, the button is reset just as it is after a failed puzzle.
            sendAgginView();
        }
    };

    public void cancelTimer() {
        if (timer != null) {
            // Nulling the timer makes any later startTimer call do nothing.
            timer.cancel();
            timer = null;
        }
    }

    public void startTimer() {
        if (timer != null) {
            // CountDownTimer.start restarts from the full 60 s, so each passed puzzle gives a
            // fresh countdown.
            timer.start();
        }
    }

    public void sendAgginView() {
        if (timer != null) {
            // The timer is cancelled but kept, so startTimer can run it again.
            timer.cancel();
        }
        textViewSendCode.setTextColor(0xFF21D4CF);
        textViewSendCode.setText(getString(R.string.resend_text));
        mState = 1;
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {
        if (requestCode == Environment.USER_CHECK_CODE) {
            // Assumes the payload for USER_CHECK_CODE is a UserCheckBindingPhoneBean.
            UserCheckBindingPhoneBean checkBindingPhoneBean=(UserCheckBindingPhoneBean)data;

            // Any state other than 1 is treated as a wrong code, and the user stays on this
            // screen.
            if (checkBindingPhoneBean.state==1){
                startActivity(UserChangeMobileActivity.class);
            }else {
                ToastUtils.showShort(R.string.verification_code_error_text);
            }
        }
    }

    @Override
    public void onCodeCallback(boolean successful, String message) {
        // The dialog's message is shown whether or not the send succeeded; the successful flag is
        // not read.
        ToastUtils.showShort(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise update views of the destroyed
        // screen.
        cancelTimer();
    }

    @Override
    public void setVoiceCodeClick() {
        if (mState==1) {
            VerifyPuzzleDialogFragment.newInstance("", false, this).show(getSupportFragmentManager(), "");
        }
    }
}
