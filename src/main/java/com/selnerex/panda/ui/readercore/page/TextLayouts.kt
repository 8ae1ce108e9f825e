/*
 * Builds a measured, laid-out Texts view for a string, plus Layout helpers that turn line indexes
 * into pixel heights.
 */
package com.selnerex.panda.ui.readercore.page

import android.content.Context
import android.text.Layout
import android.util.TypedValue
import android.view.View
import com.selnerex.panda.ui.readercore.style.PageStyle

fun createLayoutTextView(context: Context, disPlayParams: DisPlayParams,textSize:Float, text: CharSequence): Texts {
    val textView = Texts.obtain(context, 0, 0, PageStyle.def)
    textView.includeFontPadding = false
    textView.setLineSpacing(disPlayParams.lineSpacingExtra, disPlayParams.lineSpacingMultiplier)
    textView.setPadding(disPlayParams.contentLeftEdge, 15, disPlayParams.contentLeftEdge, 15)
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    textView.text = text
    // Width is fixed to the screen while height is unspecified, so the view grows to fit all the
    // text; laying it out at the origin then makes its line positions usable.
    textView.measure(
        View.MeasureSpec.makeMeasureSpec(disPlayParams.displayWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(disPlayParams.contentHeight, View.MeasureSpec.UNSPECIFIED)
    )
    textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
    return textView
}

fun Layout.getHeight(startLine: Int, endLine: Int): Int {
    // Spans startLine through endLine inclusive: with tops 0, 40, 80 and bottoms 40, 80, 120,
    // getHeight(0, 2) is 120.
    return getLineBottom(endLine) - getLineTop(startLine)
}

/**
 * 获取行高
 */
fun Layout.getLineHeight(line: Int): Int {
    return when {
        line >= lineCount -> {
            getLineBottom(lineCount - 1) - getLineTop(lineCount - 1)
        }
        line <= 0 -> {
            getLineBottom(0)
        }
        else -> {
            getLineBottom(line) - getLineTop(line)
        }
    }
}
