package com.tellefen.model.book

import com.tellefen.model.common.BaseBean

/**
 * Times are in minutes; each field stays null when the response omits it.
 */
class ReadTimeRewardResponseBean : BaseBean() {

    /**
     * 当天阅读时间 分钟
     */
    var dayReadTime: Int? = null

    /**
     * 完成状态 0：未完成 1：已完成
     */
    var finishStatus: Int? = null

    /**
     * 奖励数量
     */
    var rewardCount: Int? = null

    /**
     * 奖励类型
     */
    var rewardType: Int? = null

    /**
     * 距离下一个奖励剩余时间 分钟
     */
    var surplusReadTime: Int? = null

}
