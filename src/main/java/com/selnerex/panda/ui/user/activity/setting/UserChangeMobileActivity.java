/*
 * Runs a screen that either changes the user's bound phone number (mType 0) or binds a phone after
 * a third-party login (mType 1). Tapping send-code checks the number and opens a puzzle dialog.
 * When the puzzle succeeds, a 60-second countdown starts, and mState blocks new requests until it
 * ends. Tapping confirm checks the code, then checks the binding. If the phone already belongs to
 * an account, a two-step dialog flow (tracked by DialogType) leads to a forced bind. Each finished
 * bind ends in binding(), and for mType 1 in a profile fetch that closes the screen.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.content.Intent;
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
import com.tellefen.common.utils.JumpHomeActivityUtil;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.manager.MMKVUserManager;
import com.tellefen.common.utils.manager.RefreshConfigManager;
import com.tellefen.model.user.UserBindingPhoneBean;
import com.tellefen.model.user.UserCheckBindingPhoneBean;
import com.tellefen.model.user.UserLoginEventBean;
import com.tellefen.model.user.UserPersonalHomeHeadBean;
import com.tellefen.model.user.WxAuthEvent;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.ActivityOldMgr;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.ui.user.fragment.VerifyPuzzleDialogFragment;
import com.selnerex.panda.view.CustomeClickableSpan;
import com.selnerex.panda.view.HomeContract;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号
 */
public class UserChangeMobileActivity extends BaseActivity implements VerifyPuzzleDialogFragment.ValidationCodeCallback, HomeContract.BaseDialogTwoBtnView, HomeContract.VoiceCodeView, HomeContract.PuzzleView {

    @BindView(R.id.editText_input_mobile)
    public EditText editTextInputMobile;
    @BindView(R.id.textView_sendCode)
    public TextView textViewSendCode;
    @BindView(R.id.editText_input_code)
    public EditText editTextInputCode;
    @BindView(R.id.textView_gainFail)
    public TextView textViewGainFail;
    @BindView(R.id.textView_changeBtn)
    public TextView textViewChangeBtn;
    /**
     * 1 means a code may be requested. onTick sets 0 during the countdown and sendAgginView sets
     * it back to 1. Both send paths check it.
     */
    private int mState = 1;
    /**
     * Read from the "type" extra and defaults to 0 (change number). Any value other than 0 takes
     * the bind-phone title, but only 1 selects the login-binding branches.
     */
    private int mType = 0;
    private int loginType;
    private int isFirstLogin;
    /**
     * Third-party login details for the bind requests. When this is null, empty strings are sent
     * in place of nickname, avatar, openid and unionid.
     */
    private WxAuthEvent loginMessage;
    /**
     * A non-empty value makes a completed login post UserLoginEventBean(0).
     */
    private String otherPostType = "";

    /**
     * Holds the last binding-check result so setUnbindContent can name its user_name later.
     */
    private UserCheckBindingPhoneBean userCheckBindingPhoneBean;
    private BaseTwoBtnDialog baseTwoBtnDialog, unbundleHintDialog;
    /**
     * Tells leftClick which dialog is showing: 2 is the existing-account notice and 1 is the
     * unbind confirmation.
     */
    private int DialogType;

