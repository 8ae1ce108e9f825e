/*
 * Set of nullable Int flags that decide which pay, recharge, VIP and sign-in elements are shown.
 * Every flag stays null until it is assigned, so readers must handle null apart from 0 and 1.
 */
package com.tellefen.model.user

class UserConductBean {

    /**
     * 0显示，1不显示  签到时是否变更为默认显示和签到时间大于6小时（是否显示底部）
     */
    var isRegTimeOver: Int? = null

    /**
     * 显示底部tab支付宝微信
     */
    var isShowPay: Int? = null

    /**
     * 阅读量小于24分钟是否显示充值vip
     */
    var isShowRecharge: Int? = null

    var isShowVip: Int? = null

    /**
     *  是否显示vip充值金额
     */
    var isBuyVip: Int? = null

    /**
     * 是否是充值vip充值的金额
     */
    var isShowCoinVip: Int? = null

    var isMemberSign: Int? = null

    /**
     * 是否是签到开通的vip
     */
    var isPaid: Int? = null

    /**
     * 是否是阅读量继续支付弹框
     */
    var isReadPayChapter: Int? = null

    /**
     * 是否是充值优惠
     */
    var isCoinDiscount: Int? = null
}
