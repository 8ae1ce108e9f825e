/*
 * Function object called with a flag. True starts a countdown over the reader activity's remaining
 * read time, stores it as the activity's finishTimer and shows the welfare hint toast when it
 * ends. False hands over to the activity's setFinishData.
 */
package com.selnerex.panda.ui.readercore

import android.os.CountDownTimer
import com.tellefen.model.user.UserSurplusReadTimeBean
import com.selnerex.config.tool.showToast
import com.selnerex.panda.R

class SurplusTimeLambda(val bean: UserSurplusReadTimeBean, private val _activity: ReaderBookActivity) : (Boolean) -> Unit {
    override fun invoke(startTimer: Boolean) {
        if (startTimer) {
            // Remaining time is in minutes and becomes milliseconds: for example, 5 gives
            // 5*60*1000 = 300000. A null bean or time gives 0, so no timer is started.
            val surplusReadTime = (_activity.userSurplusReadTimeBean?.surplusReadTime ?: 0) * 60 * 1000
            if (surplusReadTime != 0) {
                _activity.finishTimer = object : CountDownTimer(surplusReadTime.toLong(), 1000) {
                    override fun onTick(l: Long) {

                    }

                    override fun onFinish() {
                        showToast(_activity.getString(R.string.welfare_center_hint_text))
                        "${_activity.getString(R.string.read_text)}${_activity.userSurplusReadTimeBean?.surplusReadTime}"
                    }
                }.start()
            }
        } else {
            _activity.setFinishData()
        }
    }

}
