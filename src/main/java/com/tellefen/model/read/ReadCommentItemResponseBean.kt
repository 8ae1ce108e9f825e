/*
 * Comment data with nullable fields and private setters, so other code can only read them.
 * ReadCommentItemBean turns it into a display model, ReadCommentMoreItemBean reads its id and
 * surplusNum, and children holds replies of the ReadCommentReplayItemResponseBean type.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

/**
 *    正文评论列表实体类
 */
class ReadCommentItemResponseBean : BaseBean() {
    //评论id
    var id: String? = null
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

    //子评论列表
    var children: List<ReadCommentReplayItemResponseBean>? = null
        private set

    //是否点赞 0=否，1=是
    var isLike: Int? = null
        private set

    //剩余的评论条数
    var surplusNum: Int? = null
        /**
         * ReadCommentMoreItemBean puts this count into its view-more text.
         */
        private set

    //总评论条数
    var totalCommentNum: Int? = null
        private set

    //总点赞数
    var totalLikeNum: Int? = null
        private set

    //用户信息
    var userInfo: ReadingCommentUserResponseBean? = null
        private set

}
