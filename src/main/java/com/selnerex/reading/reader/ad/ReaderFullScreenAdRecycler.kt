/*
 * Recycle hook for a full-screen native ad. It logs the event, destroys the ad held in the shared
 * ref, clears the ref and removes the ad's view from the ExtraView.
 */
package com.selnerex.reading.reader.ad

import android.view.View
import com.selnerex.config.tool.print
import com.selnerex.reading.reader.ExtraView
import com.qq.e.ads.nativ.NativeUnifiedADData
import kotlin.jvm.internal.Ref

class ReaderFullScreenAdRecycler(
    private val adRef: Ref.ObjectRef<NativeUnifiedADData?>,
    private val view: ExtraView,
    private val viewRef: Ref.ObjectRef<View?>,
) : () -> Unit {

    override fun invoke() {
        "全屏广告 自渲染 onRecycle".print("ad_info")
        // With no ad held nothing happens, so repeat calls are no-ops. If an ad is held but the
        // view ref is unset, it throws after the ad is already destroyed and cleared.
        adRef.element?.let {
            it.destroy()
            adRef.element = null
            view.removeView(
                viewRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            )
        }
    }
}
