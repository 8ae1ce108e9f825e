/*
 * Detaches the given child from the ExtraView when invoked.
 */
package com.selnerex.reading.reader.ad

import android.view.View
import com.selnerex.reading.reader.ExtraView

class RemoveViewAction(val view: ExtraView, val child: View) : () -> Unit {
  override fun invoke() {
    view.removeView(child)
  }
}
