/*
 * Builds a scrolling title row from a CommonNavigatorAdapter and keeps it in step with a pager.
 * init rebuilds titles and indicator whenever the adapter is set or changes, or the navigator is
 * attached; onLayout then records where each title landed and gives those positions to the
 * indicator. Pager callbacks update currentIndex, tell titles they are selected, leaving or
 * entering, and scroll the row so the point between titles sits in the middle. Positions exist
 * only after a layout, so scrolling before one does nothing.
 */
package com.selnerex.widget.magicindicator.view

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.model.PositionData
import d.m.f.e.indicator.IndicatorContentBounds
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener

/**
 * A horizontally scrolling row of title views from the adapter, with the adapter's indicator
 * drawn over them. It tells the titles which one is selected and how far the pager has moved
 * between them, and keeps the selected title in view.
 */
class CommonNavigator(context: Context) : FrameLayout(context) {

    /**
     * fillViewport stretches the row to at least the navigator's width when the titles are
     * narrower.
     */
    private val scrollView = HorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
    }
    private val titleContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val indicatorContainer = FrameLayout(context)
    private var indicator: IndicatorPageListener? = null
    private val positionDataList = ArrayList<PositionData>()
    /**
     * Index of the selected title, kept across rebuilds unless the new count no longer includes
     * it.
     */
    private var currentIndex = 0

    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            init()
        }
    }

    /**
     * Changing adapters moves the observer from the old one to the new one and rebuilds at once;
     * setting the same adapter again does nothing.
     */
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            init()
        }

    /**
     * Titles are added first and the indicator layer second, so the indicator is drawn over the
     * titles and both scroll together.
     */
    init {
        val content = FrameLayout(context)
        content.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        content.addView(indicatorContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        scrollView.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun getPagerTitleView(index: Int): IndicatorSelectionListener? =
        titleContainer.getChildAt(index) as? IndicatorSelectionListener

    private fun init() {
        titleContainer.removeAllViews()
        indicatorContainer.removeAllViews()
        // Old positions are dropped here and recomputed in onLayout after the requested layout.
        positionDataList.clear()
        indicator = null
        val adapter = adapter ?: return
        val count = adapter.getCount()
        // An index past the new count falls back to the first title; an empty adapter leaves it at
        // 0 with no titles.
        if (currentIndex >= count) currentIndex = 0
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i) ?: continue
            if (title is View) {
                val lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                // The bottom margin keeps each title clear of the height it reports as
                // indicatorExclusiveHeight; negative values count as 0.
                lp.bottomMargin = title.indicatorExclusiveHeight.coerceAtLeast(0)
                titleContainer.addView(title, lp)
            }
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let {
            indicatorContainer.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        updateSelection()
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Title bounds are only known after layout, so positions are rebuilt here and the
        // indicator is set to rest on the current title.
        preparePositionData()
        indicator?.let {
            it.setPositionData(positionDataList)
            it.onPageScrolled(currentIndex, 0f, 0)
        }
        scrollToTitle(currentIndex, 0f)
    }

    private fun preparePositionData() {
        positionDataList.clear()
        for (i in 0 until titleContainer.childCount) {
            val v = titleContainer.getChildAt(i)
            val data = PositionData()
            data.left = v.left
            data.top = v.top
            data.right = v.right
            data.bottom = v.bottom
            // Titles that report their content bounds give those; others use their whole bounds.
            if (v is IndicatorContentBounds) {
                data.contentLeft = v.getContentLeft()
                data.contentTop = v.getContentTop()
                data.contentRight = v.getContentRight()
                data.contentBottom = v.getContentBottom()
            } else {
                data.contentLeft = data.left
                data.contentTop = data.top
                data.contentRight = data.right
                data.contentBottom = data.bottom
            }
            positionDataList.add(data)
        }
    }

    private fun updateSelection() {
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as? IndicatorSelectionListener ?: continue
            if (i == currentIndex) title.onSelected(i, count) else title.onDeselected(i, count)
        }
    }

    private fun scrollToTitle(position: Int, offset: Float) {
        if (positionDataList.isEmpty() || position !in positionDataList.indices) return
        val current = positionDataList[position]
        val next = positionDataList[(position + 1).coerceAtMost(positionDataList.size - 1)]
        // The centre is interpolated between this title and the next: centres 100 and 300 at
        // offset 0.25 give 150, so a 400 px wide navigator scrolls to -50, which
        // HorizontalScrollView clamps to 0. On the last title, next is itself and the centre stays
        // put.
        val center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset
        scrollView.scrollTo((center - width / 2f).toInt(), 0)
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val count = titleContainer.childCount
        // A positive offset means the pager is between position and position + 1; past the last
        // title getChildAt returns null and the cast skips it.
        if (count > 0 && positionOffset > 0f) {
            (titleContainer.getChildAt(position) as? IndicatorSelectionListener)
                ?.onLeave(position, count, positionOffset, true)
            (titleContainer.getChildAt(position + 1) as? IndicatorSelectionListener)
                ?.onEnter(position + 1, count, positionOffset, true)
        }
        scrollToTitle(position, positionOffset)
    }

    fun onPageSelected(position: Int) {
        // Every title is told again whether it is selected, not only the old and new ones.
        currentIndex = position
        updateSelection()
        indicator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    fun onAttach() {
        init()
    }

    fun onDetach() {}
}
