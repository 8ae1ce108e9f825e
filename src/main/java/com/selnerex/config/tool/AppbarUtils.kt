/*
 * Turns an app bar offset into a scroll of the attached view.
 */
package com.selnerex.config.tool

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.config.tool.appbarlayout.SmoothAppBarLayout

/**
 * Keeps a page's scrolling view in step with its app bar.
 */
object AppbarUtils {

    /**
     * Scrolls target so that it has moved as far as the bar (offset is 0 or negative); false when
     * there is no target.
     */
    @JvmStatic
    fun syncOffset(appBarLayout: SmoothAppBarLayout, child: View, offset: Int, target: View?): Boolean {
        target ?: return false
        val current = if (target is RecyclerView) target.computeVerticalScrollOffset() else target.scrollY
        // Scrolls by the gap to the target position -offset: with offset -120 and current 40,
        // scrollBy(0, 80) leaves the view at 120. A RecyclerView reports its position through
        // computeVerticalScrollOffset because its scrollY stays 0.
        target.scrollBy(0, -offset - current)
        return true
    }
}
