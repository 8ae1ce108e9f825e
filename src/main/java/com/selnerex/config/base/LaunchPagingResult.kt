/*
 * Works like the page-rows helper, but success gets the response data and a flag for whether more
 * data remains. The default error and complete callbacks are LaunchPagingResultError and
 * LaunchPagingResultNoop.
 */
package com.selnerex.config.base

import com.selnerex.config.tool.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun <T> BaseViewModel.launchPagingResult(
    block: suspend CoroutineScope.() -> BaseResponse<T>,
    success: (data: T, existSurplusData: Boolean) -> Unit,
    error: (ResponseThrowable) -> Unit = LaunchPagingResultError(this),
    isShowDialog: Boolean = false,
    complete: () -> Unit = LaunchPagingResultNoop
) {
    launchUI {
        handleException({
            withContext(Dispatchers.IO) {
                val response = block()
                if (!response.isSuccess()) {
                    throw ResponseThrowable(response.code(), response.msg())
                }
                // The more-data flag is true only when the response is a BasePageRepository whose
                // existSurplusData returns true. Any other BaseResponse yields false.
                response
            }.let { success(it.data(), (it as? BasePageRepository<*>)?.existSurplusData() == true) }
        }, { error(it) }, {
            if (isShowDialog) defUI.dismissDialog.call()
            complete()
        })
    }
}
