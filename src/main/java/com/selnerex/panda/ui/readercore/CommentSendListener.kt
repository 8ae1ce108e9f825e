/*
 * Handles the send button of the paragraph comment popup. It closes the activity's comment input,
 * then builds a paragraph review request with comment type 1 for the current book, chapter and
 * paragraph index. The request goes to the presenter's saveParagraph, with a SaveParagraphCallback
 * that holds this listener and the popup data.
 */
package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.utils.PopHelper
import com.tellefen.model.read.BookCommentBean

/**
 * 评论弹窗发布按钮监听
 */
class CommentSendListener(val activity: ReaderBookActivity) : PopHelper.SendClickListener<BookCommentBean> {
    @SuppressLint("CheckResult")
    override fun onClick(input: PopHelper<BookCommentBean>, popData: PopHelper.Data<BookCommentBean>, comment: String) {
        activity.commentInput?.dismiss()
        val bean = BookDuanReviewRequestBean()
        bean.apply {
            this.commentType = 1
            this.content = comment
            this.bookId = activity.mBookId
            this.contentId = activity.mCurReadChapterId
            this.paragraphIndex = popData.paragraphIndex.toString()
        }
        activity.mPresenter.saveParagraph(bean, SaveParagraphCallback(this, popData))
    }
}
