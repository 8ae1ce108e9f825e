/*
 * Holds a book's metadata and reading state as mutable properties, most of them nullable or
 * defaulting to empty strings and zero. Two private snake_case fields shadow camelCase ones:
 * getProcess and title return the snake_case value when it is non-empty and fall back to the
 * camelCase one otherwise.
 */
package com.tellefen.model.common

import com.tellefen.model.reader.ChapterContentBean

class BookInfoBean {
    var contentId: String = ""
    var bookId: String? = null
    var bookTitle: String? = null
    var bookName: String = ""
    var wordCount: Int? = null
    var authorName: String? = null
    var userId: String? = null
    var coverUrl: String = ""
    var channelId = 0
    val isCollect: Int? = null
    var writingProcess = 0
    var kwordPrice: Int? = null
    var payNChapter: Int? = null
    var isDelete: Int? = null
    var totalLikeNum: Int? = null
    var site: Int? = null
    var isSole: Int? = null
    var readChapter: Int? = null
    var editAdminId: Int? = null
    var isUpdate: Int? = null
    var isFree: Int? = null
    var bookIntro: String = ""
    var chapterCount = 0
    var categoryId1: Int? = null
    var categoryId2: Int? = null
    var editTime: String = ""
    var lastChapterId: String = ""
    var lastChapterOrder: Int? = null
    var score: String = ""
    var isOnline: Int? = null
    /**
     * Never assigned in this class, so it is null unless filled reflectively, and title then
     * returns bookTitle.
     */
    private val book_title: String? = null
    var lastChapterTitle: String = ""
    var lastChapterTime: String = ""
    var editAdminName: String = ""
    var createTime: String? = null
    var cpBookId: Int? = null
    private val writing_process: String? = null
    var isContainContent: Int? = null
    var isLike: Int? = null
    var readTime = ""
    var category: ChapterContentBean.Category? = null
    var bookScore: ChapterContentBean.BookScore? = null
    var plotlabel: String = ""
    var isContract: Int? = null
    /**
     * Example: writing_process null or empty with writingProcess 2 returns "2".
     */
    fun getProcess(): String? {
        return if (writing_process == null || writing_process.isEmpty()) {
            writingProcess.toString()
        } else writing_process
    }

    /**
     * Null or empty book_title falls back to bookTitle, which may itself be null.
     */
    val title: String?
        get() = if (book_title == null || book_title.isEmpty()) {
            bookTitle
        } else book_title
}
