/*
 * Serializable bookmark for a book with chapter, position, title, description, time and text size;
 * @JvmField exposes most as Java fields.
 */
package com.tellefen.model.common

import java.io.Serializable

/**
 * 书签实体类
 */
class BookMark : Serializable {
    var bookId: String? = null
    @JvmField
    var position = 0
    @JvmField
    var title: String? = null
    @JvmField
    var time: Long = 0
    @JvmField
    var desc: String = ""
    @JvmField
    var chapter = 0
    var textSize = 0

}
