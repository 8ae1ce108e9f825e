/*
 * Static URL encode and decode helpers. Null or empty input maps to an empty string; any other
 * input is passed to URLEncoder or URLDecoder with the given charset name.
 */
package com.selnerex.panda.ui.readercore.basemvp.utils

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

//编码格式转换
class EncodeUtils {
    companion object {

        @JvmStatic
        fun urlEncode(str: String?, format: String): String {
            var strByLowerCaseFormat:String

            strByLowerCaseFormat = if (TextUtils.isEmpty(str)) {
                ""
            } else {
                // An unknown charset name makes URLEncoder throw UnsupportedEncodingException,
                // which this method does not declare for Java callers.
                URLEncoder.encode(str, format)
            }
            return strByLowerCaseFormat
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun urlDecode(s: String?, format: String): String {
            return if (TextUtils.isEmpty(s)) {
                ""
            } else URLDecoder.decode(s, format)
        }
    }

}
