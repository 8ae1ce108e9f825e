/*
 * Serializable first-recharge offer with plan id, original and current amounts and converted
 * coins, all nullable Doubles that start null.
 */
package com.tellefen.model.user

import java.io.Serializable

class UserGetFirstChargeBean : Serializable {

    /**
     * 套餐id
     */
    var rechargeId: Double? = null

    /**
     * 原充值金额
     */
    var rechargeSum: Double? = null

    /**
     *  现充值的金额
     */
    var newRechargeSum: Double? = null

    /**
     * 转换的金币
     */
    var conversionCoin: Double? = null
}
