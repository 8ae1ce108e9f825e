/*
 * Draws an image span centred vertically on its line of text rather than at the ImageSpan
 * alignment. The drawable is held only weakly between draws and is fetched again from
 * ImageSpan.drawable once it has been collected.
 */
package com.selnerex.panda.ui.readercore.page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

/**
 * 文章段中评的ImageSpan
 */
class VerticalCenterImageSpan : ImageSpan {
    constructor(context: Context, bitmap: Bitmap, verticalAlignment: Int) : super(context, bitmap, verticalAlignment)

    private var mDrawableRef: WeakReference<Drawable?>? = null

    /**
     * Caches the span's drawable through a weak reference and fetches it again once it has been
     * collected.
     */
    private val cachedDrawable: Drawable
        get() {
            val wr = mDrawableRef
            var d: Drawable? = null
            if (wr != null)
                d = wr.get()
            if (d == null) {
                d = drawable
                mDrawableRef = WeakReference(d)
            }
            return d!!
        }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        var b = cachedDrawable
        // Save and restore keep the translate from shifting later drawing on this canvas.
        canvas.save()
        val fontMetricsInt = paint.fontMetricsInt
        // Centre the drawable vertically on the text line
        val transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - b.bounds.bottom / 2
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()

    }
}
