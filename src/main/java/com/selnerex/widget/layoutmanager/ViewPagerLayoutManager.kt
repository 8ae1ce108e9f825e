/*
 * Positions all items from one number, scrollOffset, the distance scrolled from item 0 being
 * centred. onLayoutChildren measures item 0 to get the item size and interval, then layoutItems
 * places every item near enough to the centre; scrollBy moves scrollOffset, clamps it and lays out
 * again. currentPosition and getScrollDistance derive pages from scrollOffset divided by interval.
 * reverseLayout flips the sign between scroll deltas and scrollOffset.
 */
package com.selnerex.widget.layoutmanager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Lays items out like pages: item i is centred at i * [interval] - [scrollOffset] from the middle of
 * the list, items farther than [maxOffset] are not laid out, and each laid-out item is handed to
 * [transformChild] with that distance. Scrolling moves [scrollOffset] between the first and the
 * last item; the page whose centre is nearest the middle is the current one, reported to the
 * [OnPageChangeListener] when scrolling stops.
 */
abstract class ViewPagerLayoutManager(
    context: Context?, orientation: Int, private val reverseLayout: Boolean
) : RecyclerView.LayoutManager() {

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
        fun onPageScrollStateChanged(position: Int)
    }

    var orientation: Int = orientation
        private set
    private val orientationHelper = OrientationHelper.createOrientationHelper(this, orientation)
    protected var itemSize = 0
    protected var itemSizeInOther = 0
    var interval = 0f
        protected set
    var scrollOffset = 0f
        protected set
    private var pageChangeListener: OnPageChangeListener? = null
    /**
     * -1 makes the first completed layout report the starting page.
     */
    private var lastSelected = -1
    /**
     * A position from scrollToPosition, applied in the next layout once interval is known.
     */
    private var pendingPosition = RecyclerView.NO_POSITION

    /** Items with a distance from the centre above this are left out. */
    open val maxOffset: Float
        get() = orientationHelper.getTotalSpace() / 2f + interval

    /** Distance from the centre beyond which transforms stop changing. */
    open val distanceLimit: Float
        get() = Float.MAX_VALUE

    /** The distance between the centres of two neighbouring items. */
    protected open fun computeInterval(): Float = itemSize.toFloat()

    /** Greatest scroll of one scroll step, in intervals. */
    open fun getMaxScrollRatio(): Float = Float.MAX_VALUE

    abstract fun transformChild(child: View?, offset: Float)

    fun setPageChangeListener(listener: OnPageChangeListener?) {
        pageChangeListener = listener
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = orientation == RecyclerView.HORIZONTAL

    override fun canScrollVertically() = orientation == RecyclerView.VERTICAL

    /**
     * Rounds to the nearest page and clamps to the item range: interval 300 and scrollOffset 430
     * give page 1, and 460 gives 2.
     */
    val currentPosition: Int
        get() = if (interval <= 0f || itemCount == 0) 0
        else (scrollOffset / interval).roundToInt().coerceIn(0, itemCount - 1)

    /** Distance to scroll so that the page [offsetPositions] away from the current one is centred. */
    fun getScrollDistance(offsetPositions: Int): Int {
        if (itemCount == 0) return 0
        // The target is clamped, so asking past either end gives the distance to centre the end
        // page: interval 300, scrollOffset 320 (current page 1) and one page on give 600 - 320 =
        // 280.
        val target = (currentPosition + offsetPositions).coerceIn(0, itemCount - 1)
        return ((target * interval - scrollOffset) * direction()).toInt()
    }

    /** Distance to scroll so that the current page is centred. */
    fun getOffsetToCenter(): Int = getScrollDistance(0)

    private fun direction() = if (reverseLayout) -1 else 1

    /**
     * 5 items at interval 300 allow offsets 0..1200; 0 or 1 item allows only 0.
     */
    private fun maxScrollOffset() = ((itemCount - 1).coerceAtLeast(0)) * interval

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            scrollOffset = 0f
            return
        }
        // Only item 0 is measured, and its size is used for every item.
        val scrap = recycler.getViewForPosition(0)
        measureChildWithMargins(scrap, 0, 0)
        itemSize = orientationHelper.getDecoratedMeasurement(scrap)
        itemSizeInOther = orientationHelper.getDecoratedMeasurementInOther(scrap)
        recycler.recycleView(scrap)
        interval = computeInterval()
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingPosition * interval
            pendingPosition = RecyclerView.NO_POSITION
        }
        // Clamped so a shrunk list or a far pending position cannot leave the offset past the last
        // item.
        scrollOffset = scrollOffset.coerceIn(0f, maxScrollOffset())
        layoutItems(recycler)
    }

    private fun layoutItems(recycler: RecyclerView.Recycler) {
        // Every view is scrapped and the visible ones laid out again on each call, scrolls
        // included.
        detachAndScrapAttachedViews(recycler)
        val total = orientationHelper.getTotalSpace()
        val other = orientationHelper.getTotalSpaceInOther()
        val limit = maxOffset
        // Farther items first, so the item nearest the centre is drawn on top.
        val positions = (0 until itemCount)
            .map { it to (it * interval - scrollOffset) * direction() }
            .filter { abs(it.second) <= limit }
            .sortedByDescending { abs(it.second) }
        for ((position, offset) in positions) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            // The item's centre sits offset away from the middle: total 1000, item 300 and offset
            // 0 give 350..650; offset 300 gives 650..950.
            val main = (total / 2f - itemSize / 2f + offset).toInt()
            val cross = (other - itemSizeInOther) / 2
            if (orientation == RecyclerView.HORIZONTAL) {
                layoutDecoratedWithMargins(view, paddingLeft + main, paddingTop + cross,
                    paddingLeft + main + itemSize, paddingTop + cross + itemSizeInOther)
            } else {
                layoutDecoratedWithMargins(view, paddingLeft + cross, paddingTop + main,
                    paddingLeft + cross + itemSizeInOther, paddingTop + main + itemSize)
            }
            transformChild(view, offset)
        }
        // Views still in scrap were not reused this pass; the list is copied because recycleView
        // removes them from it.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount == 0 || delta == 0 || interval <= 0f) return 0
        // A single step is capped at getMaxScrollRatio intervals, which is no cap by default.
        val maxStep = getMaxScrollRatio() * interval
        val step = (delta * direction()).toFloat().coerceIn(-maxStep, maxStep)
        val target = (scrollOffset + step).coerceIn(0f, maxScrollOffset())
        val consumed = target - scrollOffset
        scrollOffset = target
        layoutItems(recycler)
        // Returning less than delta at an end tells the list the rest went unused: scrollOffset
        // 1100 of at most 1200 and delta 300 consume 100.
        return (consumed * direction()).roundToInt()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        if (orientation == RecyclerView.HORIZONTAL) scrollBy(dx, recycler) else 0

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        if (orientation == RecyclerView.VERTICAL) scrollBy(dy, recycler) else 0

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        // Set now as well, though it only takes effect once interval is known; the pending value
        // is re-applied after the next measure.
        scrollOffset = position * interval
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val distance = getScrollDistance(position - currentPosition)
        if (orientation == RecyclerView.HORIZONTAL) recyclerView.smoothScrollBy(distance, 0)
        else recyclerView.smoothScrollBy(0, distance)
    }

    override fun onScrollStateChanged(state: Int) {
        // The listener gets the scroll state itself; only going idle can change the selected page.
        pageChangeListener?.onPageScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) notifySelected()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (lastSelected == -1 && itemCount > 0) notifySelected()
    }

    private fun notifySelected() {
        val position = currentPosition
        // Repeated idles on the same page report nothing.
        if (position != lastSelected) {
            lastSelected = position
            pageChangeListener?.onPageSelected(position)
        }
    }
}
