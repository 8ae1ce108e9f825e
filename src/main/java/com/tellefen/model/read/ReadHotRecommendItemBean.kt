/*
 * Display model for one popular book. It copies the strings from the response, maps the numeric
 * writing progress to a status label, and takes the score and category name from nested objects.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * 热门推荐
 */
class ReadHotRecommendItemBean : BaseObservable, Serializable {

    var bookId = ""
    var coverUrl = ""
    var bookTitle = ""
    var bookIntro = ""
    var bookScore = ""
    var writingProcess = ""
    var categoryName = ""

    constructor()

    constructor(responseBean: ReadHotRecommendItemResponseBean) {
        bookId = responseBean.bookId ?: ""
        coverUrl = responseBean.coverUrl ?: ""
        bookTitle = responseBean.bookTitle ?: ""
        bookIntro = responseBean.bookIntro ?: ""
        // bookScore and categoryName change only when the nested value is present; otherwise they
        // stay "".
        responseBean.bookScore?.whole?.let { bookScore = it }
        // Only 1 maps to "完结"; null and every other value map to "连载".
        writingProcess = if (responseBean.writingProcess == 1) "完结" else "连载"
        responseBean.category?.name?.let { categoryName = it }
    }
}
