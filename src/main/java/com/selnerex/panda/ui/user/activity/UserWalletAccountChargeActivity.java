/*
 * Lets the user top up an account, their own or another user's, with the payment method passed in
 * the "type" extra. initData requests the user's own info. setHeadData treats that first answer as
 * the default recipient and requests the charge options (5008), and later answers from a name
 * lookup switch the recipient. Tapping an option creates an order (5030), which PaymentHelper pays
 * through Alipay or WeChat. Then the Alipay callback or a local broadcast checks the order (5031).
 * mChargeUserId, mOrderId and mType are the state shared across these steps.
 */
package com.selnerex.panda.ui.user.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.model.user.UserAccountChargeBean;
import com.tellefen.model.user.UserAccountOrderInfoBean;
import com.tellefen.model.user.UserPersonalHomeHeadBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.SoftKeyboardUtils;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.ApplicationContext;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserChargeQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.util.QuickClickUtils;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.panda.view.PaymentHelper;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值
 */
public class UserWalletAccountChargeActivity extends BaseActivity implements HomeContract.PaySuccessView {


    @BindView(R.id.recyclerView_charge)
    public RecyclerView recyclerViewCharge;
    @BindView(R.id.imageView_userHead)
    public ShapeableImageView imageViewUserHead;
    @BindView(R.id.textView_confirmText)
    public TextView textViewConfirmText;
    @BindView(R.id.editText_input_charge_num)
    public EditText editTextInputChargeNum;
    @BindView(R.id.linearLayout_chareUserView)
    public LinearLayout linearLayoutChareUserView;
    @BindView(R.id.textView_chargeUserName)
    public TextView textViewChargeUserName;//充值
    private UserChargeQuickAdapter userChargeQuickAdapter;
    /**
     * Charge options from the last 5008 answer; the tapped item's adapter position indexes into
     * this list.
     */
    private List<UserAccountChargeBean> mList;
    private PaymentHelper paymentHelper;
    private int mType;//支付方式

    private UserAccountOrderInfoBean userAccountOrderInfoBean;

    /**
     * Own profile, taken from the first user-info answer.
     */
    private UserPersonalHomeHeadBean mMyHeadBean;
    /**
     * Profile of the user found by name; it is cleared when the input field is reopened.
     */
    private UserPersonalHomeHeadBean mOtherHeadBean;

