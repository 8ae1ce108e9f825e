/*
 * Routes an ad bean by type: type 1 shows a template ad and type 2 inserts an ad through
 * ReaderAdvertisingManagement, both only for ad positions 15 or 16. Any other type or position
 * does nothing.
 */
package com.selnerex.reading.reader.ad

import android.app.Activity
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.selnerex.reading.reader.ExtraView

fun insertionCoroutine(
  bean: ADBean,
  activity: Activity,
  view: ExtraView,
  listener: BaseAdListener?,
) {
  when (bean.adType) {
    1 -> {
      val adPosition = bean.adPosition
      if (adPosition == 15 || adPosition == 16) {
        ReaderAdvertisingManagement
          .showTemplateAd(activity,
            view,
            bean,
            listener)
      }
    }
    2 -> {
      val adPosition = bean.adPosition
      if (adPosition == 15 || adPosition == 16)
        ReaderAdvertisingManagement
          .insertAd(activity,
            view,
            bean,
            listener)
    }
  }

}
