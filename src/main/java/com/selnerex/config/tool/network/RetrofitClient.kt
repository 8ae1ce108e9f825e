/*
 * One OkHttpClient with fixed timeouts is shared, and each getRetrofit call builds a new Retrofit
 * on the given client and base URL.
 */
package com.selnerex.config.tool.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The shared HTTP client and the Retrofit instances built on it (JSON through Gson).
 */
object RetrofitClient {

    @JvmField
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    fun getOkHttpClient(): OkHttpClient = okHttpClient

    /**
     * Retrofit rejects a baseUrl whose path does not end in a slash.
     */
    fun getRetrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
