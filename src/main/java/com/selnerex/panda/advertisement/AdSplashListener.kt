/*
 * Adds splash-screen events to the base ad callbacks: skip view, countdown ticks, placeholder,
 * early close and jump.
 */
package com.selnerex.panda.advertisement

import java.util.Timer

interface AdSplashListener : BaseAdListener {
    fun isShowSkipView(showSkipView: Boolean)
    fun onADTick(millisUntilFinished: Long)
    fun onSplashHolder(isShowHolder: Boolean)

    fun onFastADClosed(timer: Timer?)

    fun onJump(isJump: Boolean)
}
