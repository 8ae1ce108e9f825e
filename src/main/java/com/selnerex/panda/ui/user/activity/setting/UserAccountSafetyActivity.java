/*
 * Shows the account and security screen: user id, phone, one of a Google, email or phone row, and
 * bind or unbind buttons for WeChat, QQ and Alipay. initData requests the bind info, and its
 * result in onSuccessful fills the screen through setBindInfo. Each later bind or unbind success
 * requests it again. Third-party auth results arrive as EventBus events (WeChat, Alipay) or
 * through onActivityResult and loginListener (QQ); each starts a bind check whose result may open
 * a confirmation dialog. mType records which dialog is open, so leftClick and rightBtnClick know
 * whether to sign out, bind, change a binding or unbind.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.network.LoadingDialog;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.UserUtils;
import com.tellefen.common.utils.manager.MMKVUserManager;
import com.tellefen.model.user.ALiLoginEvent;
import com.tellefen.model.user.UserBindInfoBean;
import com.tellefen.model.user.UserCheckBindingPhoneBean;
import com.tellefen.model.user.WxAuthEvent;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.ui.user.ALiLoginUtils;
import com.selnerex.panda.ui.user.QqLogin;
import com.selnerex.panda.ui.user.dialog.UserLoginOutDialog;
import com.selnerex.panda.view.HomeContract;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*** 设置-个人信息设置--账户安全*/
@Route(path = "/app/SettingUser")
public class UserAccountSafetyActivity extends BaseActivity implements HomeContract.BaseDialogTwoBtnView {
    @BindView(R.id.relativeLayout_changeMobile)
    public RelativeLayout areaPhone;
    @BindView(R.id.rl_google_account)
    public RelativeLayout areaGoogle;
    @BindView(R.id.rl_email_account)
    public RelativeLayout areaMail;
    @BindView(R.id.textView_userId)
    public TextView textViewUserId;
    @BindView(R.id.textView_userPhone)
    public TextView textViewUserPhone;
    @BindView(R.id.tv_google_account)
    public TextView textViewGoogleAccount;
    @BindView(R.id.tv_mail_account)
    public TextView textViewMailAccount;
    @BindView(R.id.textView_bindWxBtn)
    public TextView textViewBindWxBtn;
    @BindView(R.id.textView_bindQQBtn)
    public TextView textViewBindQQBtn;
    @BindView(R.id.textView_bindZfbBtn)
    public TextView textViewBindZfbBtn;
    @BindView(R.id.bindQQCoders)
    public TextView bindQQCoders;

    /**
     * Last bind info from the server; null until the first USER_BIND_INFO result.
     */
    private UserBindInfoBean userBindInfoBean;
    /**
     * Dialog shared by the sign-out prompt and the bind-check prompt; leftClick replaces it with a
     * new one when asking to confirm a change of binding.
     */
    private BaseTwoBtnDialog baseTwoBtnDialog;
    private BaseTwoBtnDialog unbundleDialog;
    private UserLoginOutDialog userLoginOutDialog;
    private LoadingDialog loadingDialog;
    /**
     * Auth ids from the last WeChat, QQ or Alipay login, kept so the bind call in leftClick can
     * send them once the user confirms.
     */
    private String wxOpenId, wxUnionid;
    private String qqOpenId;
    private String zfbAuthCode;
    /**
     * Which dialog the button callbacks act on: 1 sign-out, 2 account bound elsewhere, 3 confirm
     * change of binding, 4 unbind.
     */
    private int mType;
    /**
     * Platform of the current bind check: 0 WeChat, 1 QQ, 2 Alipay. It picks both the dialog text
     * and the bind request in leftClick.
     */
    private int mBindType;
    /**
     * Result of the last bind check. setUnbindContent reads its user_name, so it must be set
     * before mType 3 is reached.
     */
    private UserCheckBindingPhoneBean userCheckBindInfoBean;
    /**
     * Platform to unbind, with the same 0 to 2 coding, sent to unbindInfo once the unbind dialog
     * is confirmed.
     */
    private int unbundleType;

    @Override
    public int getLayoutId() {
        return R.layout.user_account_safety_activity;
    }

