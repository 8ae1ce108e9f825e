/*
 * Holds one reading record from a network response: ids for the record, book, content and user,
 * chapter order, read time and source, with the book's brief details nested in appBook.
 */
package com.tellefen.model.book

import com.tellefen.model.common.BaseBean

class ReadRecordResponseBean : BaseBean() {

    /**
     * 书籍信息
     */
    var appBook: BookBriefResponseBean? = null

    /**
     * 书籍id
     */
    var bookId: String? = null

    /**
     * 内容id
     */
    var contentId: String? = null

    /**
     * 章节id
     */
    var cOrder: Int? = null

    /**
     * id
     */
    var id: Int? = null

    /**
     * 阅读时间
     */
    var readTime: String? = null

    /**
     * 来源
     */
    var source: String? = null

    /**
     * 用户id
     */
    var userId: String? = null
}
