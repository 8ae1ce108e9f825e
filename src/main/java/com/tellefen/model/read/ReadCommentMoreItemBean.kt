/*
 * Builds the "view more replies" row for a comment, holding its text, the parent comment id and
 * the reply page to load.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 *    查看多条回复实体类
 */
class ReadCommentMoreItemBean : BaseObservable, Serializable {

    var moreReplay = ""
    var parentId = ""
    /**
     * Starts at 1 and is not changed by either constructor.
     */
    var moreReplyPage = 1

    constructor()

    constructor(responseBean: ReadCommentItemResponseBean) {
        // For example, a surplusNum of 3 gives "查看3条回复".
        moreReplay = "查看" + responseBean.surplusNum + "条回复"
        parentId = responseBean.id ?: ""
    }
}
