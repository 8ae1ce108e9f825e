/*
 * A ViewPager that, on every drag move, asks its parent to stop intercepting touches, so the pager
 * keeps horizontal swipes away from enclosing scroll containers.
 */
package com.tellefen.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 *  自定义viewpager 解决滑动冲突问题
 */
class SlidingConflictViewPager : ViewPager {
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    /**
     * Reports horizontal scrollability in both directions regardless of the current page.
     */
    override fun canScrollHorizontally(direction: Int): Boolean { return true }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(e)
    }
}
