/*
 * Resume hook for an inserted ad held in a shared ref. It resumes the ad only when one is present
 * and its pattern type is native video.
 */
package com.selnerex.reading.reader.ad

import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.constants.AdPatternType
import kotlin.jvm.internal.Ref

class InsertAdResumer(private val adRef: Ref.ObjectRef<NativeUnifiedADData?>) : () -> Unit {

    override fun invoke() {
        if (adRef.element != null && adRef.element!!.adPatternType == AdPatternType.NATIVE_VIDEO) {
            adRef.element!!.resume()
        }
    }
}
