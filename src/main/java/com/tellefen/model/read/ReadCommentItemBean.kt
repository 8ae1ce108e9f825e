/*
 * Display model for one comment, built from a ReadCommentItemResponseBean: every nullable field
 * becomes an empty string, false or zero, and author details come from the nested userInfo.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 *    正文评论item
 */
class ReadCommentItemBean : BaseObservable, Serializable {

    var id = ""
    var commentUserAvatar = ""
    var commentUserName = ""
    var commentContent = ""
    var commentCreatTime = ""
    var like = false
    var likeNumber = 0

    constructor()

     constructor(responseBean: ReadCommentItemResponseBean) {
         id = responseBean.id ?: ""
         commentUserAvatar = responseBean.userInfo?.headimgurl ?: ""
         commentUserName = responseBean.userInfo?.userName ?: ""
         commentContent = responseBean.content ?: ""
         commentCreatTime = responseBean.createTime ?: ""
         // Only 1 counts as liked; 0, null or any other value gives false.
         like = (responseBean.isLike ?: 0) == 1
         likeNumber = responseBean.totalLikeNum ?: 0
     }
}
