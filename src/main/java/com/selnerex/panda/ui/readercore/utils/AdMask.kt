/*
 * Keeps up to ten detached masks in a stack chained through next, and every pool change happens
 * under sPoolSync. obtain pops the head or builds a new mask, and recycle detaches a mask, clears
 * its children and pushes it.
 */
package com.selnerex.panda.ui.readercore.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Mask laid over an ad on a page. Instances are pooled: recycle detaches one and keeps it for
 * obtain, up to sMaxPoolSize; release drops the whole pool when the reader closes.
 */
class AdMask(context: Context) : FrameLayout(context) {
    private var next: AdMask? = null

    fun recycle() {
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        synchronized(sPoolSync) {
            // This rejects a mask that is the head or still links to another pooled mask, so the
            // chain cannot loop. A mask that arrives when the pool is full is simply not kept.
            if (sPoolSize < sMaxPoolSize && next == null && sPool !== this) {
                next = sPool
                sPool = this
                sPoolSize++
            }
        }
    }

    companion object {
        private const val sMaxPoolSize = 10
        private var sPoolSize = 0
        private var sPool: AdMask? = null
        private val sPoolSync = Any()

        @JvmStatic
        fun obtain(context: Context): AdMask {
            synchronized(sPoolSync) {
                sPool?.let {
                    sPool = it.next
                    // Clearing next lets this mask pass the next==null check when it is recycled
                    // later.
                    it.next = null
                    sPoolSize--
                    return it
                }
            }
            return AdMask(context)
        }

        @JvmStatic
        fun release() {
            synchronized(sPoolSync) {
                // Dropping the head leaves every chained mask unreachable.
                sPool = null
                sPoolSize = 0
            }
        }
    }
}
