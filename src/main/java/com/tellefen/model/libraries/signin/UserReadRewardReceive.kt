/*
 * Reward receipt storing type and count as strings rather than numbers.
 */
package com.tellefen.model.libraries.signin

class UserReadRewardReceive {
    var rewardType = ""
    var rewardCount = ""
}
