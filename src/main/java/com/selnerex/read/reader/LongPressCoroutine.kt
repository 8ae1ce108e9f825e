package com.selnerex.read.reader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Waits for the long-press timeout, marks the press as long and then handles the touched position on the main thread.
suspend fun ReaderView.longPressCoroutine(
    start: Ref.IntRef,
    end: Ref.IntRef
) {
    val timeout = android.view.ViewConfiguration.getLongPressTimeout()

    // Suspends on the caller's dispatcher, so if the job is cancelled before the timeout,
    // longPressed is never set.
    delay(timeout.toLong())
    longPressed = true

    withContext(Dispatchers.Main) {
        openPositionOf(start.element, end.element)
    }
}
