/*
 * Display model for one recommended book, built from a PersonalRecommendResponseBean so that every
 * field is a non-null string.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * 精品推荐
 */
class PersonalRecommendItemBean : BaseObservable, Serializable {
    var id = ""
    var title = ""
    var introduce = ""
    var cover = ""

    constructor()

    constructor(responseBean: PersonalRecommendResponseBean) {
        // A missing id becomes 0L, so the id reads "0" rather than empty.
        id = (responseBean.bookId ?: 0L).toString()
        title = responseBean.bookTitle ?: ""
        introduce = responseBean.bookIntro ?: ""
        cover = responseBean.coverUrl ?: ""
    }
}
