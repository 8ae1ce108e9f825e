/*
 * Resume hook for a full-screen native ad. It logs the event, then resumes the held ad if the
 * shared ref has one, whatever its pattern type.
 */
package com.selnerex.reading.reader.ad

import com.selnerex.config.tool.print
import com.qq.e.ads.nativ.NativeUnifiedADData
import kotlin.jvm.internal.Ref

class ReaderFullScreenAdResumer(private val adRef: Ref.ObjectRef<NativeUnifiedADData?>) :
    () -> Unit {
    override fun invoke() {
        "全屏广告 自渲染 onShowResume".print("ad_info")
        adRef.element?.resume()
    }
}
