/*
 * Wraps a Handler on the main looper, so runnables run on the main thread whichever thread posts
 * them.
 */
package com.selnerex.widget.cardBanner.view

import android.os.Handler
import android.os.Looper

/**
 * Main-thread handler for the banner's loop; its callbacks are removed when the loop stops.
 */
class WeakHandler {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * This returns false when the main looper is quitting.
     */
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean = handler.postDelayed(runnable, delayMillis)

    fun removeCallbacks(runnable: Runnable) = handler.removeCallbacks(runnable)
}
