/*
 * Integer operation codes from 1 to 10: opening gift and task entries for 1 to 6, starting the
 * chicken-related animations for 7 to 9, and opening my-friend for 10.
 */
package com.selnerex.config.tool

class BoonOperation {

    companion object {

        const val OPEN_EXCHANGE_GIFT = 1 //打开兑换礼物券
        const val OPEN_GIFT_FOR_READING = 2// 打开 阅读领取
        const val OPEN_GIFT_FOR_FEEDING = 3// 打开 喂饭领取
        const val OPEN_GET_FEED_TASK = 4// 打开 领取喂饭任务
        const val OPEN_GIFT_FOR_BINDING = 5// 打开 完成绑定维权
        const val OPEN_GIFT_FOR_COLLECTING = 6// 打开 完成收藏
        const val START_CLEAR_SHIT_ANIMATION = 7
        const val START_CHICK_DRINK_WATER_ANIMATION = 8
        const val START_INTERACTIVE_ANIMATION_WITH_CHICKEN = 9
        const val START_OPEN_MY_FRIEND = 10

    }
}
