/*
 * Shows a paid blind-box purchase dialog whose details come from the "blindBoxInfo" argument. The
 * user picks payment method 1 or 2, and the open button creates an order through the view model
 * and starts the matching PaymentHelper flow. The two methods confirm payment by different routes.
 * Method 2 checks the order inside the startAliPay completion lambda. Method 1 waits for a local
 * broadcast caught by LocalReceiver. Both routes end in setCheckOrderData, which reports the
 * payment, shows a success dialog and closes this one, so payMethod is shared state read again at
 * check time.
 */
package com.selnerex.reading.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tellefen.common.utils.PaymentHelper
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.read.BookBlindBoxInfoResponseBean
import com.tellefen.model.user.UserCrashBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool.singleClick
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.reading.R
import com.selnerex.reading.databinding.ReadingBookBlindBoxDialogBinding
import com.selnerex.reading.viewmodel.BookBlindBoxViewModel

import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

class BookBlindBoxDialogFragment: ShadowDialogFragment<ReadingBookBlindBoxDialogBinding>() {

    /**
     * Set by the host and invoked with the second success dialog when that dialog's login button
     * is clicked; it is wired only on the not-logged-in path of setCheckOrderData.
     */
    var successCallback: ((successDialog: BlindBoxSuccessDialog2Fragment) -> Unit) ?= null

    override fun getLayoutId() = R.layout.reading_book_blind_box_dialog

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this

        // showNumStart fills the resource's format placeholder, while showNumEnd is concatenated
        // after formatting rather than passed to format; the value becomes null when the fragment
        // has no activity.
        blindBoxInfo.showBlindBoxSection =
            activity?.resources?.getString(R.string.book_blind_box_section_start_txt)?.let {
                String.format(
                    it,
                    blindBoxInfo.showNumStart
                ) + blindBoxInfo.showNumEnd
            }
        bindingView.bookBlindBoxInfo = blindBoxInfo

        // The receiver registered here is the only way a method-1 payment reaches checkOrder,
        // because startWechatPay is given no completion callback; onDestroy unregisters it.
        localBroadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST")
        receiver = LocalReceiver()
        localBroadcastManager?.registerReceiver(receiver!!, intentFilter) //注册本地广播监听器

