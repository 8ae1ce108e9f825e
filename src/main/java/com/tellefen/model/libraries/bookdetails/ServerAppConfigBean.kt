package com.tellefen.model.libraries.bookdetails

/**
 * A data class copy keeps the same adBookIds list instance.
 */
data class ServerAppConfigBean(
    /**
     * 需要展示广告的书籍id
     */
    var adBookIds : MutableList<Int>,
    /** 阅读页面独立广告 的页数 */
    var readPageIndependentAdNum: Int,
    /** 阅读开始展示广告 的页数  */
    var readStartShowAdNum: Int,)
