/*
 * Runs a discounted VIP purchase dialog from button tap to success screen. A tap on the Alipay or
 * WeChat button sets payMethod and calls startPay, which checks the selected vipId and the login
 * state. It then calls setCreateOrderData, which checks that WeChat is installed, and requestOrder
 * hands the created order to PaymentHelper. Completion comes back either through the Alipay
 * callback or through a local broadcast caught by LocalReceiver. Both paths call checkOrder and
 * then setCheckOrderData, which stores the purchase flags, posts refresh events, shows the success
 * dialog and dismisses. The receiver is registered in initView and unregistered in onDestroyView.
 */
package com.tellefen.home.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tellefen.common.comment.UserVipChargeSuccessDialog
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.PaymentHelper
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.RefreshConfigManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.utils.report.ApplogReportUtils.Companion.PAY_BUTTON
import com.tellefen.common.utils.report.ApplogReportUtils.Companion.VIP_GOODS
import com.tellefen.common.utils.report.ApplogReportUtils.Companion.ZHEKOUVIP_TC
import com.tellefen.home.R
import com.tellefen.home.databinding.MemberLimitDiscountsDialogFragmentBinding
import com.tellefen.home.viewmodel.MemberLimitDiscountsViewModel
import com.tellefen.model.user.UserCrashBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

class MemberLimitDiscountsDialogFragment : ShadowDialogFragment<MemberLimitDiscountsDialogFragmentBinding>() {
    /**
     * Lazy, so the helper is built from the activity on first payment, after the fragment is
     * attached.
     */
    val mPaymentHelper: PaymentHelper by lazy { PaymentHelper(activity) }
    private val viewModel: MemberLimitDiscountsViewModel by viewModel()

    /**
     * Computed once from the screen width at construction; for example, a 1080 px screen gives
     * 750.
     */
    private var mDialogWidth = (AppTool.getScreenWidth() * 0.6945f).toInt()

    private var broadcastManager: LocalBroadcastManager? = null
    private var receiver: LocalReceiver? = null

    override var dialogWidth: Int
        get() = mDialogWidth
        set(dialogWidth) {
            mDialogWidth = dialogWidth
        }

    override fun getLayoutId(): Int {
        return R.layout.member_limit_discounts_dialog_fragment
    }

