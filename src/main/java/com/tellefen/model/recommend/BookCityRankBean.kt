/*
 * Builds a ranking card from a response. It converts each book, tags it with the card's id and
 * name, then splits the first nine books into pages of three, followed by one EmptyItemBean.
 * Equality and hash both use the id plus the ordered book netIds.
 */
package com.tellefen.model.recommend

import com.tellefen.model.EmptyItemBean
import com.tellefen.model.book.BookBriefBean

class BookCityRankBean : BookCityRecommendItemBean {
    var books = mutableListOf<BookBriefBean>()
    /**
     * Holds BookCityRankPageBean pages and a trailing EmptyItemBean, hence the element type Any.
     */
    var pages = mutableListOf<Any>()
    var showMore = false

    override fun equals(other: Any?) = if (this === other) true else {
        when {
            other is BookCityRankBean -> {
                val sb1 = StringBuffer()
                val sb2 = StringBuffer()
                sb1.append(recommendId)
                books.forEach {
                    sb1.append(",${it.netId}")
                }
                sb2.append(other.recommendId)
                other.books.forEach {
                    sb2.append(",${it.netId}")
                }
                sb1.toString() == sb2.toString()
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        val sb = StringBuffer()
        sb.append(recommendId)
        books.forEach {
            sb.append(",${it.netId}")
        }
        return sb.toString().hashCode()
    }

    constructor()

    constructor(responseBean: BookCityRecommendResponseBean) : this() {
        recommendId = responseBean.mId ?: 0
        recommendName = responseBean.mName ?: ""
        // Card type 10 always shows more, whatever isEspecialRecommend says.
        showMore = responseBean.cardType == 10 || responseBean.isEspecialRecommend == 1
        responseBean.bookList?.forEachIndexed { index, it ->
            books.add(BookBriefBean(it).apply {
                // Only card type 10 gives each book a 1-based rank, so the third book gets sort 3.
                if (responseBean.cardType == 10) {
                    sort = index + 1
                }
                recommendId = this@BookCityRankBean.recommendId
                recommendName = this@BookCityRankBean.recommendName
            })
        }
        // Pages of up to three books each
        if (books.size > 0) {
            val bean = BookCityRankPageBean()
            bean.recommendId = recommendId
            bean.recommendName = recommendName
            // coerceAtMost keeps the range inside the list, so with two books it runs 0..1.
            for (i in 0..2.coerceAtMost(books.lastIndex)) {
                bean.books.add(books[i])
            }
            pages.add(bean)
        }

        if (books.size > 3) {
            val bean = BookCityRankPageBean()
            bean.recommendId = recommendId
            bean.recommendName = recommendName
            for (i in 3..5.coerceAtMost(books.lastIndex)) {
                bean.books.add(books[i])
            }
            pages.add(bean)
        }

        if (books.size > 6) {
            var bean = BookCityRankPageBean()
            bean.recommendId = recommendId
            bean.recommendName = recommendName
            // Books past the ninth get no page, so with 11 books the pages hold 3, 3 and 3.
            for (i in 6..8.coerceAtMost(books.lastIndex)) {
                bean.books.add(books[i])
            }
            pages.add(bean)
        }
        // pages is non-empty exactly when there was at least one book, so the EmptyItemBean
        // follows only real pages.
        if (!pages.isNullOrEmpty()) {
            pages.add(EmptyItemBean())
        }
    }
}
