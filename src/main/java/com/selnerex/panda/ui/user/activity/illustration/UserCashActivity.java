/*
 * Lets the user withdraw an amount up to a balance. The amount field is checked against the
 * balance on every edit, and the button opens UserCrashDialog, whose two choices send applyCrash
 * with the parsed amount. Server replies come into onSuccessful and branch on request code. A
 * withdrawal reply with a state other than 1, or a bind check with state -1, opens
 * BaseTwoBtnDialog, and its left button steps mStatus through a two-tap bind flow. WxAuthEvent and
 * ALiLoginEvent arrive over EventBus and start the bind checks. An accepted withdrawal reloads the
 * account info, which resets the balance and the field.
 */
package com.selnerex.panda.ui.user.activity.illustration;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.model.user.ALiLoginEvent;
import com.tellefen.model.user.UserAccountInfoOldBean;
import com.tellefen.model.user.UserCheckBindingPhoneBean;
import com.tellefen.model.user.UserCrashBean;
import com.tellefen.model.user.WxAuthEvent;
import com.selnerex.config.tool.DateTimeUtils;
import com.selnerex.config.tool.SoftKeyboardUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.ui.user.ALiLoginUtils;
import com.selnerex.panda.ui.user.dialog.UserCrashDialog;
import com.selnerex.panda.view.DecimalDigitsInputFilter;
import com.selnerex.panda.view.HomeContract;

