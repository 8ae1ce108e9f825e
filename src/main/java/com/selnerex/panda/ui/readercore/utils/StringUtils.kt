/*
 * Formats epoch milliseconds with a caller's pattern in the default locale and time zone, using a
 * new formatter on each call.
 */
package com.selnerex.panda.ui.readercore.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtils {
    /**
     * Formats a time in milliseconds with the given SimpleDateFormat pattern.
     */
    @JvmStatic
    fun dateConvert(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
