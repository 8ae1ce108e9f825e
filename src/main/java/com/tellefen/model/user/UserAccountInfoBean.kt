package com.tellefen.model.user

import java.io.Serializable

/** 我的账户相关信息 */
class UserAccountInfoBean : Serializable {

    /**
     * 会员到期时间
     */
    var dueTime: String? = null

    /**
     * 账户余额
     */
    var accountBalance: String? = null

    /**
     * 藏书阁数量（秒）
     */
    var archBalance: Int = 0

    /**
     * 金币数
     */
    var coinBalance: Int = 0

    /**
     * 是否是VIP
     */
    var isVip: Int = 0

    /**
     * 签到卡数量
     */
    var signCard: Int = 0

}