    @Override
    public void initData() {
        textViewUserId.setText(UserUtils.getUserId());
        textViewUserPhone.setText(MMKVUserManager.getInstance().getUserPhone());
        // The result comes back in onSuccessful as request USER_BIND_INFO.
        UserHttpClient.getInstance().getUserBindInfo(this, listCompositeDisposable, this, true);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the @Subscribe methods below depend on
        // it.
        EventBus.getDefault().register(this);
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.account_and_security_text), "");
        // INVISIBLE keeps the buttons' space in the layout while they are hidden.
        textViewBindWxBtn.setVisibility(View.INVISIBLE);
        textViewBindQQBtn.setVisibility(View.INVISIBLE);
        textViewBindZfbBtn.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.relativeLayout_changeMobile, R.id.textView_signOutBtn,
            R.id.textView_loginOutBtn, R.id.textView_bindWxBtn, R.id.textView_bindQQBtn, R.id.textView_bindZfbBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_changeMobile:
                startActivity(UserSafetyVerifyActivity.class);
                break;
            case R.id.textView_loginOutBtn:
                // The dialog is created once and reused on later taps.
                if (userLoginOutDialog != null) {
                    userLoginOutDialog.show();
                } else {
                    userLoginOutDialog = new UserLoginOutDialog(this, this);
                    userLoginOutDialog.show();
                }
                break;
            case R.id.textView_signOutBtn:
                // Set before showing, so the confirm button in rightBtnClick treats this as a
                // sign-out.
                mType = 1;
                if (baseTwoBtnDialog != null) {
                    baseTwoBtnDialog.show();
                } else {
                    baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 1);
                    baseTwoBtnDialog.show();
                }
                break;
            // The bind buttons show only once the bind info is loaded (setBindInfo).
            case R.id.textView_bindWxBtn:
                setBindData(userBindInfoBean.wxOpenId, 0, "wx");
                break;
            case R.id.textView_bindQQBtn:
                setBindData(userBindInfoBean.qqOpenId, 1, "qq");
                break;
            case R.id.textView_bindZfbBtn:
                setBindData(userBindInfoBean.alOpenId, 2, "zfb");
                break;
            default:
        }
    }

    public void userBindInfo(String value){}

    private void setBindData(String value, int bindType, String openId) {
        // Only the value "1" counts as bound here. A missing bean, an empty value or any other
        // value goes to userBindInfo with the platform tag instead.
        if (userBindInfoBean == null || TextUtils.isEmpty(value) || !value.equals("1")) {
            userBindInfo(openId);
            return;
        }else {
            mType = 4;
            // Created once; on each use only its text changes to name the platform being unbound.
            if (unbundleDialog == null) {
                unbundleDialog = new BaseTwoBtnDialog(this, this, 2);
            }
            if (bindType == 0) {
                unbundleType = 0;
                setUnbundleDialogContent(getString(R.string.unbind_wechat_hint_text));
            }else if (bindType == 1) {
                unbundleType = 1;
                setUnbundleDialogContent(getString(R.string.unbind_qq_hint_text));
            }else {
                unbundleType = 2;
                setUnbundleDialogContent(getString(R.string.unbind_ali_hint_text));
            }
            unbundleDialog.show();
        }
    }

    @Override
    public void leftClick(int index) {
        // setCheckBindData sets mType 2 when the third-party account already belongs to another
        // user, and this button then asks a second time before moving it.
        if (mType == 2) {
            // the account is bound elsewhere: ask to confirm the change of binding
            mType = 3;
            baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
            if (mBindType == 0) {
                setUnbindContent(getString(R.string.unbind_content_one_text));
            } else if (mBindType == 1) {
                setUnbindContent(getString(R.string.unbind_content_two_text));
            } else {
                setUnbindContent(getString(R.string.unbind_content_three_text));
            }
            baseTwoBtnDialog.show();
        } else if (mType == 3) {
            // Confirmed: bind with the saved auth ids; e.g. mBindType 1 sends qqOpenId, and
            // success returns as USER_BIND_QQ.
            if (mBindType == 0) {
                UserHttpClient.getInstance().bindWx(this, listCompositeDisposable, this, false, wxOpenId, wxUnionid);
            } else if (mBindType == 1) {
                UserHttpClient.getInstance().bindQQ(this, listCompositeDisposable, this, false, qqOpenId);
            } else {
                UserHttpClient.getInstance().bindZfb(this, listCompositeDisposable, this, false, zfbAuthCode);
            }
        }
    }

    @Override
    public void rightBtnClick(int index) {
        if (index == 1) {
            // Signing out: the stored user info is cleared before the request, so it is gone
            // whichever callback runs. Only success resets the login flag and closes the screen.
            if (mType == 1) {
                showLoading();
                MMKVUserManager.getInstance().clearAllUserInfo();
                UserHttpClient.getInstance().getUserCheck(this, true, new UserHttpClient.UserCheckListener() {
                    @Override
                    public void onFail() {
                        ToastUtils.showShort(getString(R.string.log_out_fail_text));
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess() {
                        dismissLoading();
                        ToastUtils.showShort(getString(R.string.log_out_successfully_text));
                        AccountBean.INSTANCE.setUserLogin(0);
                        finish();
                    }
                });
            } else if (mType == 2) {
                // Declining to move a binding that belongs to another user ends the flow and
                // closes the screen.
                ToastUtils.showShort(getString(R.string.binding_failed_text));
                finish();
            }else if (mType == 4) {
                // Unbinds the platform chosen in setBindData; success returns as USER_UNBIND_INFO.
                UserHttpClient.getInstance().unbindInfo(this, listCompositeDisposable, this, false, unbundleType);
            }
        } else if (index == 2) {
            // Reuses this activity's intent, with its extras, retargeted to
            // UserAuthenticationActivity; the result comes back with request code 7000.
            Intent intent = getIntent();
            intent.setClass(this, UserAuthenticationActivity.class);
            startActivityForResult(intent, 7000);
        }
    }

    private void showLoading() {
        // The loading dialog is created lazily and reused; onDestroy drops the reference.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void setBindInfo() {
        textViewUserPhone.setText(userBindInfoBean.phone);
        // Saving the phone lets initData and ChangPhoneEvent, which read it back from MMKV, show
        // the same number.
        MMKVUserManager.getInstance().saveUserPhone(userBindInfoBean.phone);

        textViewBindWxBtn.setVisibility(View.VISIBLE);
        textViewBindQQBtn.setVisibility(View.VISIBLE);
        textViewBindZfbBtn.setVisibility(View.VISIBLE);
        setViewData(userBindInfoBean.wxOpenId, textViewBindWxBtn);
        setViewData(userBindInfoBean.qqOpenId, textViewBindQQBtn);
        setViewData(userBindInfoBean.alOpenId, textViewBindZfbBtn);

        if (userBindInfoBean.googleId != null && !userBindInfoBean.googleId.trim().equals("")){
            // 如果存在googleId（当为Google登录时）添加一个google账号框，修改手机号的框不显示
            areaGoogle.setVisibility(View.VISIBLE);
            areaMail.setVisibility(View.GONE);
            areaPhone.setVisibility(View.GONE);
            // The Google row shows the email only when one is present; otherwise its text is left
            // as it was.
            if (userBindInfoBean.email != null && !userBindInfoBean.email.trim().equals("")){
                textViewGoogleAccount.setText(userBindInfoBean.email);
            }
        }else {
            // 如果此时登录的为邮箱账号，添加一个邮箱账号框，修改手机号的框不显示
            if (userBindInfoBean.email != null && !userBindInfoBean.email.trim().equals("")){
                areaGoogle.setVisibility(View.GONE);
                areaMail.setVisibility(View.VISIBLE);
                areaPhone.setVisibility(View.GONE);
                textViewMailAccount.setText(userBindInfoBean.email);
            }else {
                // 既不是Google登录也不是邮箱账号登录，添加一个修改手机的框
                areaGoogle.setVisibility(View.GONE);
                areaMail.setVisibility(View.GONE);
                areaPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setViewData(String data, TextView textView) {
        // An empty value or "0" is shown as unbound, with the view selected; any other value shows
        // the unbind text, unselected.
        if (TextUtils.isEmpty(data) || data.equals("0")) {
            textView.setText(getString(R.string.de_binding_text));
            textView.setSelected(true);
        } else {
            textView.setText(getString(R.string.un_bundling_text));
            textView.setSelected(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void ChangPhoneEvent(RefreshEvent event) {
        // Other refresh events are ignored; only a phone change reloads the number from MMKV.
        if (event == RefreshEvent.CHANGE_THE_PHONE_NUMBER) {
            textViewUserPhone.setText(MMKVUserManager.getInstance().getUserPhone());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void handleWxAuthEvent(WxAuthEvent wxAuthEvent) {
        // The ids are stored for the later bind call and then checked; the result returns as
        // USER_CHECK_BIND_WX.
        wxOpenId = wxAuthEvent.openid;
        wxUnionid = wxAuthEvent.unionid;
        UserHttpClient.getInstance().checkBindWx(this, listCompositeDisposable, this, false, wxOpenId, wxUnionid);
    }

    /**
     * Same method name as the WeChat handler, but EventBus dispatches by parameter type, so this
     * one receives Alipay login events; the check returns as USER_CHECK_BIND_ZFB.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void handleWxAuthEvent(ALiLoginEvent aliLoginEvent) {
        zfbAuthCode = aliLoginEvent.authCode;
        UserHttpClient.getInstance().checkBindZfb(this, listCompositeDisposable, this, false, zfbAuthCode);
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {
        // Each bind, unbind or direct-bind success reloads the bind info, which returns as
        // USER_BIND_INFO and refreshes the screen.
        switch (requestCode) {
            // bind info loaded
            case Environment.USER_BIND_INFO:
                userBindInfoBean = (UserBindInfoBean) data;
                setBindInfo();
                break;
            // unbinding done
            case Environment.USER_UNBIND_INFO:
                ToastUtils.showShort(getString(R.string.unbinding_succeeded_text));
                UserHttpClient.getInstance().getUserBindInfo(this, listCompositeDisposable, this, false);
                break;
            // WeChat binding checked
            case Environment.USER_CHECK_BIND_WX:
                // mBindType is set before setCheckBindData, so a later leftClick picks the WeChat
                // text and request.
                mBindType = 0;
                setCheckBindData((UserCheckBindingPhoneBean) data,
                        getString(R.string.binding_wx_hint_first_text),
                        getString(R.string.binding_wx_hint_second_text));
                break;
            // QQ binding checked
            case Environment.USER_CHECK_BIND_QQ:
                mBindType = 1;
                setCheckBindData((UserCheckBindingPhoneBean) data,
                        getString(R.string.binding_qq_hint_first_text),
                        getString(R.string.binding_qq_hint_second_text));
                break;
            // Alipay binding checked
            case Environment.USER_CHECK_BIND_ZFB:
                mBindType = 2;
                setCheckBindData((UserCheckBindingPhoneBean) data,
                        getString(R.string.binding_ali_hint_first_text),
                        getString(R.string.binding_ali_hint_second_text));
                break;
            // binding done
            case Environment.USER_BIND_WX:
            case Environment.USER_BIND_QQ:
            case Environment.USER_BIND_ZFB:
                ToastUtils.showShort(getString(R.string.binding_succeeded_text));
                UserHttpClient.getInstance().getUserBindInfo(this, listCompositeDisposable, this, false);
                break;
            // Alipay auth info received
            case 5065:
                String info = (String) data;
                new ALiLoginUtils(this).authV2(info);
                break;
            default:
        }
    }

    private void setUnbindContent(String content) {
        // Message order: fixed prefix, the other account's user_name, the platform text, then a
        // fixed ending. It needs userCheckBindInfoBean from the preceding check.
        baseTwoBtnDialog.setTitleContent(getString(R.string.unbinding_tips_text),
                getString(R.string.main_changebind_content) + userCheckBindInfoBean.user_name + content +
                        getString(R.string.unbind_content_four_text),
                getString(R.string.main_confirm_txt), getString(R.string.main_cancel_txt));
    }

    private void setUnbundleDialogContent(String content) {
        unbundleDialog.setTitleContent(getString(R.string.unbinding_tips_text), content);
    }

    private void setCheckBindData(UserCheckBindingPhoneBean data, String content1, String content2) {
        userCheckBindInfoBean = data;
        // State 1 means bound at once, so the info is reloaded. State -1 means the account belongs
        // to another user, shown with that user's name and coin and arch balances. Any other state
        // does nothing.
        if (userCheckBindInfoBean.state == 1) {
            ToastUtils.showShort(getString(R.string.binding_succeeded_text));
            UserHttpClient.getInstance().getUserBindInfo(this, listCompositeDisposable, this, false);
        } else if (userCheckBindInfoBean.state == -1) {
            mType = 2;
            if (baseTwoBtnDialog == null) {
                // Reused if the sign-out prompt already created it; its title, text and buttons
                // are overwritten below.
                baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
            }
            baseTwoBtnDialog.setTitleContent(getString(R.string.binding_tips_text),
                    content1 + userCheckBindInfoBean.user_name + content2 +
                            getString(R.string.main_bind_content1) + userCheckBindInfoBean.coin_balance +
                            getString(R.string.main_bind_content2)
                            + userCheckBindInfoBean.arch_balance + getString(R.string.main_bind_content3),
                    getString(R.string.main_unbind_txt), getString(R.string.main_cancl_bind_txt));
            baseTwoBtnDialog.show();
        }
    }

    /*** QQ登录回调*/
    public IUiListener loginListener = new QqLogin.BaseUiListener() {
        @Override
        public void doComplete(JSONObject values) {
            // The openid is stored for the later bind call and checked, returning as
            // USER_CHECK_BIND_QQ. A missing key throws JSONException, and the check is skipped.
            try {
                // 获取用户openid信息，用户唯一标识
                qqOpenId = values.getString("openid");
                UserHttpClient.getInstance().checkBindQq(UserAccountSafetyActivity.this,
                        listCompositeDisposable, UserAccountSafetyActivity.this, false, qqOpenId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 成功或者失败的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result goes to the Tencent SDK, which calls loginListener when it is a QQ login
        // result.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so no events reach the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        loadingDialog = null;
    }

}
