/*
 * Gathers a book's info, its author, its category and the reader's progress in nullable read-only
 * fields, all starting as null, and extends BaseBean.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

class BookResponseBean: BaseBean() {
    val authorHeadImageUrl: String? = null
    val authorName: String? = null
    val authorPersonalDes: String? = null
    val bookId: String? = null
    val bookIntro: String? = null
    val bookTitle: String? = null
    val categoryId1: Long? = null
    val categoryName1: String? = null
    val companyName: String? = null
    val coverUrl: String? = null
    val createTime: String? = null
    val isBookRack: Int? = null
    val isFirstRead: Int? = null
    val isFree: Int? = null
    val isOnline: Int? = null
    /**
     * createTime and lastChapterTime are Strings here, unlike the Long lastChapterTime in
     * BookDetailResponseBean.
     */
    val lastChapterTime: String? = null
    val lastReadChapterId: String? = null
    val lastReadChapterSort: Int? = null
    val payNChapter: Int? = null
    /**
     * The full name picks the book package's class, since this package declares its own
     * BookScoreResponseBean.
     */
    val score: com.tellefen.model.book.BookScoreResponseBean? = null
    val site: Int? = null
    val targetCompanyName: String? = null
    val userId: String? = null
    val wordCount: Long? = null
    val writingProcess: Int? = null
}
