/*
 * Shows a limited-time discount offer with a countdown and lets the user pay for it by WeChat or
 * Alipay. initView binds the view model, closes the dialog when the countdown ends, registers a
 * local broadcast receiver, records today as the day the offer was shown, and listens for a login
 * result. loadData fetches the discount and then the remaining time, and dismisses the dialog if
 * either is missing. A payment click sets mType, checks login and creates the order; the broadcast
 * receiver (type 1) or the Alipay callback (type 2) then checks the order and ends in
 * setCheckOrderData. onStop saves the remaining time, and onDestroy posts it in seconds.
 */
package com.tellefen.usercenter.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.PaymentHelper
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.user.UserCrashBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.DialogFragmentLimitedTimePreferentialBinding
import com.tellefen.usercenter.viewmodel.LimitedTimePreferentialViewModel
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.RefreshEvent

import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

/***
 * 限时优惠
 */

@Route(path = "/userCenter/LimitedTimePreferential")
class LimitedTimePreferentialDialogFragment :
    ShadowDialogFragment<DialogFragmentLimitedTimePreferentialBinding>() {

    /**
     * Set by onClick before startPay and read again by setCreateOrderData, including when the
     * order resumes after login.
     */
    private var mType = 0 //支付方式 1：微信 2：支付宝
    private val mViewModel: LimitedTimePreferentialViewModel by viewModel()
    /**
     * Filled only in onStop; if onStop never ran, onDestroy posts -1 / 1000 = 0, because Long
     * division truncates.
     */
    private var mCurTime = -1L
    private var mLocalBroadcastManager: LocalBroadcastManager? = null
    private var mLocalReceiver: LocalReceiver? = null
    /**
     * Lazy, so activity is read at the first payment rather than at construction, when the
     * fragment is not yet attached.
     */
    private val mPaymentHelper by lazy { PaymentHelper(activity) }
    override fun getLayoutId() = R.layout.dialog_fragment_limited_time_preferential

    // 是否重新开始倒计时，由参数 eggsRestart 传入
    private val restartCountdown: Boolean by lazy {
        // Both missing arguments and a missing key give false.
        arguments?.getBoolean("eggsRestart", false) ?: false

    }

    /**
     * For example, a 1080 px wide screen gives 1047.6, truncated to 1047.
     */
    override var dialogWidth = (AppTool.getScreenWidth() * 0.97F).toInt()
    override var cancelAble = true
    override var outsideCancelAble = true

    override fun initView() {
        bindingView.setLifecycleOwner(this)
        bindingView.setPresenter(this)
        bindingView.vm = mViewModel

        // The offer expires with the countdown, so the dialog closes at that point.
        bindingView.countDownV.setCountDownEndListener {
            dismiss()
        }
        mLocalBroadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
        val intentFilter = IntentFilter() //实例化意图过滤器
        // The receiver is registered only with LocalBroadcastManager, so only in-process
        // broadcasts with this action reach it.
        intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST") //添加动作
        mLocalReceiver = LocalReceiver()
        mLocalBroadcastManager?.registerReceiver(
            mLocalReceiver!!,
            intentFilter
        )//注册接收本地广播的广播接收器
        bindingView.oldPriceTv.apply { paint.flags = Paint.STRIKE_THRU_TEXT_FLAG }
        // Assigning flags on the previous line replaces every flag, including anti-aliasing, so it
        // is turned back on here.
        bindingView.oldPriceTv.apply { paint.isAntiAlias = true }
        DeployBean.enterMyWalletCount=0L
        // Stored as a day-formatted date, so the shown date is kept once per calendar day.
        MMKVDefaultManager.getInstance().setLimitedTimePreferentialDate(
            DateTimeUtils.formatDateDay(
                DateTimeUtils.gainCurrentDate()
            )
        )
        ApplogReportUtils.instance.tcExposure(ApplogReportUtils.CAIDAN_TC)
        OperationEvent.chargeDialogLoginChanged.observe(this) {
            OperationEvent.chargeDialogLoginChanged.value?.let {
                // 2000001 is the request code that startPay passes to the login flow, so it marks
                // a login started from this dialog. The order is then created with the payment
                // type chosen before login. Resetting the value to 0 keeps a later emission from
                // creating a second order.
                if (it == 2000001) {
                    setCreateOrderData()
                    OperationEvent.chargeDialogLoginChanged.value = 0
                }
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // The countdown is requested only after the discount succeeds; a failed discount closes
        // the dialog without asking for the countdown.
        mViewModel.getPayDiscount(restartCountdown) {
            if (it) {
                mViewModel.getCountdown {
                    startDownDown(it.surplusTime)
                }
            } else {
                dismiss()
            }

        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.closeIv -> {
                        dismiss()
                    }
                    R.id.alipayTv -> {
                        mType = 2
                        startPay()
                    }
                    R.id.wxPayTv -> {
                        mType = 1
                        startPay()
                    }
                }
            }
        }
    }

    private fun startPay() {
        ApplogReportUtils.instance
            .modularClick(ApplogReportUtils.PAY_BUTTON, ApplogReportUtils.CAIDAN_TC)
        // The click is reported even when no offer id has loaded yet, but no order is made.
        if (mViewModel.mPreferentialBean.value?.id.isNullOrEmpty()) {
            return
        }
        // A logged-out user may still pay only when noLoginCharge allows it; otherwise the order
        // waits for the login result observed in initView.
        if (AccountBean.userLogin != 1 && !MMKVUserManager.getInstance().noLoginCharge()) {
            //未登录
            context?.let { startFlashOrSimpleLogin(it, "", 2000001) }
            return
        }
        setCreateOrderData()
    }

    inner class LocalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mViewModel.checkOrder(1) {
                setCheckOrderData(it)
            }

        }
    }

    private fun setCreateOrderData() {
        // WeChat is blocked only when the API object exists and reports the app missing; a null
        // API lets the order go ahead.
        if (mType == 1 && ActivityMgr.mWxApi != null && !ActivityMgr.mWxApi!!.isWXAppInstalled) {
            ToastUtils.showShort(getString(R.string.wx_no_install_tips))
            return
        }
        // An empty id is passed when the offer is missing, because this path can also be reached
        // from the login observer, which skips startPay's id check.
        mViewModel.discountOrder(mViewModel.mPreferentialBean.value?.id ?: "", mType) {
            when (mType) {
                1 -> { //微信
                    mPaymentHelper.startWechatPay(it)
                }
                2 -> { //支付宝
                    // Alipay returns through this callback, and the order is checked as type 2.
                    mPaymentHelper.startAliPay(it) {
                        mViewModel.checkOrder(2) {
                            setCheckOrderData(it)
                        }
                    }
                }
            }

        }
    }

    private fun setCheckOrderData(it: UserCrashBean) {
        ApplogReportUtils.instance.paySuccess(
            it.isFirstRecharge,
            ApplogReportUtils.COIN_GOODS,
            mViewModel.mPreferentialBean.value?.id,
            it.totalFee?.toFloatOrNull(),
            UserUtils.getPayMethod(mType),
            ApplogReportUtils.CAIDAN_TC
        )
        MMKVUserManager.getInstance().saveUserIsUserPay(1)
        MMKVDefaultManager.getInstance()
            .setLimitedTimePreferentialPayDate(DateTimeUtils.formatDateDay(DateTimeUtils.gainCurrentDate()))
        // Cancelling first should keep the countdown from reaching its end listener while the
        // dialog is closing.
        bindingView.countDownV.cancelCountDown()
        ToastUtils.showCustomShort(R.layout.main_toast_pay_success_view)
        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_ACCOUNTINFO)
        dismiss()
    }

    /**
     * The server time is in seconds; for example, 90 becomes 90000 ms. Null, zero or negative time
     * closes the dialog.
     */
    fun startDownDown(curTime: Long?) {
        if (curTime != null && curTime > 0L) {
            bindingView.countDownV.startCountDown(curTime * 1000L)
        } else {
            dismiss()
        }

    }

    override fun onDestroy() {
        // mCurTime is in milliseconds and is posted as seconds, for example 45500 becomes 45.
        OperationEvent.preferentialChanged.postValue(mCurTime / 1000L)
        // Unregistering here keeps the inner receiver, which holds this fragment, from outliving
        // it.
        if (mLocalReceiver != null && mLocalBroadcastManager != null) {
            mLocalBroadcastManager?.unregisterReceiver(mLocalReceiver!!)
        }
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager = null
        }
        super.onDestroy()
        close?.invoke()
    }

    override fun onStop() {
        super.onStop()
        // Read in onStop, while the binding is still available for onDestroy to use.
        mCurTime = bindingView.countDownV.curTime
    }
}
