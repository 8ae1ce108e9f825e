/*
 * Chooses how a full-screen reader ad is shown from the bean's ad type. Types 1 and 7 go to
 * showNativeAd. Types 2 and 6 go to fetchFeedAd, which also gets the extra data. Any other type
 * does nothing.
 */
package com.selnerex.reading.reader.ad

import android.app.Activity
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.selnerex.reading.reader.ExtraView

fun readerFullScreen(
    bean: ADBean,
    activity: Activity,
    view: ExtraView,
    listener: BaseAdListener?,
    data: Any?
) {
    when (bean.adType) {
        1, 7 -> {
            ReaderAdvertisingManagement.showNativeAd(
                activity,
                view,
                bean,
                listener,
            )
        }

        2, 6 -> {
            ReaderAdvertisingManagement.fetchFeedAd(
                activity,
                data,
                view,
                bean,
                listener,
            )
        }
    }
}
