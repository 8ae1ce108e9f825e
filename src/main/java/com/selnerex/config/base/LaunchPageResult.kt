/*
 * Runs a paged request through block on the IO dispatcher and passes its items and paging figures
 * to success. A response that fails isSuccess is thrown as ResponseThrowable with its code and
 * message, and the final lambda dismisses the dialog when isShowDialog is set, then runs complete.
 */
package com.selnerex.config.base

import com.selnerex.config.tool.network.PageNetResult
import com.selnerex.config.tool.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun <T> BaseViewModel.launchPageResult(
    block: suspend CoroutineScope.() -> PageNetResult<T>,
    success: (ArrayList<T>, Boolean, Int, Int, Boolean) -> Unit,
    error: (ResponseThrowable) -> Unit = ToastErrorHandler(this),
    isShowDialog: Boolean = false,
    complete: () -> Unit = NoopAction
) = launchUI {
    handleException({
        val result = withContext(Dispatchers.IO) {
            val baseResult = block()
            if (!baseResult.isSuccess()) {
                throw ResponseThrowable(baseResult.code(), baseResult.msg())
            }
            baseResult
        }
        // A null total is passed to success as 0.
        success(result.data(), result.existSurplusData(),result.currentPage(),result.total?:0,result.data().isEmpty())
    }, {
         error(it)
    }, {
        if (isShowDialog) defUI.dismissDialog.call()
        complete()

    })
}
