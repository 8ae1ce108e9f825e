/*
 * Retrofit converter factory that resolves a Gson TypeAdapter for each request and response type
 * and wraps it in the matching Gson converter. One Gson instance therefore governs both
 * directions.
 */
package com.tellefen.common.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class MyGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The cast lets one converter class serve any declared type, while the TypeToken carries
        // the real type.
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>

        return GsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>

        return GsonResponseBodyConverter(gson, adapter)
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a no-argument create that uses a default Gson.
         */
        @JvmOverloads
        fun create(gson: Gson = Gson()): MyGsonConverterFactory {
            return MyGsonConverterFactory(gson)
        }
    }

}
