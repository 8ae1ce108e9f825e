/*
 * The body object is first turned into a JSON object, so its serialized property names become the
 * form field names; a value that does not serialize to an object gives an empty body. Null values
 * are skipped and each remaining value is written with toString, so {a=1, b=null, c="x y"} becomes
 * "a=1&c=x y" when encoding is off.
 */
package com.selnerex.panda.ui.readercore.basemvp.factory

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Sends a request's body object as form fields (name=value&...), the values form-encoded with
 * encode() when encodeParams is on. Responses are left to the next converter.
 */
class FormObjConverterFactory private constructor(private val encodeParams: Boolean) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> { value ->
        val fields = JSON.toJSON(value) as? JSONObject ?: JSONObject()
        RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"),
            fields.entries.filter { it.value != null }.joinToString("&") { (name, v) ->
                if (encodeParams) name.encode() + "=" + v.toString().encode() else "$name=$v"
            })
    }

    companion object {
        @JvmStatic
        fun create(encodeParams: Boolean) = FormObjConverterFactory(encodeParams)
    }
}