    /**
     * Sixty seconds, ticking once a second. cancelTimer sets this to null, and after that
     * startTimer does nothing for this activity instance.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, for example 42300 ms left shows 42.
            int seconds = (int) (millisUntilFinished / 1000);
            textViewSendCode.setTextColor(0xFF333333);
            textViewSendCode.setText(getString(R.string.resend_text) + seconds + getString(R.string.main_unit_second2));
            mState = 0;

        }

        @Override
        public void onFinish() {
            sendAgginView();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.user_change_mobile_activity;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 0);
            loginType = getIntent().getIntExtra("loginType", 0);
            isFirstLogin = getIntent().getIntExtra("isFirstLogin", 0);
            loginMessage = (WxAuthEvent) getIntent().getSerializableExtra("loginMessage");
            // Leaves otherPostType as "" when the extra is missing, so the later equals check has
            // a non-null value.
            if (getIntent().getStringExtra("otherPost") != null) {
                otherPostType = getIntent().getStringExtra("otherPost");
            }
        }
        if (mType == 0) {
            setTitleContent(R.drawable.main_black_back_icon, getString(R.string.change_your_phone_number), "");
            textViewChangeBtn.setText(R.string.confirm_change);
        } else {
            setTitleContent(R.drawable.main_black_back_icon, getString(R.string.bind_phone_number_text), "");
            textViewChangeBtn.setText(R.string.main_now_bind_txt);
        }
        // Hides the voice-code link for the login-binding flow. INVISIBLE keeps its space in the
        // layout.
        if (mType == 1) {
            textViewGainFail.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public void initView() {
        editTextInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the code field is watched. The button looks enabled whenever a code is
                // typed, even if the phone field is empty.
                if (!TextUtils.isEmpty(editTextInputCode.getText().toString())) {
                    textViewChangeBtn.setSelected(true);
                    textViewChangeBtn.setTextColor(0xFF222222);
                } else {
                    textViewChangeBtn.setSelected(false);
                    textViewChangeBtn.setTextColor(Color.WHITE);
                }
            }
        });

        // Wraps the voice-code text in a clickable span that gets this activity, which implements
        // HomeContract.VoiceCodeView.
        String url = mContext.getResources().getString(R.string.user_voice_verify_code);
        CustomeClickableSpan urlSpan2 = new CustomeClickableSpan(mContext, 5, url, this);
        SpannableStringBuilder spBuilder2 = new SpannableStringBuilder(url);
        spBuilder2.setSpan(urlSpan2, 0, url.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText then append, so only the appended voice-code part carries the span.
        textViewGainFail.setText(R.string.no_get_captcha_text);
        textViewGainFail.append(spBuilder2);

        //设置该句就可以让里面的超链接tv可点击，否则不会有反应
        textViewGainFail.setMovementMethod(LinkMovementMethod.getInstance());
        //去除部分SDK版本中长按后出现高亮的方法
        textViewGainFail.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Results come back by request tag. Together they form the chain send code → check code →
     * check binding → bind → user info.
     */
    @Override
    public void onSuccessful(Object obj, int tag, Map extra) {
        switch (tag) {
            case Environment.USER_SEND_CODE://获取验证码
                ToastUtils.showShort(R.string.sent_successfully_text);
                break;
            case Environment.USER_CHECK_CODE://验证码校验
                UserCheckBindingPhoneBean userCheckBindingPhoneBean = (UserCheckBindingPhoneBean) obj;
                // A state of 1 means the server accepted the code. Any other state only shows the
                // error toast.
                if (userCheckBindingPhoneBean.state == 1) {
                    // The login-binding flow sends the third-party details and loginType. The
                    // change-number flow sends only the phone and code.
                    if (mType == 1) {
                        if (loginMessage != null) {
                            UserHttpClient.getInstance().getUserCheckbindingphone2(this, listCompositeDisposable, this, true, editTextInputMobile.getText().toString(), editTextInputCode.getText().toString(), loginMessage.nickname, loginMessage.headimgurl, loginMessage.openid, loginMessage.unionid, loginType);
                        } else {
                            UserHttpClient.getInstance().getUserCheckbindingphone2(this, listCompositeDisposable, this, true, editTextInputMobile.getText().toString(), editTextInputCode.getText().toString(), "", "", "", "", loginType);
                        }
                    } else {
                        UserHttpClient.getInstance().getUserCheckbindingphone(this, listCompositeDisposable, this, true, editTextInputMobile.getText().toString(), editTextInputCode.getText().toString());
                    }
                } else {
                    ToastUtils.showShort(R.string.verification_code_error_text);
                }
                break;
            case Environment.USER_CHECKBINDINGPHONE://检测绑定
                UserCheckBindingPhoneBean bindingPhoneBean = (UserCheckBindingPhoneBean) obj;
                setCheckBindData(bindingPhoneBean, getString(R.string.bind_success_content1_text), getString(R.string.bind_success_content2_text));
                break;
            case Environment.USER_BINDINGPHONE:
                UserBindingPhoneBean bindingPhoneBean2 = (UserBindingPhoneBean) obj;
                binding(bindingPhoneBean2.phone);
                break;
            // This result only follows binding() in the mType 1 branch. It saves the profile, asks
            // listeners to refresh, then leaves this screen.
            case Environment.USER_INFO:
                UserPersonalHomeHeadBean headBean = (UserPersonalHomeHeadBean) obj;
                MMKVUserManager.getInstance().saveUserInfo(headBean);
                EventBus.getDefault().post(RefreshEvent.REFRESH_USERINFO);
                EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                RefreshConfigManager.INSTANCE.setRefreshWelfare(true);
                // A first login goes to the profile-editing screen. Other logins return home with
                // the arguments 3, -1, -1, false.
                if (isFirstLogin == 1) {
                    startActivity(new Intent(this, UserModifiedDataActivity.class));
                } else {
                    JumpHomeActivityUtil.INSTANCE.jumpHomeActivity(3, -1, -1, false);
                }
                cancelTimer();
                if (otherPostType != null && !otherPostType.equals("")) {
                    EventBus.getDefault().post(new UserLoginEventBean(0));
                }
                finish();
                break;
        }
    }

