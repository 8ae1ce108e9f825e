/*
 * Holder for nullable coin recharge and VIP recharge option lists.
 */
package com.tellefen.model.payment

class UserCoinAndVipRechargeBean {
    var coinRechargesList //type = 1
            : List<UserAccountChargeBean>? = null
    /**
     * Element type is the user-package UserAccountChargeBean, not this package's class.
     */
    var coinVipList: List<com.tellefen.model.user.UserAccountChargeBean>? = null

    /**
     * Prints only coinRechargesList.
     */
    override fun toString(): String {
        return "UserCoinAndVipRechargeBean{" +
                "coinRechargesList=" + coinRechargesList +
                '}'
    }
}
