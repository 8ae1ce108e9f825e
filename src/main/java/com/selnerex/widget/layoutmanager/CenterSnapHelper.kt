/*
 * Makes a ViewPagerLayoutManager list stop on pages. It installs itself as the fling listener and
 * adds a scroll listener, turning a fast fling into a one-page step and snapping to the nearest
 * page whenever scrolling goes idle. Both paths end in snap, which asks the manager for the
 * distance and hands the step to ScrollHelper only when that distance is not 0.
 */
package com.selnerex.widget.layoutmanager

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * For a [ViewPagerLayoutManager] list: a fling moves one page in its direction, and whenever
 * scrolling stops the nearest page is scrolled to the centre.
 */
class CenterSnapHelper : RecyclerView.OnFlingListener() {
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) snap(0)
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Re-attaching the same list does nothing; otherwise the old list loses both listeners,
        // and a list without a ViewPagerLayoutManager is held but gets none.
        if (this.recyclerView === recyclerView) return
        this.recyclerView?.let {
            it.removeOnScrollListener(scrollListener)
            it.onFlingListener = null
        }
        this.recyclerView = recyclerView
        recyclerView ?: return
        if (recyclerView.layoutManager !is ViewPagerLayoutManager) return
        recyclerView.onFlingListener = this
        recyclerView.addOnScrollListener(scrollListener)
        snap(0)
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val manager = recyclerView?.layoutManager as? ViewPagerLayoutManager ?: return false
        val velocity = if (manager.orientation == RecyclerView.HORIZONTAL) velocityX else velocityY
        val minVelocity = recyclerView?.minFlingVelocity ?: 0
        // A slow fling returns false so the list scrolls on its own, and the idle snap centres a
        // page afterwards.
        if (abs(velocity) < minVelocity) return false
        snap(if (velocity > 0) 1 else -1)
        return true
    }

    private fun snap(pages: Int) {
        val rv = recyclerView ?: return
        val manager = rv.layoutManager as? ViewPagerLayoutManager ?: return
        val distance = manager.getScrollDistance(pages)
        if (distance != 0) ScrollHelper.smoothScrollByOffset(rv, manager, pages)
    }
}
