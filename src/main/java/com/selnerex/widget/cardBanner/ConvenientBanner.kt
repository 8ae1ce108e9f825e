/*
 * Flat page banner built on a loop view pager, with optional timed page turning. The second
 * constructor reads canLoop and the turning interval from attributes, and both constructors
 * inflate the layout and create the scale helper and the task. startAutoTurning posts the weakly
 * bound task, which advances the helper by one page and reposts itself while isAutoTurning is
 * true. Once turning has started, touches pause it on press and resume it on release with the
 * stored interval.
 */
package com.selnerex.widget.cardBanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.widget.R
import com.selnerex.widget.cardBanner.helper.CBLoopScaleHelper
import com.selnerex.widget.cardBanner.listener.OnPageChangeListener
import com.selnerex.widget.cardBanner.utils.ScrollSpeedLinearLayoutManger
import com.selnerex.widget.cardBanner.view.CBLoopViewPager
import java.lang.ref.WeakReference

/**
 * 类描述：平面轮播管理类
 */
class ConvenientBanner<T> : RelativeLayout {

    private var viewPager: CBLoopViewPager? = null

    private var pageTurningPoint: ViewGroup? = null

    private var autoTurning = false

    private var pauseOnTouch = false

    private var scaleHelper: CBLoopScaleHelper? = null

    private var onPageChangeListener: OnPageChangeListener? = null

    private var autoTurningTask: AutoTurningTask? = null

    private val indicatorViews = ArrayList<ImageView>()

    /**
     * Interval in milliseconds; any negative value, including the -1 default, means turning never
     * starts.
     */
    private var autoTurningTime: Long = -1

    private var canLoop = true


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The attribute default of -1 leaves auto-turning off unless a non-negative time is given.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ConvenientBanner)
        canLoop = typeArray.getBoolean(R.styleable.ConvenientBanner_canLoop, true)
        autoTurningTime =
            typeArray.getInteger(R.styleable.ConvenientBanner_autoTurningTime, -1).toLong()
        typeArray.recycle()
        initView(context)
    }

    /**
     * pauseOnTouch is false until startAutoTurning succeeds, so touch does nothing here before
     * turning has begun.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE ->
                if (pauseOnTouch) {
                    startAutoTurning(autoTurningTime)
                }
            MotionEvent.ACTION_DOWN ->
                if (pauseOnTouch) {
                    stopAutoTurning()
                }

        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 初始化View
     */
    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.include_viewpager, this, true)
        viewPager = view.findViewById<View>(R.id.cbLoopViewPager) as CBLoopViewPager
        pageTurningPoint = view.findViewById<View>(R.id.loPageTurningPoint) as ViewGroup
        val layoutManager = ScrollSpeedLinearLayoutManger(context, RecyclerView.HORIZONTAL, false)
        viewPager!!.layoutManager = layoutManager
        scaleHelper = CBLoopScaleHelper()
        autoTurningTask = AutoTurningTask(this)
    }

    val isAutoTurning: Boolean
        get() = autoTurning

    /**
     * 开始翻页
     *
     * @param autoTurningTime 自动翻页时间
     */
    fun startAutoTurning(autoTurningTime: Long): ConvenientBanner<*> {
        // A negative interval returns without changing any state, and chaining still works because
        // this is returned.
        if (autoTurningTime < 0) return this
        // Stops any running cycle first so that two tasks are never queued at once.
        if (autoTurning) {
            this.stopAutoTurning()
        }
        // From here on, touches pause and resume turning.
        pauseOnTouch = true
        this.autoTurningTime = autoTurningTime
        autoTurning = true
        postDelayed(autoTurningTask, autoTurningTime)
        return this
    }

    /**
     * 获取当前viewPager所在位置
     */
    fun getCurrentItem(): Int {
        // Requires initView to have run, which both constructors do before returning.
        return scaleHelper!!.getRealCurrentItem()
    }

    /**
     * 获取page滚动监听
     */
    fun getOnPageChangeListener(): OnPageChangeListener? {
        return onPageChangeListener
    }

    /**
     * 停止自动翻页
     */
    fun stopAutoTurning() {
        // The flag is cleared as well as the callbacks removed, so a run that starts anyway will
        // not advance or repost.
        autoTurning = false
        removeCallbacks(autoTurningTask)
    }

    /**
     * Holds the banner only weakly, so a queued task does not keep a detached banner in memory.
     */
    internal class AutoTurningTask(convenientBanner: ConvenientBanner<*>) : Runnable {
        val weakBanner: WeakReference<ConvenientBanner<*>>

        init {
            weakBanner = WeakReference(convenientBanner)
        }

        override fun run() {
            val banner = weakBanner.get()
            // Each run checks that the banner still exists, has its pager and is still turning; if
            // any check fails, the chain stops without reposting.
            if (banner != null && banner.viewPager != null && banner.isAutoTurning) {
                // Advances by one page from the helper's current item, with smooth scrolling.
                val nextItem = banner.scaleHelper!!.getCurrentItem() + 1
                banner.scaleHelper!!.setCurrentItem(nextItem, true)
                // Reposts with the latest autoTurningTime, so a restart with a new interval takes
                // effect from the next step.
                banner.postDelayed(banner.autoTurningTask, banner.autoTurningTime)
            }
        }
    }
}
