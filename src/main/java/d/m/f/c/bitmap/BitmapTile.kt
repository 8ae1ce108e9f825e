/*
 * Pairs a bitmap with an index and a tag, and keeps bounds at (0, 0, width, height). Setting a
 * null bitmap leaves bounds unchanged, and the two-argument constructor uses index 0.
 */
package d.m.f.c.bitmap

import android.graphics.Bitmap
import android.graphics.RectF

class BitmapTile(private var bitmap: Bitmap?, val index: Int, var tag: Any?) {
    val bounds = RectF()

    init {
        updateBounds()
    }

    constructor(bitmap: Bitmap?, tag: Any?) : this(bitmap, 0, tag)

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        updateBounds()
    }

    private fun updateBounds() {
        if (bitmap != null) {
            bounds.set(0f, 0f, bitmap!!.width.toFloat(), bitmap!!.height.toFloat())
        }
    }
}
