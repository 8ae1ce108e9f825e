/*
 * Integer codes 1 to 6 for membership card types: 1 to 3 are one-off monthly, quarterly and yearly
 * cards, and 4 to 6 are the continuous-renewal forms in the same order.
 */
package com.selnerex.config.tool

/**
 * 会员类型
 */
class VipType {
    companion object{
        /**
         * 月卡 1
         */
        const val TYPE_MONTH_CARD = 1

        /**
         * 季卡 2
         */
        const val TYPE_SEASON_CARD = 2

        /**
         * 年卡 3
         */
        const val TYPE_YEAR_CARD = 3

        /**
         * 连续包月 4
         */
        const val TYPE_CONTINUOUS_MONTH_CARD = 4
        /**
         * 连续包季 5
         */
        const val TYPE_CONTINUOUS_SEASON_CARD = 5
        /**
         * 连续包年 6
         */
        const val TYPE_CONTINUOUS_YEAR_CARD = 6
    }
}
