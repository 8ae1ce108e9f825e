package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

/**
 * 用户信息
 */
class ReadingCommentUserResponseBean : BaseBean() {
    //身份标识ID
    val identity: Int? = null

    //会员等级id
    val vipRank: Int? = null

    //用户唯一标识
    val userId: String? = null

    //用户头像
    val headimgurl: String? = null

    //用户昵称
    val userName: String? = null
}
