/*
 * Holds a score as one read-only nullable String.
 */
package com.tellefen.model.read

import java.io.Serializable

class BookIndependentRecommendItemScoreResponseBean: Serializable {
    val whole: String? = null
}
