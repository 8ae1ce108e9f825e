/*
 * Wraps OkHttp's HttpLoggingInterceptor and passes each call to it unchanged, with every log line
 * going to LogUtils.logd. Until setLevel is called, the wrapped logger keeps its default level,
 * NONE.
 */
package com.selnerex.panda.ui.readercore.basemvp.interceptor

import com.selnerex.config.tool.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** Logs the reader's requests and answers through LogUtils, at the level set. */
class MyHttpLoggingInterceptor : Interceptor {
    private val logging = HttpLoggingInterceptor { LogUtils.logd(it) }

    fun setLevel(level: HttpLoggingInterceptor.Level): MyHttpLoggingInterceptor {
        logging.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response = logging.intercept(chain)
}
