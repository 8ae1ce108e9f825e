/*
 * Click listener that logs each click with Tracker and runs the given action through
 * AppTool.singleClick.
 */
package com.selnerex.reading.reader.ad

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.selnerex.config.tool.AppTool

class SingleClickListener(val action: () -> Unit) : View.OnClickListener {
  override fun onClick(v: View) {
    Tracker.onClick(v)
    AppTool.singleClick(v) { action() }
  }
}
