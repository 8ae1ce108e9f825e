/*
 * Cover page turn: the turning page slides sideways over the page behind it, with a shadow strip
 * along its moving edge. startAnim finishes or cancels a drag by scrolling touchX, and drawMove
 * paints both bitmaps for the current touchX on every frame.
 */
package com.selnerex.reading.reader.animation

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import com.selnerex.reading.reader.ReaderView
import app.reader.page.view.anim.HorizontalPageAnim
import app.reader.page.view.anim.PageAnimation
import kotlin.math.absoluteValue

/**
 * @Description 覆盖效果
 */

class CoverPageAnim(
    w: Int,
    h: Int,
    useView: ReaderView,
    onTurnPage: (PageAnimation.Direction, Boolean) -> Unit,
) :
    HorizontalPageAnim(w, h, useView, onTurnPage) {

    private val mBackShadowDrawableLR: GradientDrawable by lazy {
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x66000000, 0x00000000)
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
    }

    private val leftRect = Rect(0, 0, w, h)
    private val rightRect = Rect(0, 0, w, h)

    override fun startAnim() {
        super.startAnim()
        // Scroll distance for touchX. For next (LEFT) with width 1080, startX 900 and touchX 600,
        // finishing scrolls -780 so the visible part, 1080 - 900 + touchX, reaches 0; cancelling
        // scrolls 300 back to startX. For previous (RIGHT), touchX goes to viewWidth, or back to 0
        // on cancel.
        val dis = when (direction) {
            PageAnimation.Direction.LEFT -> {
                if (isCancel) {
                    var target = viewWidth - startX + touchX
                    if (target > viewWidth) target = viewWidth.toFloat()
                    viewWidth - target
                } else {
                    -(viewWidth + touchX - startX)
                }
            }

            PageAnimation.Direction.RIGHT -> {
                if (isCancel) {
                    -touchX
                } else {
                    viewWidth - touchX
                }
            }

            else -> 0f
        }
        // The duration scales with distance: 300 ms for a full width gives 216 ms for 780 of 1080.
        val duration = (animConfig.duration * dis.absoluteValue / viewWidth).toInt()
        scroller.startScroll(touchX.toInt(), 0, dis.toInt(), 0, duration)
    }

    override fun drawMove(canvas: Canvas) {
        // Both rects are reused on every frame. leftRect selects the source part of a bitmap and
        // rightRect where it lands from the left edge, so the turning page shows its right-hand
        // part as it slides.
        when (direction) {
            //翻下一页的动画
            PageAnimation.Direction.LEFT -> {
                //计算左边图片的宽度
                var l = (viewWidth - startX + touchX).toInt()
                if (l > viewWidth) {
                    l = viewWidth
                }
                //图片要显示的部分
                leftRect.left = viewWidth - l
                rightRect.right = l
                //绘制新页
                canvas.drawBitmap(nextBitmap!!, 0f, 0f, null)
                //绘制当前页
                canvas.drawBitmap(curBitmap!!, leftRect, rightRect, null)
                //绘制阴影
                drawBackShadow(l, canvas)
            }
            //翻上一页
            PageAnimation.Direction.RIGHT -> {
                //图片要显示的部分
                leftRect.left = (viewWidth - touchX).toInt()
                rightRect.right = touchX.toInt()
                canvas.drawBitmap(curBitmap!!, 0f, 0f, null)
                canvas.drawBitmap(prevBitmap!!, leftRect, rightRect, null)
                drawBackShadow(touchX.toInt(), canvas)
            }
            else -> {}
        }
    }

    /**
     * 画阴影
     */
    private fun drawBackShadow(l: Int, canvas: Canvas) {
        // The shadow is 30 px wide and starts at the moving page edge.
        mBackShadowDrawableLR.setBounds(l, 0, l + 30, viewHeight)
        mBackShadowDrawableLR.draw(canvas)
    }
}
