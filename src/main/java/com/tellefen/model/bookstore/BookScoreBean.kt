/*
 * Serializable holder for a book's rating, with one double per aspect (character setting, plot,
 * punchline, whole) and an integer score type.
 */
package com.tellefen.model.bookstore

import java.io.Serializable

class BookScoreBean : Serializable {
    var bookId: String = ""

    /**
     * 人设
     */
    var characterSetting = 0.0

    /**
     * id
     */
    var id: String = ""

    /**
     * 情节
     */
    var plot = 0.0

    /**
     * 看点
     */
    var punchline = 0.0

    /**
     * 评分类型
     */
    var scoreType = 0

    /**
     * 整体
     */
    var whole = 0.0
}
