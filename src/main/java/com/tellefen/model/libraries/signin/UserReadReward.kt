/*
 * Serializable reading reward entry whose five fields are all nullable Ints, null until set.
 */
package com.tellefen.model.libraries.signin

import java.io.Serializable

class UserReadReward : Serializable {
    ///金币奖励
    var rewardCount: Int? = null

    ///阅读时长 min
    var readTime: Int? = null

    ///奖励状态1未成熟2待领取3已领取
    var rewardState: Int? = null

    ///排序
    var sort: Int? = null

    ///奖励类型
    var rewardType: Int? = null
}
