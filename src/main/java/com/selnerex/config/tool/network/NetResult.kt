/*
 * Wraps a back-end reply behind BaseResponse, and decides success by code alone.
 */
package com.selnerex.config.tool.network

import com.selnerex.config.base.BaseResponse

/**
 * The back end's answer: code 1 is success, message explains a failure, source carries the data.
 */
open class NetResult<T>(
    var code: Int = 0,
    var message: String? = null,
    var source: T? = null
) : BaseResponse<T> {

    @Suppress("UNCHECKED_CAST")
    override fun data(): T = source as T

    override fun isSuccess(): Boolean = code == 1

    override fun code(): Int = code

    /**
     * A missing message reads as an empty string.
     */
    override fun msg(): String = message ?: ""
}
