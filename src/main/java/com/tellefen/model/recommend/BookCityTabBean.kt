package com.tellefen.model.recommend

import com.tellefen.model.common.BaseBean

class BookCityTabBean : BaseBean {
    //是否是选中的
    var choose = false

    //标题
    var selectTitle = ""
    var unSelectTitle = ""

    //文字颜色
    var selectColor = ""
    var unselectColor = ""

    //tabInfoId判断选中 当是一样的表示是一个
    var id = 0L

    //标题类型（TXT 文字；IMG 图片）
    var tabTitleType = TXT

    //标签内容id（1、独家内容；2、模块；3、网页）
    var tabContentType = UNKNOWN

    var webUrl = ""

    /**
     * Tabs are equal by id alone; titles, colors and the URL are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            if (javaClass != other?.javaClass) false else (id == (other as BookCityTabBean).id)
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        const val UNKNOWN = 0

        //1 独家权益
        const val EXCLUSIVE = 1

        //2 模块
        const val MOUDLE = 2

        //3网页
        const val WEB = 3

        //文字
        const val TXT = 11

        //图片
        const val IMG = 12
    }


    constructor()
    constructor(responseBean: BookCityTabResponseBean) : this() {
        // A null id becomes 0.
        id = responseBean.id ?: 0
        choose = responseBean.isDefault == 1
        webUrl = responseBean.jumpUrl ?: ""
        // Content type comes from the id, not tabType: 1, 2 and 3 map to their kinds, and anything
        // else, null included, maps to UNKNOWN.
        tabContentType = when (responseBean.id) {
            1L -> EXCLUSIVE
            2L -> MOUDLE
            3L -> WEB
            else -> UNKNOWN
        }
        // Only tabNameType 1 gives an image title; null or any other value gives text.
        tabTitleType = when (responseBean.tabNameType) {
            1 -> IMG
            else -> TXT
        }
        selectTitle = responseBean.selectTabName ?: ""
        selectColor = responseBean.selectColor ?: ""
        unSelectTitle = responseBean.unselectTabName ?: ""
        unselectColor = responseBean.unselectColor ?: ""
    }
}
