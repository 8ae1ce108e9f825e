/*
 * Display model for one reply, built from a ReadCommentReplayItemResponseBean that may be null, in
 * which case every field keeps its default. It also stores the position of its parent.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 *    评论回复实体
 */
class ReadCommentReplyItemBean : BaseObservable, Serializable {
    var id = ""
    var parentId = ""
    var replyUserAvatar = ""
    var replyUserName = ""
    var replyContent = ""
    var replyCreatTime = ""
    var like = false
    var likeNumber = 0
    var mParentPosition = 0

    constructor()

    /**
     * mParentPosition defaults to 0 when the caller omits it.
     */
    constructor(bean: ReadCommentReplayItemResponseBean?, mParentPosition: Int = 0) {
        id = bean?.id ?: ""
        parentId = bean?.parentId ?: ""
        replyUserAvatar = bean?.userInfo?.headimgurl ?: ""
        replyUserName = bean?.userInfo?.userName ?: ""
        // Puts "@" and the parent author's name in a colored font tag ahead of the content. For
        // example, a parent name "A" and content "hi" give "<font color='#0ED3AB' > @A</font>
        // hi".
        replyContent = ("<font color='#0ED3AB' > @" + bean?.parentUserName + "</font>  ").toString() + (bean?.content ?: "")
        replyCreatTime = bean?.createTime ?: ""
        like = (bean?.isLike ?: 0) == 1
        likeNumber = (bean?.totalLikeNum ?: 0)
        this.mParentPosition = mParentPosition
    }

}
