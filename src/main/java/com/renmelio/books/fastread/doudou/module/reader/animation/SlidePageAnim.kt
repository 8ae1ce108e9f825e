/*
 * Draws a sliding page turn in which the current and next page views are painted side by side on
 * one canvas, shifted by how far the finger has moved from startX. drawPage turns startX and
 * touchX into an offset for each direction. startAnim uses the same formulas to work out the
 * remaining scroll distance and hands it to mScroller. updateVisibility picks which page view
 * stays shown once the slide ends, based on isCancel().
 */
package com.renmelio.books.fastread.doudou.module.reader.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import com.selnerex.panda.ui.readercore.animation.PageAnimation
import com.renmelio.ksgb.fastread.doudou.ui.readercore.animation.HorizonPageAnim
import kotlin.math.abs

/**
 * 滑动翻页类
 */
@SuppressLint("ViewConstructor")
class SlidePageAnim(
    viewWidth: Int,
    viewHeight: Int,
    context: Context?,
    listener: PageAnimation.OnPageChangeListener?
) : HorizonPageAnim(viewWidth, viewHeight, context!!, listener!!) {

    private val curLeftRect: Rect = Rect(0, 0, this.viewWidth, this.viewHeight)//current left page的rect
    private val curRightRect: Rect = Rect(0, 0, this.viewWidth, this.viewHeight)//current right page的rect
    private val nextRightRect: Rect = Rect(0, 0, this.viewWidth, this.viewHeight)//next right page的rect
    private val nextLeftRect: Rect = Rect(0, 0, this.viewWidth, this.viewHeight)//next left page的rect

    override fun drawPage(canvas: Canvas) {
        when (direction) {
            Direction.NEXT -> {
                // Dragging left makes touchX smaller than startX, so the offset shrinks from
                // screenWidth toward 0. For example, width 1080, startX 900 and touchX 600 give
                // 780. Dragging right of the start would push it past the width, hence the clamp.
                var dis = (screenWidth - startX + touchX).toInt()//画布偏移量
                if (dis > screenWidth) {
                    dis = screenWidth
                }
                curLeftRect.left = screenWidth - dis
                curRightRect.right = dis
                nextRightRect.right = screenWidth - dis
                nextLeftRect.left = dis
                canvas.save()
                // The next page is shifted right by the offset and clipped to a strip screenWidth
                // - dis wide (300 in the example).
                canvas.translate(dis.toFloat(), 0f)
                //画右上面的内容
                canvas.clipRect(0, 0, screenWidth - dis, screenHeight)//截取need paint区域
                nextTextPage.draw(canvas)
                canvas.restore()
                //画左上面的内容
                canvas.save()
                // The current page is shifted left by screenWidth - dis and clipped to its local
                // strip from screenWidth - dis to screenWidth.
                canvas.translate(-(screenWidth - dis.toFloat()), 0f)
                canvas.clipRect(screenWidth - dis, 0, screenWidth, screenHeight)//截取need paint区域
                curTextPage.draw(canvas)
                canvas.restore()
            }
            else -> {
                // For the previous page, the offset grows as the finger moves right of startX.
                var dis = (touchX - startX).toInt()//位移量
                if (dis < 0) {
                    // Dragging left of the start moves the start point with the finger, so a later
                    // move to the right counts from there. For example, startX 200 and touchX 150
                    // set startX to 150 and the offset to 0.
                    startX = touchX
                    dis = 0
                }
                curLeftRect.left = screenWidth - dis
                curRightRect.right = dis
                nextRightRect.right = screenWidth - dis
                nextLeftRect.left = dis
                canvas.save()
                canvas.translate(-(screenWidth - dis.toFloat()), 0f)
                canvas.clipRect(screenWidth - dis, 0, screenWidth, screenHeight)//截取need paint区域
                nextTextPage.draw(canvas)
                canvas.restore()
                // 画当前屏幕内容
                canvas.save()
                canvas.translate(dis.toFloat(), 0f)
                canvas.clipRect(0, 0, screenWidth - dis, screenHeight)//截取need paint区域
                curTextPage.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * Runs once the slide ends: a cancelled turn keeps the current page view shown, otherwise the
     * next page view replaces it.
     */
    override fun updateVisibility() {
        if (isCancel()) {
            curTextPage.visibility = VISIBLE
            nextTextPage.visibility = INVISIBLE
        } else {
            curTextPage.visibility = INVISIBLE
            nextTextPage.visibility = VISIBLE
        }
    }

    override fun startAnim(duration: Int) {
        super.startAnim(duration)
        // dx is the scroll still needed from touchX for the drawPage offset to reach its end
        // value. For example, completing a next turn with width 1080, startX 900 and touchX 600
        // gives dx -780, which ends at touchX -180, where the offset is 0.
        val dx = when (direction) {
            Direction.NEXT -> {
                //下一页滑动到结束，剩下滚过去的距离
                if (isCancel()) {
                    // Cancelling a next turn scrolls right until touchX is back at startX. An
                    // offset of 780 on width 1080 leaves dx 300, which brings the offset back to
                    // 1080.
                    var dis = (screenWidth - startX + touchX).toInt()//画布偏移量
                    if (dis > screenWidth) {//非法值处理
                        dis = screenWidth
                    }
                    screenWidth - dis//还剩多少距离可以滚
                } else {
                    -(screenWidth - startX + touchX).toInt()//还剩多少距离可以滚,负数表示左移
                }
            }
            else -> {
                // A cancelled previous turn scrolls back by the distance already dragged; a
                // completed one scrolls right by whatever is left of the width.
                if (isCancel()) {
                    -(abs(touchX - startX)).toInt()//还剩多少距离可以滚,负数表示左移
                } else {
                    (screenWidth - (touchX - startX)).toInt()//还剩多少距离可以滚
                }
            }
        }
        //根据滑动距离，计算滑动时长，页面滑动越多，吸附的时间越长
        val duration2 = (duration * abs(dx) / screenWidth)
        // The duration is scaled by the share of the width still to cover, using integer
        // arithmetic: 400 ms with |dx| 300 on width 1080 gives 111 ms. The scroll starts from the
        // finger's current x.
        mScroller.startScroll(touchX.toInt(), 0, dx, 0, duration2)
    }
}
