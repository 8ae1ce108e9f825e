/*
 * Forwards native-ad events to the owning NativeAdLoadListener's runnable. Clicks reach its
 * listener. An error tears down the current ad and its view, starts a fresh load with the same
 * activity, container, bean, listener and flags, then reports failure.
 */
package com.selnerex.reading.reader.ad

import com.selnerex.config.tool.print
import com.selnerex.config.tool.toJson
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError

class InsertAdEventListener(private val owner: NativeAdLoadListener) : NativeADEventListener {

    override fun onADExposed() {}

    override fun onADStatusChanged() {}

    override fun onADClicked() {
        owner.runnable.listener?.onAdClicked()
    }

    override fun onADError(p0: AdError?) {
        "插入广告 自渲染 加载失败onADError ${p0?.toJson()}".print("ad_info")
        val adRef = owner.adRef.element
        // The ad view is removed only when an ad was held. Clearing the ref leaves later callbacks
        // with no ad.
        if (adRef != null) {
            adRef.destroy()
            owner.adRef.element = null
            val adview = owner.viewRef.element
            if (adview != null) {
                owner.runnable.container.removeView(adview)
            }
        }
        // The retry passes null for data and adView, and onAdLoadFailed still fires after it is
        // launched.
        ReaderAdvertisingManagement.launchAdLoad(
            owner.runnable.activity,
            owner.runnable.container,
            owner.runnable.bean,
            null,
            owner.runnable.listener,
            owner.runnable.flagA,
            owner.runnable.flagB,
            null
        )
        owner.runnable.listener?.onAdLoadFailed()
    }
}
