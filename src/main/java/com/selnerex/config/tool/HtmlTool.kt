/*
 * Null input gives an empty Spanned, and legacy mode separates block elements with blank lines.
 */
package com.selnerex.config.tool

import android.text.Html
import android.text.Spanned

/**
 * Styled text from an HTML snippet.
 */
object HtmlTool {

    @JvmStatic
    fun fromHtml(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
}
