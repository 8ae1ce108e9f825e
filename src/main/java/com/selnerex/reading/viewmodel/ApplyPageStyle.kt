package com.selnerex.reading.viewmodel

import com.selnerex.reading.reader.PageStyle
import kotlinx.coroutines.CoroutineScope

/**
 * Applies a page style: its background picture is loaded, and adds no behaviour of its own.
 */
fun PageStyle.applyPageStyle() {
    this.loadBitmap()
}

/** The view model's start-up step that applies one selectable page style. */
class ApplyPageStyleCoroutine(private val style: PageStyle) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        style.applyPageStyle()
    }
}
