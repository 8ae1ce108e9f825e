/*
 * Drives a blind-box purchase. createBlindBoxOrder places an order and stores its orderId, then
 * checkOrder queries that order's status, and getBlindBoxInfo loads the box configuration;
 * ordering and configuration errors are shown as toasts.
 */
package com.selnerex.reading.viewmodel

import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCrashBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.showToast
import com.selnerex.reading.model.ReadingRepository

class BookBlindBoxViewModel(
    val repository: ReadingRepository
) : BaseViewModel() {
    /**
     * Only createBlindBoxOrder sets this, so checkOrder sends an empty id if it runs before an
     * order exists.
     */
    var orderId: String? = ""

    /**
     * 下单
     */
    fun createBlindBoxOrder(
        payType: String,
        id: String,
        onResult: (UserAccountOrderInfoBean) -> Unit
    ) {
        launchOnlyResult({ repository.getOrderInfo(payType, id) }, {
            this.orderId = it.orderId
            onResult(it)
        }, { showToast(it.errMsg) })
    }

    /**
     * 查单
     */
    fun checkOrder(orderType: String, type: Int, onResult: ((UserCrashBean) -> Unit)?) {
        launchOnlyResult({ repository.checkOrderStatus(orderId.orEmpty(), orderType, type.toString()) }, {
            // A null status is dropped, so the callback never receives null.
            onResult?.invoke(it ?: return@launchOnlyResult)
        })
    }

    /**
     * 获取盲盒配置信息
     */
    fun getBlindBoxInfo(onResult: () -> Unit) {
        launchOnlyResult({ repository.getBlindBoxInfo() }, {
            onResult()
        }, {
            showToast(it.errMsg)
        })
    }
}
