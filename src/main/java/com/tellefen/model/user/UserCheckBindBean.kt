/*
 * Serializable result of a phone-binding check: the state code plus coin_balance, arch_balance,
 * message, user_name and phone.
 */
package com.tellefen.model.user

import java.io.Serializable

/** 检查是否绑定手机号 */
class UserCheckBindBean : Serializable {

    /**
     * 状态码 1：绑定 2：未绑定
     */
    var state: Int = 0

    var coin_balance : Int = 0

    var arch_balance : Int = 0

    var message: String? = null

    var user_name: String? = null

    var phone : String? = null
}
