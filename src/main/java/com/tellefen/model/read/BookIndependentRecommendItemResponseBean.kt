/*
 * Describes one recommended book with read-only nullable properties that all start as null, and it
 * is Serializable.
 */
package com.tellefen.model.read

import java.io.Serializable

class BookIndependentRecommendItemResponseBean: Serializable {
    val bookId: String? = null
    /**
     * The score sits in a nested object whose value is a String.
     */
    val bookScore: BookIndependentRecommendItemScoreResponseBean? = null
    val bookTitle: String? = null
    val coverUrl: String? = null
    val isCollect: Int? = null
    val isFree: Int? = null
    val isSole: Int? = null
    val writingProcess: Int? = null
}
