/*
 * Holds a book's details from the network and extends BaseBean. Every field defaults to null, so a
 * field the response leaves out stays null and must be checked before use. bookId and wordCount
 * are Long, the other numbers Int.
 */
package com.tellefen.model.reading

import com.tellefen.model.common.BaseBean
import com.tellefen.model.read.BookChannelResponseBean

/**
 * 书籍信息（网络）
 */
class BookResponseBean : BaseBean() {
    var bookId: Long? = null
    var bookTitle: String? = null
    var bookIntro: String? = null
    var coverUrl: String? = null
    var authorName: String? = null
    var chapterCount: Int? = null
    var wordCount: Long? = null
    var categoryId1: Int? = null
    var bookCategory1Name: String? = null
    var categoryId2: Int? = null
    var bookCategory2Name: String? = null
    var bookChannel: BookChannelResponseBean? = null
    var site: Int? = null
    var writingProcess: Int? = null
    var isOnline: Int? = null
}
