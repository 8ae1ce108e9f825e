/*
 * Builds one TextView per title inside a horizontal LinearLayout held by the scroll view, and
 * tracks one index as the current tab. Changing that index restyles every tab, scrolls to centre
 * the chosen one and redraws. onDraw then paints a short bar of fixed size under the current tab.
 * Tab clicks go through setCurrentTab before the listener hears of them.
 */
package com.selnerex.widget.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.widget.tab.listener.OnTabSelectListener

/**
 * A scrolling row of text tabs; the current tab is bold, coloured and underlined. Tapping a tab
 * makes it current and tells the listener (onTabReselect when it already was).
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val density = context.resources.displayMetrics.density
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = SELECTED_COLOR }
    private var listener: OnTabSelectListener? = null

    /**
     * Backing index for currentTab; setting the property always jumps without animation.
     */
    private var current = 0
    var currentTab: Int
        get() = current
        set(value) = setCurrentTab(value, false)

    init {
        isHorizontalScrollBarEnabled = false
        // The container is stretched to at least the scroll view's width when there are few tabs;
        // each tab keeps its own wrapped width.
        isFillViewport = true
        setWillNotDraw(false)
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    val tabCount: Int get() = container.childCount

    fun setTabData(titles: Array<out String?>) {
        container.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title ?: ""
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val pad = (12 * density).toInt()
                setPadding(pad, 0, pad, 0)
                setOnClickListener {
                    if (currentTab == index) listener?.onTabReselect(index)
                    else {
                        setCurrentTab(index, true)
                        listener?.onTabSelect(index)
                    }
                }
            }
            container.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        // The current index is kept if it still fits the new titles; otherwise it resets to 0. For
        // example, index 4 with two new titles resets to 0.
        if (currentTab >= titles.size) setCurrentTab(0, false) else updateTabs()
    }

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        // While the row is empty, any non-negative index is stored, and setTabData checks it later
        // against the titles.
        if (index < 0 || (tabCount > 0 && index >= tabCount)) return
        current = index
        updateTabs()
        val tab = container.getChildAt(index) ?: return
        // Scroll offset that centres the tab: a tab at left 300 with width 100 in a 400 px view
        // gives 300 + 50 - 200 = 150. HorizontalScrollView clamps offsets that fall outside its
        // range.
        val x = tab.left + tab.width / 2 - width / 2
        if (smoothScroll) smoothScrollTo(x, 0) else scrollTo(x, 0)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    private fun updateTabs() {
        for (i in 0 until tabCount) {
            // The cast holds because setTabData adds only TextViews to the container.
            val tab = container.getChildAt(i) as TextView
            val selected = i == current
            tab.setTextColor(if (selected) SELECTED_COLOR else UNSELECTED_COLOR)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The canvas is already shifted by the scroll offset, so the bar, drawn at the tab's
        // container coordinates, moves with the tab.
        val tab = container.getChildAt(current) ?: return
        val h = 2 * density
        val w = 16 * density
        // The bar is 16 dp wide and 2 dp high, centred on the tab and flush with the bottom edge.
        val center = tab.left + tab.width / 2f
        canvas.drawRect(center - w / 2, height - h, center + w / 2, height.toFloat(), indicatorPaint)
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#3385FD")
        private val UNSELECTED_COLOR = Color.parseColor("#666666")
    }
}
