/*
 * updateDrawState is empty, so the span only stores color for whatever paints the background to
 * read.
 */
package com.selnerex.panda.ui.readercore.text

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Marks a text range whose background the page text view paints in color (see Texts.onDraw);
 * the glyphs themselves are left unchanged.
 */
class BgColorSpan(val color: Int) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {}
}
