/*
 * Runs a paged repository call on Dispatchers.IO inside launchUI's viewModelScope coroutine. It
 * then passes the rows, page number and total page count to success, back on the launching
 * context. error and a cleanup lambda go to handleException; the cleanup dismisses the dialog when
 * isShowDialog is set, then runs complete.
 */
package com.selnerex.config.base

import com.selnerex.config.tool.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun <T> BaseViewModel.launchPageRowsResult(
    block: suspend CoroutineScope.() -> BasePageRepository<T>,
    success: suspend CoroutineScope.(
        pageRows: MutableList<T>,
        pageNumber: Int,
        totalPage: Int
    ) -> Unit,
    error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.errMsg) },
    isShowDialog: Boolean = false,
    complete: () -> Unit = {}
) {
    launchUI {
        handleException({
            withContext(Dispatchers.IO) {
                val response = block()
                if (!response.isSuccess()) {
                    // A non-success response is thrown instead of returned, so success below is
                    // reached only for successful responses.
                    throw ResponseThrowable(response.code(), response.msg())
                }
                response
            }.let { success(it.pageRows(), it.pageNumber(), it.totalPage()) }
        }, { error(it) }, {
            if (isShowDialog) defUI.dismissDialog.call()
            complete()
        })
    }
}
