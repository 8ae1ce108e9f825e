/*
 * Any failure, a missing asset included, gives "". The text is read as UTF-8 and the stream is
 * closed by use.
 */
package com.selnerex.config.tool

import android.content.Context

/**
 * Reads a JSON file shipped in the app's assets.
 */
object ParseLocalJsonUtil {

    /** The text of assets/fileName, or "" when it cannot be read. */
    @JvmStatic
    fun getOriginalFundData(context: Context, fileName: String): String = try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        ""
    }
}
