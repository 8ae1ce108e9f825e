/*
 * Builds a two-column book-city recommendation block from a response, wrapping each listed book as
 * a BookBriefBean. equals and hashCode both turn the block into one comma-joined key: the
 * recommend id followed by each book's netId in list order. Blocks compare equal when that key
 * matches, so the name and showMore flag play no part, and reordering the books changes the
 * result.
 */
package com.tellefen.model.recommend

import com.tellefen.model.book.BookBriefBean

/**
 * 两列
 */
class BookCity2ColumnsBookBean : BookCityRecommendItemBean {
    var books: MutableList<BookBriefBean> = arrayListOf()
    var showMore = false

    constructor() : super()

    /**
     * Missing id and name become 0 and an empty string; showMore is set only when
     * isEspecialRecommend equals 1; with no bookList the books list stays empty.
     */
    constructor(responseBean: BookCityRecommendResponseBean) : this() {
        this.recommendId = responseBean.mId ?: 0
        this.recommendName = responseBean.mName ?: ""
        this.showMore = responseBean.isEspecialRecommend == 1
        responseBean.bookList?.forEach {
            val bookBean = BookBriefBean(it)
            this.recommendId = recommendId
            this.recommendName = recommendName
            books.add(bookBean)
        }
    }

    /**
     * Example: id 12 with no books gives the key "12", which matches any other two-column block
     * with id 12 and no books.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is BookCity2ColumnsBookBean) {
            val thisStringBuilder = StringBuilder()
            val otherStringBuilder = StringBuilder()
            thisStringBuilder.append("${this.recommendId}")
            this.books.forEach {
                thisStringBuilder.append(",${it.netId}")
            }
            otherStringBuilder.append("${other.recommendId}")
            other.books.forEach {
                otherStringBuilder.append(",${it.netId}")
            }
            if (thisStringBuilder.toString() == otherStringBuilder.toString()) {
                return true
            }
        }
        return false
    }

    /**
     * Hashes the same key string equals compares, keeping equal blocks in the same hash bucket;
     * editing books or the id alters the hash.
     */
    override fun hashCode(): Int {
        val stringBuilder = StringBuilder()
        stringBuilder.append("${this.recommendId}")
        this.books.forEach {
            stringBuilder.append(",${it.netId}")
        }
        return stringBuilder.toString().hashCode()
    }

}
