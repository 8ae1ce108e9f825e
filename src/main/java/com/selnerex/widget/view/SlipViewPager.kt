/*
 * A ViewPager whose swipe paging stays off until setScroll(true) is called. While it is disabled,
 * both intercept and touch handling report false, so the touch is left to child or parent views.
 */
package com.selnerex.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class SlipViewPager : ViewPager {
    //是否可以滑动  默认false不可以滑动
    private var scrollEnabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) super.onInterceptTouchEvent(ev) else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) super.onTouchEvent(ev) else false
    }

    /**
     * The flag is checked on every touch event, so a change applies from the next event on.
     */
    fun setScroll(scroll: Boolean) {
        scrollEnabled = scroll
    }
}
