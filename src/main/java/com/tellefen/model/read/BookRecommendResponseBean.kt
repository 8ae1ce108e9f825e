/*
 * Read-only nullable fields describing one recommended book, Serializable as a whole.
 */
package com.tellefen.model.read

import java.io.Serializable

class BookRecommendResponseBean: Serializable {
    val authorName: String? = null
    val bookId: String? = null
    val bookScore: BookRecommendScoreResponseBean? = null
    val bookTitle: String? = null
    val coverUrl: String? = null
    /**
     * isCollect is the only var here, so it is the one field that can be changed after creation.
     */
    var isCollect: Int? = null
    val isFree: Int? = null
    val isSole: Int? = null
    val site: Int? = null
    val userId: String? = null
    val writingProcess: Int? = null
}
