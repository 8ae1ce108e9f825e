/*
 * Shared OkHttp setup. setHttpConfig sets 60-second read and write timeouts and retries on
 * connection failure. getInterceptor builds a new interceptor for a type constant on each call.
 */
package com.tellefen.common.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * Retrofit 各栈共用的 OkHttp 设置与拦截器：0 公共请求头，3 请求日志
 */
object OkHttpUtil {

    const val INTERCEPTOR_HEADER = 0
    const val INTERCEPTOR_LOG = 3

    @JvmStatic
    fun setHttpConfig(builder: OkHttpClient.Builder) {
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
    }

    @JvmStatic
    fun getInterceptor(type: Int): Interceptor = when (type) {
        INTERCEPTOR_HEADER -> Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
        }
        INTERCEPTOR_LOG -> HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
        else -> throw IllegalArgumentException("unknown interceptor type $type")
    }
}
