/*
 * Fits introduction text into its container after layout. When the text would run past the
 * available height, it is cut at the last visible line and ended with "...", and the
 * complete-introduction view is shown; otherwise that view is hidden.
 */
package com.selnerex.reading.reader.ad

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnerex.reading.R

class EllipsizeTextRunnable(
  val contentValidityTv: TextView,
  val introductionLayout: RelativeLayout,
  val context: Context,
  val completeIntroductionTv: TextView
) : Runnable {
  override fun run() {
    // post defers the work until the TextView has been laid out, so measuredHeight and layout hold
    // real values.
    contentValidityTv.post {
      var height = introductionLayout.measuredHeight.toFloat()
      height =
          height -
            context.resources.getDimension(R.dimen.dp20) -
            context.resources.getDimension(R.dimen.dp16)
      // Example: if dp20 is 40px and dp16 is 32px, a 500px container leaves 428px, so text 348px
      // tall or more is cut, since 348 + 40 ≥ 428 − 40.
      if (contentValidityTv.measuredHeight + context.resources.getDimension(R.dimen.dp20
        )
        >= height - context.resources.getDimension(R.dimen.dp20)) {
        completeIntroductionTv.visibility = View.VISIBLE
        // This is the line one line height above the bottom of the padded content area, which is
        // the last line that fully fits.
        val lastLineIndex = {
          contentValidityTv.layout.getLineForVertical(
            contentValidityTv.height - contentValidityTv.paddingTop -
                contentValidityTv.paddingBottom - contentValidityTv.lineHeight)
        }
        val content = contentValidityTv.text
        val currentLayout = content.subSequence(
          0,
          contentValidityTv.layout.getLineEnd(lastLineIndex())
        )
        val overFlowLength: Int = content.length - currentLayout.length
        // The last visible character is dropped and replaced by "...".
        contentValidityTv.text = "${currentLayout.subSequence(
          0,
          currentLayout.length - 1
        )}..."
      } else {
        completeIntroductionTv.visibility = View.GONE
      }
    }
  }
}
