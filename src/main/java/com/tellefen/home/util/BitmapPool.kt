/*
 * Keeps two reusable ARGB_8888 bitmaps, primary and secondary. Each call returns the held one
 * until a request is larger in either dimension; the old bitmap is then recycled and replaced.
 * Both obtain methods synchronize on this object, so callers share the same bitmap instances.
 */
package com.tellefen.home.util

import android.graphics.Bitmap
import com.selnerex.config.tool.LogUtils

object BitmapPool {

    private var primaryBitmap: Bitmap? = null
    private var secondaryBitmap: Bitmap? = null
    private val bitmaps = ArrayList<Bitmap>(4)

    @JvmStatic
    @Synchronized
    fun obtainPrimaryBitmap(width: Int, height: Int): Bitmap {
        //如果没有符合的 重新添加bmp
        primaryBitmap?.run {
            // With 1080x1920 held, a 1080x2000 request recycles it and builds 1080x2000. A
            // 720x1280 request returns the larger bitmap unchanged.
            if (height > this.height || width > this.width) {
                recycle()
                LogUtils.loge("重建bitmap")
                primaryBitmap = createBitmap(width, height)
            }
        } ?: let {
            primaryBitmap = createBitmap(width, height)
        }
        return primaryBitmap!!
    }

    @JvmStatic
    @Synchronized
    fun obtainSecondaryBitmap(width: Int, height: Int): Bitmap {
        //如果没有符合的 重新添加bmp
        secondaryBitmap?.run {
            if (height > this.height || width > this.width) {
                recycle()
                LogUtils.loge("重建bitmap")
                secondaryBitmap = createBitmap(width, height)
            }
        } ?: let {
            secondaryBitmap = createBitmap(width, height)
        }
        return secondaryBitmap!!
    }

    private fun createBitmap(width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

}
