/*
 * Drives a limited-time discount purchase: it loads the discount offer and its countdown, creates
 * a discount order, then confirms payment by order check or PayPal notification. Each method runs
 * one repository call through launchOnlyResult and hands any non-null result to an optional
 * callback, except the offer, which is published through mPreferentialBean. The orderId field
 * links the steps: discountOrder writes it, and checkOrder and payPalNotify send it, so a discount
 * order should be created before either confirmation call.
 */
package com.tellefen.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData

import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserLimitedTimePreferentialBean
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel

class LimitedTimePreferentialViewModel(private val repository: UserCenterRepository) :
    BaseViewModel() {

    /**
     * Starts empty, so checkOrder or payPalNotify called before discountOrder succeeds send an
     * empty order id.
     */
    var orderId: String? = "";

    var mPreferentialBean: MutableLiveData<UserLimitedTimePreferentialBean> = MutableLiveData()

    /**
     * PayPal支付结果通知
     */
    fun payPalNotify(outOrderNo: String, orderType: String, onResult: ((UserCrashBean) -> Unit)? = null) {
        launchOnlyResult(
            block = {
                repository.payPalNotify(orderId, outOrderNo, orderType)
            },
            success = { bean ->
                bean?.let { onResult?.invoke(bean) }
            }
        )
    }

    /**
     * The fixed "1" and the payType number are both sent as strings.
     */
    fun checkOrder(payType: Int, onResult: ((UserCrashBean) -> Unit)? = null) {
        launchOnlyResult(
            block = {
                repository.checkOrder(orderId, "1", payType.toString())
            },
            success = { bean ->
                bean?.let { onResult?.invoke(bean) }
            }
        )
    }

    /**
     * Passes 1 when restartCountdown is true and 0 when false; the callback gets true on success
     * and false on error, and the offer itself is read from mPreferentialBean.
     */
    fun getPayDiscount(restartCountdown: Boolean, onResult: ((Boolean) -> Unit)? = null) {
        launchOnlyResult(
            block = {
                repository.getPayDiscount(if (restartCountdown) 1 else 0)
            },
            success = { bean ->
                mPreferentialBean.value = bean
                onResult?.invoke(true)
            },
            error = {
                onResult?.invoke(false)
            }
        )
    }

    fun getCountdown(onResult: ((UserCountdownPreferentialBean) -> Unit)? = null) {
        launchOnlyResult(
            block = {
                repository.getCountdown()
            },
            success = { bean ->
                bean?.let { onResult?.invoke(bean) }
            }
        )
    }

    fun discountOrder(
        id: String,
        payType: Int,
        onResult: ((UserAccountOrderInfoBean) -> Unit)? = null
    ) {
        launchOnlyResult(
            block = {
                repository.discountOrder(id, payType.toString())
            },
            success = { bean ->
                bean?.let {
                    // Stored before the callback runs, so a callback that goes on to checkOrder or
                    // payPalNotify already uses the new id.
                    orderId = bean.orderId
                    onResult?.invoke(bean)
                }
            }
        )
    }
}
