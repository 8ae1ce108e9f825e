/*
 * A floating badge that counts a given number of milliseconds down in one-second ticks and shows
 * the remaining time as [HH:]MM:SS. When the count ends, it hides itself and notifies a
 * CountDownEndListener. startCountDown builds a new CountDownTimer through initCountDownTimer, and
 * each tick stores the remaining time in curTime. Detaching from the window cancels the timer and
 * sets isPause; reattaching builds a new timer from curTime, so the count resumes where it
 * stopped. The close button cancels the count and hides the view.
 */
package com.tellefen.common.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tellefen.common.R

class LimitedTimePreferentialFloatView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context!!, attrs, defStyleAttr) {

    private var countDownEndListener:CountDownEndListener ?= null
    private var countDownTv:TextView ?= null
    private var closeIv :View? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Zero means finished or cancelled, which stops onAttachedToWindow from resuming.
     */
    private var curTime = 0L//剩余时间
    /**
     * True only between a detach that cancelled a running timer and the next attach or tick.
     */
    private var isPause = false

    init {
        init()
    }

    private fun init() {
        val inflate = inflate(context, R.layout.limited_time_preferential_float_view,this)
        countDownTv = inflate.findViewById(R.id.countDownTv)
        closeIv = inflate.findViewById(R.id.closeIv)

        closeIv?.setOnClickListener(object :OnClickListener{
            override fun onClick(v: View?) {
                cancelCountDown()
                visibility = View.GONE
            }
        })
    }
    /**
     * 初始化计时器
     */
    private fun initCountDownTimer(time: Long) {
        // A previous timer is cancelled first so two timers never write the text at once.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            isPause = false
            mCountDownTimer = null
        }
        mCountDownTimer = object : CountDownTimer(time, 1000) {

            override fun onFinish() {
                curTime = 0L
                visibility = View.GONE
                countDownEndListener?.let {
                    it.end()
                }
            }

            // Each tick records the remaining time so a detach can resume from it.
            override fun onTick(millis: Long) {
                curTime = millis
                setText(millis)
                isPause = false
            }
        }

    }

    fun setCountDownEndListener(countDownEndListener: CountDownEndListener?) {
        this.countDownEndListener = countDownEndListener
    }
    /**
     * 刷新倒计时时间
     */
    fun setText(millis1: Long) {
        // Whole days are dropped, and hours show only when above zero. For example, 90061000 ms
        // loses one day, leaving 3661000, which prints "01:01:01". 65000 prints "01:05", and 999
        // floors to "00:00".
        var millis = millis1
        val text = StringBuilder()
        if (millis >= 1000 * 60 * 60 * 24) {
            val day = millis / (1000 * 60 * 60 * 24)
            millis -= day * (1000 * 60 * 60 * 24)
        }
        var hour = 0L
        if (1000 * 60 * 60 <= millis) {
            hour = millis / (1000 * 60 * 60)
            millis -= hour * (1000 * 60 * 60)
        }
        var minute = 0L
        if (1000 * 60 <= millis) {
            minute = millis / (1000 * 60)
            millis -= minute * (1000 * 60)
        }
        var second = 0L
        if (0 <= millis) {
            second = millis / 1000
        }
        if (hour > 0) {
            text.append(if (hour < 10) "0$hour:" else "$hour:")
        }
        text.append(if (minute < 10) "0$minute:" else "$minute:")
        text.append(if (second < 10) "0$second" else "" + second)
        countDownTv?.text = text.toString()
    }
    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        if (mCountDownTimer != null) {
            // Zeroing curTime stops a later attach from restarting the count. Cancel does not run
            // onFinish, so the view stays visible and the listener is not called.
            curTime = 0L
            mCountDownTimer!!.cancel()
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only a timer paused by a detach that still had time left.
        if (mCountDownTimer != null && curTime != 0L && isPause) {
            initCountDownTimer(curTime)
            mCountDownTimer!!.start()
            isPause = false
        }

    }
    override fun onDetachedFromWindow() {
        //暂停计时器
        if (mCountDownTimer != null && !isPause) {
            isPause = true
            mCountDownTimer!!.cancel()
        }
        super.onDetachedFromWindow()
    }
    /**
     * 显示和隐藏close按钮
     */
    fun showCloseView(show:Boolean){
        closeIv?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
    /**
     * 开始倒计时
     */
    fun startCountDown(time: Long) {
        // The view is made visible first, because onFinish or the close button may have hidden it
        // before.
        visibility = View.VISIBLE
        initCountDownTimer(time)
        mCountDownTimer?.let {
            it.start()
        }
    }

    interface CountDownEndListener {
        fun end()
    }
}
