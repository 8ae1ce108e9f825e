/*
 * Builds a "1 main, 3 secondary" book-city recommendation block from a response, turning each
 * listed book into a BookBriefBean. Equality and hashing both reduce the block to a key string:
 * the recommend id, then each book's netId in order, joined by commas. Two blocks therefore match
 * when they share the id and list the same books in the same order, whatever their names or
 * showMore flags.
 */
package com.tellefen.model.recommend

import com.tellefen.model.book.BookBriefBean

/**
 * 1主3次
 */
class BookCity1With3BookBean : BookCityRecommendItemBean {
    var books: MutableList<BookBriefBean> = arrayListOf()
    var showMore = false

    constructor() : super()

    /**
     * A null id falls back to 0 and a null name to an empty string; showMore is true only when
     * isEspecialRecommend is exactly 1; a null bookList leaves books empty.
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
     * Example: id 7 with books of netId 3 and 5 gives the key "7,3,5"; the same books in the order
     * 5, 3 give "7,5,3" and do not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is BookCity1With3BookBean) {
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
     * Builds the same key as equals, so equal blocks hash alike; changing recommendId or books
     * after the bean is stored in a hashed collection changes its hash.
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
