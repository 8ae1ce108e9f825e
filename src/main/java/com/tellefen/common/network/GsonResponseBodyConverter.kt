/*
 * Retrofit converter that parses a response body into T with a Gson TypeAdapter, reading
 * characters straight from the body stream.
 */
package com.tellefen.common.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.io.EOFException
import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter

class GsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        val jsonReader = gson.newJsonReader(value.charStream())
        // Stays null when reading hits end of input, for example an empty body, so callers may
        // receive null.
        var result: T? = null
        try {
            result = adapter.read(jsonReader)
        } catch (e: EOFException) {
            // Ignore exception.
        } finally {
            // Runs on every path, including the EOF case, so the response body is always released.
            value.close()
        }
        return result
    }
}
