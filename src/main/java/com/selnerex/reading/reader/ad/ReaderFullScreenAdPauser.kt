/*
 * Pause hook for a full-screen native ad that only logs the event under the ad_info tag. The held
 * ad is left untouched.
 */
package com.selnerex.reading.reader.ad

import com.selnerex.config.tool.print
import com.qq.e.ads.nativ.NativeUnifiedADData
import kotlin.jvm.internal.Ref

class ReaderFullScreenAdPauser(private val adRef: Ref.ObjectRef<NativeUnifiedADData?>) : () -> Unit {
    override fun invoke() {
        "全屏广告 自渲染 onShowPause".print("ad_info")
    }
}
