/*
 * Click listener for full-screen ads that records the click with Tracker, then runs ClickAdAction
 * through AppTool.singleClick.
 */
package com.selnerex.reading.reader.ad

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.selnerex.config.tool.AppTool

/**
 * 点击监听器
 */
class AdClickListener(val interactionListener: FullScreenAdInteractionListener) :
  View.OnClickListener {
  override fun onClick(v: View) {
    Tracker.onClick(v)
    AppTool.singleClick(v) { ClickAdAction(this).invoke() }
  }
}
