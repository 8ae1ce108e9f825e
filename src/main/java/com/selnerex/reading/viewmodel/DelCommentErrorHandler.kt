/*
 * Handles a failed comment deletion by reporting false to onResult and ignoring the error.
 */
package com.selnerex.reading.viewmodel

import com.selnerex.config.tool.network.ResponseThrowable

class DelCommentErrorHandler( private val onResult: (Boolean) -> Unit) : (ResponseThrowable) -> Unit {
    override fun invoke(p1: ResponseThrowable) {
        onResult(false)
    }
}
