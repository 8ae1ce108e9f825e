/*
 * Throttles clicks with one process-wide timestamp: returns true when at least 1000 ms have passed
 * since the previous call, and false otherwise.
 */
package com.selnerex.panda.util

/**
 * Description: 防止重复点击
 */
object QuickClickUtils {
    private var lastClickTime: Long = 0
    private const val MIN_CLICK_DELAY_TIME = 1000

    fun isFastClick(): Boolean {
            var flag = false
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                flag = true
            }
            // Updated even on rejected calls, so taps less than a second apart keep returning
            // false.
            lastClickTime = currentTime
            return flag
        }
}
