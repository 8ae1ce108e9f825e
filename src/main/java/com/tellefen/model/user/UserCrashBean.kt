/*
 * Serializable recharge status. state defaults to 100, the first-recharge code, while coin,
 * message, isFirstRecharge and totalFee start null.
 */
package com.tellefen.model.user

import java.io.Serializable

class UserCrashBean : Serializable {
    /** 金币信息 */
    var coin: String? = null

    /**
     * 状态码 100:是首充用户  200是续充用户
     */
    var state = 100

    /**
     * 信息
     */
    var message: String? = null


    /**
     * 是否首充用户
     */
    var isFirstRecharge: String? = null

    /**
     * 首冲需要支付的钱（¥）
     */
    var totalFee: String? = null
}
