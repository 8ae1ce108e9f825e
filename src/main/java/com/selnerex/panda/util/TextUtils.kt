/*
 * Colours only the first occurrence of spanString in longText, using a colour resource id resolved
 * through ContextCompat; when there is no match, the text comes back uncoloured.
 */
package com.selnerex.panda.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/**
 * description：给长文本中首次出现的片段设置前景色
 */
fun setSpan(
    context: Context,
    spanString: CharSequence,
    longText: String,
    color: Int,
): SpannableString {
    val spannableString = SpannableString(longText)
    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, color))

    // An empty spanString matches at 0 and gives a zero-length span.
    val start = longText.indexOf(spanString.toString())

    // 将前景颜色的Span应用到SpannableString中
    if (start >= 0) {
        spannableString.setSpan(
            colorSpan,
            start,
            start + spanString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableString
}
