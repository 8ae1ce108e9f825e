/*
 * Screens extend this class and call launchGo or launchOnlyResult. Both wrap the request in
 * handleException, which turns every failure into a ResponseThrowable for the error callback and
 * then runs the cleanup. The default error callback posts the message to defUI.toastEvent, and the
 * cleanup fires dismissDialog when isShowDialog is set. The screen therefore only has to observe
 * defUI.
 */
package com.selnerex.config.base

import androidx.lifecycle.ViewModel
import com.google.gson.JsonParseException
import com.selnerex.config.tool.SingleLiveEvent
import com.selnerex.config.tool.network.ERROR
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.network.ResponseThrowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * ViewModel of the MVVM screens: runs requests in viewModelScope and reports toasts and the
 * loading dialog to the screen through defUI.
 */
open class BaseViewModel : ViewModel() {

    @JvmField
    val defUI = UIChange()

    fun getDefUI(): UIChange = defUI

    /**
     * Runs block; a server failure or any exception reaches error as a ResponseThrowable, and
     * complete runs in every case.
     */
    suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        // Gives the three lambdas their CoroutineScope receiver; coroutineScope returns only after
        // the coroutines launched inside it have finished.
        coroutineScope {
            try {
                block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled coroutine stops, instead of reaching
                // error as an UNKNOWN failure; complete still runs in finally.
                throw e
            } catch (e: Throwable) {
                error(toResponseThrowable(e))
            } finally {
                complete()
            }
        }
    }

    /**
     * Requests on the IO dispatcher and hands success the data of a successful NetResult.
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> NetResult<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.errMsg) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        launchUI {
            handleException({
                // Only block runs on the IO dispatcher; the success check and the callbacks run
                // back on the launching coroutine's context.
                val result = withContext(Dispatchers.IO) { block() }
                // A NetResult that reports failure becomes an exception here, so it takes the same
                // path to error as a network fault.
                if (!result.isSuccess()) throw ResponseThrowable(result)
                success(result.data())
            }, { error(it) }, {
                // The finally step runs after either error or success, so the dialog is dismissed
                // on both outcomes.
                if (isShowDialog) defUI.dismissDialog.call()
                complete()
            })
        }
    }

    /**
     * Runs block on the IO dispatcher, then success; failures reach error.
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        success: () -> Unit = {},
        error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.errMsg) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        launchUI {
            handleException({
                withContext(Dispatchers.IO) { block() }
                success()
            }, { error(it) }, {
                if (isShowDialog) defUI.dismissDialog.call()
                complete()
            })
        }
    }

    /**
     * The checks run top to bottom. SocketTimeoutException is an IOException, so it must come
     * before the IOException branch: a timeout becomes TIMEOUT_ERROR, while a refused connection
     * becomes NETWORK_ERROR.
     */
    private fun toResponseThrowable(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is SocketTimeoutException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        is HttpException -> ResponseThrowable(ERROR.HTTP_ERROR, e)
        is JsonParseException, is JSONException -> ResponseThrowable(ERROR.PARSE_ERROR, e)
        is IOException -> ResponseThrowable(ERROR.NETWORK_ERROR, e)
        else -> ResponseThrowable(ERROR.UNKNOWN, e)
    }

    /**
     * Events the screen observes.
     */
    inner class UIChange {
        /**
         * Both events are created on first access; the default error callback uses postValue,
         * which can be called from any thread.
         */
        val toastEvent by lazy { SingleLiveEvent<String>() }
        val dismissDialog by lazy { SingleLiveEvent<Void>() }
    }
}
