/*
 * Countdown timer that calls the reader activity's postFinish(false) on every tick and does
 * nothing when the time runs out.
 */
package com.selnerex.panda.ui.readercore

import android.os.CountDownTimer

class PostFinishTimer(private val _activity: ReaderBookActivity, private val t: Any?, time: Long, interval: Long) : CountDownTimer(time, interval) {
    override fun onTick(l: Long) {
        _activity.run {
            postFinish(false)
        }
    }

    override fun onFinish() {

    }
}
