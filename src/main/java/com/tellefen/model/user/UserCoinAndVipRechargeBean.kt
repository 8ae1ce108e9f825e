/*
 * Either list is null when the response leaves it out, so both must be null-checked before they
 * are iterated.
 */
package com.tellefen.model.user

/**
 * The answer of recharge/getCoinAndVipRecharge as the prepaid dialog reads it: the coin offers and
 * the VIP offers, each a UserAccountChargeBean of this package (which carries vipType and the local
 * recharge type).
 */
class UserCoinAndVipRechargeBean {
    var coinRechargesList: List<UserAccountChargeBean>? = null
    var coinVipList: List<UserAccountChargeBean>? = null
}
