/*
 * Draws a cover-style page turn, where the turning page slides over a still page beneath it and a
 * narrow shadow strip follows the moving edge. For NEXT, drawAnimation slides the current page out
 * to the left over the next page; for PRE, it slides the previous page in from the left over the
 * current page. The shared srcRect and destRect are changed on every frame, but only their left
 * and right edges. invalidatePage sets the remaining horizontal distance and starts the scroller
 * from touchX.
 */
package com.selnerex.read.reader.animation

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import app.reader.animation.BasePageAnimation
import app.reader.animation.PageAnimation2
import com.selnerex.read.reader.ReaderView
import kotlin.math.abs

class CoverPageAnim(
    private val screenW: Int,
    private val screenH: Int,
    useView: ReaderView,
    onTurnPage: (direction: PageAnimation2.Direction2, hasPage: Boolean) -> Unit
) : BasePageAnimation(screenW, screenH, useView, onTurnPage) {

    /**
     * Top and bottom stay at full screen height, so each frame only crops the page horizontally.
     */
    val srcRect: Rect = Rect(0, 0, screenW, screenH)
    val destRect: Rect = Rect(0, 0, screenW, screenH)

    /**
     * Created on first use by drawShadow.
     */
    private val mBackShadowDrawableLR: GradientDrawable by lazy {
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(0x66000000, 0x00000000)
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
    }

    override fun drawAnimation(canvas: Canvas) {
        when (direction) {
            PageAnimation2.Direction2.NEXT -> {
                // dis is how much of the current page is still visible. With screenW 1080, startX
                // 900 and touchX 600, dis is 780. The page's right 780 px (source 300..1080) are
                // drawn at 0..780. Dragging right of startX is capped at full width.
                var dis = screenW - startX + touchX
                if (dis > screenW) dis = screenW.toFloat()
                srcRect.left = (screenW - dis.toInt())
                destRect.right = dis.toInt()

                nextBitmap?.get()?.run {
                    canvas.drawBitmap(this, 0f, 0f, null)
                }
                currentBitmap?.get()?.run {
                    canvas.drawBitmap(
                        this,
                        srcRect,
                        destRect,
                        null
                    )
                }
                drawShadow(dis.toInt(), canvas)
            }
            PageAnimation2.Direction2.PRE -> {
                // The previous page's rightmost touchX pixels are drawn at 0..touchX. For example,
                // touchX 400 maps source 680..1080 to destination 0..400.
                srcRect.left = (screenW - touchX).toInt()
                destRect.right = touchX.toInt()
                currentBitmap?.get()?.run {
                    canvas.drawBitmap(this, 0f, 0f, null)
                }
                prevBitmap?.get()?.run {
                    canvas.drawBitmap(
                        this,
                        srcRect,
                        destRect,
                        null
                    )
                }
                val left = touchX.toInt()

                drawShadow(left, canvas)
            }
            else -> {
            }
        }
    }

    private fun drawShadow(left: Int, canvas: Canvas) {
        // The shadow is a 30 px strip that starts at the sliding page's edge and lies over the
        // page beneath.
        mBackShadowDrawableLR.setBounds(left, 0, left + 30, screenH)
        mBackShadowDrawableLR.draw(canvas)
    }

    override fun invalidatePage() {
        super.invalidatePage()
        val dx: Float = when (direction) {
            PageAnimation2.Direction2.NEXT -> {
                if (isCancel) {
                    // With screenW 1080, startX 900 and touchX 600, a cancel gives dx 300, which
                    // returns touchX to startX. A turn gives dx -780, which moves touchX to -180,
                    // where dis reaches zero.
                    var dis = screenW.toFloat() - startX + touchX
                    if (dis > screenW.toFloat()) dis = screenW.toFloat()
                    screenW.toFloat() - dis
                } else {
                    -(screenW.toFloat() + touchX - startX)
                }
            }
            PageAnimation2.Direction2.PRE -> {
                // On a cancel (onDraw then reports NONE) the scroll goes from touchX back to 0;
                // a turn scrolls on to screenW.
                if (isCancel) {
                    (-touchX)
                } else {
                    (screenW.toFloat() - touchX)
                }
            }
            else -> {
                0f
            }
        }

        // Duration is proportional to distance, with animDuration milliseconds for a full width.
        // E.g. animDuration 400, |dx| 540 and screenW 1080 give 200 ms.
        val fd = readerConfig.animDuration * abs(dx) / screenW
        scroller.startScroll(touchX.toInt(), 0, dx.toInt(), 0, fd.toInt())
    }

}
