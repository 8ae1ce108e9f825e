/*
 * Two static adapters that copy colours from the reading module's PageStyle onto views, and both
 * do nothing for a null style. Two classes share the name PageStyle, so the reader's own is
 * imported under an alias.
 */
package com.novel.reader.adapter

import android.content.res.ColorStateList
import android.widget.SeekBar
import com.selnerex.read.reader.ReaderView
import com.selnerex.reading.reader.PageStyle
import com.selnerex.read.reader.PageStyle as ReaderPageStyle

/** Binding adapters that apply a reading page style to the reader view and the menu seek bars. */
object PageStyleBinder {

    /** The reader's page takes the style's background colour (its text colours follow from it). */
    @JvmStatic
    fun bindReaderStyle(view: ReaderView, pageStyle: PageStyle?) {
        pageStyle ?: return
        // Builds a new reader-side style from the colour alone, so no other field of the source
        // style is passed on.
        view.pageStyle = ReaderPageStyle(pageStyle.color)
    }

    /** The bar's progress and thumb take the style's primary colour, its track the secondary. */
    @JvmStatic
    fun bindSeekBarStyle(seekBar: SeekBar, pageStyle: PageStyle?) {
        pageStyle ?: return
        // Each tint is a single-colour state list, so every state of the bar shows the same
        // colour.
        seekBar.progressTintList = ColorStateList.valueOf(pageStyle.primaryColor)
        seekBar.thumbTintList = ColorStateList.valueOf(pageStyle.primaryColor)
        seekBar.progressBackgroundTintList = ColorStateList.valueOf(pageStyle.secondaryColor)
    }
}
