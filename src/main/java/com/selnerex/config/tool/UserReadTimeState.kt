/*
 * Holds integer codes 1 to 4 for a user's daily reading-time status: the initial default,
 * readable, claimable and finished for the day.
 */
package com.selnerex.config.tool

/**
 * 用户每日阅读时长状态
 */
class UserReadTimeState {

    companion object {
        /**
         * 默认状态，用于初始化
         */
        const val DEFAULT = 1

        /**
         * 可阅读状态
         */
        const val READABLE = 2

        /**
         * 可领取状态
         */
        const val AVAILABLE = 3

        /**
         * 今日任务已完成
         */
        const val FINISH = 4
    }
}
