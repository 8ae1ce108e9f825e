package com.tellefen.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.selnerex.config.tool.ActivityMgr

/**
 * Converts dp and sp to pixels, blends two colours, and scales sizes from a 1080-pixel-wide design
 * to the real screen width.
 */
object SizeUtils {
    fun dp2px(dpValue: Float): Int {
        // Uses the system density, not a context. Adding 0.5 rounds the result, so 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is truncated to 28.
        return (0.5f + dpValue * Resources.getSystem()
            .displayMetrics.density).toInt()
    }

    fun sp2px(
        context: Context,
        spValue: Float
    ): Int {
        val scaledDensity =
            context.resources.displayMetrics.scaledDensity
        return (0.5f + spValue * scaledDensity).toInt()
    }

    fun evaluateColor(startColor: Int, endColor: Int, fraction: Float): Int {
        // A fraction outside 0 to 1 is clamped to the matching end colour.
        if (fraction <= 0) {
            return startColor
        }
        if (fraction >= 1) {
            return endColor
        }
        val startAlpha = Color.alpha(startColor)
        val startRed = Color.red(startColor)
        val startGreen = Color.green(startColor)
        val startBlue = Color.blue(startColor)
        val endAlpha = Color.alpha(endColor)
        val endRed = Color.red(endColor)
        val endGreen = Color.green(endColor)
        val endBlue = Color.blue(endColor)
        val alphaDifference = endAlpha - startAlpha
        val redDifference = endRed - startRed
        val greenDifference = endGreen - startGreen
        val blueDifference = endBlue - startBlue
        // Each channel is interpolated linearly and truncated. Alpha from 0 to 255 at fraction 0.5
        // gives 127, because 127.5 is cut down.
        val currentAlpha = startAlpha + (fraction * alphaDifference).toInt()
        val currentRed = startRed + (fraction * redDifference).toInt()
        val currentGreen = startGreen + (fraction * greenDifference).toInt()
        val currentBlue = startBlue + (fraction * blueDifference).toInt()
        return Color.argb(currentAlpha, currentRed, currentGreen, currentBlue)
    }

    /**
     * 1080标准最终适配尺寸计算
     */
    fun getRelativeSize(size: Int): Int {
        val screenWidth = getScreenWidth()
        // 屏幕宽还原成1080时的比例
        val devicePer = screenWidth.toFloat() / 1080
        return (size * devicePer).toInt()
    }

    fun getScreenWidth(): Int {
        val wm = ActivityMgr.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        // getRealSize includes system decorations such as the navigation bar. getSize, used before
        // API 17, leaves them out.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.defaultDisplay.getRealSize(size)
        } else {
            wm.defaultDisplay.getSize(size)
        }
        // x is the width in the current orientation, so it changes when the device rotates.
        return size.x
    }
}
