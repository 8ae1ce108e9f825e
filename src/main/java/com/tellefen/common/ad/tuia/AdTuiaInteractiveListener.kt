/*
 * Implements FoxListener for an interactive ad. Every callback only writes a log line with an
 * AdTuiaInteractive prefix.
 */
package com.tellefen.common.ad.tuia

import com.mediamain.android.view.interfaces.FoxListener
import com.selnerex.config.tool.LogUtils

/**
 * 推啊互动广告回调：只记录日志
 */
class AdTuiaInteractiveListener : FoxListener {
    override fun onReceiveAd() = LogUtils.logi("AdTuiaInteractive onReceiveAd")
    /**
     * The failure code and message go into the log unchanged; a null message appears as "null".
     */
    override fun onFailedToReceiveAd(code: Int, message: String?) = LogUtils.logi("AdTuiaInteractive failed $code $message")
    override fun onAdExposure() = LogUtils.logi("AdTuiaInteractive onAdExposure")
    override fun onAdClick() = LogUtils.logi("AdTuiaInteractive onAdClick")
    override fun onCloseClick() = LogUtils.logi("AdTuiaInteractive onCloseClick")
}
