/*
 * Runs a normal horizontal seek bar on a canvas turned a quarter turn, swapping width and height
 * at every size step so the base class works along the vertical axis. Touches are converted to
 * progress by hand from the y coordinate. Each progress change then re-sends the swapped size so
 * the base class places the thumb again.
 */
package com.selnerex.widget.verticalSeekBar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar standing upright: the minimum at the bottom, the maximum at the top.
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Height is passed as width, so the base class lays its track out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // The base class measures with the specs swapped, and swapping its result back gives the
        // view its upright proportions.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // Rotating by -90° points the base class's horizontal drawing upward, and the translate
        // brings it back inside the view.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val usable = (height - paddingTop - paddingBottom).coerceAtLeast(1)
                // Fraction measured from the bottom: with height 300, padding 20 at top and bottom
                // and y at 100, the fraction is 180 / 260 ≈ 0.69. With min 0 and max 100 that
                // gives progress 69.
                val fraction = ((height - paddingBottom - event.y) / usable).coerceIn(0f, 1f)
                progress = (min + fraction * (max - min)).toInt()
                // Re-sending the size makes the base class position the thumb for the new
                // progress.
                onSizeChanged(width, height, 0, 0)
            }
        }
        return true
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }
}
