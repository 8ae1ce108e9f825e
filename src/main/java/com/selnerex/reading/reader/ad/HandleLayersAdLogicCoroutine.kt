/*
 * Suspending helper that routes an ad request to one of two dispatch paths in
 * ReaderAdvertisingManagement, or to the listener's failure callback. Two boolean flags choose the
 * route, and it runs after the pause.
 */
package com.selnerex.reading.reader.ad

import android.app.Activity
import android.view.View
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.selnerex.reading.reader.ExtraView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits one second, then on the main thread continues with the first or the second layer,
 * or reports a load failure.
 */
suspend fun handleLayersAdLogic(
    layer: Boolean,
    translate: Boolean,
    activity: Activity,
    view: ExtraView,
    bean: ADBean,
    data: Any?,
    listener: BaseAdListener?,
    adView: View?
){
    delay(1000)
    withContext(Dispatchers.Main) {
        // The false/false flags go to the first layer, true/false to the second, and false/true
        // fails. The true/true case matches no branch, so the call ends with nothing dispatched
        // and no callback fired.
        if (!layer && !translate) {
            ReaderAdvertisingManagement.dispatchFirstLayer(
                activity,
                view,
                bean,
                data,
                listener,
                adView
            )
        } else if (layer && !translate) {
            ReaderAdvertisingManagement.dispatchSecondLayer(
                activity,
                view,
                bean,
                data,
                listener,
                adView
            )
        } else if (!layer && translate) {
            listener?.onAdLoadFailed()
        }
    }
}
