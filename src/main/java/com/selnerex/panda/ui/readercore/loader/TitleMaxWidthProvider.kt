/*
 * Returns a fixed width of 186 dp converted to pixels, computed again on each call.
 */
package com.selnerex.panda.ui.readercore.loader

import com.selnerex.panda.ui.readercore.utils.DisplayUtils

object TitleMaxWidthProvider : () -> Int {
    override fun invoke(): Int {
        return DisplayUtils.dpToPx(190 - 4)
    }
}
