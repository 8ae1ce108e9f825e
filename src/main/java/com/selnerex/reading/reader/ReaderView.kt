package com.selnerex.reading.reader

import android.graphics.Paint
import android.view.ViewConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * If cancelled during the delay, nothing happens. Otherwise isTurning is set before longPressOf
 * runs on the main thread.
 */
private suspend fun ReaderView.LongPressCoroutine(x: Int, y: Int) {
    val timeout: Long = ViewConfiguration.getLongPressTimeout().toLong()
    delay(timeout)
    isTurning = true
    withContext(Dispatchers.Main) {
        longPressOf(x, y)
    }
}

private val pagePicBgPaint: Paint by lazy {
    Paint().also {
        it.isAntiAlias = true
        it.isFilterBitmap = true
    }
}
