/*
 * Recommended-book data with nullable fields and private setters, so other code only reads them;
 * PersonalRecommendItemBean converts it.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

/**
 * 精品推荐
 */
class PersonalRecommendResponseBean : BaseBean() {
    var bookId: Long? = null
        private set
    var bookIntro: String? = null
        private set
    var bookTitle: String? = null
        private set
    var coverUrl: String? = null
        private set
}
