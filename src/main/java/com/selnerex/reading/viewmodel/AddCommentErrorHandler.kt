/*
 * Handles a failed comment post by showing the comment-failure string as a short toast, then
 * reporting false to the caller's onResult callback.
 */
package com.selnerex.reading.viewmodel

import com.tellefen.common.utils.ToastUtils
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.network.ResponseThrowable
import com.selnerex.reading.R

class AddCommentErrorHandler( private val onResult: (Boolean) -> Unit) : (ResponseThrowable) -> Unit {
    override fun invoke(p1: ResponseThrowable) {
        run {
            ToastUtils.showShort(
                ActivityMgr.getContext().resources.getString(R.string.comment_fail_text)
            )
        }
        onResult(false)
    }

}
