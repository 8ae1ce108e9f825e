/*
 * Drives a login screen that signs users in with a phone number and verification code, with
 * details from a QQ authorisation, or with a WxAuthEvent received on the EventBus. Each path ends
 * in UserHttpClient.userLogin with this activity as listener, and the answers arrive in
 * onSuccessful or onFail, chosen by request type. Before a code is sent, the user must pass a
 * puzzle dialog. Its verifySuccess and verifyFail callbacks either start the 60-second resend
 * countdown or restore the send label, and mState blocks new requests while the countdown runs. A
 * successful login either opens UserChangeMobileActivity or stores the account, posts refresh
 * events and closes the screen.
 */
package com.selnerex.panda.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.report.ApplogReportUtils;
import com.tellefen.model.user.LoginInfoBean;
import com.tellefen.model.user.UserLoginEventBean;
import com.tellefen.model.user.WxAuthEvent;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.ApplicationContext;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.user.QqLogin;
import com.selnerex.panda.ui.user.activity.setting.UserChangeMobileActivity;
import com.selnerex.panda.ui.user.fragment.VerifyPuzzleDialogFragment;
import com.selnerex.panda.view.CustomeClickableSpan;
import com.selnerex.panda.view.HomeContract;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class UserLoginActivity extends BaseActivity implements VerifyPuzzleDialogFragment.ValidationCodeCallback, HomeContract.PuzzleView {

    @BindView(R.id.editText_input_mobile)
    public EditText editTextInputMobile;
    @BindView(R.id.editText_input_code)
    public EditText editTextInputCode;
    @BindView(R.id.textView_sendCode)
    public TextView textViewSendCode;
    @BindView(R.id.textView_loginBtn)
    public TextView textViewLoginBtn;
    @BindView(R.id.imageView_login_checkbtn)
    public ImageView imageViewLoginCheckbtn;
    @BindView(R.id.textView_login_agree_text)
    public TextView textViewLoginAgreeText;


    /**
     * Each countdown tick sets this to 0 and sendAgginView resets it to 1; the send-code click
     * opens the puzzle dialog only while it is 1.
     */
    private int mState = 1;// 0=倒计时中不可发送 1=可发送验证码

    /**
     * Shared QQ SDK instance taken from the application; loginListener stores the returned open id
     * and access token on it before asking for the user's profile.
     */
    private Tencent mTencent = ApplicationContext.Companion.getMTencent();

    /**
     * Read from the "login_tag" extra with a default of 1. It is passed to saveMyUserInfo after a
     * login, and the values 1000007 and 1000008 make a failed login close the screen.
     */
    private int mLoginTag = 1;
    private boolean isCheck;
    /**
     * Details of the latest third-party login, set by handleWxAuthEvent or qqLogin and forwarded
     * as the "loginMessage" extra when the server answers with isLogin 2; after a phone login with
     * no earlier third-party attempt it is still null.
     */
    private WxAuthEvent event;
    private int loginType = 0;      //0=手机登录 1=qq登录 2=微信登录
    /**
     * Taken from the "otherPost" extra. After a successful login its value decides which event is
     * posted before the screen finishes, and it is passed on to UserChangeMobileActivity.
     */
    private String otherPostType = "";

    /**
     * 倒计时
     */

    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the time left: with 59,500 ms remaining, the label shows
            // the resend text followed by 59s.
            final int seconds = (int) (millisUntilFinished / 1000);
            textViewSendCode.setTextColor(Color.parseColor("#ff333333"));
            textViewSendCode.setText(getString(R.string.resend_text) + seconds + "s");
            mState = 0;
        }

        @Override
        public void onFinish() {
            // When the minute is over, the blue send label returns and mState goes back to 1.
            sendAgginView();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.user_login_activity;
    }

    /**
     * Setting the timer to null after cancelling makes later startTimer calls do nothing, so this
     * activity instance cannot restart the countdown; the null check makes a second call harmless.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on the main thread for each WxAuthEvent posted while the activity is registered. The
     * event is kept so that a later isLogin 2 answer can forward it, and the request passes 2, a
     * null number and an empty code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void handleWxAuthEvent(WxAuthEvent event) {
        this.event = event;
        UserHttpClient.getInstance().userLogin(this, listCompositeDisposable, this, true, event.nickname, event.headimgurl, event.openid, event.unionid, 2, null, "");
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mLoginTag = getIntent().getIntExtra("login_tag", 1);
        }
        // Unless this extra is present, otherPostType keeps its empty default, which selects the
        // REFRESH_SIGN_STATE branch in onSuccessful.
        if (getIntent().getStringExtra("otherPost")!=null){
            otherPostType = getIntent().getStringExtra("otherPost");
        }
    }


    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; WxAuthEvents reach handleWxAuthEvent only
        // between the two calls.
        EventBus.getDefault().register(this);
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.main_login_txt), "");
        String agree = getString(R.string.read_and_agreed);
        String yszc = getString(R.string.main_permission_login_yszc);
        String and = getString(R.string.and);
        String yhxy = getString(R.string.main_permission_login_yhxy);
        // The agreement line is built from four strings. Each is wrapped whole in its own
        // CustomeClickableSpan, with the numbers 1, 3, 1 and 4, and the four are appended in order
        // after any text the view already holds.
        CustomeClickableSpan span = new CustomeClickableSpan(this, 1, agree);
        SpannableStringBuilder builder = new SpannableStringBuilder(agree);
        builder.setSpan(span, 0, agree.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        CustomeClickableSpan span2 = new CustomeClickableSpan(this, 3, yszc);
        SpannableStringBuilder builder2 = new SpannableStringBuilder(yszc);
        builder2.setSpan(span2, 0, yszc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        CustomeClickableSpan span3 = new CustomeClickableSpan(this, 1, and);
        SpannableStringBuilder builder3 = new SpannableStringBuilder(and);
        builder3.setSpan(span3, 0, and.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        CustomeClickableSpan span4 = new CustomeClickableSpan(this, 4, yhxy);
        SpannableStringBuilder builder4 = new SpannableStringBuilder(yhxy);
        builder4.setSpan(span4, 0, yhxy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textViewLoginAgreeText.append(builder);
        textViewLoginAgreeText.append(builder2);
        textViewLoginAgreeText.append(builder3);
        textViewLoginAgreeText.append(builder4);
        // LinkMovementMethod lets the spans receive taps, and the transparent highlight keeps a
        // tapped span from getting a coloured background.
        textViewLoginAgreeText.setMovementMethod(LinkMovementMethod.getInstance());
        textViewLoginAgreeText.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes the QQ authorisation result to the SDK, which reports it to loginListener; the
        // superclass call follows so the base class still handles the result.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCodeCallback(boolean isCheckOk, String result) {
        // The puzzle dialog's result text is shown as a toast; isCheckOk is not read.
        ToastUtils.showShort(result);
    }


    //发送验证码
    @Override
    public void verifySuccess() {
        // The countdown starts only when the puzzle reports success, so a failed attempt starts no
        // timer.
        startTimer();
    }

    @Override
    public void verifyFail() {
        // After a failed puzzle, the label and mState are left ready for another try.
        sendAgginView();
    }


    @OnClick({R.id.imageView_login_checkbtn, R.id.textView_sendCode, R.id.textView_loginBtn, R.id.textView_login_qq, R.id.textView_login_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_login_checkbtn:
                // isCheck mirrors the image's selected state, but every check below reads
                // imageViewLoginCheckbtn.isSelected() rather than isCheck.
                if (!isCheck) {
                    isCheck = true;
                    imageViewLoginCheckbtn.setSelected(true);
                } else {
                    isCheck = false;
                    imageViewLoginCheckbtn.setSelected(false);

                }

                break;
            case R.id.textView_sendCode:
                // The checks run in this order: empty number, then length, then agreement; the
                // first failure shows its toast and returns. Length is only a lower bound, so 10
                // digits fail and 11 or more pass.
                if (TextUtils.isEmpty(editTextInputMobile.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.please_enter_phone_number_text));
                    return;
                }
                if (editTextInputMobile.getText().toString().length() < 11) {
                    ToastUtils.showShort(R.string.please_enter_correct_phone_number_tips);
                    return;
                }
                if (!imageViewLoginCheckbtn.isSelected()) {
                    ToastUtils.showShort(R.string.please_read_agree_user_privacy_statement_and_user_agreement_tips);
                    return;
                }
                // During the countdown mState is 0, so this click does nothing and shows no toast.
                if (mState == 1) {
                    VerifyPuzzleDialogFragment.newInstance(editTextInputMobile.getText().toString(), true,this).show(getSupportFragmentManager(), "");
                }

                break;
            case R.id.textView_loginBtn:
                // Login checks run in this order: empty number, empty code, agreement, number
                // shorter than 11, code shorter than 4. For example, a 3-digit code passes the
                // empty check but fails the last one.
                if (TextUtils.isEmpty(editTextInputMobile.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.please_enter_phone_number_text));
                    return;
                }

                if (TextUtils.isEmpty(editTextInputCode.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.user_login_input_code_txt));
                    return;
                }

                if (!imageViewLoginCheckbtn.isSelected()) {
                    ToastUtils.showShort(getString(R.string.please_read_agree_user_privacy_statement_and_user_agreement_tips));
                    return;
                }

                if (editTextInputMobile.getText().toString().length() < 11) {
                    ToastUtils.showShort(getString(R.string.please_enter_correct_phone_number_tips));
                    return;
                }
                if (editTextInputCode.getText().toString().length() < 4) {
                    ToastUtils.showShort(R.string.auth_code_error_re_input_tips);
                    return;
                }

                // loginType is set before the request so that getLoginType reports a phone login
                // when the answer arrives. The request passes 3, empty third-party fields, the
                // number and the code.
                loginType = 0;
                UserHttpClient.getInstance().userLogin(this, listCompositeDisposable, this, true, "", "", "", "", 3, editTextInputMobile.getText().toString(), editTextInputCode.getText().toString());

                break;
            case R.id.textView_login_qq:
                if (!imageViewLoginCheckbtn.isSelected()) {
                    ToastUtils.showShort(getString(R.string.please_read_agree_user_privacy_statement_and_user_agreement_tips));
                    return;
                }

                break;
            case R.id.textView_login_wx:
                if (!imageViewLoginCheckbtn.isSelected()) {
                    ToastUtils.showShort(getString(R.string.please_read_agree_user_privacy_statement_and_user_agreement_tips));
                    return;
                }

                break;
        }
    }

    @Override
    public void onFail(String msg, int type, Map extra) {
        // Only failed send-code and login requests are handled; other types are ignored.
        switch (type) {
            case Environment.USER_SEND_CODE:
                //发送验证码回调
                ToastUtils.showShort(R.string.send_fail_tips);
                break;
            case Environment.USER_LOGIN:
                //登录
                ToastUtils.showShort(R.string.login_fail_tips);
                // For tags 1000007 and 1000008, a failed login also stops the countdown and closes
                // the screen; with any other tag the user stays to retry.
                if (mLoginTag == 1000007 || mLoginTag == 1000008) {
                    cancelTimer();
                    finish();
                }
                // The failure message is reported for every failed login, whatever the tag.
                ApplogReportUtils.Companion.getInstance().loginFailed(msg);
                break;
        }


    }

    @Override
    public void onSuccessful(Object data, int type, Map extra) {
        switch (type) {
            case Environment.USER_SEND_CODE:
                ToastUtils.showShort(getString(R.string.sent_successfully_text));
                break;
            case Environment.USER_LOGIN:
                // The cast assumes that a USER_LOGIN result always carries a LoginInfoBean.
                LoginInfoBean bean = (LoginInfoBean) data;
                // A state of -1 takes the outer else branch, which only shows bean.message.
                if (bean.state != -1) {
                    // With isLogin 2, stored user info is cleared and only the account id is set,
                    // not the logged-in flag. UserChangeMobileActivity then opens with type 1 and
                    // the login details, and this activity stays open behind it.
                    if (bean.isLogin == 2) {
                        MMKVUserManager.getInstance().clearUserInfo();
                        AccountBean.INSTANCE.setAccountId(bean.userId + "");
                        Intent intent = new Intent(this, UserChangeMobileActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("isFirstLogin", bean.isFirstLogin);
                        intent.putExtra("loginType", loginType);
                        intent.putExtra("loginMessage",event);
                        intent.putExtra("otherPost",otherPostType);
                        startActivity(intent);


                    } else {
                        // If getLoginType returns an empty name, the success report is skipped.
                        if (!TextUtils.isEmpty(getLoginType())) {
                            ApplogReportUtils.Companion.getInstance().loginSuccess(getLoginType());
                        }
                        // Old user info is cleared before the new account id and logged-in flag 1
                        // are set; saveMyUserInfo then receives mLoginTag.
                        MMKVUserManager.getInstance().clearUserInfo();
                        AccountBean.INSTANCE.setUserLogin(1);
                        AccountBean.INSTANCE.setAccountId(bean.userId + "");
                        UserHttpClient.getInstance().saveMyUserInfo(this, mLoginTag);
                        EventBus.getDefault().post(RefreshEvent.REFRESH_VIPHEAD_INFO);
                        EventBus.getDefault().post(RefreshEvent.REFRESH_ACTIVITIES_STATUS);
                        EventBus.getDefault().post(RefreshEvent.REFRESH_LOGIN_FOLLOW_LIST);
                        EventBus.getDefault().post(RefreshEvent.REFRESH_LOGIN_FOLLOW_BTN);
                        ToastUtils.showShort(getString(R.string.login_successful_text));
                        cancelTimer();
                        // Only the three listed values finish the activity: "" also posts
                        // REFRESH_SIGN_STATE, while "firstCharge" and "newPeople" post
                        // UserLoginEventBean(0). Any other value leaves the screen open.
                        if (otherPostType!=null) {
                            switch (otherPostType) {
                                case "":
                                    EventBus.getDefault().post(RefreshEvent.REFRESH_SIGN_STATE);
                                    UserLoginActivity.this.finish();
                                    break;
                                case "firstCharge":
                                    EventBus.getDefault().post(new UserLoginEventBean(0));
                                    UserLoginActivity.this.finish();
                                    break;
                                case "newPeople":
                                    EventBus.getDefault().post(new UserLoginEventBean(0));
                                    UserLoginActivity.this.finish();
                                    break;

                            }
                        }else{
                            UserLoginActivity.this.finish();
                        }
                    }
                } else {
                    ToastUtils.showShort(bean.message);
                }
                break;
        }
    }

    private String getLoginType() {
        // Maps 0, 1 and 2 to getMOBILE_LOGIN, getQQ_LOGIN and getWECHAT_LOGIN; any other value
        // falls through to "", which skips the success report.
        switch (loginType) {
            case 0:
                return ApplogReportUtils.Companion.getMOBILE_LOGIN();

            case 1:
                return ApplogReportUtils.Companion.getQQ_LOGIN();

            case 2:
                return ApplogReportUtils.Companion.getWECHAT_LOGIN();

        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending ticks from writing to the label after destruction, and
        // unregistering ends WxAuthEvent delivery.
        cancelTimer();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Shows the plain resend text in blue and allows code requests again; it runs both when the
     * countdown ends and when the puzzle fails.
     */
    public void sendAgginView() {
        textViewSendCode.setTextColor(Color.parseColor("#ff3385fd"));
        textViewSendCode.setText(getString(R.string.resend_text));
        mState = 1;
    }

    //开启定时
    public void startTimer() {
        // Once cancelTimer has run, timer is null and this call does nothing.
        if (timer != null)
            timer.start();
    }

    /**
     * Packs the QQ open id, nickname and avatar URL into a WxAuthEvent so it can be forwarded like
     * the other third-party login, then logs in with type 1 and an empty unionid.
     */
    public void qqLogin(String openid, String nickname, String headimgurl) {
        event = new WxAuthEvent("", openid, nickname, headimgurl);
        event.headimgurl = headimgurl;
        event.nickname = nickname;
        event.openid = openid;
        UserHttpClient.getInstance().userLogin(this, listCompositeDisposable, this, true, nickname, headimgurl, openid, "", 1, null, "");

    }


    /**
     * The values must contain openid, access_token and expires_in; if one is missing, getString
     * throws JSONException and the login stops after the stack trace is printed.
     */
    public IUiListener loginListener = new QqLogin.BaseUiListener() {

        @Override
        public void doComplete(JSONObject values) {
            try {
                String openid = values.getString("openid");
                String access_token = values.getString("access_token");
                String expires_in = values.getString("expires_in");

                QQToken qqToken = mTencent.getQQToken();
                mTencent.setOpenId(openid);
                mTencent.setAccessToken(access_token, expires_in);
                UserInfo qqInfo = new UserInfo(getApplicationContext(), qqToken);
                // The profile request is asynchronous and the login starts only from its
                // onComplete; errors, cancels and warnings end the flow with no message to the
                // user.
                qqInfo.getUserInfo(new IUiListener() {

                    @Override
                    public void onError(UiError arg0) {

                    }

                    @Override
                    public void onComplete(Object arg0) {
                        JSONObject jsonObject = (JSONObject) arg0;
                        String nickname = jsonObject.optString("nickname");
                        // optString returns "" for a missing key, so a profile without nickname or
                        // figureurl_qq_2 still logs in, with empty values.
                        String headimgurl = jsonObject.optString("figureurl_qq_2");
                        Log.d(TAG, "qqLogin: " + openid);
                        qqLogin(openid, nickname, headimgurl);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onWarning(int msg) {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void thirdLogin(String tag) {
    }

}
