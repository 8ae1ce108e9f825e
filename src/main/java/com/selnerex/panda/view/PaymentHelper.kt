/*
 * Both payment calls go through one inner helper, made from the activity when this object is
 * built, so one instance serves repeated payments on the same screen.
 */
package com.selnerex.panda.view

import android.app.Activity
import com.tellefen.model.user.UserAccountOrderInfoBean

/**
 * The panda screens' payment start: hands the created order to the app's PaymentHelper (Alipay
 * PayTask, WeChat PayReq). Alipay's synchronous "paid" goes to the screen's zfbPaySuccess, which
 * asks the server whether the order is really paid; WeChat answers through WXPayEntryActivity.
 */
class PaymentHelper(activity: Activity?, private val view: HomeContract.PaySuccessView) {

    interface PaySuccessView : HomeContract.PaySuccessView

    private val helper = com.tellefen.common.utils.PaymentHelper(activity)

    fun startAliPay(bean: UserAccountOrderInfoBean?) {
        helper.startAliPay(bean) { view.zfbPaySuccess() }
    }

    fun startWechatPay(bean: UserAccountOrderInfoBean?) {
        // A null order is dropped here without any call, while startAliPay passes a null order on
        // to the inner helper.
        if (bean != null) helper.startWechatPay(bean)
    }
}
