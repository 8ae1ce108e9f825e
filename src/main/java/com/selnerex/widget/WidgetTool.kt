/*
 * Converts sizes using the current display metrics.
 */
package com.selnerex.widget

import android.content.Context

/**
 * Size helpers shared by the widgets: dp to px, status bar and screen heights.
 */
object WidgetTool {

    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dp2px(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen is absent, and the height is then 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
