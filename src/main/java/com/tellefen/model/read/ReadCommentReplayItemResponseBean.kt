/*
 * Data for one reply, with the same fields as a comment plus the parent comment's id and author
 * name. Setters are private, and ReadCommentReplyItemBean turns it into a display model.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

/**
 * 正文评论回复列表实体类
 */
class ReadCommentReplayItemResponseBean : BaseBean() {

    //评论id
    var id: String? = null
        private set

    //父评论id
    var parentId: String? = null
        private set

    //父评论用户名称
    var parentUserName: String? = null
        private set

    //书籍id
    var bookId: String? = null
        private set


    //评论内容
    var content: String? = null
        private set

    //VIP类型
    var commentVipType: Int? = null
        private set

    //评论类型
    var commentType: Int? = null
        private set

    //创建时间
    var createTime: String? = null
        private set

    //是否点赞 0=否，1=是
    var isLike: Int? = null
        private set

    //总点赞数
    var totalLikeNum: Int? = null
        private set

    //用户信息
    var userInfo: ReadingCommentUserResponseBean? = null
        private set
}
