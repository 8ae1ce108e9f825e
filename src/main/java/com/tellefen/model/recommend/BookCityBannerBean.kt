/*
 * Builds a carousel banner block for the book city from a response, wrapping each entry of its
 * banner list as a BannerBean. equals and hashCode reduce the block to a comma-joined key of the
 * recommend id and each banner's path, in list order. Two banner blocks match when their id and
 * banner paths agree in the same order, whatever their names.
 */
package com.tellefen.model.recommend

import com.tellefen.model.banner.BannerBean

/**
 * 轮播图
 */
class BookCityBannerBean : BookCityRecommendItemBean {
    var banners: MutableList<BannerBean> = arrayListOf()

    constructor() : super()

    /**
     * A null id becomes 0 and a null name an empty string; a null bannerList leaves banners empty.
     */
    constructor(responseBean: BookCityRecommendResponseBean) : this() {
        this.recommendId = responseBean.mId ?: 0
        this.recommendName = responseBean.mName ?: ""
        responseBean.bannerList?.forEach {
            val banner = BannerBean(it)
            banners.add(banner)
        }
    }

    /**
     * Example: id 2 with banner paths a and b gives the key "2,a,b"; swapping the banners gives
     * "2,b,a", which does not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is BookCityBannerBean) {
            val thisStringBuilder = StringBuilder()
            val otherStringBuilder = StringBuilder()
            thisStringBuilder.append("${this.recommendId}")
            this.banners.forEach {
                thisStringBuilder.append(",${it.path}")
            }
            otherStringBuilder.append("${other.recommendId}")
            other.banners.forEach {
                otherStringBuilder.append(",${it.path}")
            }
            if (thisStringBuilder.toString() == otherStringBuilder.toString()) {
                return true
            }
        }
        return false
    }

    /**
     * Hashes the same key equals compares, so equal blocks hash alike; changing banners or the id
     * changes the hash.
     */
    override fun hashCode(): Int {
        val stringBuilder = StringBuilder()
        stringBuilder.append("${this.recommendId}")
        this.banners.forEach {
            stringBuilder.append(",${it.path}")
        }
        return stringBuilder.toString().hashCode()
    }

}
