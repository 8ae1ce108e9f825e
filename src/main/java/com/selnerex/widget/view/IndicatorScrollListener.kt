package com.selnerex.widget.view

import androidx.recyclerview.widget.RecyclerView

class IndicatorScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Must be assigned before the first scroll callback.
     */
    lateinit var indicator: SlideIndicatorView
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // For example, range 1000, extent 400 and offset 300 give 300 / 600 = 0.5.
        val progress: Float = (recyclerView.computeHorizontalScrollOffset() * 1.0f) /
                (recyclerView.computeHorizontalScrollRange().toFloat() - recyclerView.computeHorizontalScrollExtent())
        indicator.progress = progress
    }
}
