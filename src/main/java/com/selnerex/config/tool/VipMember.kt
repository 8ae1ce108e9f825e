/*
 * Integer constants for a user's membership tier: 0 for an ordinary user, then 1 to 3 for monthly,
 * quarterly and yearly cards.
 */
package com.selnerex.config.tool

/**
 * VIP会员等级
 */
class VipMember{
    companion object{
        /**
         * 普通用户
         */
        const val NORMAL = 0
        /**
         * 月卡会员 1
         */
        const val VIP_MONTHLY = 1
        /**
         * 季卡会员 2
         */
        const val VIP_QUARTERLY = 2
        /**
         * 年卡会员 3
         */
        const val VIP_YEAR = 3
    }
}
