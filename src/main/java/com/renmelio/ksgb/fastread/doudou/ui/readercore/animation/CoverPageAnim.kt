/*
 * Draws a cover-style horizontal page turn. On a forward turn, the current page slides left over
 * the next page, which stays still. On a backward turn, the page held in nextTextPage slides in
 * from the left over the still current page. Each frame, drawPage works out the slide from startX
 * and touchX, and startAnim scrolls touchX until the moving page is fully shown or fully gone. A
 * thin shadow follows the moving edge.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.selnerex.panda.ui.readercore.animation.PageAnimation

/**
 * 覆盖动画
 */
class CoverPageAnim(viewWidth: Int, viewHeight: Int, context: Context, listener: PageAnimation.OnPageChangeListener) : HorizonPageAnim(viewWidth, viewHeight, context, listener) {

    /**
     * Gradient that fades from left to right into full transparency; drawShadow places it in a 30
     * px strip at the moving edge.
     */
    private val shadow: GradientDrawable
    private val curClip = Rect(0, 0, this.viewWidth, this.viewHeight)
    private val nextClip = Rect(0, 0, this.viewWidth, this.viewHeight)

    init {
        shadow = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x66000000, 0x00000000))
        shadow.gradientType = GradientDrawable.LINEAR_GRADIENT
    }

    override fun drawPage(canvas: Canvas) {
        when (direction) {
            Direction.NEXT -> {
                // Right edge of the sliding current page. With viewWidth 1000, startX 800 and
                // touchX 500, x is 700. curClip.left becomes 300, and the current page is drawn
                // shifted left by 300, showing screen 0..700. A rightward drag past startX is
                // capped at viewWidth.
                var x = (viewWidth - startX + touchX).toInt()
                if (x > viewWidth) {
                    x = viewWidth
                }
                curClip.left = viewWidth - x
                nextClip.right = x
                nextTextPage.draw(canvas)

                canvas.save()
                canvas.translate((-(viewWidth - nextClip.right)).toFloat(), 0f)
                canvas.clipRect(curClip)
                curTextPage.draw(canvas)
                canvas.restore()
                drawShadow(x, canvas)
            }
            else -> {
                // With touchX 400 on a 1000-wide view, the incoming page is shifted left by 600.
                // Its right 400 px land on screen 0..400, over the whole current page.
                curClip.left = (viewWidth - touchX).toInt()
                nextClip.right = touchX.toInt()
                curTextPage.draw(canvas)
                canvas.save()
                canvas.translate((-(viewWidth - nextClip.right)).toFloat(), 0f)
                canvas.clipRect(curClip.left, curClip.top, curClip.right, curClip.bottom)
                nextTextPage.draw(canvas)
                canvas.restore()
                drawShadow(touchX.toInt(), canvas)
            }
        }
    }

    override fun updateVisibility() {
        if (isCancel()) {
            curTextPage.visibility = View.VISIBLE
            nextTextPage.visibility = View.INVISIBLE
        } else {
            curTextPage.visibility = View.INVISIBLE
            nextTextPage.visibility = View.VISIBLE
        }
    }

    fun drawShadow(x: Int, canvas: Canvas) {
        shadow.setBounds(x, 0, x + 30, screenHeight)
        shadow.draw(canvas)
    }

    /**
     * The scroller moves touchX by dx. Using the forward example, a cancel gives dx 300, so touchX
     * returns to startX; a completed turn gives dx -700, so x ends at 0. A backward turn ends at
     * touchX 0 or viewWidth. Duration scales by |dx|/viewWidth in integer math, so dx -700 with
     * duration 400 gives 280.
     */
    override fun startAnim(duration: Int) {
        super.startAnim(duration)

        val dx: Int
        when (direction) {
            Direction.NEXT -> if (isCancel()) {
                var x = (viewWidth - startX + touchX).toInt()
                if (x > viewWidth) {
                    x = viewWidth
                }
                dx = viewWidth - x
            } else {
                dx = -(viewWidth - startX + touchX).toInt()
            }
            else -> if (isCancel()) {
                dx = -touchX.toInt()
            } else {
                dx = (viewWidth - touchX).toInt()
            }
        }
        mScroller.startScroll(touchX.toInt(), 0, dx, 0, duration * Math.abs(dx) / viewWidth)
    }

}
