/*
 * Removes one fixed overlay view from the ExtraView when invoked.
 */
package com.selnerex.reading.reader.ad

import android.view.View
import com.selnerex.reading.reader.ExtraView

class RemoveOverlayAction(val view: ExtraView, val overlay: View) :
  () -> Unit {
  override fun invoke() {
    view.removeView(overlay)
  }
}
