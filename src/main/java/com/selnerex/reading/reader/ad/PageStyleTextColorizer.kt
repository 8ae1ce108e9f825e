/*
 * Applies a page style to seven views: the title gets the title color, both icons are tinted with
 * the icon color, and all four body texts get the text color.
 */
package com.selnerex.reading.reader.ad

import android.widget.ImageView
import android.widget.TextView
import com.selnerex.reading.reader.PageStyle

class PageStyleTextColorizer(
  val titleTv: TextView,
  val iconLeft: ImageView,
  val iconRight: ImageView,
  val textTv1: TextView,
  val textTv2: TextView,
  val textTv3: TextView,
  val textTv4: TextView
) : (PageStyle) -> Unit {
  override fun invoke(pageStyle: PageStyle) {
    titleTv.setTextColor(pageStyle.titleColor())
    iconLeft.setColorFilter(pageStyle.iconColor())
    iconRight.setColorFilter(pageStyle.iconColor())
    textTv1.setTextColor(pageStyle.textColor())
    textTv2.setTextColor(pageStyle.textColor())
    textTv3.setTextColor(pageStyle.textColor())
    textTv4.setTextColor(pageStyle.textColor())
  }
}
