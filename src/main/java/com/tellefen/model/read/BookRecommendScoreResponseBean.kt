/*
 * Pairs an Int score type with the score as a String.
 */
package com.tellefen.model.read

import java.io.Serializable

class BookRecommendScoreResponseBean: Serializable {
    val scoreType: Int? = null
    val whole: String? = null
}