        ApplogReportUtils.instance.tcExposure(ApplogReportUtils.MANGHE_TC)
    }

    override fun loadData(needRefresh: Boolean) {
        super.loadData(needRefresh)
        // The result callback is empty, so the displayed info comes only from the argument bean.
        viewModel.getBlindBoxInfo {

        }
    }

    override fun onClick(v: View?) {
        v?.singleClick {
            when (v.id) {
                R.id.tvWxPay -> {
                    // Re-selecting the current method does nothing; otherwise the icons are
                    // swapped so exactly one option shows as checked.
                    if (payMethod != 1) {
                        payMethod = 1
                        bindingView.tvWxPay.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.reader_pay_check_icon, 0, 0, 0
                        )
                        bindingView.tvZfbPay.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.reader_pay_uncheck_icon, 0, 0, 0
                        )
                    }
                }
                R.id.tvZfbPay -> {
                    if (payMethod != 2) {
                        payMethod = 2
                        bindingView.tvWxPay.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.reader_pay_uncheck_icon, 0, 0, 0
                        )
                        bindingView.tvZfbPay.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.reader_pay_check_icon, 0, 0, 0
                        )
                    }
                }
                R.id.ivBlindBoxOpenBtn -> {
                    setCreateOrderData()
                }
            }
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered only when both it and the manager exist, and the manager
        // reference is cleared before the superclass teardown.
        if(receiver != null) {
            if(localBroadcastManager != null) {
                localBroadcastManager!!.unregisterReceiver(receiver!!)
            }
        }
        if(localBroadcastManager != null){
            localBroadcastManager = null
        }
        super.onDestroy()
    }

    /**
     * Read at order creation, when choosing the payment branch, and again in checkOrder, so
     * changing the selection while payment is pending changes the value sent.
     */
    private var payMethod: Int = 1//支付类型：1-微信，2-支付宝


    /**
     * For method 1, a WX API that reports "not installed" shows a toast and aborts; a null API or
     * null result lets the order proceed. The order is sent with payMethod and the box id as
     * strings.
     */
    fun setCreateOrderData() {
        ApplogReportUtils.instance.modularClick(
            ApplogReportUtils.PAY_BUTTON,
            ApplogReportUtils.MANGHE_TC
        )
        if(payMethod == 1){
            val isWxInstall = ActivityMgr.mWxApi?.isWXAppInstalled
            if(isWxInstall != null){
                if(!isWxInstall){
                    ToastUtils.showShort(getString(R.string.wx_no_install_tips))
                    return
                }
            }
        }
        viewModel.createBlindBoxOrder(
            payMethod.toString(),
            blindBoxInfo.id.toString()
        ) { createOrder ->
            when (payMethod) {
                1 -> {
                    mPaymentHelper.startWechatPay(createOrder)
                }
                2 -> {
                    mPaymentHelper.startAliPay(
                        createOrder
                    ) {
                        // The second checkOrder argument is 2 on this path and 1 in LocalReceiver,
                        // which tells the two confirmation routes apart.
                        viewModel.checkOrder(payMethod.toString(),2) {
                            setCheckOrderData(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the payment, stores the user-paid flag as 1, and posts an account refresh event. It
     * then shows success dialog 2 (logged out with noLoginCharge) or dialog 1 (all other cases),
     * passing the result as "blindBoxGetSb".
     */
    fun setCheckOrderData(blindBoxGetSb: UserCrashBean){
        ApplogReportUtils.instance.paySuccess(
            blindBoxGetSb.isFirstRecharge,
            ApplogReportUtils.COIN_GOODS,
            blindBoxInfo.id.toString(),
            blindBoxGetSb.totalFee?.toFloatOrNull(),
            UserUtils.getPayMethod(payMethod),
            ApplogReportUtils.MANGHE_TC)
        MMKVUserManager.getInstance().saveUserIsUserPay(1)
        EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
        activity?.supportFragmentManager?.let { fragmentManager ->
            if (!UserUtils.isLogin() && MMKVUserManager.getInstance().noLoginCharge()) {
                BlindBoxSuccessDialog2Fragment().let {
                    val args = Bundle()
                    args.putSerializable("blindBoxGetSb", blindBoxGetSb)
                    it.arguments = args
                    it.loginBtnClick = {
                        successCallback?.invoke(it)
                    }
                    it.show(fragmentManager,
                        "BlindBoxSuccessDialog2Fragment")
                }
            }else{
                BlindBoxSuccessDialog1Fragment().let {
                    val args = Bundle()
                    args.putSerializable("blindBoxGetSb", blindBoxGetSb)
                    it.arguments = args
                    it.show(fragmentManager,
                        "BlindBoxSuccessDialog1Fragment")
                }
            }
        }
        // The follow-up dialog is shown on the activity's fragment manager, so it stays visible
        // after this dialog dismisses.
        dismiss()
    }

    override val animStyle: Int? = R.style.dialogStyle

    val mPaymentHelper: PaymentHelper get() = paymentHelperLazy.value
    /**
     * Lazy creation means activity is read on first payment use, after the fragment is attached.
     */
    private val paymentHelperLazy = lazy { PaymentHelper(activity) }

    private val blindBoxInfo: BookBlindBoxInfoResponseBean get() = blindBoxInfoLazy.value
    /**
     * The argument is read once, on first access, and cached for the lifetime of this fragment.
     */
    private val blindBoxInfoLazy = lazy {
        argument("blindBoxInfo", null as BookBlindBoxInfoResponseBean?)
    }

    private val viewModel: BookBlindBoxViewModel by viewModel()

    /** 本地广播 */
    private var receiver: LocalReceiver?= null
    private var localBroadcastManager: LocalBroadcastManager?= null
    inner class LocalReceiver: BroadcastReceiver() {
        /**
         * Any intent matching the registered action triggers an order check, and the intent's
         * contents are ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.checkOrder(payMethod.toString(),1) {
                setCheckOrderData(it)
            }
        }
    }
}
