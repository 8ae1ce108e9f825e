/*
 * On each move event that reaches this view, it asks its parent not to intercept.
 */
package com.selnerex.widget.cardBanner.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView nested in a scrolling list: while the user drags it, the parent may not take the
 * gesture over, as SlidingConflictViewPager does for its pager.
 */
class SlidingConflictRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
            // ViewGroup clears this request at the next ACTION_DOWN, so the request lasts one
            // gesture and is renewed on every move.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(e)
    }
}
