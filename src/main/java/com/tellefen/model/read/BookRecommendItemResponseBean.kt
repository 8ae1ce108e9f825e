/*
 * Same layout as the independent recommend bean, but the book and list hold
 * BookRecommendResponseBean items.
 */
package com.tellefen.model.read

import java.io.Serializable

class BookRecommendItemResponseBean: Serializable {
    val book: BookRecommendResponseBean? = null
    val bookList: List<BookRecommendResponseBean>? = null
    val chapterDisplay: Int? = null
    val intro: String? = null
    val style: Int? = null
    val title: String? = null
}
