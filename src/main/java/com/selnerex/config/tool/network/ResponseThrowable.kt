/*
 * An exception that carries a numeric code next to its message, built from raw values, from a
 * local ERROR, or from a failed reply.
 */
package com.selnerex.config.tool.network

import com.selnerex.config.base.BaseResponse

/**
 * A failed request: the server's code and message, or an ERROR for a local failure.
 */
class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) : Exception(errMsg, cause) {

    constructor(error: ERROR, cause: Throwable? = null) : this(error.code, error.errMsg, cause)

    constructor(response: BaseResponse<*>) : this(response.code(), response.msg())
}