    private fun strikeOriginalPrice() {
        // Assignment replaces the paint's whole flag set with the strike-through flag.
        bindingView.thirdUnit.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun initView() {
        bindingView.setViewModel(viewModel)
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        bindingView.setDeployBean(DeployBean)
        // Without a context the manager stays null, registration is skipped, and onDestroyView
        // then has nothing to unregister.
        broadcastManager = if (context != null) LocalBroadcastManager.getInstance(
            requireContext()
        ) else null
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST")
        receiver = LocalReceiver()
        broadcastManager?.registerReceiver(receiver!!, intentFilter)
        ApplogReportUtils.instance.tcExposure(ZHEKOUVIP_TC)
    }

    override fun onDestroyView() {
        // Unregistering before super stops broadcasts from reaching viewModel once the view is
        // gone.
        receiver?.let { broadcastManager?.unregisterReceiver(it) }
        receiver = null
        super.onDestroyView()
    }

    inner class LocalReceiver : BroadcastReceiver() { //注意：内部类
        override fun onReceive(context: Context, intent: Intent) {
            // The inner class can reach this fragment's viewModel and setCheckOrderData; it passes
            // 1 where the Alipay path passes 2, the same numbers payMethod uses.
            viewModel.checkOrder(3.toString(), 1) { setCheckOrderData(it) }
        }
    }

    private var payMethod = 0 // 支付方式 1 微信。 2 支付宝
    private fun requestOrder(payType: String, mobile: String, vipId: Int) {
        // A null order result starts no payment, and a payMethod other than 1 or 2 matches neither
        // branch.
        viewModel.createOrder(payType, payMethod.toString(), mobile, vipId) {
            if (it != null) {
                when (payMethod) {
                    1 -> mPaymentHelper.startWechatPay(it)
                    // Only the Alipay path checks the order from its own callback.
                    2 -> mPaymentHelper.startAliPay(it) { viewModel.checkOrder(payType, 2) { setCheckOrderData(it) } }
                }
            }
        }
    }

    fun startPay() {
        ApplogReportUtils.instance.modularClick(PAY_BUTTON, ZHEKOUVIP_TC)
        // A vipId of -1 stops the flow with a toast before login or order creation.
        if (viewModel.vipId.value == -1) {
            ToastUtils.showShort(getString(R.string.user_create_order_tips))
            return
        }
        // A user who is not logged in is sent to login unless noLoginCharge allows paying without
        // it; no order is created on that path.
        if (AccountBean.userLogin != 1 && !MMKVUserManager.getInstance().noLoginCharge()) {
            if (context != null) {
                startFlashOrSimpleLogin(requireContext(), "", 2000001)
            }
        } else {
            setCreateOrderData()
        }
    }

    fun setCreateOrderData() {
        if (payMethod == 1) {
            // Only an explicit false blocks; a null mWxApi makes the comparison false, so the
            // order is still requested.
            if (ActivityMgr.mWxApi?.isWXAppInstalled == false) {
                ToastUtils.showShort(getString(R.string.wx_no_install_tips))
                return
            }
        }
        // A null vipId skips the request. The first argument "3" is the same value the checkOrder
        // calls pass.
        viewModel.vipId.value?.let { requestOrder(3.toString(), "", it) }
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        viewModel.getPageData {
            // Runs in the getPageData callback, so the label is struck after the page data
            // arrives.
            strikeOriginalPrice()
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        view?.let {
            AppTool.singleClick(it) {
                when (it.id) {

                    R.id.btn_ali_pay -> {
                        // payMethod must be set before startPay, because requestOrder and the
                        // success report read it.
                        payMethod = 2
                        startPay()
                    }

                    R.id.btn_wx_pay -> {
                        payMethod = 1
                        startPay()
                    }
                }
            }
        }
    }

    private fun reportPaySuccess(checkOrderData: UserCrashBean, vipId: String, goods: String) {
        ApplogReportUtils.instance.paySuccess(
            checkOrderData.isFirstRecharge, goods, vipId,
            checkOrderData.totalFee?.toFloatOrNull(),
            UserUtils.getPayMethod(payMethod), ZHEKOUVIP_TC
        )
    }

    fun setCheckOrderData(checkOrderData: UserCrashBean?) {
        // Reads payMethod and vipId as they stood when the order was placed, since nothing resets
        // them.
        reportPaySuccess(checkOrderData!!, viewModel.vipId.value.toString(), VIP_GOODS)
        MMKVUserManager.getInstance().saveUserIsBuyVip(1)
        MMKVUserManager.getInstance().saveUserIsUserPay(1)
        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_ACCOUNTINFO)
        RefreshConfigManager.refreshVip = true
        EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
        setChargeSuccessDialog(
            if (AccountBean.memberType != 2) {
                resources.getString(R.string.user_vipopen_premium_txt)
            } else {
                resources.getString(R.string.user_vipcontinue_premium_txt)
            }
        )
        // Dismiss comes after show, so the success dialog, built from this fragment's context, is
        // already up.
        dismiss()
    }

    private var chargeSuccessDialog: UserVipChargeSuccessDialog? = null
    fun setChargeSuccessDialog(dialogTitle: String) {
        // The dialog is created once and reused; its data and loginBtnClick are set again on every
        // call.
        if (chargeSuccessDialog == null) {
            chargeSuccessDialog = context?.let { UserVipChargeSuccessDialog(it) }
        }
        chargeSuccessDialog?.setDialogViewData(dialogTitle, 1)
        chargeSuccessDialog?.show()
        chargeSuccessDialog?.loginBtnClick = {
            if (!UserUtils.isLogin()) {
                // This fragment is dismissed right after showing the dialog, so login is started
                // from the current activity.
                ActivityMgr.currentActivity()?.let { startFlashOrSimpleLogin(it, "", 1000008) }
            }
        }
    }
}
