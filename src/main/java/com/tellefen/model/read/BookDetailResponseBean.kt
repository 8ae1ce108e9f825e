/*
 * Holds a book's detail fields as mutable nullable properties, all starting as null, so any field
 * left unset stays null and readers must handle that.
 */
package com.tellefen.model.read

class BookDetailResponseBean {
    /**
     * 书籍ID
     */
    var bookId: String? = null
    /**
     * 频道ID
     */
    var channelId: String? = null
    /**
     * 书籍信息
     */
    var bookTitle: String? = null
    var authorName: String? = null
    var categoryId1: Int? = null
    var bookCategory1Name: String? = null
    var categoryId2: Int? = null
    var bookCategory2Name: String? = null
    var site: Int? = null
    /**
     * wordCount and lastChapterTime are Long, so they can hold values beyond the Int range.
     */
    var wordCount: Long? = null
    var lastChapterTime: Long? = null
    var coverUrl: String? = null
    var bookIntro: String? = null
    var writingProcess: Int? = null
    var chapterCount: Int? = null
    var isOnline: Int? = null
    var bookChannel: BookChannelResponseBean? = null
}
