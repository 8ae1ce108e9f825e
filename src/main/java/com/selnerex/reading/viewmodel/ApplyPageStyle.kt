package com.selnerex.reading.viewmodel

import com.selnerex.reading.reader.PageStyle

/**
 * Delegates entirely to applyStyle and adds no behaviour of its own.
 */
fun PageStyle.applyPageStyle() {
    this.applyStyle()
}
