package com.tellefen.model.book

import com.tellefen.model.common.BaseBean

/**
 * 页面分类 数据类 响应
 * @param    categoryId: Long?  内容id
 * @param    name: String?  分类名
 * @param    shortName: String?  短名，用于配置静态文件的命名
 * @param    level: Int?  层次(1,2,3)
 * @param    parentId: Int?  父级id
 * @param    parentLevel: Int?  父级层次
 * @param    site: Int?  位置
 * @param    intro: String?  分类简介
 * @param    plotlabel: String?  书籍剧情标签
 */
class CategoryResponseBean : BaseBean() {
    /**
     * 内容id
     */
    var categoryId: Long? = null

    /**
     * 分类名
     */
    var name: String? = null

    /**
     * 短名，用于配置静态文件的命名
     */
    var shortName: String? = null

    /**
     * 层次(1,2,3)
     */
    var level: Int? = null

    /**
     * 父级id
     */
    var parentId: Int? = null

    /**
     * 父级层次
     */
    var parentLevel: Int? = null

    /**
     * 位置
     */
    var site: Int? = null

    /**
     * 分类简介
     */
    var intro: String? = null

    /**
     * 书籍剧情标签
     */
    var plotlabel: String? = null
}