import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class UserCashActivity extends BaseActivity implements  HomeContract.UserSexView, HomeContract.BaseDialogTwoBtnView {
    private UserCheckBindingPhoneBean userCheckBindInfoBean;
    private UserAccountInfoOldBean userAccountInfoOldBean;
    /**
     * Upper limit that the text watcher compares each entry against; it stays 0 until initData or
     * an account-info reply sets it.
     */
    private double canCashNum;
    private UserCrashBean userCrashBean;


    @BindView(R.id.editText_input_cashNum)
    public EditText editTextInputCashNum;
    @BindView(R.id.imageView_input_money_del)
    public ImageView imageViewInputMoneyDel;
    @BindView(R.id.textView_cash_tips)
    public TextView textViewCashTips;
    @BindView(R.id.textView_cashBtn)
    public TextView textViewCashBtn;
    @BindView(R.id.textView_cashNum)
    public TextView textViewCashNum;


    private UserCrashDialog userCrashDialog;
    /**
     * Amount parsed when the dialog opens; checkMale and checkFemale send this value, not whatever
     * the field holds later.
     */
    private double inputNum;
    /**
     * The event handlers store these codes so that leftClick can reuse them for the bind request
     * after the user has tapped through the dialog.
     */
    private String zfbAuthCode, account_balance, wxOpenId,  wxUnionid;
    private BaseTwoBtnDialog baseTwoBtnDialog;
    /**
     * mStatus picks what leftClick does: 1 after a bind check with state -1, 2 after the first
     * tap, -1 after a withdrawal reply whose state is not 1. mBindType is 0 after the Wx check and
     * 2 after the Zfb check, and it chooses the bind call. mType is set to 0, 1 or 3 by the last
     * action.
     */
    private int mStatus, mType, mBindType;




    @Override
    public int getLayoutId() {
        return R.layout.user_my_cash_activity;
    }


    @Override
    public void initView() {
        // Registering here pairs with unregister in onDestroy; neither Subscribe handler receives
        // events before this call.
        EventBus.getDefault().register(this);

        // The button starts selected, and onViewClicked treats a selected button as enabled.
        textViewCashBtn.setSelected(true);
        // LengthFilter(10) caps the text at ten characters, alongside the decimal filter.
        editTextInputCashNum.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)});
        editTextInputCashNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: with a balance of 50, typing 60 shows the tip, deselects the button and
                // greys its text. Editing back to 45 hides the tip and restores the selected
                // button with dark text.
                imageViewInputMoneyDel.setVisibility(!TextUtils.isEmpty(editTextInputCashNum.getText().toString()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(editTextInputCashNum.getText().toString())) {
                    if (Double.parseDouble(editTextInputCashNum.getText().toString()) > canCashNum) {
                        textViewCashTips.setVisibility(View.VISIBLE);
                        textViewCashBtn.setSelected(false);
                        textViewCashBtn.setTextColor(0xFF999999);
                    } else {
                        textViewCashTips.setVisibility(View.GONE);
                        textViewCashBtn.setSelected(true);
                        textViewCashBtn.setTextColor(0xFF222222);
                    }
                } else {
                    // Clearing the field resets the over-limit state only when the tip was
                    // showing, so an empty field never leaves the button greyed.
                    if (textViewCashTips.getVisibility() == View.VISIBLE) {
                        textViewCashTips.setVisibility(View.GONE);
                        textViewCashBtn.setSelected(true);
                        textViewCashBtn.setTextColor(0xFF222222);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // canCashNum stays 0 when this extra is missing or empty, and the field is then
            // prefilled with formatNumber(0).
            account_balance = getIntent().getStringExtra("account_balance");
            if (!TextUtils.isEmpty(account_balance)){
                canCashNum=Double.parseDouble(account_balance);
            }
        }

        // Prefilling the field with the full balance lets the user withdraw everything without
        // typing.
        editTextInputCashNum.setText(DateTimeUtils.formatNumber(canCashNum));
    }




    @OnClick({R.id.imageView_input_money_del, R.id.editText_input_cashNum, R.id.textView_cashBtn, R.id.textView_changeMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_input_money_del:
                // Only a non-empty field is cleared, and the keyboard reopens so a new amount can
                // be typed at once.
                if (!TextUtils.isEmpty(editTextInputCashNum.getText().toString())) {
                    editTextInputCashNum.setText("");
                    SoftKeyboardUtils.showSoftKeyboard(editTextInputCashNum);
                }
                break;
            case R.id.editText_input_cashNum:
            case R.id.textView_changeMoney:
                // The field and textView_changeMoney both lead here: the cursor is shown, the
                // caret moves to the end of any existing text, and the keyboard opens.
                editTextInputCashNum.setCursorVisible(true);
                if (!TextUtils.isEmpty(editTextInputCashNum.getText().toString())) {
                    editTextInputCashNum.setSelection(editTextInputCashNum.getText().length());
                }
                SoftKeyboardUtils.showSoftKeyboard(editTextInputCashNum);
                break;
            case R.id.textView_cashBtn:
                // A greyed button (amount above the balance) or an empty field asks nothing. Else
                // the dialog asks where the amount goes, and checkMale or checkFemale sends it.
                if (textViewCashBtn.isSelected() && !TextUtils.isEmpty(editTextInputCashNum.getText().toString())) {
                    inputNum = Double.parseDouble(editTextInputCashNum.getText().toString());
                    // The dialog is built on the first tap and reused on later taps.
                    if (userCrashDialog == null) {
                        userCrashDialog = new UserCrashDialog(this, this);
                    }
                    userCrashDialog.show();
                }
                break;
        }
    }



    @Override
    public void leftClick(int position) {
        // With mStatus 1, the first tap opens a fresh dialog and advances mStatus to 2. With
        // mStatus 2, the second tap sends bindWx with the stored openid and unionid when mBindType
        // is 0, and otherwise sends bindZfb with the stored auth code. Any other mStatus does
        // nothing.
        switch (mStatus) {
            case 1:
                mType = 3;
                baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
                mStatus = 2;
                baseTwoBtnDialog.show();
                break;
            case 2:
                if (mBindType == 0) {
                    UserHttpClient.getInstance().bindWx(this, listCompositeDisposable, this, false, wxOpenId,  wxUnionid);
                } else {
                    UserHttpClient.getInstance().bindZfb(this, listCompositeDisposable, this, false, zfbAuthCode);
                }
                break;
        }
    }

    @Override
    public void rightBtnClick(int position) {

    }

    @Override
    public void checkMale() {
        mType = 0;
        // The two choices differ only in the final argument, 0 here and 1 in checkFemale.
        UserHttpClient.getInstance().applyCrash(UserCashActivity.this, listCompositeDisposable, this, false, inputNum, 0);
    }

    @Override
    public void checkFemale() {
        mType = 1;
        UserHttpClient.getInstance().applyCrash(UserCashActivity.this, listCompositeDisposable, this, false, inputNum, 1);

    }



    private void setCheckBindData(UserCheckBindingPhoneBean userCheckBindInfoBean, String wxBindOpenid, String zfbBindUserId) {
        this.userCheckBindInfoBean = userCheckBindInfoBean;
        // A state of 1 reloads the bind info. A state of -1 shows the dialog with mStatus 1, so
        // leftClick starts the bind steps. Any other state does nothing.
        if (userCheckBindInfoBean.state == 1) {
            UserHttpClient.getInstance().getUserBindInfo(this, listCompositeDisposable, this, false);
        } else if (userCheckBindInfoBean.state == -1) {
            if (baseTwoBtnDialog == null) {
                baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
            }
            mStatus = 1;
            baseTwoBtnDialog.show();
        }
    }

    private void setUnbindContent(String content) {
    }

    private void thirdLogin(String platformName) {
    }


    @Override
    public void onSuccessful(Object object, int requestCode, Map params) {
        // The branch follows the request code. USER_CHECK_BIND_WX and USER_CHECK_BIND_ZFB record
        // mBindType, which leftClick reads later, and pass the reply to setCheckBindData.
        switch (requestCode) {
            case 5065:
                // The reply for request code 5065 is cast to a String and handed to
                // ALiLoginUtils.authV2.
                String alipayUser = (String) object;
                ALiLoginUtils alipay = new ALiLoginUtils(UserCashActivity.this);
                alipay.authV2(alipayUser);
                break;
            case Environment.USER_CHECK_BIND_WX:
                mBindType = 0;
                setCheckBindData((UserCheckBindingPhoneBean) object, wxOpenId, null);
                break;
            case Environment.USER_BIND_WX:
            case Environment.USER_BIND_ZFB:
                // After either bind call succeeds, the bind info is fetched again.
                UserHttpClient.getInstance().getUserBindInfo(this, listCompositeDisposable, this, false);
                break;
            case Environment.USER_CHECK_BIND_ZFB:
                mBindType = 2;
                setCheckBindData((UserCheckBindingPhoneBean) object, null, zfbAuthCode);
                break;
            case Environment.USER_CRASH_APPLY:
                userCrashBean = (UserCrashBean) object;
                // A state of 1 reloads the account info so the new balance reaches the field. Any
                // other state shows the dialog with mStatus -1, and leftClick has no case for that
                // value.
                if (userCrashBean.getState() == 1) {
                    UserHttpClient.getInstance().getUserAccountInfo(UserCashActivity.this, listCompositeDisposable, this, false);
                } else {
                    if (baseTwoBtnDialog == null) {
                        baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
                    }
                    mStatus = -1;
                    baseTwoBtnDialog.show();
                }
                break;
            case Environment.MAIN_USER_ACCOUNT_INFO:
                userAccountInfoOldBean = JsonUtils.INSTANCE.getBeanForJson(object, UserAccountInfoOldBean.class);
                MMKVUserManager.getInstance().saveUserAccountInfo(userAccountInfoOldBean);
                String accountBalance = userAccountInfoOldBean.accountBalance;
                // A null balance counts as 0; the watcher then greys the button for any positive
                // amount.
                if (accountBalance != null) {
                    canCashNum = Double.parseDouble(accountBalance);
                } else {
                    canCashNum = 0;
                }
                // The field is reset to the refreshed balance with the caret at the end, and the
                // bean is posted so other EventBus subscribers get the new account info.
                editTextInputCashNum.setText(DateTimeUtils.formatNumber(canCashNum));
                editTextInputCashNum.setSelection(editTextInputCashNum.getText().length());
                EventBus.getDefault().post(userAccountInfoOldBean);

                break;
        }
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWxAuthEvent(ALiLoginEvent event) {
        // Runs on the main thread. It keeps the auth code for a later bindZfb and sends
        // checkBindZfb with it.
        zfbAuthCode=event.authCode;
        UserHttpClient.getInstance().checkBindZfb(this, listCompositeDisposable, this, false, zfbAuthCode);
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWxAuthEvent(WxAuthEvent event) {
        // Runs on the main thread. It keeps the openid and unionid for a later bindWx and sends
        // checkBindWx with both.
        wxOpenId=event.openid;
        wxUnionid=event.unionid;
        UserHttpClient.getInstance().checkBindWx(this, listCompositeDisposable, this, false, wxOpenId, wxUnionid);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
