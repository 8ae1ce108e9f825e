/*
 * Shows a countdown as hour, minute and second digit pairs, driven by an Android CountDownTimer
 * that ticks once a second. startCountDown builds a fresh timer. Each tick stores the remaining
 * milliseconds in curTime and redraws the digits through setText, and finishing calls the end
 * listener. Detaching from the window cancels the timer and marks it paused. Reattaching rebuilds
 * the timer from curTime, so time spent detached is not counted.
 */
package com.tellefen.common.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tellefen.common.R

/**
 * 倒计时控件
 */
class CountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var hourLeftTv: TextView? = null
    private var hourRightTv: TextView? = null
    private var millLeftTv: TextView? = null
    private var millRightTv: TextView? = null
    private var secondsLeftTv: TextView? = null
    private var secondsRightTv: TextView? = null
    private var lineTv: View? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var countDownEndListener: (() -> Unit)? = null
    /**
     * Remaining milliseconds as of the last tick. It is -1 before any start and 0 after finish or
     * cancelCountDown, and that 0 keeps a reattach from restarting.
     */
    var curTime: Long = -1
        private set
    /**
     * True from a detach that cancelled the timer until the next reattach or new timer clears it.
     */
    private var isPause = false

    /**
     * Inflates the layout into this FrameLayout and caches the seven views that setText
     * dereferences with !!.
     */
    init {
        val view = inflate(context, R.layout.count_down_view, this)
        hourLeftTv = view.findViewById(R.id.hourLeftTv)
        hourRightTv = view.findViewById(R.id.hourRightTv)
        millLeftTv = view.findViewById(R.id.millLeftTv)
        millRightTv = view.findViewById(R.id.millRightTv)
        secondsLeftTv = view.findViewById(R.id.secondsLeftTv)
        secondsRightTv = view.findViewById(R.id.secondsRightTv)
        lineTv = view.findViewById(R.id.lineTv)
    }

    /**
     * 初始化倒计时器
     *
     */
    private fun initCountDownTimer(millisInFuture: Long) {
        // Cancels and drops any earlier timer first, so only one timer ever drives the display.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            isPause = false
            mCountDownTimer = null
        }
        // onTick gets the milliseconds left, and setText truncates them to whole seconds. For
        // example, 59,999 ms shows 00:59.
        mCountDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(l: Long) {
                curTime = l
                setText(l)
                isPause = false
            }

            override fun onFinish() {
                curTime = 0
                countDownEndListener?.invoke()
            }
        }
    }

    fun setCountDownEndListener(countDownEndListener: (() -> Unit)?) {
        this.countDownEndListener = countDownEndListener
    }

    fun setText(l: Long) {
        var s = (l / 1000).toInt()
        // Drops whole days so the hour stays below 24 and fits two digits. For example, 90,061,000
        // ms is 90,061 s; minus 86,400 leaves 3,661 s, shown as 01:01:01.
        if (s >= 24 * 60 * 60) s -= s / (24 * 60 * 60) * (24 * 60 * 60)
        var hour = 0
        if (3600 <= s) {
            hour = s / 3600
            s -= hour * 3600
        }
        var minute = 0
        if (60 <= s) {
            minute = s / 60
            s -= minute * 60
        }
        var second = s
        // A negative input skips the hour and minute steps and is clamped here, so it shows 00:00.
        if (second < 0) second = 0
        // Under an hour, the hour digits and the separator view are hidden, leaving a
        // minutes:seconds display.
        if (hour > 0) {
            hourLeftTv!!.visibility = VISIBLE
            hourRightTv!!.visibility = VISIBLE
            lineTv!!.visibility = VISIBLE
        } else {
            hourLeftTv!!.visibility = GONE
            hourRightTv!!.visibility = GONE
            lineTv!!.visibility = GONE
        }
        hourLeftTv!!.text = (hour / 10).toString()
        hourRightTv!!.text = (hour % 10).toString()
        millLeftTv!!.text = (minute / 10).toString()
        millRightTv!!.text = (minute % 10).toString()
        secondsLeftTv!!.text = (second / 10).toString()
        secondsRightTv!!.text = (second % 10).toString()
    }

    /**
     * 开始倒计时
     *
     * @param millisInFuture
     */
    fun startCountDown(millisInFuture: Long) {
        // Makes the view visible first, then replaces any running timer, so repeated calls never
        // leave two timers ticking.
        visibility = VISIBLE
        initCountDownTimer(millisInFuture)
        mCountDownTimer!!.start()
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        if (mCountDownTimer != null) {
            // Zeroing curTime stops onAttachedToWindow from restarting. The timer object is kept,
            // and the end listener is not called.
            curTime = 0
            mCountDownTimer!!.cancel()
        }
    }

    // 重新附加到窗口时，若之前已暂停则按剩余时间重新计时
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 需要取消倒计时的，如果mCountDownTimer为null就不需要开启定时器了。
        if (mCountDownTimer != null && curTime > 0) {
            // Resumes only a countdown paused by onDetachedFromWindow, starting from the remaining
            // time at its last tick.
            if (isPause) {
                initCountDownTimer(curTime)
                mCountDownTimer!!.start()
                isPause = false
            }
        }
    }

    // 从窗口分离时暂停计时
    override fun onDetachedFromWindow() {
        // Leaves curTime as last ticked, so onAttachedToWindow can resume from it; a second detach
        // while paused does nothing.
        if (mCountDownTimer != null && !isPause) {
            isPause = true
            mCountDownTimer!!.cancel()
        }
        super.onDetachedFromWindow()
    }
}
