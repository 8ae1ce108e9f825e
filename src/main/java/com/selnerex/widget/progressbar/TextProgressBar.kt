/*
 * Draws a ProgressBar with its progress as a whole-number percentage, centred horizontally just
 * above the bottom edge. Each constructor builds the one Paint used for the text. setProgress
 * refreshes the cached string before the base class stores the value, and onDraw draws that string
 * over the bar.
 */
package com.selnerex.widget.progressbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 带文字的progressbar
 */
class TextProgressBar : ProgressBar {

    private var progressText: String? = null
    private var paint: Paint? = null

    constructor(context: Context) : super(context){
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        initPaint()
    }

    private fun setText(progress: Int){
        // Truncates rather than rounds: progress 37 with max 200 gives 37/200*100 = 18.5, shown as
        // "18%".
        progressText = "${(progress*1.0f/max * 100).toInt()}%"
    }

    fun initPaint(){
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.color = Color.parseColor("#333333")
        paint!!.textSize = 40f
    }

    @SuppressLint("DrawAllocation")
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val rect = Rect()
        // Builds the text from the current progress if setProgress has not run yet.
        if (progressText == null) setText(progress)
        paint!!.getTextBounds(progressText!!, 0, progressText!!.length, rect)
        val x = (width / 2 - rect.centerX())
        // Text bounds are measured from the baseline, so centerY is negative; with height 60 and
        // bounds from -30 to 0, the baseline lands at 60 - 15 = 45.
        val y = (rect.centerY() + height)
        canvas.drawText(progressText!!, x.toFloat(), y.toFloat(), paint!!)
    }

    override fun setProgress(progress: Int) {
        setText(progress)
        super.setProgress(progress)
    }
}
