/*
 * Carries one standalone recommendation for the reader: a style code, id, title and intro, with
 * either a single book or a list of books; every field defaults to null, so callers must handle
 * any being absent.
 */
package com.tellefen.model.read

import com.tellefen.model.book.BookBriefResponseBean
import com.tellefen.model.common.BaseBean

/**
 * 拆分推荐
 */
class ReaderIndependentRecommendResponseBean : BaseBean() {
    //推荐样式
    var style: Int? = null
    var id: Long? = null
    var title: String? = null
    var intro: String? = null
    var book: BookBriefResponseBean? = null
    var bookList: List<BookBriefResponseBean>? = null
    var chapterDisplay: Int? = null
}
