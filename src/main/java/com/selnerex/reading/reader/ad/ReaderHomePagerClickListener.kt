/*
 * A single shared click listener that passes each click to AppTool.singleClick with an empty
 * action.
 */
package com.selnerex.reading.reader.ad

import android.view.View
import com.selnerex.config.tool.AppTool

object ReaderHomePagerClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AppTool.singleClick(v) {}
    }
}
