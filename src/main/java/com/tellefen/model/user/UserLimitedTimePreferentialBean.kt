/*
 * Serializable limited-time offer package. Its text fields start as empty or null strings, and
 * time is the only numeric field, starting at 0.
 */
package com.tellefen.model.user

import java.io.Serializable

class UserLimitedTimePreferentialBean : Serializable {

    /**
     * Amounts are strings, so arithmetic on them needs parsing.
     */
    var coin: String? = ""

    // 赠送币
    var giveCoin: String? = ""

    var price: String? = ""

    var linePrice: String? = ""

    // Id
    var id: String? = null

    // 是否显示(0=是，1=否)
    var isOnline: String? = null

    var createTime: String? = null

    var editTime: String? = null

    // 剩余时间
    var time: Long = 0

    // 套餐Id
    var groupId: String? = null

    var editAdminId: String? = null

    var editAdminName: String? = null

}
