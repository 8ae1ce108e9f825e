/*
 * Runs the same flow as launchPageResult but for PageRowsNetResult. block runs on the IO
 * dispatcher, a response that fails isSuccess is thrown as ResponseThrowable with its code and
 * message, and the final lambda dismisses the dialog when isShowDialog is set, then runs complete.
 */
package com.selnerex.config.base

import com.selnerex.config.tool.network.PageRowsNetResult
import com.selnerex.config.tool.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun <T> BaseViewModel.launchPageRowsResult(
    block: suspend CoroutineScope.() -> PageRowsNetResult<T>,
    success: (ArrayList<T>, Boolean, Int, Int?, Boolean) -> Unit,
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
        // Unlike launchPageResult, total is passed through unchanged and may be null, and the last
        // flag is true for an empty page.
        success(result.data(), result.existSurplusData(),result.currentPage(),result.total,result.data().isEmpty())
    }, {
         error(it)
    }, {
        if (isShowDialog) defUI.dismissDialog.call()
        complete()

    })

}
