/*
 * Starts payments for an order with Alipay or WeChat Pay. For Alipay, AliPayThread calls the
 * blocking PayTask.payV2, stores the result map and posts it as an SDK_PAY_FLAG message to
 * mHandler on the main looper. The handler calls the success callback saved by startAliPay on
 * status "9000". On any other status it shows a toast and calls zfbPayFail. WeChat Pay only hands
 * a PayReq to the shared API object.
 */
package com.tellefen.common.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.tellefen.common.R
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserPayResult
import com.selnerex.config.tool.ActivityMgr
import com.tencent.mm.opensdk.modelpay.PayReq

class PaymentHelper(private val mthis: Activity?) {

    companion object {
        private const val SDK_PAY_FLAG = 1

        private const val SDK_AUTH_FLAG = 2
    }

    private var result: Map<String, String>? =null

    private var zfbPaySuccess: (() -> Unit)? = null

    /** Called on the main thread when Alipay reports anything but success (after the failure toast). */
    var zfbPayFail: (() -> Unit)? = null

    /**
     * Bound to the main looper, so the toast and both callbacks run on the UI thread, even though
     * the message comes from the worker thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = UserPayResult(msg.obj as Map<String, String>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo: String = payResult.getResult()
                    val resultStatus: String = payResult.getResultStatus()
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        zfbPaySuccess?.invoke()
                    } else {

                        ToastUtils.showCustomShort(R.layout.main_toast_pay_fail_view)
                        zfbPayFail?.invoke()
                    }
                }
            }
        }
    }

    fun startAliPay(bean: UserAccountOrderInfoBean?, zfbPaySuccess: (() -> Unit)? = null) {
        if (mthis != null && (bean != null || !TextUtils.isEmpty(null))) {
            // Stored before the thread starts, so a later call replaces the callback the handler
            // will use.
            this.zfbPaySuccess = zfbPaySuccess
            val orderParam = bean!!.sign
            AliPayThread(orderParam).start()
        }
    }


    fun startWechatPay(createOrderBean: UserAccountOrderInfoBean) {

        val req = PayReq()

        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = createOrderBean.partnerid;
        req.prepayId = createOrderBean.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = createOrderBean.noncestr;
        req.timeStamp = createOrderBean.timestamp;
        req.sign = createOrderBean.sign;
        // When mWxApi is null, the request is not sent and no result is reported.
        ActivityMgr.mWxApi?.sendReq(req)
    }


    inner class AliPayThread(private val orderInfo: String) : Thread() {
        override fun run() {
            // payV2 returns only when the payment flow ends, which is why it runs on its own
            // thread. Passing true lets the SDK show its loading view.
            val alipay = PayTask(mthis)
            result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
    }


}
