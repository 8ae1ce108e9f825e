/*
 * Raw fields of one book-city recommendation card, all nullable. The bean constructors fill in
 * defaults for missing values and read only the fields they need.
 */
package com.tellefen.model.recommend

import com.tellefen.model.PagingResponseBean
import com.tellefen.model.banner.BannerResponseBean
import com.tellefen.model.book.BookBriefResponseBean
import com.tellefen.model.book.CategoryResponseBean
import com.tellefen.model.common.BaseBean
import java.util.ArrayList

class BookCityRecommendResponseBean() : BaseBean() {
    /**
     * Value 10 makes BookCityRankBean number its books and show more.
     */
    var cardType: Int? = null
    var mId: Long? = null
    var mName: String? = null
    var isShowChange: Int? = null
    var isEspecialRecommend: Int? = null
        //是否显示精选的样式
    var appBookCategoryList: ArrayList<CategoryResponseBean>? = null
    var bannerList: ArrayList<BannerResponseBean>? = null
    var bookList: ArrayList<BookBriefResponseBean>? = null
    var bookPage: PagingResponseBean<BookBriefResponseBean>? = null
}
