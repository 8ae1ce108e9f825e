/*
 * Popular-book data with public setters, nested category and score objects, and progress as a
 * number.
 */
package com.tellefen.model.read

/**
 * 热门推荐
 */
class ReadHotRecommendItemResponseBean {

    var bookId: String? = null
    var coverUrl: String? = null
    var bookTitle: String? = null
    var bookIntro: String? = null
    var category: BookCategoryResponseBean? = null
    var bookScore: BookScoreResponseBean? = null
    var writingProcess: Int? = null
    var site: Int? = null
}
