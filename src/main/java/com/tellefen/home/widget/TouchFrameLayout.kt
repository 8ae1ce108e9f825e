/*
 * A FrameLayout that fires the optional onTouch callback at the start of each touch gesture inside
 * it, leaving event dispatch unchanged.
 */
package com.tellefen.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchFrameLayout : FrameLayout {

    var onTouch: (()->Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Interception runs before children get the down event, so touches landing on a child also
        // trigger the callback.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            onTouch?.invoke()
        }
        return super.onInterceptTouchEvent(event)
    }
}
