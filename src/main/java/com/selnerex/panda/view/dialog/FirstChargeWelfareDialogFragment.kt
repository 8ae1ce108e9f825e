/*
 * Shows a first-charge offer dialog. It reads a UserGetFirstChargeBean from its arguments, fills
 * in the coin and price texts, and lets the user pick pay type "1" or "2". A tap either creates an
 * order right away, when the user is logged in or noLoginCharge allows it, or starts login first.
 * After login, the posted UserLoginEventBean re-fetches the first-charge state and resumes with
 * the remembered mPayType. Once the order exists, PaymentHelper starts payment, and either
 * zfbPaySuccess or a local broadcast calls checkOrder, which on code 1 reports success, marks the
 * user as paid and closes.
 */
package com.selnerex.panda.view.dialog

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.flash.startFlashOrSimpleLogin as startFlashOrSimpleLoginFlash
import com.tellefen.common.network.user.UserHttpService
import com.tellefen.common.network.user.request.UserCreateOrderRequest
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.utils.toMoney
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserGetFirstChargeBean
import com.tellefen.model.user.UserLoginEventBean
import com.selnerex.config.base.BaseRequestParams
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.config.tool.showToast
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.PaymentHelper

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Describe 首充对话框
 */
@Route(path = "/app/FirstChargeWelfare")
class FirstChargeWelfareDialogFragment : DialogFragment(), HomeContract.PaySuccessView {

