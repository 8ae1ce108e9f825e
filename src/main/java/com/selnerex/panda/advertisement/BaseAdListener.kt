package com.selnerex.panda.advertisement

import android.view.View

/**
 * 广告请求回调
 */
interface BaseAdListener {
    //加载广告成功
    fun onAdLoadSucceeded(bannerContainer: View?)
    //加载广告失败
    fun onAdLoadFailed()
    //广告被点击
    fun onAdClicked()
    //广告被关闭
    fun onADClosed()
    //后台返回广告
    fun onBackAd(data: Any)
}
