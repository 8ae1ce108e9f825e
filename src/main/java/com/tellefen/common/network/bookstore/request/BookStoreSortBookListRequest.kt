/*
 * Serializable paging and filter fields for a book list query. pageSize defaults to 10 and
 * preferenceId to 1. @JvmField exposes preferenceId as a plain field to Java. Most other filters
 * stay null until a caller sets them.
 */
package com.tellefen.common.network.bookstore.request

import java.io.Serializable

class BookStoreSortBookListRequest : Serializable {

    var pageSize: Int? = 10

    var categoryId: Int? = null

    @JvmField
    var preferenceId: Int = 1

    var name: String? = null

    var mId: Int? = null

    var level: Int? = null

    var category1: Int? = null

    var title: String? = null

    var pageNum: Int? = null

    var site: Int? = null

    var startWordCount: Int? = null

    var endWordCount: Int? = null

    var writingProcess: Int? = null

    var isCheck: Boolean? = false

}
