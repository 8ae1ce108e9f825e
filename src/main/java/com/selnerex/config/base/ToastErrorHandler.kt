/*
 * Default error callback that posts the error's errMsg to the view model's toastEvent.
 */
package com.selnerex.config.base

import com.selnerex.config.tool.network.ResponseThrowable

internal class ToastErrorHandler(private val model: BaseViewModel) : (ResponseThrowable) -> Unit {
    override fun invoke(error: ResponseThrowable) {
        model.defUI.toastEvent.postValue(error.errMsg)
    }
}
