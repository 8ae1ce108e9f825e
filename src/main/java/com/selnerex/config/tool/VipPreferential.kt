/*
 * Integer codes 1 to 3 for how a membership card is granted: normal purchase, extra bonus days, or
 * discount.
 */
package com.selnerex.config.tool

/**
 * 开会员卡会员优惠
 */
class VipPreferential {
    companion object{
        /**
         * 正常开会员卡 1
         */
        const val VIP_NORMAL = 1
        /**
         * 会员卡赠送天数 2
         */
        const val VIP_ADDITIONAL_NUMBER_DAYS = 2

        /**
         * 俺折卡 3
         */
        const val VIP_DISCOUNT = 3
    }
}
