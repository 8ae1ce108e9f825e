/*
 * Mutable record of one local book; its isCheck flag is not a database field.
 */
package com.tellefen.model.shelf

class LocalBookInfoBean {


    var userId: String? = "0"

    var hashKey: String? = null

    /**
     * This is a Double here, unlike the Int spend in ImportRequstInfo, so copying a value between
     * the two needs a conversion.
     */
    var spend: Double = 0.0

    var isRead: Int = 0

    var fileType: String? = null

    var fileSize: Long? = 0

    var address: String? = null

    var id: Int = 0   // 本地数据库 ID


    var netName: String? = null   // 服务器上得 path


    var localName: String? = null // 本地存储 path

    var createTime = 0

    var editTime = 0

    var status: Int = 0 // 1正常

    var readTime: Int = 0

    var bookImg: String? = null


    /** 非数据库属性 */

    var isCheck = false
}
