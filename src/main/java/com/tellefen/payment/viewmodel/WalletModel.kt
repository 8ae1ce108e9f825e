/*
 * WalletModel runs each PaymentRepository call through launchOnlyResult, passing a request block,
 * a success block and a failure block, and reports back through a callback whose first argument is
 * true on failure. getAccountChargeList fills dataList and preselects one charge in
 * selectedCharge, and createOrder publishes the created order in orderInfo. loading is set false
 * when an order is created and set back to true when creation fails, when checkOrder gets no id,
 * and in checkOrder's last block, so an order is expected to be created before it is checked.
 */
package com.tellefen.payment.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.payment.PaymentRepository
import com.tellefen.model.payment.UserAccountChargeBean
import com.tellefen.model.payment.UserCoinAndVipRechargeBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.tellefen.model.user.UserSignContractBean
import com.tellefen.payment.R
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.init
import com.selnerex.config.tool.showToast

/**
 * 钱包的viewModel
 */
class WalletModel(private val repository: PaymentRepository) : BaseViewModel() {

    /**
     * Starts as true through init; only createOrder sets it to false.
     */
    val loading = MutableLiveData<Boolean>().init(true)

    val dataList = ObservableArrayList<Any>()

    val selectedCharge = MutableLiveData<UserAccountChargeBean>()

    val orderInfo = MutableLiveData<UserAccountOrderInfoBean>()

    fun getUserAccountInfo(onResult: (isFail: Boolean) -> Unit) {
        launchOnlyResult(
            { repository.getUserAccountInfo() },
            { onResult(false) },
            { onResult(true) }
        )
    }

    fun getCountdown(onResult: (isFail: Boolean, data: UserCountdownPreferentialBean?) -> Unit) {
        launchOnlyResult(
            { repository.getCountdown() },
            { onResult(false, it) },
            { onResult(true, null) }
        )
    }

    fun getAccountChargeList(onResult: (isFail: Boolean, info: UserCoinAndVipRechargeBean?) -> Unit) {
        launchOnlyResult(
            { repository.getCoinAndVipRecharge() },
            { info ->
                val infoList = arrayListOf<UserAccountChargeBean>()
                info?.coinRechargesList?.let { infoList.addAll(it) }
                // Sorts ascending by sort, so for sorts 3, 1 and 2 the entry with sort 1 comes
                // first and becomes the preselected charge.
                if (infoList.size > 1) infoList.sortBy { it.sort }
                // With an empty list, dataList and selectedCharge keep their earlier contents, yet
                // onResult still reports success.
                if (infoList.isNotEmpty()) {
                    infoList[0].selected = true
                    selectedCharge.value = infoList[0]

                    dataList.clear()
                    dataList.addAll(infoList)
                }
                onResult(false, info)
            },
            { onResult(true, null) }
        )
    }

    fun createOrder(accountId: String?, orderType: String?, payType: String?, rechargeId: String?, buyType: Int, onResult: (isFail: Boolean) -> Unit) {
        loading.value = false
        // Cleared before the request so an order from an earlier call does not stay in orderInfo.
        orderInfo.value = null
        launchOnlyResult(
            { repository.createOrder(accountId, orderType, payType, rechargeId, buyType) },
            { orderInfo.value=it
              onResult(false)
            },
            {
                showToast(ActivityMgr.context.getString(R.string.user_create_order_tips))
                onResult(true)
                loading.value = true
            }
        )
    }

    fun checkOrder(orderId: String?, buyType: String?, payType: String?, onResult: (isFail: Boolean, msg: Any?) -> Unit) {
        // A null or empty orderId fails at once with the pay-failure text and never reaches the
        // repository.
        if (orderId.isNullOrEmpty()) {
            loading.value = true
            onResult(true, ActivityMgr.context.getString(R.string.main_pay_fail))
        } else {
            launchOnlyResult(
                { repository.checkOrder(orderId, buyType, payType) },
                {
                 onResult(false, it)
                },
                { onResult(true, it.errMsg) },
                { loading.value = true }
            )
        }
    }

    fun signContract(userId: Int?, contractNum: String?, onResult: (isFail: Boolean, info: UserSignContractBean?) -> Unit) {
        launchOnlyResult(
            { repository.signContract(userId, contractNum) },
            { onResult(false, it) },
            { onResult(true, null) }
        )
    }

    fun checkSign(onResult: (isFail: Boolean) -> Unit) {
        launchOnlyResult(
            { repository.checkSign() },
            { onResult(false) },
            {
                // The error message is shown as a toast before failure is reported to the caller.
                showToast(it.errMsg)
                onResult(true)
            }

        )
    }

}
