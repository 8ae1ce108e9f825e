/*
 * Serializable holder for one recommended book's display data; every field is nullable and starts
 * as null.
 */
package com.selnerex.panda.ui.readercore.bean

import com.tellefen.model.bookstore.BookScoreBean
import java.io.Serializable

class BookRecommendationBean : Serializable {

    var bookId: String? = null
    var writingProcess: Int? = null
    var coverUrl: String? = null
    var bookTitle: String? = null
    var bookScore: BookScoreBean? = null
    var authorName: String? = null
    var bookIntro: String? = null
}
