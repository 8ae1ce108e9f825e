/*
 * Gives a NestedScrollView an elastic pull at its ends: when a drag continues past the top or
 * bottom, the first child is moved by hand, and on release it slides back to where the last layout
 * put it. dispatchTouchEvent drives this using the edge flags from isAtTop and isAtBottom, the
 * rest position saved by onLayout and the child chosen in onFinishInflate. onInterceptTouchEvent
 * takes vertical drags past the touch slop away from the children, and scroll changes go to an
 * optional listener.
 */
package com.selnerex.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.TranslateAnimation

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class ReboundScrollView : NestedScrollView {
    /**
     * Raw Y of the last ACTION_DOWN seen by onInterceptTouchEvent, used to measure drag distance
     * against the slop.
     */
    var touch = 0
    private var contentView: View? = null
    /**
     * Child bounds from the latest layout, which are the rest position a pull is offset from and
     * returned to.
     */
    private val originalRect = Rect()
    private var touchSlop = 0
    private var atTop = false
    private var atBottom = false
    private var lastY = 0f
    private var pulled = false
    private var scrollListener: OnScrollChangedListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun setSlop(context: Context) {
        val configuration: ViewConfiguration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    fun init() {
        // The platform overscroll glow is turned off so only the manual pull shows at the edges.
        overScrollMode = OVER_SCROLL_NEVER
        setSlop(context)
    }


    val isAtTop: Boolean
        get() = scrollY == 0 || contentView!!.height < scrollY + height

    val isAtBottom: Boolean
        get() = contentView!!.height <= scrollY + height

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev)
        }
        var intercept_event = false
        when (ev.action) {
            // The edge flags come from the last DOWN or from the last MOVE that was not a pull,
            // and while neither flag is set, lastY keeps following the finger.
            MotionEvent.ACTION_MOVE -> if (atTop || atBottom) {
                // lastY is not updated during a pull, so offset is the total drag since the edge
                // was reached; for example, 100 px down at the top moves the child 50 px.
                val offset = (ev.y - lastY).toInt()
                // When both flags hold, the content fits inside the view and a drag in either
                // direction pulls it.
                if (atTop && offset > 0 || atBottom && offset < 0 || atTop && atBottom) {
                    intercept_event = true
                }
                if (intercept_event) {
                    // The content follows the finger at half the distance
                    val realOffset = (offset * 0.5f).toInt()
                    contentView!!.layout(
                        originalRect.left, originalRect.top + realOffset,
                        originalRect.right, originalRect.bottom + realOffset
                    )
                    pulled = true
                }
            } else {
                lastY = ev.y
                atTop = isAtTop
                atBottom = isAtBottom
                return super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_DOWN -> {
                atTop = isAtTop
                atBottom = isAtBottom
                lastY = ev.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!pulled) {
                    return super.dispatchTouchEvent(ev)
                }
                // Only a gesture that really pulled is animated; the child is laid back at rest at
                // once, and the animation draws it moving from its pulled top over 300 ms.
                val animation: TranslateAnimation = TranslateAnimation(
                    0f, 0f, contentView!!.top.toFloat(),
                    originalRect.top.toFloat()
                )
                animation.duration = 300
                contentView!!.startAnimation(animation)
                contentView!!.layout(
                    originalRect.left, originalRect.top,
                    originalRect.right, originalRect.bottom
                )
                // Clearing the flags and pulled means the next gesture starts fresh from its own
                // DOWN.
                atTop = false // 恢复状态
                atBottom = false
                pulled = false
            }
        }
        // An IllegalArgumentException from the superclass is swallowed and the event is reported
        // as unhandled.
        var result = false
        try {
            result = super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
        }

        return result
    }

    override fun onFinishInflate() {
        // Only the first child is handled; with no child, contentView stays null and touches pass
        // straight through.
        if (childCount > 0) {
            contentView = getChildAt(0)
        }
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> touch = ev.rawY.toInt()
            MotionEvent.ACTION_MOVE -> {
                val y = ev.rawY.toInt()
                // Any vertical move farther than the slop from the DOWN point is intercepted, so
                // this view takes over the drag from its children.
                if (abs(y - touch) > touchSlop) {
                    return true
                }
            }
        }
        var result = false
        try {
            result = super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
        }
        return result
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (contentView == null) return
        // Saved after every layout so that a later pull is offset from the newest rest bounds.
        originalRect.set(contentView!!.left, contentView!!.top, contentView!!.right, contentView!!.bottom)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(this, l, t, oldl, oldt)
    }

    fun setOnScrollChangedListener(listener: OnScrollChangedListener?) {
        scrollListener = listener
    }

    fun interface OnScrollChangedListener {
        fun onScrollChanged(reboundScrollView: ReboundScrollView, l: Int, t: Int, oldl: Int, oldt: Int)
    }

    companion object
}
