/*
 * Turns pages with no motion. While running, drawPage paints whichever view will end up shown, and
 * startAnim only redraws. A null context or listener throws at construction because of the !!
 * assertions.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.selnerex.panda.ui.readercore.animation.PageAnimation

/**
 * 无动画
 */
class NonePageAnim(w: Int, h: Int, view: Context?, listener: PageAnimation.OnPageChangeListener?) : HorizonPageAnim(w, h, view!!, listener!!) {

    override fun drawPage(canvas: Canvas) {
        if (isCancel()) {
            curTextPage.draw(canvas)
        } else {
            nextTextPage.draw(canvas)
        }

    }

    override fun updateVisibility() {
        curTextPage.visibility = if (isCancel()) View.VISIBLE else View.INVISIBLE
        nextTextPage.visibility = if (isCancel()) View.INVISIBLE else View.VISIBLE
    }

    override fun startAnim(duration: Int) {
        invalidate()
    }
}
