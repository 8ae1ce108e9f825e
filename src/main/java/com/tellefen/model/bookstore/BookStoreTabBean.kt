/*
 * Serializable settings for one bookstore tab: its selected and unselected label text and colors,
 * jump URL, display order, and type codes.
 */
package com.tellefen.model.bookstore

import java.io.Serializable

class BookStoreTabBean : Serializable {
    var jumpUrl: String? = null
    var selectColor: String? = null
    var isDefault = 0
    var tabNameType = 0
    var id = 0
    /**
     * 选中文字
     */
    @JvmField
    var selectTabName: String? = null
    var unselectColor: String? = null
    var showOrder = 0
    /**
     * 未选中文字
     */
    var unselectTabName: String? = null
    var tabType = 0
}
