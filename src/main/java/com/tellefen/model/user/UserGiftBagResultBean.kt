package com.tellefen.model.user

/**
 * Both fields start null, which matches none of the documented codes.
 */
class UserGiftBagResultBean {

    /**
     * 是否弹窗
     * 0不弹窗，1弹窗
     */
    var isPopup: Int? = null

    /**
     * 礼包领取状态
     * 1未完成，2：可领取，3：已领取
     */
    var states: Int? = null
}
