/*
 * Serializable bean for one bookstore entry that also serves as a container. Besides a book's own
 * data (title, cover, counts, rating, chapter and reading state), it can carry a nested page or
 * list of the same type, a category, category tabs and banners. One class therefore models both
 * single books and bookstore sections. Fields that are never set keep their defaults: 0, false or
 * null.
 */
package com.tellefen.model.bookstore

import com.tellefen.model.home.CategoryTabItemBean
import com.tellefen.model.home.MainListDataBean
import java.io.Serializable
import java.util.ArrayList

class BookStoreBookListBean : Serializable {
    /**
     * The ID is a string that starts as "0", not null or empty, so a fresh bean reports "0" until
     * it is assigned.
     */
    var bookId: String? = "0"
    var bookTitle: String? = null
    var coverUrl: String? = null
    var categoryId1 //一级分类
        = 0
    var categoryId2 //二级分类
        = 0
    var authorName: String? = null
    var bookIntro: String? = null
    var isEveryDay: Int? = 0
    var isSole: Int? = 0
    var wordCount = 0
    var totalRewardNum = 0
    var totalLikeNum = 0
    var channelId = 0
    var chapterCount = 0
    var lastChapterId = 0
    var mId = 0
    var isCheck = false

    var mName: String? = null

    /**
     * 书籍评分
     */
    var bookScore: BookScoreBean? = null

    var kWordPrice = 0

    /**
     * 热点局上榜标签
     */
    var plotlabel: String? = null

    /**
     * 是否有插书
     */
    var isShowChange = 0

    /**
     * 热推卡片类型
     */
    var cardType = 0

    /**
     * 书籍总评论数
     */
    var pithyCommentNum = 0

    /**
     * 书籍总长评数
     */
    var easyCommentNum = 0

    var totalCollectNum = 0

    var createTime: String? = null

    /**
     * 是否为签约作品
     */
    var isContract = 0

    //阅读界面
    var userId: String? = "0"
    var writingProcess: Int? = 0
    var isOnline = 0
    var isFree: Int? = 0
    var lastChapterTitle: String? = null
    var lastChapterTime: String? = null

    //书单
    var isBookshelf //是否加入过书架
            : Int? = null
    var isCollect //是否加入过书单
            : Int? = null
    /**
     * A section can hold a page of the same bean type, so instances may nest to any depth.
     */
    var bookPage: MainListDataBean<BookStoreBookListBean>? = null

    //编辑推荐
    var bookList: ArrayList<BookStoreBookListBean>? = null

    //为你推荐的分类
    var category: BookStoreCategoryBean? = null

    //免费书城类型
    var appBookCategoryList: ArrayList<CategoryTabItemBean>? = null

    /**
     * banner
     */
    var bannerList: ArrayList<BookStoreBannerListBean>? = null

    var payNChapter = 0

    /**
     * 是否特别推荐(0否 1是)
     */
    var isEspecialRecommend = 0

    /**
     * 人气值
     */
    var popularValue = 0
}
