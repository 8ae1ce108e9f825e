/*
 * Applies a page style: the icon is tinted with the style's text color and the text gets its title
 * color.
 */
package com.selnerex.reading.reader.ad

import android.widget.ImageView
import android.widget.TextView
import com.selnerex.reading.reader.PageStyle

class PageStyleImageTextApplier(
  val iconView: ImageView,
  val textView: TextView
) : (PageStyle) -> Unit {
  override fun invoke(pageStyle: PageStyle) {
    iconView.setColorFilter(pageStyle.textColor())
    textView.setTextColor(pageStyle.titleColor())
  }
}
