/*
 * Card page turn with no motion. startAnim only redraws, drawMove paints the current page if the
 * turn was cancelled and the next page otherwise, and drawStatic leaves only that same page
 * visible.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.content.Context
import android.graphics.Canvas
import com.selnerex.panda.ui.readercore.cardpage.CardPageAnimation

/**
 * 无动画
 */
class CardNonePageAnim(viewWidth: Int, viewHeight: Int, context: Context, listener: CardPageAnimation.OnPageChangeListener) : CardHorizonPageAnim(viewWidth, viewHeight, context, listener) {


    override fun drawMove(canvas: Canvas) {
        if (isCancel){
            curTextPage.draw(canvas)
        } else {
            nextTextPage.draw(canvas)
        }
    }

    override fun drawStatic() {
        curTextPage.visibility = if (isCancel) VISIBLE else INVISIBLE
        nextTextPage.visibility = if (isCancel) INVISIBLE else VISIBLE
    }

    /**
     * Ignores the duration and starts no scroll.
     */
    override fun startAnim(duration: Int) {
        invalidate()
    }
}
