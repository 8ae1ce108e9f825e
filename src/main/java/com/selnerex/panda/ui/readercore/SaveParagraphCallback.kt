/*
 * On success it takes the chapter named in the response, or the reader's current chapter when the
 * response is null. It sets that chapter's entry in commentLoadTime to 0 and requests its
 * paragraph comments again with the current chapter index. On failure the server message is shown
 * as a toast.
 */
package com.selnerex.panda.ui.readercore

import com.selnerex.config.tool.showChineseToast
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.tellefen.common.utils.PopHelper
import com.tellefen.model.libraries.bookdetails.SaveParagraphBean
import com.tellefen.model.read.BookCommentBean

/**
 * Answer to a paragraph comment sent from the comment popup: a saved comment makes the reader
 * load that chapter's paragraph comments again.
 */
class SaveParagraphCallback(
    private val listener: CommentSendListener,
    private val popData: PopHelper.Data<BookCommentBean>
) : INetCommCallback<SaveParagraphBean> {
    override fun onResponse(response: SaveParagraphBean?) {
        val activity = listener.activity
        val contentId = response?.contentId ?: activity.mCurReadChapterId
        activity.commentLoadTime[contentId.toString()] = 0L
        activity.getChapterComment(contentId, activity.mCurChapterIndex.toString())
    }

    override fun onError(errCode: Int, errMsg: String?) {
        showChineseToast(errMsg)
    }
}
