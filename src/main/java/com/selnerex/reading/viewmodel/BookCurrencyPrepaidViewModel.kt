/*
 * Drives a recharge screen. It loads account balances into MMKV storage, builds a sorted list of
 * coin and VIP recharge options, signs recurring-payment agreements, and creates and polls orders.
 * Two fields carry state between calls: circleSign stores agreementNo for checkSign, and
 * createOrder stores orderId for checkOrder. So circleSign must succeed before checkSign sends
 * anything, and createOrder must succeed before checkOrder queries a real order. Failures show a
 * toast, except in checkSign and checkOrder, which pass no error handler.
 */
package com.selnerex.reading.viewmodel

import com.tellefen.model.user.UserAccountChargeBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserSignContractBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.config.tool.showToast
import com.selnerex.reading.model.ReadingRepository

class BookCurrencyPrepaidViewModel(val repository: ReadingRepository) : BaseViewModel() {

    /**
     * Empty until createOrder succeeds; checkOrder sends whatever this holds, so an earlier call
     * queries with an empty id.
     */
    var orderId: String=""

    /**
     * Null means no pending agreement, and checkSign then makes no request.
     */
    var agreementNo: String?=null

    fun getMyUserAccountInfo(onResult: (userAccountInfo: Boolean) -> Unit) {
        launchOnlyResult(
            {
                repository.getUserAccountInfo()
            }, {
                // Because it is nullable, a null response or balance is stored as the text "null"
                // by toString.
                MMKVUserManager.getInstance().saveMbNum(it?.coinBalance.toString())
                MMKVUserManager.getInstance().saveJqNum(it?.archBalance.toString())
                onResult(true)
            }, {
                showToast(it.errMsg)
                onResult(false)

            }
        )
    }

    fun circleSign(
        agreementType: String,
        proType: String,
        onResult: (userCoinAndVipRechargeBean: UserSignContractBean) -> Unit
    ) {
        launchOnlyResult(
            {
                repository.getSignContract(agreementType,proType)
            }, {
                agreementNo = it.agreementNo
                onResult(it)
            }, {
                showToast(it.errMsg)
            }
        )
    }
    fun checkSign(
        onResult: (userCoinAndVipRechargeBean: Any) -> Unit
    ) {
        // When agreementNo is null the request is skipped entirely and onResult is never called.
        agreementNo?.let {
            launchOnlyResult(
                {
                    repository.getAgreementStatus(it)
                }, {
                    // Cleared after a successful check, so a repeated checkSign does nothing until
                    // circleSign succeeds again.
                    agreementNo = null
                    onResult(it)
                }
            )
        }

    }
    fun createOrder(
        orderType: String,
        payType: String,
        rechargeId: String,
        rechargeType: Int,
        onResult: (userCoinAndVipRechargeBean: UserAccountOrderInfoBean) -> Unit
    ) {
        launchOnlyResult(
            {
                repository.createRechargeOrder(UserUtils.getUserId(), orderType, payType, rechargeId ,rechargeType)
            }, {
                orderId = it.orderId
                onResult(it)
            }, {
                showToast(it.errMsg)
            }
        )
    }

    /**
     * The callback is optional, and a null status response also skips it.
     */
    fun checkOrder(orderType: String, payType: Int, onResult: ((userCrashBean: UserCrashBean) -> Unit)?) {
        launchOnlyResult(
            {
                repository.checkOrderStatus(orderId,orderType,payType.toString())
            }, {
                if (it != null) {
                    onResult?.invoke(it)
                }
            }
        )
    }

    fun getCoinAndVipRecharge(onResult: (userCoinAndVipRechargeBean: MutableList<UserAccountChargeBean>) -> Unit) {
        launchOnlyResult(
            {
                repository.getCoinAndVipInfo()
            }, {
                val data = mutableListOf<UserAccountChargeBean>()
                // VIP options are added only when either flag equals 1; coin recharges are added
                // whenever the response has them.
                if(MMKVUserManager.getInstance().userIsShowCoinVip==1 || MMKVUserManager.getInstance().userIsUserPayed==1){
                    it.coinVipList?.forEach {
                        // Set before filtering because the filter below reads localRechargeType.
                        it.localRechargeType = UserUtils.getVipType(it.vipType.toInt())
                    }
                    //vip 已是会员 签约会员 不需要显示
                   val coinVipFilterMutableList =  it.coinVipList?.filter {
                        // For example, an item of local type 2 is dropped when userIsMemberSign is
                        // 1, while items of any other type always stay.
                        if (it.localRechargeType == 2){
                            MMKVUserManager.getInstance().userIsMemberSign == 0
                        }else{
                            true
                        }

                    }
                    coinVipFilterMutableList?.let {
                        data.addAll(it)
                    }
                }
                it.coinRechargesList?.let {
                    data.addAll(it)
                }
                // sortBy is stable, so items with equal sort values keep insertion order, with VIP
                // entries before coin entries.
                if (data.size > 1){
                    data.sortBy {
                        it.sort
                    }
                }
                if (data.size>0){
                    // The first item after sorting is preselected; an empty list is passed on with
                    // nothing selected.
                    data[0].selected = true
                }
                onResult(data)
            }, {
                showToast(it.errMsg)
            }
        )
    }
}
