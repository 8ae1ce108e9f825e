package com.tellefen.model.recommend

import com.tellefen.model.common.BaseBean

/**
 * Every field may be null; BookCityTabBean turns nulls into 0, empty text or defaults.
 */
class BookCityTabResponseBean : BaseBean() {
    //标签ID（备注 1-独家权益 2-模块 3-H5网页）
    var id: Long? = null

    //标题类型
    var tabNameType: Int? = null

    //跳转地址
    var jumpUrl: String? = null

    //配置类型
    var tabType: Int? = null

    //标签名的颜色
    var selectColor: String? = null
    var unselectColor: String? = null

    //标签名称(如：独家权益 作品完本 等)
    var selectTabName: String? = null
    var unselectTabName: String? = null

    //是否是默认选项 1是
    var isDefault: Int? = null
    var showOrder: Int? = null
}
