/*
 * Keeps the full text and a suffix, and writes one of two forms into the TextView. expand sets the
 * whole text with no line limit. collapse trims the text so it fits collapsedLines lines together
 * with the suffix, and sets that line limit. Call suffixColor before collapse if the suffix should
 * carry its clickable colour, because collapse reads the span that suffixColor stores.
 */
package com.tellefen.common.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Shows a text either whole (expanded) or cut to [collapsedLines] lines with [suffix] at the end
 * (collapsed); the suffix's coloured part opens the whole text when tapped, or runs the given
 * click action.
 */
class TextViewSuffixWrapper(val textView: TextView) {
    var mainContent: CharSequence? = null
    var suffix: CharSequence? = null
    var collapsedLines = 3
    var transition: Transition? = AutoTransition()
    var sceneRoot: ViewGroup? = null
    private var suffixSpan: Any? = null
    private var spanStart = 0
    private var spanEnd = 0

    fun suffixColor(start: Int, end: Int, @ColorRes color: Int, onClick: ((View) -> Unit)? = null) {
        spanStart = start
        spanEnd = end
        val colorInt = ContextCompat.getColor(textView.context, color)
        suffixSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick?.invoke(widget) ?: expand(true)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = colorInt
                ds.isUnderlineText = false
            }
        }
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun expand(animated: Boolean = true) {
        beginTransition(animated)
        textView.maxLines = Int.MAX_VALUE
        textView.text = mainContent
    }

    fun collapse(animated: Boolean = true) {
        beginTransition(animated)
        val main = mainContent ?: ""
        val tail = suffix ?: ""
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        // Before the first layout the width is unknown, so collapse runs again after the next
        // layout. It does so only if maxLines is still collapsedLines, meaning the text was not
        // expanded in the meantime.
        if (width <= 0 && !textView.isLaidOut) {
            textView.doOnNextLayout { if (textView.maxLines == collapsedLines) collapse(false) }
        }
        var cut = main
        if (width > 0) {
            val layout = StaticLayout.Builder.obtain(main, 0, main.length, textView.paint, width).build()
            if (layout.lineCount > collapsedLines) {
                var end = layout.getLineEnd(collapsedLines - 1)
                val room = textView.paint.measureText(tail, 0, tail.length)
                // Starts from the end of the last allowed line (index 2 when collapsedLines is 3).
                // It drops characters until that line's text plus the suffix fits the width.
                while (end > 0 && textView.paint.measureText(main, layout.getLineStart(collapsedLines - 1), end) + room > width) end--
                cut = main.subSequence(0, end)
            } else {
                cut = main
            }
        }
        val text = SpannableStringBuilder(cut)
        // The suffix appears only when the text was cut or the width is unknown. Text that already
        // fits gets no suffix.
        if (cut.length < main.length || width <= 0) {
            val at = text.length
            text.append(tail)
            suffixSpan?.let {
                // Span offsets count within the suffix and are shifted by where the suffix starts.
                // For example, suffix "... more" with start 4 and end 8 colours "more".
                if (spanStart < spanEnd && spanEnd <= tail.length) {
                    text.setSpan(it, at + spanStart, at + spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        textView.maxLines = collapsedLines
        textView.text = text
    }

    private fun beginTransition(animated: Boolean) {
        val root = sceneRoot
        // Must run before the text and maxLines change, because the transition records the state
        // it animates from.
        if (animated && root != null) TransitionManager.beginDelayedTransition(root, transition)
    }
}
