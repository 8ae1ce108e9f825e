/*
 * Draws a pill-shaped track with a shorter pill that slides along it according to progress, a
 * fraction from 0 to 1. Colors and thumb width come from the SlidePageIndicatorView styled
 * attributes read in init. The paints are built lazily, so they pick up those colors on the first
 * draw. Setting progress redraws only when the value actually changes.
 */
package com.selnerex.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.selnerex.widget.R

class SlideIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = bgColor
        }
    }
    private val indicatorPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = indicatorColor
        }
    }

    private var indicatorColor = Color.RED
    private var bgColor = Color.GRAY
    private var indicatorWidth = 0f
    var progress = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SlidePageIndicatorView, defStyleAttr, 0)
            .run {
                indicatorColor =
                    getColor(R.styleable.SlidePageIndicatorView_indicator_color, Color.RED)

                bgColor =
                    getColor(R.styleable.SlidePageIndicatorView_indicator_bg_color, Color.GRAY)

                indicatorWidth = getDimension(R.styleable.SlidePageIndicatorView_indicator_width, 0f)

                recycle()
            }

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A width attribute outside the range 0 to the canvas width falls back to a third of the
        // canvas width.
        val width = if (indicatorWidth > 0 && indicatorWidth < canvas.width) indicatorWidth.toInt() else canvas.width / 3
        // For example, a canvas 300 wide with a 100 thumb and progress 0.5 puts x at 100, and
        // progress 1 puts the thumb flush right at 200.
        val x = (canvas.width - width) * progress
        // A corner radius of half the height rounds both ends into a pill.
        canvas.drawRoundRect(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            (canvas.height / 2).toFloat(),
            (canvas.height / 2).toFloat(),
            bgPaint
        )

        canvas.drawRoundRect(
            x,
            0f,
            x + width,
            canvas.height.toFloat(),
            (canvas.height / 2).toFloat(),
            (canvas.height / 2).toFloat(),
            indicatorPaint
        )
    }
}
