/*
 * Adds an optional rewarded-ad failure hook, empty by default, to the logging listener.
 */
package com.selnerex.panda.advertisement

import android.view.View

abstract class VideoAdListener : AbstractAdListener() {
    open fun onRewardAdLoadFailedEx(adView: View?) {
    }
}
