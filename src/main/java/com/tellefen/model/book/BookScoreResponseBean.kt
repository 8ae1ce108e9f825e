package com.tellefen.model.book

import com.tellefen.model.common.BaseBean

/**
 * 页面评分 数据类 网络接口
 * @param    bookId: String?   书籍id
 * @param    whole: Double?  总分
 * @param    plot: Double?  剧情
 * @param    characterSetting: Double?  人设
 * @param    punchline: Double? 金句
 * @param    scoreType: Int?  是否评分:6不评分，其他为评分
 */
class BookScoreResponseBean : BaseBean() {
    /**
     * 书籍id
     */
    var bookId: String? = null

    /**
     * 总分
     */
    var whole: Double? = null

    /**
     * 剧情
     */
    var plot: Double? = null

    /**
     * 人设
     */
    var characterSetting: Double? = null

    /**
     * 金句
     */
    var punchline: Double? = null

    /**
     * 是否评分:6不评分，其他为评分
     */
    var scoreType: Int? = null
}
