/*
 * Each callback gets the outer list position, the child position and the child's
 * ReadBookCommentBean. setDelView instead receives the pressed view, the comment id and both
 * positions.
 */
package com.tellefen.common.interfacebehavior

import android.view.View
import com.tellefen.common.network.libraries.request.ReadBookCommentBean

/**
 * 段评回复列表中子评论的操作：长按删除、回复、点赞、查看更多
 */
interface DuanReviewReplayListener {

    fun setDelView(view: View, delCommentId: Int, outDelPos: Int, inDelPos: Int)

    fun duanReviewReplayComment(position: Int, childPosition: Int, childrenBeanRead: ReadBookCommentBean)

    fun duanReviewReplayGiveLike(position: Int, childPosition: Int, childrenBeanRead: ReadBookCommentBean)

    fun duanReviewSeeMore(position: Int, childPosition: Int, childrenBeanRead: ReadBookCommentBean)
}
