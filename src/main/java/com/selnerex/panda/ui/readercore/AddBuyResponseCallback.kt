/*
 * Both onResponse arguments are nullable, so an implementer must handle a missing result or value;
 * onError carries a code and an optional message.
 */
package com.selnerex.panda.ui.readercore

import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult

/**
 * Result of a chapter purchase: the whole response with its value, or an error code and message.
 */
interface AddBuyResponseCallback<T> {
    fun onResponse(response: BaseResult<T>?, addBuysuccessBean: T?)

    fun onError(code: Int, responeThrowable: String?)
}
