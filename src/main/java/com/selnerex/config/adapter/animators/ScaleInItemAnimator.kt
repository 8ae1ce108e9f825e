/*
 * With the defaults, an entering view grows from half size to full size over 300 ms, the same for
 * downward and upward scrolls.
 */
package com.selnerex.config.adapter.animators

import android.animation.TimeInterpolator
import android.view.View

/**
 * Items grow from scale to full size as they enter.
 */
class ScaleInItemAnimator(
    private val scale: Float = 0.5f,
    private val duration: Long = 300L,
    private val interpolator: TimeInterpolator? = null
) : CustomItemAnimator {

    override fun scrollDownAnim(view: View) = scaleIn(view)

    override fun scrollUpAnim(view: View) = scaleIn(view)

    private fun scaleIn(view: View) {
        // The start scale must be set first; otherwise the view would stay at its earlier scale,
        // often already 1, and nothing would visibly grow.
        view.scaleX = scale
        view.scaleY = scale
        view.animate().scaleX(1f).scaleY(1f).setDuration(duration).setInterpolator(interpolator).start()
    }
}
