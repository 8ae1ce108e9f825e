/*
 * Extends BaseBean, and bookId is a Long here though other beans keep it as a String.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

class BookRecordResponseBean: BaseBean() {
    val bookId: Long? = null
    val contentId: String? = null
    val cOrder: Int? = null
    var title: String? = null
    var userId: String? = null
    var readTime: Long? = null
}
