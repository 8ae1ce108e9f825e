package com.selnerex.panda.ui.readercore.interfacebehavior

import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean

/**
 *  带分组标题的段评调用接口
 */
interface DuanReviewListener {
    //带分组标题的段评调用接口
    fun firstComment(item: BookDuanReviewRequestBean, position: Int)
}