    @Override
    public void onFail(String msg, int tag, Map extra) {
        // Failures for USER_CHECK_CODE and USER_INFO show nothing. Only these tags show the server
        // message.
        switch (tag) {
            case Environment.USER_SEND_CODE: //获取验证码
            case Environment.USER_CHECKBINDINGPHONE: //检测绑定
            case Environment.USER_BINDINGPHONE: //绑定手机号
                ToastUtils.showShort(msg);
                break;
        }
    }

    /**
     * With mType 1 the user is marked logged in and the profile is fetched, and the flow continues
     * in case USER_INFO. Otherwise the new phone is saved, an open UserSafetyVerifyActivity is
     * closed, and listeners are told the number changed. This activity stays open in that branch.
     */
    private void binding(String phone) {
        if (mType == 1) {
            // Marks the user as logged in before the profile request, whose result is handled in
            // case USER_INFO.
            AccountBean.INSTANCE.setUserLogin(1);
            UserHttpClient.getInstance().getUserInfo(this, listCompositeDisposable, this, false, "");
        } else {
            MMKVUserManager.getInstance().saveUserPhone(phone);
            // Closes the earlier safety-verification screen only when the activity manager still
            // holds it.
            if (ActivityOldMgr.getInstance().existActivity(UserSafetyVerifyActivity.class)) {
                ActivityOldMgr.getInstance().finishOneActivity(UserSafetyVerifyActivity.class);
            }
            EventBus.getDefault().post(RefreshEvent.CHANGE_THE_PHONE_NUMBER);
            cancelTimer();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks do not update views after the activity is destroyed.
        cancelTimer();
    }

    /**
     * A state of 1 means the phone is free, so it binds right away. A state of -1 means another
     * account owns it, and the user sees a dialog. Any other state does nothing.
     */
    private void setCheckBindData(UserCheckBindingPhoneBean userCheckBindingPhoneBean, String bindSuccess,
                                  String bindSuccessOther) {
        this.userCheckBindingPhoneBean = userCheckBindingPhoneBean;
        if (this.userCheckBindingPhoneBean.state == 1) {
            ToastUtils.showShort(R.string.binding_succeeded_text);
            binding(this.userCheckBindingPhoneBean.phone);
        } else if (this.userCheckBindingPhoneBean.state == -1) {
            DialogType = 2;
            // The notice dialog is created once and reused. leftClick later replaces this field
            // with a new dialog for the unbind step.
            if (baseTwoBtnDialog == null) {
                baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
            }
            // Builds the message from the two passed strings, the owning account's user_name, its
            // coin_balance and its arch_balance, placed between fixed resource texts.
            baseTwoBtnDialog.setTitleContent(getString(R.string.binding_tips_text), bindSuccess + this.userCheckBindingPhoneBean.user_name + bindSuccessOther + getString(R.string.main_bind_content1) + this.userCheckBindingPhoneBean.coin_balance + getString(R.string.main_bind_content2) + this.userCheckBindingPhoneBean.arch_balance + getString(R.string.main_bind_content3)
                    , getString(R.string.main_unbind_txt), getString(R.string.main_cancl_bind_txt));
            baseTwoBtnDialog.show();
        }
    }

    /**
     * Setting the field to null makes repeat calls harmless, but it also means this activity
     * cannot start the countdown again.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void startTimer() {
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * 恢复发送验证码按钮的初始文字
     */
    public void sendAgginView() {
        // Puts the button back to its idle color and allows a new code request.
        textViewSendCode.setTextColor(0xFF21D4CF);
        textViewSendCode.setText(R.string.resend_text);
        mState = 1;
    }


    @OnClick({R.id.textView_sendCode, R.id.textView_changeBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_sendCode: //获取验证码
                if (TextUtils.isEmpty(editTextInputMobile.getText().toString())) {
                    ToastUtils.showShort(R.string.please_enter_phone_number_text);
                    return;
                }
                // Rejects a number equal to the one already stored, with the same toast used for
                // an empty field.
                if (MMKVUserManager.getInstance().getUserPhone().equals(editTextInputMobile.getText().toString())) {
                    ToastUtils.showShort(R.string.please_enter_phone_number_text);
                    return;
                }
                // Only while no countdown runs. The true argument marks a text-code request, while
                // the voice path passes false.
                if (mState == 1) {
                    VerifyPuzzleDialogFragment.newInstance(editTextInputMobile.getText().toString(), true, this).show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.textView_changeBtn:
                if (TextUtils.isEmpty(editTextInputMobile.getText().toString())) {
                    ToastUtils.showShort(R.string.please_enter_phone_number_text);
                    return;
                }
                if (TextUtils.isEmpty(editTextInputCode.getText().toString())) {
                    ToastUtils.showShort(R.string.enter_verification_code_text);
                    return;
                }
                // The code is checked first, and its result arrives as tag USER_CHECK_CODE.
                UserHttpClient.getInstance().checkUserCode(this, listCompositeDisposable, this, true, editTextInputCode.getText().toString(), editTextInputMobile.getText().toString());
                break;
        }
    }

    @Override
    public void onCodeCallback(boolean success, String msg) {
        // Shows the message whether or not the code was sent. The countdown is started by
        // verifySuccess instead.
        ToastUtils.showShort(msg);
    }

    @Override
    public void leftClick(int tab) {
        // From the unbind confirmation (1), the left button forces the bind. From the
        // existing-account notice (2), it opens the unbind confirmation first.
        if (DialogType == 1) {
            if (loginMessage != null) {
                UserHttpClient.getInstance().getUserBindingphone2(this, listCompositeDisposable, this, false, editTextInputMobile.getText().toString(), loginMessage.nickname, loginMessage.headimgurl, loginMessage.openid, loginMessage.unionid, loginType);
            } else {
                UserHttpClient.getInstance().getUserBindingphone2(this, listCompositeDisposable, this, false, editTextInputMobile.getText().toString(), "", "", "", "", loginType);
            }
        } else if (DialogType == 2) {
            // A fresh dialog replaces the notice. setUnbindContent switches DialogType to 1 before
            // it shows, so the next left click binds.
            baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
            setUnbindContent(getString(R.string.user_unbind_content_text));
            baseTwoBtnDialog.show();
        }
    }

    @Override
    public void rightBtnClick(int tab) {

    }

    /**
     * Fills the confirmation text with the owning account's user_name from the stored check
     * result, so setCheckBindData must have run first.
     */
    private void setUnbindContent(String unbindContentThree) {
        DialogType = 1;
        baseTwoBtnDialog.setTitleContent(getString(R.string.unbinding_tips_text), getString(R.string.main_changebind_content) + userCheckBindingPhoneBean.user_name + unbindContentThree + getString(R.string.unbind_content_four_text)
                , getString(R.string.main_confirm_txt), getString(R.string.main_cancel_txt));
    }

    @Override
    public void verifyFail() {
        // A failed puzzle resets the send button without starting the countdown.
        sendAgginView();
    }

    @Override
    public void verifySuccess() {
        // The 60-second countdown starts only after the puzzle succeeds.
        startTimer();
    }

    @Override
    public void setVoiceCodeClick() {
        // Applies the same checks as the send-code button, then opens the puzzle in voice mode
        // (false).
        if (mState == 1) {
            if (TextUtils.isEmpty(editTextInputMobile.getText().toString())) {
                ToastUtils.showShort(R.string.please_enter_phone_number_text);
                return;
            }
            if (MMKVUserManager.getInstance().getUserPhone().equals(editTextInputMobile.getText().toString())) {
                ToastUtils.showShort(R.string.please_enter_phone_number_text);
                return;
            }
            if (mState == 1) {
                VerifyPuzzleDialogFragment.newInstance(editTextInputMobile.getText().toString(), false, this).show(getSupportFragmentManager(), "");
            }
        }
    }
}