    /**
     * Set on each pay-button tap, then read by refreshEventBus to resume after login and by
     * checkOrder and paySuccess.
     */
    private var mPayType: String? = ""// 支付类型 1微信 2支付宝
    /**
     * A PublishSubject, so its single emit in onDestroy reaches only the requests already
     * subscribed at that moment.
     */
    private var lifeCycleSubject: Subject<Int> = PublishSubject.create()
    /**
     * The order returned by getCreateOrder; checkOrder does nothing while this is still null.
     */
    private var userAccountOrderInfoBean: UserAccountOrderInfoBean? = null
    var chargeBean: UserGetFirstChargeBean? = null
    /**
     * Holds the stringified rechargeId of chargeBean; a null id becomes the text "null", which is
     * not empty, so startZfJump still proceeds.
     */
    private var rechargeId:String = ""
    private var paymentHelper: PaymentHelper? = null
    var mGlobalLaunch: Job? = null
    /**
     * Holds only the latest request, because each new request overwrites it; earlier requests end
     * through takeUntil instead.
     */
    private var mLoadDataDisposable: Disposable? = null
    /**
     * Registered in initView, then unregistered and set to null in onDestroy.
     */
    var mLocalBroadcastManager: LocalBroadcastManager? = null
    /**
     * Called only from the close icon, after dismiss; the other dismiss paths do not notify it.
     */
    var firstChargeClickListener: FirstChargeClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        return inflater.inflate(R.layout.first_charge_welfare_dialog, container, false)
    }
    interface FirstChargeClickListener {
        fun getCloseClickListener()
    }

    companion object {
        @JvmStatic
        fun newInstance(chargeBean: UserGetFirstChargeBean): FirstChargeWelfareDialogFragment {
            val args = Bundle()
            // onViewCreated reads the bean back under the same "chargeBean" key.
            args.putSerializable("chargeBean", chargeBean)
            var dialogFragment = FirstChargeWelfareDialogFragment()
            dialogFragment.arguments = args
            return dialogFragment;
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Emitting ends every stream built with asyncRequest, not just the one held in
        // mLoadDataDisposable.
        lifeCycleSubject.onNext(0)
        mLoadDataDisposable?.dispose()
        mLocalBroadcastManager?.unregisterReceiver(mLocalReceiver)
        mLocalBroadcastManager = null
        // Matches the register in onViewCreated, so login events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window: Window? = dialog!!.window
            // A transparent background and WRAP_CONTENT size the window to the inflated layout
            // alone.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // The as? cast leaves chargeBean null when the argument is missing or of another type,
            // and initView then shows "null" in its texts.
            chargeBean = bundle.getSerializable("chargeBean") as? UserGetFirstChargeBean
        }
        EventBus.getDefault().register(this)

        // initView runs first because the click handlers depend on the paymentHelper and
        // rechargeId it sets.
        initView()
        initClickListener()
        ApplogReportUtils.instance.tcExposure(ApplogReportUtils.FIRSTCHARGE_TC)
    }


    private fun initClickListener() {
        requireView().findViewById<ImageView>(R.id.iv_first_charge_close).setOnClickListener {
            Tracker.onClick(it)
            dismiss()
            firstChargeClickListener?.getCloseClickListener()
        }

        requireView().findViewById<View>(R.id.v_wx_pay).setOnClickListener {
            Tracker.onClick(it)
            mPayType = "1"
            // Without a login, only mPayType is kept, and the order is created later by
            // refreshEventBus.
            if (UserUtils.isLogin() || MMKVUserManager.getInstance().noLoginCharge()) {
                startZfJump("1")
            } else {
               startFlashOrSimpleLogin()
            }
        }

        requireView().findViewById<View>(R.id.v_ali_pay).setOnClickListener {
            Tracker.onClick(it)
            mPayType = "2"
            if (UserUtils.isLogin() || MMKVUserManager.getInstance().noLoginCharge()) {
                startZfJump("2")
            } else {
                startFlashOrSimpleLogin()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        paymentHelper = PaymentHelper(activity, this)
        // The toString call runs on a nullable result, so a missing bean or value is shown as the
        // text "null".
        requireView().findViewById<TextView>(R.id.tv_currency_num).text = chargeBean?.conversionCoin?.toInt()
            .toString() + getString(R.string.main_book_money_txt)

        // newRechargeSum is the current price, prefixed with its label; rechargeSum is the earlier
        // price shown below it, both formatted by toMoney.
        requireView().findViewById<TextView>(R.id.tv_currency_price).text =
            getString(R.string.present_price_text) + chargeBean?.newRechargeSum?.toInt().toString().toMoney()


        requireView().findViewById<TextView>(R.id.tv_currency_price_before).text =
            chargeBean?.rechargeSum?.toInt().toString().toMoney()

        rechargeId = chargeBean?.rechargeId.toString()
        //注册广播
        val intentFilter = IntentFilter()
        // Only broadcasts with this action reach mLocalReceiver, which calls checkOrder for each
        // one.
        intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST")
        // This is null when no context is attached, and in that case no receiver is registered.
        mLocalBroadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
        mLocalBroadcastManager?.registerReceiver(mLocalReceiver, intentFilter)
    }

    /**
     * 支付成功后逻辑处理
     *
     */
    private fun paySuccess(data: UserCrashBean?) {
        ToastUtils.showShort(resources.getString(R.string.main_pay_success))
        EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO) // 刷新用户账户信息
        // Reporting happens only when the response carries data; the toast, the paid flag and the
        // dismiss happen either way.
        data?.apply {
            ApplogReportUtils.instance.paySuccess(isFirstRecharge,
                ApplogReportUtils.COIN_GOODS, rechargeId,
                totalFee?.toFloatOrNull(), UserUtils.getPayMethod(mPayType?.toInt() ?: 0), ApplogReportUtils.FIRSTCHARGE_TC)
        }

        MMKVUserManager.getInstance().saveUserIsUserPay(1)
        dismiss()
    }

    private fun startFlashOrSimpleLogin() {
        // The dialog then waits for the UserLoginEventBean that refreshEventBus handles.
        startFlashOrSimpleLoginFlash(requireContext(), "firstCharge",1)
    }

    private fun startZfJump(payType: String) {
        // With an empty rechargeId, nothing is reported and no order is created.
        if (rechargeId.isNotEmpty()) {
            ApplogReportUtils.instance.modularClick(ApplogReportUtils.PAY_BUTTON,
                ApplogReportUtils.FIRSTCHARGE_TC)
            val params = UserCreateOrderRequest()
            params.gainUserId = UserUtils.getUserId()
            params.orderType = "1"
            params.payType = payType
            params.rechargeId = rechargeId
            // The order is created on io; on the main thread, result.source is cast and stored for
            // checkOrder before the matching payment starts.
            mLoadDataDisposable = RetrofitHelper.getInstance()
                .createService(UserHttpService::class.java)
                .getCreateOrder(params)
                .compose(asyncRequest())
                .subscribe(Consumer { result ->
                    userAccountOrderInfoBean = result.source as UserAccountOrderInfoBean
                    // Only "1" and "2" start a payment; any other value stores the order and stops
                    // there.
                    when (payType) {
                        "1" -> paymentHelper?.startWechatPay(userAccountOrderInfoBean)
                        "2" -> paymentHelper?.startAliPay(userAccountOrderInfoBean)
                    }
                }, Consumer {
                    // Any error while creating the order shows the hint and closes the dialog.
                    ToastUtils.showShort(resources.getString(R.string.main_first_charge_fail_hint))
                    dismiss()
                })
        }
    }

    /**
     * Every request in this class uses this transformer: the work subscribes on io, results arrive
     * on the main thread, and the stream ends when lifeCycleSubject emits.
     */
    fun <T> asyncRequest(): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> { observable ->
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifeCycleSubject)
        }
    }

    /**
     * 检查订单状态
     */
    fun checkOrder() {
        // This is a no-op until startZfJump has stored an order.
        userAccountOrderInfoBean?.apply {
            val params = UserCreateOrderRequest()
            params.orderId = orderId
            params.orderType = "1"
            params.payType = mPayType
            mLoadDataDisposable = RetrofitHelper.getInstance()
                .createService(UserHttpService::class.java)
                .checkOrderForAnother(params)
                .compose(asyncRequest())
                .subscribe(Consumer { result ->
                    if (result.code == 1) {
                        // Code 1 finishes the flow through paySuccess; any other code only shows
                        // the server message and leaves the dialog open for another check.
                        paySuccess(result.source)
                    } else {
                        showToast(result.message)
                    }
                }, Consumer { throwable ->
                    LogUtils.logd(throwable.toString())
                    // Errors are logged and shown as a toast but, unlike order-creation errors,
                    // they do not dismiss the dialog.
                    ToastUtils.showShort(resources.getString(R.string.main_pay_fail))
                })
        }
    }

    /**
     * 使用EventBus接收到事件之后的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(userLoginEventBean: UserLoginEventBean) {
        // Runs for every UserLoginEventBean posted while the fragment is registered, whatever
        // started that login.
        val params = BaseRequestParams()
        mLoadDataDisposable = RetrofitHelper.getInstance()
            .createService(UserHttpService::class.java)
            .getUserFirstChargeForAnother(params)
            .compose(asyncRequest())
            .subscribe(
                Consumer { result ->
                    if (result.code == 1) {
                        // Resumes with the type stored at the earlier tap; if no button was
                        // tapped, mPayType is "", so an order may be created but no payment
                        // starts.
                        mPayType?.let { startZfJump(it) }
                    } else {
                        ToastUtils.showShort(resources.getString(R.string.main_first_charge_fail_hint))
                        // Any other code, or a request error, shows the hint and closes the
                        // dialog.
                        dismiss()
                    }
                },
                Consumer {
                    ToastUtils.showShort(resources.getString(R.string.main_first_charge_fail_hint))
                    dismiss()
                }
            )
    }

    override fun zfbPaySuccess() {
        // Success is shown only after the server confirms the order with code 1 in checkOrder.
        checkOrder()
    }

    /**
     * Being lazy, the same receiver instance is registered in initView and unregistered in
     * onDestroy.
     */
    private val mLocalReceiver by lazy { MLocalReceiver(this) }
}
