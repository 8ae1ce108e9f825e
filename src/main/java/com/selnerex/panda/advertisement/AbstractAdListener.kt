/*
 * Gives each BaseAdListener callback a default body that only logs the event with this listener's
 * string form, so subclasses override just the events they handle.
 */
package com.selnerex.panda.advertisement

import android.view.View

import com.selnerex.config.tool.LogUtils

abstract class AbstractAdListener : BaseAdListener {
    override fun onAdLoadFailed() {
        LogUtils.logi("AdListener " + this)
    }

    override fun onADClosed() {
        LogUtils.logi("AdListener " + this)
    }

    override fun onAdLoadSucceeded(adView: View?) {
        LogUtils.logi("AdListener " + adView + " " + this)
    }

    override fun onBackAd(ad: Any) {
        LogUtils.logi("AdListener " + ad + " " + this)
    }

    override fun onAdClicked() {
        LogUtils.logi("AdListener " + this)
    }
}
