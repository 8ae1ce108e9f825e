/*
 * Handles taps in the timer dialog's list. It records the chosen option in AudioBookTimerUtil,
 * rebinds every row of the adapter, then dismisses the dialog without state loss checks.
 */
package com.tellefen.home.reader.dialog

import android.view.View
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.home.reader.AudioBookTimerUtil
import com.tellefen.home.reader.AudioBookTimerUtil.TimerOption
import com.selnerex.config.adapter.ItemClickPresenter

internal class TimerClickPresenter(
    val adapter: SingleTypeAdapter<TimerOption>,
    val fragment: AudioBookTimerFragment
) : ItemClickPresenter<TimerOption> {
    override fun onItemClick(
        view: View?, item: TimerOption
    ) {
        AudioBookTimerUtil.selectOption(item)
        adapter.notifyDataSetChanged()
        fragment.dismissAllowingStateLoss()

        // Each listed branch is empty, so no option triggers further work here.
        when (item) {
            TimerOption.CLOSE -> {}
            TimerOption.PLAY_1_CHAPTER -> {}
            TimerOption.PLAY_3_CHAPTER -> {}
            TimerOption.PLAY_5_CHAPTER -> {}
            TimerOption.PLAY_15_MINUTE -> {}
            TimerOption.PLAY_30_MINUTE -> {}
        }
    }

}
