/*
 * Replaces the default smooth scroll with a LinearSmoothScroller that centres its target and
 * changes the speed.
 */
package com.selnerex.widget.cardBanner.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager whose smooth scrolls run slower and end with the target page centred.
 */
class ScrollSpeedLinearLayoutManger(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Returns the box centre minus the view centre and ignores snapPreference. Box 0..1080
            // and view 1200..1600 give 540 − 1400 = −860, which moves the view 860 px toward the
            // start.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

            // The default milliseconds per pixel is multiplied by 0.6, so the same distance takes
            // 60 % of the default time.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 0.6f * super.calculateSpeedPerPixel(displayMetrics)
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
