/*
 * Lets an implementer supply a mutable list of OkHttp interceptors.
 */
package com.tellefen.common.network

import okhttp3.Interceptor

interface InterceptorSettings {
    fun setInterceptors(): MutableList<Interceptor>
}
