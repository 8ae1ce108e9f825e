/*
 * One page of a rank card, holding up to three of its books.
 */
package com.tellefen.model.recommend

import com.tellefen.model.book.BookBriefBean

class BookCityRankPageBean : BookCityRecommendItemBean() {
    var books = mutableListOf<BookBriefBean>()
}
