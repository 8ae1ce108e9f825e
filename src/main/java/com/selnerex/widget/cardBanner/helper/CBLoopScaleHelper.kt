/*
 * Stores one page index and derives the data index from it.
 */
package com.selnerex.widget.cardBanner.helper

/**
 * Keeps the banner's current page; with looping the page index runs on past the data, and the
 * real item is that index modulo [dataSize].
 */
class CBLoopScaleHelper {
    var dataSize = 0
    private var currentItem = 0

    fun getCurrentItem(): Int = currentItem

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        currentItem = item
    }

    /**
     * With dataSize 5, page 12 gives item 2. When dataSize is 0, the raw index is returned instead
     * of dividing by zero.
     */
    fun getRealCurrentItem(): Int = if (dataSize > 0) currentItem % dataSize else currentItem
}
