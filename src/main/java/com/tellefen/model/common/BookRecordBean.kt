/*
 * Mutable reading-progress record holding the chapter, page and start positions for a book.
 */
package com.tellefen.model.common

/**
 * 阅读器阅读状态记录数据:记录到第几章，第几页
 */
class BookRecordBean {
    var contentId: String? = null
    var bookId: String? = null
    var chapter: Int = 1
    var pagePos: Int = 0
    var startPos: Int = 0

    constructor() {}

    /**
     * Leaves contentId null and startPos at 0.
     */
    constructor(bookId: String?, chapter: Int, pagePos: Int) {
        this.bookId = bookId
        this.chapter = chapter
        this.pagePos = pagePos
    }
}
