/*
 * Header item for a recommendation card. It carries only the id, the name and a show-more flag
 * that is set when isEspecialRecommend is 1.
 */
package com.tellefen.model.recommend

class BookCityTitleBean : BookCityRecommendItemBean {
    var showMore = false

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            if (javaClass != other?.javaClass) false else (recommendId == (other as BookCityRecommendItemBean).recommendId)
        }
    }

    override fun hashCode(): Int {
        // Truncates the Long id to Int, so equal ids still give equal hashes.
        return recommendId.toInt()
    }

    constructor()

    constructor(responseBean: BookCityRecommendResponseBean) : this() {
        recommendId = responseBean.mId ?: 0
        recommendName = responseBean.mName ?: ""
        showMore = responseBean.isEspecialRecommend == 1
    }
}
