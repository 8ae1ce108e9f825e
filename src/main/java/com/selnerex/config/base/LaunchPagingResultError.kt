/*
 * Default error callback for launchPagingResult: it posts the throwable's errMsg to the view
 * model's toast event.
 */
package com.selnerex.config.base

import com.selnerex.config.tool.network.ResponseThrowable

 class LaunchPagingResultError(private val viewModel: BaseViewModel): (ResponseThrowable) -> Unit {

    override fun invoke(it: ResponseThrowable) {
        viewModel.defUI.toastEvent.postValue(it.errMsg)
    }
}
