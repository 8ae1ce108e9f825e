/*
 * Removes the view held in a shared ref from the ExtraView, then clears the ref so later readers
 * see null.
 */
package com.selnerex.reading.reader.ad

import android.view.View
import com.selnerex.reading.reader.ExtraView
import kotlin.jvm.internal.Ref

class RemoveAndClearViewAction(val view: ExtraView, val viewRef: Ref.ObjectRef<View>) :
  () -> Unit {
  override fun invoke() {
    view.removeView(viewRef.element)
    viewRef.element = null
  }
}
