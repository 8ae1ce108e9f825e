/*
 * Draws a bitmap scaled to fit and centred, dims everything outside a crop rectangle, and lets the
 * user drag that rectangle. matrix maps image pixels to view pixels, and imageRect is where the
 * image lands. cropWindow is kept in view pixels. layoutImage rebuilds both whenever the bitmap or
 * view size changes and resets the window, so any user adjustment is lost at that point.
 */
package com.selnerex.widget.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Shows an image fitted into the view with a crop window over it. The window's corners, edges
 * and inside can be dragged (see [CropWindowMoveHandler]); [getCroppedImage] cuts the window's
 * part out of the image. Guidelines (rule-of-thirds lines) show per [guidelines].
 */
class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class Guidelines { OFF, ON_TOUCH, ON }

    var guidelines = Guidelines.ON_TOUCH
        set(value) {
            field = value
            invalidate()
        }

    private var bitmap: Bitmap? = null
    private val imageRect = RectF()
    private val cropWindow = RectF()
    private val matrix = Matrix()
    /**
     * Zero means no fixed ratio.
     */
    private var aspectRatio = 0f
    /**
     * This is non-null only between a touch down on the window and the matching up or cancel.
     * onDraw reads it to show the ON_TOUCH guidelines.
     */
    private var handler: CropWindowMoveHandler? = null
    private val density = context.resources.displayMetrics.density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 2 * density
    }
    private val guidelinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; color = Color.parseColor("#AAFFFFFF"); strokeWidth = density
    }
    private val dimPaint = Paint().apply { color = Color.parseColor("#99000000") }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        layoutImage()
        invalidate()
    }

    /** Fixes the window's width : height to x : y. */
    fun setAspectRatio(x: Int, y: Int) {
        // 16 : 9 gives 1.78, while a zero or negative side gives 0, which leaves the window free.
        aspectRatio = if (x > 0 && y > 0) x.toFloat() / y else 0f
        resetCropWindow()
        invalidate()
    }

    /** The crop window in the image's own pixels. */
    val cropRect: RectF
        get() {
            val inverse = Matrix()
            // For example, scale 0.5 with offset 0 maps a window edge at view x 100 to image x
            // 200.
            matrix.invert(inverse)
            val r = RectF(cropWindow)
            inverse.mapRect(r)
            return r
        }

    fun getCroppedImage(): Bitmap? {
        val b = bitmap ?: return null
        val r = cropRect
        // Clamps the area inside the bitmap so createBitmap gets valid bounds. In a 1000 px wide
        // bitmap, left 990 and width 50 become width 10.
        val left = r.left.toInt().coerceIn(0, b.width - 1)
        val top = r.top.toInt().coerceIn(0, b.height - 1)
        val w = r.width().toInt().coerceIn(1, b.width - left)
        val h = r.height().toInt().coerceIn(1, b.height - top)
        return Bitmap.createBitmap(b, left, top, w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutImage()
    }

    private fun layoutImage() {
        val b = bitmap
        // Returns early until both a bitmap and a measured size exist. onSizeChanged calls this
        // again once the view is laid out.
        if (b == null || width == 0 || height == 0) return
        // The smaller ratio fits the whole image. A 2000 × 1000 bitmap in a 1080 × 1920 view
        // scales by 0.54 to 1080 × 540, with dy = (1920 − 540) / 2 = 690.
        val scale = minOf(width.toFloat() / b.width, height.toFloat() / b.height)
        val dx = (width - b.width * scale) / 2
        val dy = (height - b.height * scale) / 2
        matrix.setScale(scale, scale)
        matrix.postTranslate(dx, dy)
        imageRect.set(dx, dy, dx + b.width * scale, dy + b.height * scale)
        resetCropWindow()
    }

    /** The largest window of the ratio, 80 % of the image, centred. */
    private fun resetCropWindow() {
        if (imageRect.isEmpty) return
        var w = imageRect.width() * 0.8f
        var h = imageRect.height() * 0.8f
        if (aspectRatio > 0) {
            // Trims whichever side is too long: 80 % of 1080 × 540 is 864 × 432, and a ratio of 1
            // cuts the width to 432.
            if (w / h > aspectRatio) w = h * aspectRatio else h = w / aspectRatio
        }
        cropWindow.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
            imageRect.centerX() + w / 2, imageRect.centerY() + h / 2)
    }

    override fun onDraw(canvas: Canvas) {
        val b = bitmap ?: return
        canvas.drawBitmap(b, matrix, null)
        // The top and bottom bands span the image's full width, while the side bands cover only
        // the window's height, so the four bands never overlap.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropWindow.top, dimPaint)
        canvas.drawRect(imageRect.left, cropWindow.bottom, imageRect.right, imageRect.bottom, dimPaint)
        canvas.drawRect(imageRect.left, cropWindow.top, cropWindow.left, cropWindow.bottom, dimPaint)
        canvas.drawRect(cropWindow.right, cropWindow.top, imageRect.right, cropWindow.bottom, dimPaint)
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && handler != null)) {
            // i = 1 and 2 put lines at one and two thirds of the window's width and height.
            for (i in 1..2) {
                val x = cropWindow.left + cropWindow.width() * i / 3
                val y = cropWindow.top + cropWindow.height() * i / 3
                canvas.drawLine(x, cropWindow.top, x, cropWindow.bottom, guidelinePaint)
                canvas.drawLine(cropWindow.left, y, cropWindow.right, y, guidelinePaint)
            }
        }
        canvas.drawRect(cropWindow, borderPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A down that typeAt matches to no region returns false, so the rest of that
                // gesture is not delivered here.
                val type = CropWindowMoveHandler.typeAt(cropWindow, event.x, event.y, 24 * density) ?: return false
                handler = CropWindowMoveHandler(type, 48 * density, aspectRatio).also { it.start(event.x, event.y) }
                // Keeps a scrolling parent from taking the drag once it has started.
                parent?.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                handler?.move(cropWindow, event.x, event.y, imageRect)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing the handler ends the drag and, with ON_TOUCH, hides the guidelines on
                // the next draw.
                handler = null
                invalidate()
            }
        }
        return true
    }
}
