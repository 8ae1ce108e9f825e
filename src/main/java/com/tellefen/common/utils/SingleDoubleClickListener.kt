/*
 * Tells single taps from double taps by counting ACTION_DOWN events. Each press posts a check for
 * 400 ms later. The first check to run calls oneClick on a count of 1 and doubleClick on 2, and
 * does nothing on 3 or more. It then removes all pending checks and resets the count. For example,
 * presses at 0 and 200 ms give one doubleClick at 400 ms.
 */
package com.tellefen.common.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * 单双击监听
 */

class SingleDoubleClickListener(private val myClickCallBack: MyClickCallBack) : View.OnTouchListener {
    companion object {
        private const val timeout: Int = 400;    //判断双击的时间

    }

    private val handler = Handler(Looper.getMainLooper())
    private var clickCount = 0
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            clickCount++
            handler.postDelayed(object : Runnable{
                override fun run() {
                    if (clickCount == 1){
                        myClickCallBack.oneClick(v)
                    } else if (clickCount == 2){
                        myClickCallBack.doubleClick(v)
                    }
                    handler.removeCallbacksAndMessages(null)
                    clickCount = 0
                }

            }, timeout.toLong())
        }
        // Returning true consumes every event, so the view's own click handling does not run.
        return true  //注意：一定要返回true
    }


    interface MyClickCallBack{
        fun oneClick(view: View)
        fun doubleClick(view: View)
    }

}
