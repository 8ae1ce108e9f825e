/*
 * Reward privilege data, with its two costs, id, icon, name and type; every setter is private.
 */
package com.tellefen.model.read

/**
 * 奖励特权
 */
class ReadRewardGiftBean {

    //消耗作品能量值
    var costArch: Int? = null
        private set

    var costCoin: Int? = null
        private set

    //特权id
    var propId: String? = null
        private set

    //特权图标
    var propImage: String? = null
        private set

    //特权名称
    var propName: String? = null
        private set

    //特权类型
    var rewardType: Int? = null
        private set

}
