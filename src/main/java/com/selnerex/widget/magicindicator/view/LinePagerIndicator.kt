/*
 * Draws a rounded two-colour gradient bar along the bottom edge of the view and slides it between
 * page titles as the pager scrolls. setPositionData stores the title positions. onPageScrolled
 * reads the current and next entries, takes the current one's left and right as the bar's extent,
 * interpolates currentX between the two centres, then invalidates. onDraw paints the gradient into
 * an off-screen bitmap and draws it centred on currentX. Until position data arrives, scroll
 * events change nothing.
 */
package com.selnerex.widget.magicindicator.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.selnerex.widget.WidgetTool
import com.selnerex.widget.magicindicator.helper.getPositionData
import com.selnerex.widget.magicindicator.model.PositionData

import d.m.f.e.indicator.IndicatorPageListener

class LinePagerIndicator(context: Context) : View(context), IndicatorPageListener {

    private val paintLazy = lazy {
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.isFakeBoldText = true
        p.isDither = true
        p.isFilterBitmap = true
        p
    }
    private val mPaint: Paint
        get() = paintLazy.value
    private var positions: List<PositionData>? = null
    private var path: Path
    private var interpolator: Interpolator = LinearInterpolator()

    /**
     * Left and right edges of the current page's title, set only in onPageScrolled; the bar's
     * width is endX - startX minus xPadding on each side.
     */
    private var startX: Int = 0
    private var endX: Int = 0

    /**
     * Horizontal centre of the bar in view coordinates; onDraw places the bitmap half its width to
     * the left of it.
     */
    private var currentX: Float = 0f
    var indicatorDrawable = 0
    val mContext: Context

    var endColor = 0
    var startColor = 0

    var lineHeight = 0

    var xPadding = 0


    init {
        this.mContext = context
        path = Path()
    }

    override fun setPositionData(positionDataList: List<PositionData>) {
        positions = positionDataList
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制指示器
        val rect = Rect(startX + xPadding, (canvas.height - lineHeight), endX - xPadding, canvas.height)
        val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)

        // RIGHT_LEFT puts startColor at the right end of the bar and endColor at the left.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(
                startColor,
                endColor
            )
        )
        // lineHeight / 2 is truncated to an Int before dp2px, so a lineHeight of 5 passes 2.
        drawable.cornerRadius = WidgetTool.dp2px(mContext, (lineHeight / 2f).toInt()).toFloat()
        drawable.setBounds(0, 0, rect.width(), rect.height())


        drawable.draw(bitmapCanvas)

        // The bar's centre sits on currentX and its bottom on the view's bottom edge.
        canvas.drawBitmap(bitmap,currentX-bitmap.width/2,(height-bitmap.height).toFloat(),mPaint)
        path.reset()
        path.moveTo(currentX - bitmap.width / 2, height.toFloat())
        path.close()
        canvas.drawPath(path, mPaint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing moves until setPositionData has supplied a non-empty list.
        if (positions == null || positions!!.size <= 0) {
            return
        }

        // 计算锚点位置

        val current = getPositionData(positions!!, position)
        startX = current.left
        endX = current.right

        val right = getPositionData(positions!!, position + 1)

        val leftX = (current.left + (current.right - current.left) / 2).toFloat()
        val rightX = (right.left + (right.right - right.left) / 2).toFloat()

        // Example: current centre 150, next centre 250 and positionOffset 0.25 with the linear
        // interpolator give currentX 175.
        currentX = leftX + (rightX - leftX) * interpolator.getInterpolation(positionOffset)

        invalidate()
    }


    override fun onPageSelected(position: Int) {}


    override fun onPageScrollStateChanged(state: Int) {}
}
