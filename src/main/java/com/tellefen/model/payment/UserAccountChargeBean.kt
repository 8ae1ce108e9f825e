package com.tellefen.model.payment

import java.io.Serializable

/**
 * Prices are kept as strings and unset fields stay null or zero, so callers must parse and
 * null-check before use.
 */
class UserAccountChargeBean : Serializable {
    var rechargeId:Int? = null // ID
    var characterCorner:String? = null //标签
    var rechargeType = 0 //获取方式   1金币，2vip，3网页支付宝充值金币，4图文vip
    var buyType = 0 //购买套餐，1单个月，2半年，3全年
    var rechargeSum // 单个月/包月/包年 的2钻默认价格
            : String? = null
    var vipRechargeSum: String? = null // 包月/包年  多个月的2钻默认价格
    var price // 金币/2钻
            : String? = null
    var membershipType // 会员类型
            : String? = null
    var membershipText // 会员类型文字
            : String? = null
    var appVersion // 支持版本
            : String? = null
    var sort // 排序
            = 0
    var conversionCoin // 兑换2钻默认支付的金币
            = 0
    var giveCoin // 赠送的金币
            = 0
    var isDelete // 是否被删除  1，删除 0不删除
            = 0
    var createTime // 创建时间
            : String? = null
    var lastOperationInfo // 最后操作人
            : String? = null
    var modifyTime // 最后操作时间
            : String? = null
    var vipGift: VipGiftBean? = null

    //显示的价格
    var linePrice:String? = null
    //打折的价格
    var discountPrice:Double = 0.0

    /**
     * Starts as false in every new instance.
     */
    var selected = false


    class VipGiftBean : Serializable {
        var giveDays // 赠送连续包月天数
                : String? = null
        /**
         * A discount of 8.8 means paying 88% of the price, so 30 becomes 26.4.
         */
        var discount // 几折 8.8是8.8折
                : String? = null
    }
}
