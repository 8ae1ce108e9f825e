/*
 * Shrinks an image file for upload and writes it as a JPEG at quality 80 into the cache directory
 * of the context that ActivityMgr returns.
 */
package com.tellefen.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.selnerex.config.tool.ActivityMgr
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    /**
     * 把图片缩到长边不超过 1280 像素，存成 JPEG 放进缓存目录，用于上传；读不出图片时返回 null
     */
    @JvmStatic
    fun compressImage(path: String?): File? {
        if (path.isNullOrEmpty()) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Doubles the sample size until the long side divided by it is at most 1280. For
        // 4000×3000, 4000 and 2000 are both too large, so sample becomes 4 and the bitmap decodes
        // at about 1000×750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        return try {
            val out = File(ActivityMgr.getContext().cacheDir, "upload_${System.currentTimeMillis()}.jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            out
        } catch (e: Exception) {
            null
        } finally {
            bitmap.recycle()
        }
    }
}
