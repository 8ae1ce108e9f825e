/*
 * Implementations give one animation for items entering on a downward scroll and one for upward.
 */
package com.selnerex.config.adapter.animators

import android.view.View

/**
 * Entry animation of a list item, by scroll direction.
 */
interface CustomItemAnimator {
    fun scrollDownAnim(view: View)

    fun scrollUpAnim(view: View)
}
