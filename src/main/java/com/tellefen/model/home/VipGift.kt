package com.tellefen.model.home

/**
 *@description vip的礼包
 *@param discount vip的礼包折扣
 */
class VipGift {
    /**
     * The setter is private and the value nullable, so handle a missing discount.
     */
    var discount: Float? = null
        private set
}
