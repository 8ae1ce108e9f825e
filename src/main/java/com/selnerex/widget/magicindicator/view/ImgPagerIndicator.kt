/*
 * Positions an image under the current tab of a pager indicator, sliding and resizing it as the
 * pager scrolls. setPositionData supplies the tab geometry. Each onPageScrolled call blends the
 * current and next tab's bounds by the scroll fraction, stores the two edges and invalidates.
 * onDraw then stretches the drawable between those edges at the view's bottom. Both edges start at
 * zero, so nothing is drawn until a scroll has produced a positive width.
 */
package com.selnerex.widget.magicindicator.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.selnerex.widget.magicindicator.helper.getPositionData
import com.selnerex.widget.magicindicator.model.PositionData
import d.m.f.e.indicator.IndicatorPageListener

/**
 * Draws an image at the bottom edge under the current tab, moving with the pager between tabs.
 * [mode] picks its width: [MODE_WRAP] the image's own width, [MODE_EXACTLY] [lineWidth] px,
 * [MODE_MATCH_CONTENT] the title's content width less [lineWidth] on each side.
 */
class ImgPagerIndicator @JvmOverloads constructor(
    context: Context,
    @DrawableRes resId: Int,
    private val mode: Int = MODE_WRAP,
    private val lineWidth: Int = 0
) : View(context), IndicatorPageListener {

    /**
     * When this is null, onDraw draws nothing and the wrap-mode width falls to zero.
     */
    private val drawable: Drawable? = ContextCompat.getDrawable(context, resId)
    private var positions: List<PositionData>? = null
    private var indicatorLeft = 0f
    private var indicatorRight = 0f

    override fun setPositionData(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onPageScrolled(currentPagerIndex: Int, currentPagerPositionOffsetPercent: Float, currentPagerPositionOffsetPixels: Int) {
        val list = positions
        if (list.isNullOrEmpty()) return
        val current = getPositionData(list, currentPagerIndex)
        val next = getPositionData(list, currentPagerIndex + 1)
        val offset = currentPagerPositionOffsetPercent
        val (curL, curR) = bounds(current)
        val (nextL, nextR) = bounds(next)
        // Linear blend of each edge: with a current left of 100, a next left of 200 and an offset
        // of 0.25, the left edge is 100 + 100 × 0.25 = 125.
        indicatorLeft = curL + (nextL - curL) * offset
        indicatorRight = curR + (nextR - curR) * offset
        invalidate()
    }

    private fun bounds(data: PositionData): Pair<Float, Float> {
        // Worked case for MODE_MATCH_CONTENT: content 40..140 with lineWidth 10 gives width 80
        // centred at 90, so bounds 50..130. Content narrower than twice lineWidth clamps to zero
        // width, which onDraw then skips.
        val center = (data.contentLeft + data.contentRight) / 2f
        val w = when (mode) {
            MODE_EXACTLY -> lineWidth.toFloat()
            MODE_MATCH_CONTENT -> (data.contentRight - data.contentLeft - 2f * lineWidth).coerceAtLeast(0f)
            else -> (drawable?.intrinsicWidth ?: 0).toFloat()
        }
        return Pair(center - w / 2f, center + w / 2f)
    }

    override fun onDraw(canvas: Canvas) {
        val d = drawable ?: return
        if (indicatorRight <= indicatorLeft) return
        // When the drawable reports no positive intrinsic height, the image takes a tenth of the
        // view height, so a 50 px tall view gives 5 px.
        val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else height / 10
        // The float edges are truncated to ints, and the image sits flush with the view's bottom
        // edge.
        d.setBounds(indicatorLeft.toInt(), height - h, indicatorRight.toInt(), height)
        d.draw(canvas)
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(currentPagerState: Int) {}

    companion object {
        const val MODE_WRAP = 0
        const val MODE_EXACTLY = 1
        const val MODE_MATCH_CONTENT = 2
    }
}
