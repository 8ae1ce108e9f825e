package com.tellefen.model.libraries.signin

/**
 * 签到
 */
class UserSigninDto {
    /**
     * 连续签到奖励
     */
    var continueSigns: List<ContinueSignsBean>? = null

    /**
     * 本月签到情况
     */
    var daySigns: List<DaySignsBean>? = null

    /**
     * 补签卡数量
     */
    var signCard = 0
    /**
     * signDayNum defaults to 0 like signCard, while the two lists start null.
     */
    var signDayNum = 0

    class ContinueSignsBean {
        /**
         * 是否已领取
         */
        var isGet = 0
        var rewardNum = 0

        /**
         * 奖励类型 0, "书币"  1, "点卷" 2:金币 3: 天补签卡 4: 天书券
         */
        var rewardType = 0
    }

    class DaySignsBean {

        /**
         * 是否为补签
         */
        var isMendSign = 0

        /**
         * 是否已签到
         */
        @JvmField
        var isSign = 0

        /**
         * 奖励数量
         */
        @JvmField
        var rewardNum = 0

        /**
         * 奖励类型 0, "书币"  1, "点卷" 2:金币 3: 天补签卡 4: 天书券
         */
        var rewardType = 0

        /**
         * 当前选中
         */
        @JvmField
        var select = false
    }
}
