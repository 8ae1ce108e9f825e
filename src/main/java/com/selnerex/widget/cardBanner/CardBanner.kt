/*
 * Shows a horizontal card banner inflated from a layout and advances it on a timer. startLoop
 * queues a runnable on the handler. Each run reposts itself and then smooth-scrolls the card view
 * one item forward. stopLoop removes the pending run. While loopEnabled is true, touch dispatch
 * stops the loop on press and restarts it on release, so no auto step fires while a finger is
 * down. Styled attributes are read once during construction.
 */
package com.selnerex.widget.cardBanner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.widget.R
import com.selnerex.widget.cardBanner.listener.OnPageChangeListener
import com.selnerex.widget.cardBanner.utils.ScrollSpeedLinearLayoutManger
import com.selnerex.widget.cardBanner.view.CardBannerView
import com.selnerex.widget.cardBanner.view.WeakHandler

open class CardBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val handler = WeakHandler()

    /**
     * Corner radius in pixels; the 8 is a dp default that parseAttributes converts when the radius
     * attribute is absent.
     */
    private var cornerRadius = 8
    /**
     * Half of the divider_width attribute in pixels, so two neighbouring cards together leave the
     * full divider between them.
     */
    private var itemPadding = 0
    private var dividerWidth = 0

    private var layoutManager: LinearLayoutManager? = null
    private val snapHelper = PagerSnapHelper()

    private var cardView: CardBannerView? = null
    private var screenWidth = 0

    private var onItemClickListener: OnItemClickListener? = null
    private var loopEnabled = true
    /**
     * The loop only advances while this is greater than 1.
     */
    private var itemCount = 0

    /**
     * Milliseconds before the first automatic step and between later steps.
     */
    private var loopInterval = 2000
    private val indicatorViews = ArrayList<ImageView>()

    /**
     * Adapter position targeted by the latest automatic step.
     */
    private var currentPosition = 0

    private var pageTurningPoint: LinearLayout? = null

    private var type = 1

    /**
     * Press removes the queued step and release, cancel or outside re-queues it with a fresh full
     * interval; the event is always passed on to the children.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (loopEnabled) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    stopLoop()
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE -> {
                    startLoop()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 循环播放的Runnable
     */
    private val loopRunnable = object : Runnable {
        override fun run() {
            // With fewer than two items or the loop disabled, nothing is reposted, so the chain of
            // steps ends here.
            if (itemCount > 1 && loopEnabled) {
                if (cardView?.getBannerAdapter() != null) {
                    // Reads the card view's current item rather than incrementing the field, so a
                    // manual swipe becomes the new base; without an adapter the previous target is
                    // reused.
                    currentPosition = cardView!!.currentItem + 1
                }
                // Reposting happens before the scroll, so the chain continues even when cardView
                // is null and the scroll call is skipped.
                handler.postDelayed(this, loopInterval.toLong())
                cardView?.smoothScrollToPosition(currentPosition)
            }
        }
    }
    var onPageChangeListener: OnPageChangeListener? = null
        private set

    fun startLoop() {
        if (loopEnabled) {
            // Removing first keeps at most one pending run, so repeated calls, such as one per
            // ACTION_UP, restart the timer instead of stacking steps.
            handler.removeCallbacks(loopRunnable)
            handler.postDelayed(loopRunnable, loopInterval.toLong())
        }
    }

    /**
     * Multiplies by the display density and truncates, e.g. 8 dp at density 2.75 gives 22.
     */
    private fun dp2px(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            displayMetrics
        ).toInt()
    }

    private fun initView(attrs: AttributeSet?) {
        val context = getContext()
        parseAttributes(context, attrs)
        val view = LayoutInflater.from(context).inflate(R.layout.card_banner, this, true)

        // Full display width in pixels, not the width of this view.
        screenWidth = context.resources.displayMetrics.widthPixels
        cardView = view.findViewById<View>(R.id.card_view) as CardBannerView
        pageTurningPoint = view.findViewById<View>(R.id.loPageTurningPoint) as LinearLayout
        layoutManager = ScrollSpeedLinearLayoutManger(context, RecyclerView.HORIZONTAL, false)
    }

    fun stopLoop() {
        if (loopEnabled) {
            handler.removeCallbacks(loopRunnable)
        }
    }


    @SuppressLint("CustomViewStyleable")
    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null)
            return
        // The current field values, converted from dp, serve as defaults, so missing attributes
        // leave an 8 dp radius and zero padding.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.card_banner)
        cornerRadius = typedArray.getDimensionPixelSize(
            R.styleable.card_banner_radius,
            dp2px(context, cornerRadius)
        )
        // Integer halving, e.g. a 20 px divider gives 10 px per side and a 15 px divider gives 7.
        itemPadding =
            typedArray.getDimensionPixelSize(
                R.styleable.card_banner_divider_width,
                dp2px(context, itemPadding)
            ) / 2
        // Recycling must come after the last read from the typed array.
        typedArray.recycle()
    }

    interface OnItemClickListener {
    }

    fun setDividerWidth(width: Int) {
        dividerWidth = width
    }

    /**
     * Only forwards to the card view; loopEnabled is not changed, so the auto-scroll runnable
     * keeps running.
     */
    open fun setNeedLoop(needLoop: Boolean) {
        cardView?.setNeedLoop(needLoop)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Placed after every property declaration because Kotlin runs initializers in order; if moved
     * earlier, the later initializers would reset cardView, cornerRadius and the other fields that
     * initView sets.
     */
    init {
        initView(attrs)
    }

    fun setType(type: Int) {
        this.type = type
    }

}
