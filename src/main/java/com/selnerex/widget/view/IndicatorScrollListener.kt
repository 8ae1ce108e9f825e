/*
 * Turns a RecyclerView's horizontal scroll position into a fraction from 0 to 1 and pushes it to a
 * SlideIndicatorView, which must be assigned to indicator before the first scroll callback
 * arrives.
 */
package com.selnerex.widget.view

import androidx.recyclerview.widget.RecyclerView

class IndicatorScrollListener : RecyclerView.OnScrollListener() {
    lateinit var indicator: SlideIndicatorView
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val scrollable: Float =
                recyclerView.computeHorizontalScrollRange().toFloat() - recyclerView.computeHorizontalScrollExtent()
        // For example, range 1000, extent 400 and offset 300 give 300/600 = 0.5, while content
        // that fits gives progress 0.
        val progress: Float = if (scrollable > 0f) {
            (recyclerView.computeHorizontalScrollOffset() * 1.0f) / scrollable
        } else {
            0f
        }
        indicator.progress = progress
    }
}
