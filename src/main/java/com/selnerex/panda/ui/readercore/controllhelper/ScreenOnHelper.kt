/*
 * A single release task on the main-thread handler clears FLAG_KEEP_SCREEN_ON. screenOn cancels
 * any pending release before setting the flag, so each setScreenOnMins call restarts the
 * countdown. setScreenOnMins(5) posts the release 300000 ms later; a second call 2 minutes on
 * moves it to 5 minutes from then.
 */
package com.selnerex.panda.ui.readercore.controllhelper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.WindowManager

/**
 * Keeps the reader's screen on: always (screenOn), or for a number of minutes after the last
 * call (setScreenOnMins), after which the system timeout applies again. clear ends both.
 */
class ScreenOnHelper(private val activity: Activity) {
    private val handler = Handler(Looper.getMainLooper())
    private val release = Runnable { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }

    fun screenOn() {
        handler.removeCallbacks(release)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun setScreenOnMins(mins: Int) {
        screenOn()
        handler.postDelayed(release, mins * 60_000L)
    }

    fun clear() {
        handler.removeCallbacks(release)
        release.run()
    }
}
