/*
 * Shows the outcome of saving a paragraph comment from the reader. An error shows its message as a
 * toast, and a null message shows nothing. A success always shows a toast. When the returned bean
 * has commentType 1, that content's commentLoadTime entry is zeroed, and then comments are fetched
 * again for the activity's current chapter.
 */
package com.selnerex.panda.ui.readercore

import com.tellefen.common.utils.PopHelper
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.libraries.bookdetails.SaveParagraphBean
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.showChineseToast
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback

class PopCommentCallback(private val activity: ReaderBookActivity, val popData: PopHelper.Data<*>) : INetCommCallback<SaveParagraphBean> {
    override fun onError(errorCode: Int, message: String?) {
        message?.let { showChineseToast(it) }
    }

    override fun onResponse(bean: SaveParagraphBean?) {
        ToastUtils.showShort(activity.getString(R.string.review_successful_text))
        if (bean != null) {
            if (bean.commentType == 1) {
                activity.commentLoadTime[bean.contentId.toString()] = 0L
                LogUtils.logd("reader_book_save=========", "paragraphIndex1--" + popData.paragraphIndex)
                LogUtils.logd("reader_book_save=========", "paragraphIndex2--" + popData.paragraphIndex)
                activity.getChapterComment(bean.contentId.toString(), activity.mCurChapterIndex.toString())
            }
        }
    }

}
