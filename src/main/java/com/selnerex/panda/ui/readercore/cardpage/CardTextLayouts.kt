/*
 * Creates measured, laid-out text views for card pages, and adds Layout helpers that give pixel
 * heights for lines or line ranges.
 */
package com.selnerex.panda.ui.readercore.cardpage

import android.content.Context
import android.text.Layout
import android.util.TypedValue
import android.view.View
import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.style.PageStyle

fun createCardLayoutTextView(
    context: Context,
    displayParams: CardDisPlayParams,
    scale: Float,
    text: CharSequence
): Texts {
    val style = PageStyle.def
    val tv = Texts.obtain(context, 0, 0, style)
    tv.includeFontPadding = false
    tv.setLineSpacing(displayParams.lineSpacingExtra, displayParams.lineSpacingMultiplier)
    tv.setPadding(displayParams.contentLeftEdge, 15, displayParams.contentLeftEdge, 15)
    // The scale value is used directly as the text size in pixels.
    tv.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        scale
    )
    tv.text = text
    // The width is fixed to displayWidth, while the UNSPECIFIED height lets the view grow to fit
    // all of its text.
    tv.measure(
        View.MeasureSpec.makeMeasureSpec(displayParams.displayWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(displayParams.contentHeight, View.MeasureSpec.UNSPECIFIED)
    )
    // Laying out at the origin gives the view bounds before any parent has placed it.
    tv.layout(0, 0, tv.measuredWidth, tv.measuredHeight)
    return tv
}

/**
 * Both lines are included, from the top of startLine to the bottom of endLine.
 */
fun Layout.getHeight(startLine: Int, endLine: Int): Int {
    return getLineBottom(endLine) - getLineTop(startLine)
}

fun Layout.getLineHeight(line: Int): Int {
    return if (line >= lineCount) {
        getLineBottom(lineCount - 1) - getLineTop(lineCount - 1)
    } else {
        if (line <= 0)
            getLineBottom(0)
        else
            getLineBottom(line) - getLineTop(line)
    }
}
