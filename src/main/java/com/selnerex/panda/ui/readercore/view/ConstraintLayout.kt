/*
 * Measures itself at the full width it is offered and at a `ratio` fraction of the offered height,
 * forcing both to exact specs so that children lay out in the shortened area.
 */
package com.selnerex.panda.ui.readercore.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 外包容器
 */
class ConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyle) {

    //高度占比
    var ratio = 0.9f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // With ratio 0.9 and a 1000px height this gives 900f, and toInt() truncates it to 900; the
        // incoming mode is dropped, so an UNSPECIFIED spec of size 0 yields a height of 0.
        val realHeihgt = height * ratio

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(realHeihgt.toInt(), MeasureSpec.EXACTLY))
    }


}
