/*
 * Display model for one reward item in a selectable list, built from a ReadRewardGiftBean with
 * nulls replaced by defaults. The selected flag begins false.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * 奖励特权item实体类
 */
class ReadRewardGiftItemBeans : BaseObservable, Serializable {

    var propName = ""
    var propId = ""
    var propImage = ""
    /**
     * -1 stands for a missing type; the constructor uses the same default.
     */
    var rewardType = -1
    /**
     * Neither constructor fills the two display cost strings, so they stay "".
     */
    var showCostArch = ""
    var showCostCoin = ""
    var costArch = 0
    var costCoin = 0
    var selected = false

    constructor()

    constructor(responseBean: ReadRewardGiftBean) {
        propName = responseBean.propName ?: ""
        costArch = (responseBean.costArch ?: 0)
        costCoin = (responseBean.costCoin ?: 0)
        propId = responseBean.propId ?: ""
        propImage = responseBean.propImage ?: ""
        rewardType = responseBean.rewardType ?: -1
        selected = false
    }
}
