/*
 * Groups one book and a list of books with display fields, where the book and the list may each be
 * null.
 */
package com.tellefen.model.read

import java.io.Serializable

class BookIndependentRecommendResponseBean: Serializable {
    val book: BookIndependentRecommendItemResponseBean? = null
    val bookList: List<BookIndependentRecommendItemResponseBean>? = null
    val chapterDisplay: Int? = null
    val intro: String? = null
    val style: Int? = null
    val title: String? = null
}
