/*
 * Turns one category card from the response into CategoryBean values and a show-more flag. Two
 * cards are equal only when both the card id and the ordered category ids match.
 */
package com.tellefen.model.recommend

import com.tellefen.model.book.CategoryBean
import com.tellefen.model.book.CategoryResponseBean

class BookCityCategoryBean : BookCityRecommendItemBean {
    var categories = mutableListOf<CategoryBean>()
    var showMore = false

    /**
     * Builds a key such as "5,3,7" for card id 5 with categories 3 and 7. The name and showMore
     * are ignored, and the order of categories matters. hashCode builds the same key.
     */
    override fun equals(other: Any?) = if (this === other) true else {
        when {
            other is BookCityCategoryBean -> {
                val sb1 = StringBuffer()
                val sb2 = StringBuffer()
                sb1.append(recommendId)
                categories.forEach {
                    sb1.append(",${it.id}")
                }
                sb2.append(other.recommendId)
                other.categories.forEach {
                    sb2.append(",${it.id}")
                }
                sb1.toString() == sb2.toString()
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        val sb = StringBuffer()
        sb.append(recommendId)
        categories.forEach {
            sb.append(",${it.id}")
        }
        return sb.toString().hashCode()
    }

    constructor()
    constructor(responseBean: BookCityRecommendResponseBean) : this() {
        // A null id or name falls back to 0 or empty, and a null category list leaves categories
        // empty.
        recommendId = responseBean.mId ?: 0
        recommendName = responseBean.mName ?: ""
        showMore = responseBean.isEspecialRecommend == 1
        responseBean.appBookCategoryList?.forEach {
            categories.add(CategoryBean(it))
        }
    }
}
