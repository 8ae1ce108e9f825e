package com.selnerex.config.tool

import java.security.MessageDigest

/**
 * MD5 of a text, as 32 lower-case hex digits.
 */
object MD5Util {

    @JvmStatic
    fun md5(text: String?): String =
        MessageDigest.getInstance("MD5").digest(text.toString().toByteArray()).joinToString("") { "%02x".format(it) }
}
