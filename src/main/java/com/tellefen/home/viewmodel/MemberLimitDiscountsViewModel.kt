/*
 * Loads the member discount page's prices and discount into LiveData fields that the view
 * observes, and handles the recharge order flow. createOrder stores the server's order id in
 * orderId, and checkOrder later sends that stored id. So checkOrder is only meaningful after a
 * createOrder call has succeeded.
 */
package com.tellefen.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.book.BookRepository
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.toMoney
import com.tellefen.home.R
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCrashBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.init
import com.selnerex.config.tool.showToast
import java.text.DecimalFormat

class MemberLimitDiscountsViewModel(private val repository: BookRepository) : BaseViewModel() {
    val priceText: MutableLiveData<String> = MutableLiveData<String>().init("")
    val discountPriceText: MutableLiveData<String> = MutableLiveData<String>().init("")
    val discountText: MutableLiveData<String> = MutableLiveData<String>().init("")
    val vipId: MutableLiveData<Int> = MutableLiveData<Int>().init(-1)
    var orderId: String? = ""

    /**
     * 加载页面数据
     */
    fun getPageData(onResult: () -> Unit) {
        launchOnlyResult({ repository.getMemberDiscounts() }, {
            // The "#.00" pattern always prints two decimals, so a price of 12.5 becomes "12.50"
            // before toMoney is applied.
            val pattern = "#.00"
            val decimalFormat = DecimalFormat(pattern)
            val userHomePriceInfo = decimalFormat.format(it?.price ?: 0.0)
            priceText.value = ActivityMgr.getContext().resources.getString(R.string.original_price_text) + userHomePriceInfo.toMoney()
            // The discounted price skips the decimal pattern and uses Double.toString, so 9.9
            // stays "9.9".
            discountPriceText.value = (it?.discountPrice ?: 0.0).toString().toMoney()
            //会员优惠折扣-- 乘以10后是折扣
            val discount = (it?.vipGift?.discount ?: 0.5).toDouble()
            discountText.value = String.format(ActivityMgr.getContext().resources.getString(R.string.limited_time_discount), (discount * 10).toInt())
            // This can be null when the response is null, which replaces the initial -1.
            vipId.value = it?.vipId
            onResult()
        })
    }

    /**
     * 创建充值订单
     *
     * @param amount 金额
     * @param rechargeId 充值档位id
     * @param orderType 订单类型
     */
    fun createOrder(
        orderType: String, payType: String,
        rechargeId: String, amount: Int,
        onResult: (UserAccountOrderInfoBean?) -> Unit
    ) {
        launchOnlyResult({
            repository.createRechargeOrder(
                UserUtils.getUserId(), orderType,
                payType, rechargeId, amount
            )
        }, {
            // Kept so that a later checkOrder call can refer to this order.
            orderId = it?.orderId
            onResult(it)
        }, error = {
            showToast(it.errMsg)
        })
    }

    /**
     * 校验订单
     */
    fun checkOrder(orderType: String, amount: Int, onResult: ((UserCrashBean) -> Unit)?) {
        // Uses the orderId from the most recent createOrder call, and sends amount as a string.
        launchOnlyResult({ repository.checkOrder(orderId.orEmpty(), orderType, amount.toString()) }, {
            // A null result never reaches the callback.
            if (it != null) onResult?.invoke(it)
        })
    }
}
