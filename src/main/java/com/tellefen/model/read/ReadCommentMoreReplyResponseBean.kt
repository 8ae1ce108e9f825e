/*
 * One page of replies returned by a query, with paging numbers and a list of reply items; every
 * setter is private.
 */
package com.tellefen.model.read

/**
 * 正文更多回复评论请求返回实体
 */
class ReadCommentMoreReplyResponseBean {

    var current: Int? = null
        private set

    var isMore: Int? = null
        private set

    var rows: List<ReadCommentReplayItemResponseBean>? = null
        private set

    var size: Int? = null
        private set

    var total: Int? = null
        private set

}