    private LocalReceiver mLocalReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * True until setHeadData has run once, and it decides whether a user-info answer is the own
     * account or a looked-up one.
     */
    private boolean isFirst;
    /**
     * Order id from the last 5030 answer, used by both order-check paths.
     */
    private String mOrderId;
    /**
     * Account the next order charges. An empty value means none is chosen, and option taps then
     * only show a toast.
     */
    private String mChargeUserId;

    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing extra gives 0. With 0 neither payment branch runs, so option taps and
            // order answers do nothing.
            mType = getIntent().getIntExtra("type", 0);
        }
        isFirst = true;
        // Request USER_INFO is answered in setHeadData, which then requests the charge list (5008).
        UserHttpClient.getInstance().getUserInfo(this, listCompositeDisposable, this, false, "");
        // Reports a statistics event for this screen.
        UMStatisticsReportUtils.Companion.getInstance().payViewClick("pay_ym",this);
    }


    @Override
    public void initView() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.account_topup), "");
        // Two-column vertical grid of charge options.
        recyclerViewCharge.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        // The adapter starts without data; the list arrives with the 5008 answer.
        if (null == userChargeQuickAdapter) {
            userChargeQuickAdapter = new UserChargeQuickAdapter(null);
        }
        recyclerViewCharge.setAdapter(userChargeQuickAdapter);

        editTextInputChargeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed text swaps the avatar for the confirm button, and clearing the text
                // swaps them back. So the avatar can be tapped only while the input is empty.
                if (!TextUtils.isEmpty(editTextInputChargeNum.getText().toString())) {
                    textViewConfirmText.setVisibility(View.VISIBLE);
                    imageViewUserHead.setVisibility(View.GONE);
                } else {
                    textViewConfirmText.setVisibility(View.GONE);
                    imageViewUserHead.setVisibility(View.VISIBLE);
                }
            }
        });


        {
            // The receiver starts an order check for each broadcast with this action sent through
            // LocalBroadcastManager. It stays registered until onDestroy.
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
            //1、注册广播
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST");
            mLocalReceiver = new LocalReceiver();
            mLocalBroadcastManager.registerReceiver(mLocalReceiver, intentFilter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_charge_money_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        {
            // Unregistering needs both the receiver and the manager.
            if (null != mLocalReceiver) {
                if (null != mLocalBroadcastManager) {
                    mLocalBroadcastManager.unregisterReceiver(mLocalReceiver);
                }
            }
            if (null != mLocalBroadcastManager) {
                mLocalBroadcastManager = null;
            }
        }
    }

    @Override
    public void onFail(String string, int requestJsonType, Map paramsMap) {
        if (requestJsonType == Environment.USER_INFO_BYNAME) {
            if (null != paramsMap) {
                // The errorCode entry is cast to int. Only code 0 shows a toast, and every other
                // code is silent.
                int errorCode = (int) paramsMap.get("errorCode");
                switch (errorCode) {
                    case 0:
                        ToastUtils.showShort(R.string.please_enter_sure_account_number);
                        break;
                }
            }
        }
    }

    @Override
    public void onSuccessful(Object body, int requestJsonType, Map paramsHashMap) {
        // A body whose JSON form is empty is ignored for every request type.
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(body))) {
            switch (requestJsonType) {
                case Environment.USER_INFO://个人信息（我）
                case Environment.USER_INFO_BYNAME://通过用户名获取
                    setHeadData(body);
                    break;
                case 5008://账号充值列表
                    // The body is turned into JSON and parsed back as a list of
                    // UserAccountChargeBean.
                    mList = JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(body), UserAccountChargeBean.class);
                    userChargeQuickAdapter.setNewData(mList);
                    // The child click target and listener are set again each time the list
                    // arrives. The listener reads mList, mType and mChargeUserId at tap time.
                    userChargeQuickAdapter.addChildClickViewIds(R.id.constraintLayout_chargeView);
                    userChargeQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                            // Proceeds only when isFastClick returns true.
                            if (QuickClickUtils.INSTANCE.isFastClick()) {
                                // Without a chosen account no order is created.
                                if (!TextUtils.isEmpty(mChargeUserId)) {
                                    if (mType == 2) {//支付宝
                                        // Both channels send the same arguments except the payment
                                        // code, which matches mType: "2" here and "1" for WeChat.
                                        // The tapped option's recharge id is sent as a string.
                                        UserHttpClient.getInstance().createOrder(UserWalletAccountChargeActivity.this, listCompositeDisposable, UserWalletAccountChargeActivity.this,true,
                                                mChargeUserId, "1", "2", mList.get(position).getRechargeId() + "", -1);
                                    } else if (mType == 1) {//微信
                                        // WeChat orders are created only when the WeChat app is
                                        // installed, as checked through the shared API object.
                                        if (com.selnerex.config.tool.ActivityMgr.INSTANCE.getMWxApi().isWXAppInstalled()) {
                                            UserHttpClient.getInstance().createOrder(UserWalletAccountChargeActivity.this, listCompositeDisposable, UserWalletAccountChargeActivity.this,true,mChargeUserId, "1", "1", mList.get(position).getRechargeId() + "", -1);
                                        } else {
                                            ToastUtils.showShort(R.string.wx_no_install_tips);
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.please_enter_recharge_account_number);
                                }
                            }
                        }
                    });
                    break;
                case 5030://创建订单
                    // The order id is kept so the later order check can name it.
                    userAccountOrderInfoBean = (UserAccountOrderInfoBean) body;
                    mOrderId = userAccountOrderInfoBean.getOrderId();
                    if (mType == 2) {//支付宝
                        // One PaymentHelper is created lazily and reused. The activity is passed
                        // twice, the second time as the PaySuccessView that receives
                        // zfbPaySuccess.
                        if (paymentHelper == null) {
                            paymentHelper = new PaymentHelper(UserWalletAccountChargeActivity.this, UserWalletAccountChargeActivity.this);
                        }
                        paymentHelper.startAliPay(userAccountOrderInfoBean);
                    } else if (mType == 1) {//微信
                        if (paymentHelper == null) {
                            paymentHelper = new PaymentHelper(UserWalletAccountChargeActivity.this, UserWalletAccountChargeActivity.this);
                        }
                        paymentHelper.startWechatPay(userAccountOrderInfoBean);
                    }
                    break;
                case 5031:
                    // Answer to the order check: show the success toast.
                    ToastUtils.showCustomShort(R.layout.main_toast_pay_success_view);
                    if (mChargeUserId.equals(UserUtils.getUserId())) {//只有给自己充值时才刷新账户信息
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_ACCOUNTINFO);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.imageView_userHead, R.id.textView_confirmText, R.id.textView_feedBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_userHead://1、填写用户id 2、删除填写的用户id
                SoftKeyboardUtils.hideSoftKeyboard(UserWalletAccountChargeActivity.this);//隐藏键盘
                // A hidden input means a recipient is shown. Reopening it clears mChargeUserId and
                // mOtherHeadBean, so option taps only toast until a new name is confirmed.
                if (editTextInputChargeNum.getVisibility() == View.GONE) {//填写用户id
                    editTextInputChargeNum.setVisibility(View.VISIBLE);
                    imageViewUserHead.setImageResource(R.drawable.main_default_avatar_icon);
                    linearLayoutChareUserView.setVisibility(View.GONE);
                    mChargeUserId = "";
                    mOtherHeadBean = null;
                } else {//删除用户id
                    // The TextWatcher hides this avatar while text is present, and this check also
                    // keeps a typed name from being discarded.
                    if (TextUtils.isEmpty(editTextInputChargeNum.getText().toString())) {//没文字才能切换为默认自己用户头像
                        GlideLoadUtils.getInstance().glideMyUserHeadLoad(UserWalletAccountChargeActivity.this, AccountBean.INSTANCE.getUserAvatar(), imageViewUserHead);
                        linearLayoutChareUserView.setVisibility(View.VISIBLE);
                        editTextInputChargeNum.setVisibility(View.GONE);
                        textViewChargeUserName.setText(AccountBean.INSTANCE.getUserNickname());
                        // Switching back charges the own account again. Note that the name shown
                        // here is the nickname from AccountBean, while setHeadData shows userName.
                        mChargeUserId = UserUtils.getUserId();
                    }
                }

                break;
            case R.id.textView_confirmText://确定按钮
                // Input must be at least two characters: "7" is rejected and "77" is looked up.
                // The answer reaches setHeadData through USER_INFO_BYNAME.
                if (TextUtils.isEmpty(editTextInputChargeNum.getText().toString()) || editTextInputChargeNum.getText().toString().length() <= 1) {
                    ToastUtils.showShort(R.string.please_enter_sure_account_number);
                } else {
                    UserHttpClient.getInstance().getUserInfoByName(UserWalletAccountChargeActivity.this, listCompositeDisposable, UserWalletAccountChargeActivity.this, false, editTextInputChargeNum.getText().toString());
                }
                break;
            case R.id.textView_feedBack:
                // A stored flag of 1 opens the user's own feedback list; any other value opens the
                // help page.
                if (MMKVUserManager.getInstance().getUserIsFeedBack() == 1) {
                    startActivity(UserMyFeedBackActivity.class);
                } else {
                    startActivity(UserHelpFeedBackActivity.class);
                }
                break;
        }
    }

    @Override
    public void zfbPaySuccess() {
        // Checks the stored order with the payment code taken from mType; the answer arrives as
        // 5031.
        UserHttpClient.getInstance().checkOrder(this, listCompositeDisposable, this,false, mOrderId, "1", mType + "");
    }

    /**
     * Runs the same order check as zfbPaySuccess for each matching local broadcast, using whatever
     * mOrderId holds at that moment.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到广播后自动调用该方法
            UserHttpClient.getInstance().checkOrder(UserWalletAccountChargeActivity.this, listCompositeDisposable, UserWalletAccountChargeActivity.this,false, mOrderId, "1", mType + "");
        }
    }

    private void setHeadData(Object body) {
        if (isFirst) {
            // Charge options are requested only once, with the first user-info answer.
            UserHttpClient.getInstance().getAccountChargeList(this, listCompositeDisposable, this,true);
            mMyHeadBean = (UserPersonalHomeHeadBean) body;
            // The own profile is saved to MMKVUserManager before it is shown.
            MMKVUserManager.getInstance().saveUserInfo(mMyHeadBean);
            textViewChargeUserName.setText(mMyHeadBean.userName);
            mChargeUserId = mMyHeadBean.userId + "";
        } else {
            // Later answers come from the name lookup and make that user the recipient.
            mOtherHeadBean = (UserPersonalHomeHeadBean) body;
            linearLayoutChareUserView.setVisibility(View.VISIBLE);
            imageViewUserHead.setVisibility(View.VISIBLE);
            editTextInputChargeNum.setVisibility(View.GONE);
            textViewConfirmText.setVisibility(View.GONE);
            // Clearing the text also fires the TextWatcher, which hides the confirm button and
            // shows the avatar, matching the lines above.
            editTextInputChargeNum.setText("");
            textViewChargeUserName.setText(mOtherHeadBean.userName);
            mChargeUserId = mOtherHeadBean.userId + "";
            GlideLoadUtils.getInstance().glideMyUserHeadLoad(UserWalletAccountChargeActivity.this, mOtherHeadBean.headimgurl, imageViewUserHead);
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        // This is set after either branch, so only the very first answer is ever treated as the
        // own account.
        isFirst = false;
    }
}
