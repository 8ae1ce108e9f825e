package com.tellefen.model.book

import com.tellefen.model.common.BaseBean

/**
 * 书籍简介 数据类 网络接口对应
 * @param    bookId: String?  书籍id
 * @param    bookTitle: String?  书名
 * @param    coverUrl: String?  封面url
 * @param    authorName: String?  作者名
 * @param    userId: String?  用户id
 * @param    contentId: String?  内容id
 * @param    bookIntro: String?  简介
 * @param    site: Int?  站点
 * @param    wordCount: Long?  字数,单位：个
 * @param    readChapter: Int?  阅读章节
 * @param    readTime: String?  阅读时间
 * @param    writingProcess: Int?  写作进度, 0连载中/1完结
 * @param    categoryId1: Int?  分类1
 * @param    categoryId2: Int?  分类2
 * @param    isCollect: Int?  是否收藏：0否，1是
 * @param    isUpdate: Int?  是否更新:0否，1是
 * @param    isSole: Int?  是否独家:0否，1是
 * @param    isBookshelf: Int?  是否书架:0否，1是
 * @param    isFree: Int?  是否免费:0否，1是
 * @param    category: CategoryResponseBean?  分类响应数据类
 * @param    bookScore: BookScoreResponseBean?  书籍评分响应数据类
 */
class BookBriefResponseBean : BaseBean() {
    /**
     * 书籍id
     */
    var bookId: String? = null

    /**
     * 书名
     */
    var bookTitle: String? = null

    /**
     * 封面url
     */
    var coverUrl: String? = null

    /**
     * 作者名
     */
    var authorName: String? = null

    /**
     * 用户id
     */
    var userId: String? = null

    /**
     * 内容id
     */
    var contentId: String? = null

    /**
     * 简介
     */
    var bookIntro: String? = null

    /**
     * 站点
     */
    var site: Int? = null

    /**
     * 字数,单位：个
     */
    var wordCount: Long? = null

    /**
     * 阅读章节
     */
    var readChapter: Int? = null

    /**
     * 阅读时间
     */
    var readTime: String? = null

    /**
     * 写作进度, 0连载中/1完结
     */
    var writingProcess: Int? = null

    /**
     * 分类1
     */
    var categoryId1: Int? = null

    /**
     * 分类2
     */
    var categoryId2: Int? = null

    /**
     * 是否收藏：0否，1是
     */
    var isCollect: Int? = null

    /**
     * 是否更新:0否，1是
     */
    var isUpdate: Int? = null

    /**
     * 是否独家:0否，1是
     */
    var isSole: Int? = null

    /**
     * 是否书架:0否，1是
     */
    var isBookshelf: Int? = null

    /**
     * 是否免费:0否，1是
     */
    var isFree: Int? = null

    /**
     * 分类响应数据类
     */
    var category: CategoryResponseBean? = null

    /**
     * 书籍评分响应数据类
     */
    var bookScore: BookScoreResponseBean? = null
}
