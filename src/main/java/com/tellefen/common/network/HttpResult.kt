/*
 * Serializable holder for a status code, message, typed payload and count.
 */
package com.tellefen.common.network

import java.io.Serializable

class HttpResult<T> : Serializable {
    var code: Int = 0
    var message: String? = null
    var source : T? = null
    var total: Int = 0
}
