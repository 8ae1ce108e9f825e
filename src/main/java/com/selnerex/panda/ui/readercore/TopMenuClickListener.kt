/*
 * Forwards each click to the AppLog Tracker and does nothing else.
 */
package com.selnerex.panda.ui.readercore

import android.view.View
import com.bytedance.applog.tracker.Tracker

object TopMenuClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
    }
}
