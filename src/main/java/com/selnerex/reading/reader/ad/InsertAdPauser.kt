/*
 * Pause hook for an inserted native ad held in a shared ref; invoking it does nothing.
 */
package com.selnerex.reading.reader.ad

import com.qq.e.ads.nativ.NativeUnifiedADData
import kotlin.jvm.internal.Ref

class InsertAdPauser(private val adRef: Ref.ObjectRef<NativeUnifiedADData?>) : () -> Unit {

    override fun invoke() {
    }
}
