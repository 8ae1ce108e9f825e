/*
 * Stateless singleton listener that logs the click with the tracker, then forwards it to
 * ListenAiPlayer's onMiniClick.
 */
package com.selnerex.panda.ui.readercore

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.tellefen.home.reader.ai.ListenAiPlayer

object ListenAiMiniClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        ListenAiPlayer.Companion.onMiniClick()
    }

}
