package com.tellefen.model.home

/**
 *@description 限时折扣数据
 *@param vipId vip id
 *@param price 原价
 *@param discountPrice 优惠价格
 *@param linePrice vip原价
 */
class MemberLimitDiscountsResponseBean {
    /**
     * Every field is nullable with a private setter, so read null-safely and never assign from
     * outside.
     */
    var vipId: Int? = null
        private set

    var price: Double? = null
        private set

    var discountPrice: Double? = null
        private set

    var vipGift: VipGift? = null
        private set

    var linePrice: Double? = null
        private set
}
