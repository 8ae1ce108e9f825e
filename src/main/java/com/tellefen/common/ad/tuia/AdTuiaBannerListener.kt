/*
 * Implements the ad SDK's FoxListener for a banner ad by writing each callback to the log under an
 * AdTuiaBanner prefix. No other action is taken.
 */
package com.tellefen.common.ad.tuia

import com.mediamain.android.view.interfaces.FoxListener
import com.selnerex.config.tool.LogUtils

/**
 * 推啊横幅广告回调：只记录日志
 */
class AdTuiaBannerListener : FoxListener {
    override fun onReceiveAd() = LogUtils.logi("AdTuiaBanner onReceiveAd")
    /**
     * The code and message are logged as given; a null message prints as "null".
     */
    override fun onFailedToReceiveAd(code: Int, message: String?) = LogUtils.logi("AdTuiaBanner failed $code $message")
    override fun onAdExposure() = LogUtils.logi("AdTuiaBanner onAdExposure")
    override fun onAdClick() = LogUtils.logi("AdTuiaBanner onAdClick")
    override fun onCloseClick() = LogUtils.logi("AdTuiaBanner onCloseClick")
}
