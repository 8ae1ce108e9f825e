/*
 * Blurs by discarding detail in a filtered downscale, then smoothing it back up to full size.
 */
package com.selnerex.config.tool.image

import android.content.Context
import android.graphics.Bitmap

/**
 * A blurred copy of bitmap: shrunk to an eighth and scaled back up with filtering.
 */
fun blur(bitmap: Bitmap, context: Context): Bitmap {
    // maxOf keeps each side at least one pixel, so a 5x20 bitmap shrinks to 1x2.
    val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / 8), maxOf(1, bitmap.height / 8), true)
    return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
}
