/*
 * Scales and fades a child by its distance from the center, on top of ViewPagerLayoutManager's
 * paging layout. transformChild feeds the child's offset into two linear curves: scale falls from
 * 1 to minScale over one interval, and alpha moves from minAlpha toward maxAlpha over
 * distanceLimit.
 */
package com.selnerex.widget.layoutmanager

import android.view.View
import kotlin.math.abs

class ScaleLayoutManager protected constructor() : ViewPagerLayoutManager(null, 0, false) {
    /**
     * 最小缩放比例。
     */
    private var minScale = 0f
    /**
     * 决定最大滚动比例（取倒数），为0时不限制。
     */
    private var scaleRatio = 0.0f
    /**
     * 最小透明度
     */
    private var minAlpha = 1f
    /**
     * 最大透明度
     */
    private var maxAlpha = 1f
    /**
     * 叠加到maxOffset上的偏移量。
     */
    private var offsetCount = 0

    override val maxOffset: Float
        get() = offsetCount + interval

    override fun transformChild(child: View?, offset: Float) {
        // scrollOffset is added here and subtracted again inside getScaleForOffset, so the scale
        // depends only on the absolute offset.
        val scale = getScaleForOffset(scrollOffset + offset)
        child?.scaleX = scale
        child?.scaleY = scale
        val alpha = getAlphaForOffset(offset)
        child?.alpha = alpha
    }

    /**
     * 距离中心越远越接近maxAlpha，超过distanceLimit后为maxAlpha
     */
    private fun getAlphaForOffset(distanceToCenter: Float): Float {
        val absDistanceToCenter = abs(distanceToCenter)
        return if (absDistanceToCenter >= distanceLimit)
            maxAlpha
        else minAlpha + (maxAlpha - minAlpha) / distanceLimit * absDistanceToCenter
    }

    /**
     * 控制child在不同位置时的缩放比例，child越靠近中心就越大
     */
    private fun getScaleForOffset(distanceToCenter: Float): Float {
        // 计算child在不同位置时的缩放比例
        val absDistanceToViewPagerCenter = abs(distanceToCenter - scrollOffset)
        // Distances beyond one interval are clamped, so farther children stay at minScale; e.g.
        // with interval 100 and minScale 0.8, an offset of 50 gives 1 - 0.5 * 0.2 = 0.9.
        val cappedDistanceToViewPagerCenter = if (absDistanceToViewPagerCenter - interval > 0)
            interval
        else
            absDistanceToViewPagerCenter
        val scale = 1 - (cappedDistanceToViewPagerCenter / interval * (1 - minScale))
        return scale
    }

    override fun getMaxScrollRatio(): Float {
        // A scaleRatio of 0 leaves scrolling unlimited; 0.5 gives a ratio of 2.
        return if (scaleRatio == 0f) Float.MAX_VALUE else 1 / scaleRatio
    }
}
