/*
 * Shows a book as pages inside a FrameLayout. A DataProvider lays chapters out into PageInfo
 * objects, and loadChapter turns them into one current PageView plus the prePages and nextPages
 * caches, where index 0 of each list is the page next to the current one. A PageAnim built by
 * rebuildPageAnim draws pages and drives turning. In flip modes the pages are direct children; in
 * scroll and auto-read modes they sit in contentView and applyScrollOffset moves them with
 * margins. The animation reports back through onPageTurn and onPageScroll, and dataProvider and
 * extraViewFactory must be set before any load call.
 */
package com.selnerex.reading.reader

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.tellefen.model.reading.BookBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.reading.ParagraphBean
import com.selnerex.config.tool.DeviceTool
import com.selnerex.config.tool.print
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.toTime
import com.selnerex.reading.R
import com.selnerex.reading.reader.animation.CoverPageAnim
import com.selnerex.reading.reader.animation.SimulationPageAnim
import com.selnerex.reading.reader.config.ReaderConfig
import com.selnerex.reading.reader.typesetter.HorizontalSpaceNotEnoughException
import com.umeng.umcrash.UMCrash

import com.selnerex.reading.reader.animation.PageAnim
import com.selnerex.reading.reader.animation.SlidePageAnim
import com.selnerex.reading.reader.animation.NonePageAnim
import com.selnerex.reading.reader.animation.VerticalScrollAnim
import com.selnerex.reading.reader.constant.AutoScrollSpeed
import com.selnerex.reading.reader.constant.LineSpace
import com.selnerex.reading.reader.constant.PageAnimation
import com.selnerex.reading.reader.constant.LoadStatus
import com.selnerex.reading.reader.constant.TextSpace
import com.selnerex.reading.reader.data.DataProvider

import java.text.DecimalFormat
import java.util.ArrayList

import kotlin.math.abs

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Settings live in readerConfig. The setters for settings that change the text layout reload the
 * current chapter only after layout, and only once both providers are set.
 */
class ReaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //自动滚动
    var autoScroll: Boolean
        get() {
            return readerConfig.isAutoRead
        }
        set(value) {
            readerConfig.isAutoRead = value
            // The animation is rebuilt on every assignment, on or off, because auto-read always
            // uses a VerticalScrollAnim. The init block's assignment is therefore what first
            // initialises mPageAnim, while the view size is still zero.
            rebuildPageAnim()
            if (value) {
                autoScrollAnim?.cancel()
                // Scrolling is driven by elapsed time rather than by value. The animator counts 0
                // to 10000 every 1000 ms, so one unit is 0.1 ms, and each update turns the units
                // elapsed since the previous update into a pixel offset.
                autoScrollAnim = (ValueAnimator.ofInt(0, 10000)).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000L
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        (it.animatedValue as? Int)?.let { v ->
                            val dv = v - autoScrollAnimLastValue
                            // At a wrap the repeat listener has already subtracted 10000 from the
                            // last value. A last value of 9950 becomes -50, so a following value
                            // of 110 still gives dv = 160, which is 16 ms.
                            autoScrollAnimLastValue = v
                            //大于0.25秒或小于-0.25秒的剔除掉
                            if (dv in -2500..2500) {
                                // Pixels scrolled per animator cycle, that is per second, chosen
                                // by autoScrollSpeed; MIDDLE and any other value use 50 dp.
                                val offset = when (autoScrollSpeed) {
                                    AutoScrollSpeed.SLOW -> dp2px(10, context)
                                    AutoScrollSpeed.RELATIVELY_SLOW -> dp2px(30, context)
                                    AutoScrollSpeed.RELATIVELY_FAST -> dp2px(70, context)
                                    AutoScrollSpeed.FAST -> dp2px(90, context)
                                    else -> dp2px(50, context)
                                }
                                //默认的滚动是上移， 这里设置为向下移
                                val totalOffset = -dv * offset.toFloat() / 10000 + autoScrollMantissa
                                //小数部分留到下一次
                                autoScrollMantissa = totalOffset - totalOffset.toInt()
                                // Example with a 50 px rate and dv = 160: totalOffset is -0.8, the
                                // kept fraction is -0.8 and 0 px is sent. The next tick gives
                                // -1.6, keeps -0.6 and sends -1, so only whole pixels reach
                                // setScrollOffset. The fraction builds up even when the guard
                                // below skips the call.
                                if (isLayoutReady()
                                    && dataProvider != null && extraViewFactory != null
                                    && status == LoadStatus.SUCCESSFUL && mPageAnim is VerticalScrollAnim
                                ) {
                                    (mPageAnim as VerticalScrollAnim).setScrollOffset(totalOffset - autoScrollMantissa)
                                }
                            }
                        }
                    }
                    addListener(object : Animator.AnimatorListener {

                        override fun onAnimationRepeat(animation: Animator?) {
                            // Rebases the last value, so the first update of the next cycle, which
                            // restarts near 0, still gives a small positive step.
                            autoScrollAnimLastValue -= 10000
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            // Each run is measured from the animator's start value.
                            autoScrollAnimLastValue = 0
                        }

                    })
                }
                autoScrollAnim?.start()
            } else {
                // Turning auto-read off drops the animator; the rebuild above has already switched
                // back to the configured page animation.
                autoScrollAnim?.cancel()
                autoScrollAnim = null
            }
        }
    var autoScrollAnim: ValueAnimator? = null
    /**
     * Animator value seen at the previous update, used to compute the step.
     */
    var autoScrollAnimLastValue = 0
    /**
     * Fractional pixels not yet applied, carried between updates; its magnitude stays below 1.
     */
    var autoScrollMantissa = 0f

    //自动滚动的速度
    var autoScrollSpeed: AutoScrollSpeed
        get() {
            return readerConfig.autoReadSpeed
        }
        set(value) {
            // Only stored. The running animator reads autoScrollSpeed on every update, so a change
            // takes effect on the next tick without a restart.
            if (readerConfig.autoReadSpeed != value) {
                readerConfig.autoReadSpeed = value
            }
        }

    //状态变更监听
    var status: LoadStatus = LoadStatus.LOADING
        private set(value) {
            // Listeners fire only on an actual change, so repeated LOADING assignments during one
            // load notify once.
            if (field != value) {
                field = value
                onStatusChange?.invoke(value)
            }
        }

    var onStatusChange: ((status: LoadStatus) -> Unit)? = null

    //页面变更监听
    var onPageChange: ((info: PageInfo) -> Unit)? = null

    //书籍变更监听
    var onBookInfoChange: ((info: BookBean) -> Unit)? = null

    //章节变更
    var onChapterChange: ((info: ChapterBean) -> Unit)? = null

    /**
     * 评论点击事件
     */
    var onCommentImageClick: ((ParagraphBean) -> Unit)? = null

    var bookInfo: BookBean? = null
        private set(value) {
            // onBookInfoChange fires only for a changed, non-null book; resetting to null notifies
            // no one.
            if (field != value) {
                field = value
                field?.let { onBookInfoChange?.invoke(it) }
            }
        }

    var chapterInfo: ChapterBean? = null
        private set(value) {
            // Same rule as bookInfo: onChapterChange fires only for a changed, non-null chapter.
            if (field != value) {
                field = value
                field?.let { onChapterChange?.invoke(it) }
            }
        }

    val chapterList: List<ChapterBean>
        get() {
            // Empty until a provider is attached.
            return dataProvider?.chapterList ?: emptyList()
        }

    val pageInfo: PageInfo?
        get() {
            return currentPage?.pageInfo
        }

    var dataProvider: DataProvider? = null
        set(value) {
            // The previous provider is released before the new one is attached to this view;
            // assigning the same instance does nothing.
            if (field != value) {
                field?.release()
                field = value
                value?.attach(this)
            }
        }

    var extraViewFactory: ExtraViewFactory? = null
        set(value) {
            // Same swap order as dataProvider: release the old factory, then bind the new one to
            // this reader.
            if (field != value) {
                field?.release()
                field = value
                value?.bindReader(this)
            }
        }

    //加载书异常
    var dataExceptionHandler: (Throwable) -> Boolean = {
        if (it is HorizontalSpaceNotEnoughException) {
            //字号太大时布局不下一个字的情况，改为小一号字体的，重新加载
            readerConfig.textSize--
            reloadCurrentChapter()
        } else {
            // In the branch above, a font too large to fit one character lowers
            // readerConfig.textSize directly. That skips the textSize setter, so
            // reloadCurrentChapter is called by hand, and the reload runs only when
            // loadRecord.isCleared. Any other failure marks the book as failed and is logged
            // through UMCrash. Both branches return true.
            status = LoadStatus.BOOK_ERROR
            UMCrash.generateCustomLog(it, "readerException")
        }
        true
    }

    /**
     * Holds pages in scroll and auto-read modes. applyScrollOffset creates it lazily, and
     * updatePages forgets it when flip mode removes it.
     */
    private var contentView: FrameLayout? = null
    /**
     * Every reading setting is kept here; the property accessors below read and write through it.
     */
    val readerConfig = ReaderConfig()

    //控件宽高
    var mViewWidth = 0
    var mViewHeight = 0
    /**
     * Set once onSizeChanged supplies a size; setters that reload or rebuild wait for it.
     */
    private var layoutReady = false

    //是否解锁再排版开关
    var reTypesetLock = false
        set(value) {
            // Turning the lock on saves the first word index of the current page, so later reloads
            // use that fixed position even after retypesetting moves the page bounds. Turning it
            // off discards the saved index.
            if (value) {
                reTypesetWordIndex = dataProvider?.currentPageInfo()?.start ?: 0
            } else {
                reTypesetWordIndex = 0
            }
            field = value
        }

    //再排版的时候把当前位置记录下来
    private var reTypesetWordIndex = 0

    private val currentWordIndex: Int
        get() {
            // Word position used by reloadCurrentChapter: the saved index while reTypesetLock is
            // on, otherwise the start of the provider's current page, or 0 when there is no
            // provider or page.
            return if (reTypesetLock) reTypesetWordIndex else (dataProvider?.currentPageInfo()?.start ?: 0)
        }

    /**
     * Sizes in pixels of the top, bottom, left and right edge areas, the text padding and the
     * notch. createPageView copies them into each page, and drawTipBar uses minorAreaBottom.
     */
    var minorAreaTop = 0f
    var minorAreaBottom = 0f
    var minorAreaLeft = 0f
    var minorAreaRight = 0f
    var wordPaddingLeft = 0f
    var wordPaddingRight = 0f
    var notchHeight = 0f

    /***************************配置相关 start************************************/
    /**
     * 字体大小配置
     */
    var textSize: Int
        get() {
            return readerConfig.textSize
        }
        set(value) {
            // Unchanged values are ignored. A change reloads the current chapter only after layout
            // with both providers set; otherwise it is just stored and used by the first load.
            if (readerConfig.textSize != value) {
                readerConfig.textSize = value
                if (layoutReady && dataProvider != null && extraViewFactory != null) {
                    reloadCurrentChapter()
                }
            }
        }

    /**
     * 单词之间的间距
     */
    var textSpace: TextSpace
        get() {
            return readerConfig.textSpace
        }
        set(value) {
            // Same rule as textSize: store the value, and reload only when layout and both
            // providers are ready.
            if (readerConfig.textSpace != value) {
                readerConfig.textSpace = value
                if (layoutReady && dataProvider != null && extraViewFactory != null) {
                    reloadCurrentChapter()
                }
            }
        }

    /**
     * 行间距
     */
    var lineSpace: LineSpace
        get() {
            return readerConfig.lineSpace
        }
        set(value) {
            // Same rule as textSize.
            if (readerConfig.lineSpace != value) {
                readerConfig.lineSpace = value
                if (layoutReady && dataProvider != null && extraViewFactory != null) {
                    reloadCurrentChapter()
                }
            }
        }

    /**
     * 页面样式
     */
    var pageStyle: PageStyle
        get() = readerConfig.pageStyle
        set(value) {
            // Applies the style everywhere at once: the two paints, this view, every cached page,
            // and the animation, which is reset and given the pages again. No chapter reload is
            // needed.
            readerConfig.pageStyle = value
            tipPaint.color = readerConfig.pageStyle.borderColor
            pageBgPaint.color = readerConfig.pageStyle.color
            invalidate()
            currentPage?.refreshStyle()
            prePages.forEach {
                it.refreshStyle()
            }
            nextPages.forEach {
                it.refreshStyle()
            }
            // Guards calls made before rebuildPageAnim has first run.
            if (::mPageAnim.isInitialized) {
                mPageAnim.reset()
                mPageAnim.setPages(currentPage, prePages.toList(), nextPages.toList())
            }
        }

    /**
     * 底部提示文字画笔
     */
    private val tipPaint: Paint by lazy {
        Paint().apply {
            color = readerConfig.pageStyle.borderColor
            isAntiAlias = true
        }
    }
    private val pageBgPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = readerConfig.pageStyle.color
        }
    }
    /**
     * Filtered, dithered drawing for the background image when it is stretched to the view.
     */
    private val pagePicBgPaint: Paint by lazy {
        Paint().apply {
            isFilterBitmap = true
            isAntiAlias = true
            isDither = true
        }
    }

    /***************************配置相关 end************************************/
    /***************************绘制相关 start************************************/
    private var currentPage: PageView? = null
        set(value) {
            // Setting a different page reports its pageInfo through onPageChange; turns and loads
            // notify listeners this way.
            if (field != value) {
                field = value
                field?.pageInfo?.let { info ->
                    onPageChange?.invoke(info)
                }
            }
        }
    /**
     * Cached neighbours of the current page, index 0 nearest. Page turns cap each list at
     * readerConfig.pageMargin.
     */
    private val prePages = mutableListOf<PageView>()
    private val nextPages = mutableListOf<PageView>()

    //翻页动画
    private lateinit var mPageAnim: PageAnim
    /**
     * True in flip modes, where pages are direct children drawn by the animation. False in scroll
     * and auto-read modes, where contentView holds the pages and onDraw paints only the background
     * and tip bar.
     */
    private var showWholePage = true

    /**
     * Callback from the animation. hasChapter false means there is no page in that direction,
     * which is reported through onTurnPageUnable with true for next. PRE and NEXT reset the
     * animation's direction to NONE before shifting the caches.
     */
    private val onPageTurn: (PageAnim.Direction, Boolean) -> Unit = { direction, hasChapter ->
        if (hasChapter) {
            when (direction) {
                PageAnim.Direction.HIDE_CURRENT -> hideCurrentPage()
                PageAnim.Direction.SHOW_CURRENT -> showCurrentPage()
                PageAnim.Direction.PRE -> {
                    mPageAnim.setDirection(PageAnim.Direction.NONE)
                    turnPrePage()
                }
                PageAnim.Direction.NEXT -> {
                    mPageAnim.setDirection(PageAnim.Direction.NONE)
                    turnNextPage()
                }
                else -> {
                }
            }
        } else {
            if (direction == PageAnim.Direction.NEXT) {
                onTurnPageUnable?.invoke(true)
            } else if (direction == PageAnim.Direction.PRE) {
                onTurnPageUnable?.invoke(false)
            }
        }
    }
    var onTurnPageUnable: ((isNext: Boolean) -> Unit)? = null

    /**
     * Scroll callback. A direction other than NONE makes applyScrollOffset relay out the shown
     * pages with the given absolute offset; NONE adds the offset to pages already placed.
     */
    private val onPageScroll: (PageAnim.Direction, Int) -> Unit = { direction, offset ->
        applyScrollOffset((direction != PageAnim.Direction.NONE), offset)
    }

    var mTouchListener: ReaderTouchListener? = null
    /**
     * Width minus the left and right edge areas, for example 1080 - 40 - 40 = 1000.
     */
    val pageContentWidth: Float
        get() {
            //展示区域的大小，整个绘制区域大小减去 上下左右的 展示在边缘的信息
            return mViewWidth - minorAreaLeft - minorAreaRight
        }
    /**
     * Height also leaves out the notch, for example 1920 - 60 - 50 - 80 = 1730 for top, bottom and
     * notch.
     */
    val pageContentHeight: Float
        get() {
            //展示区域的大小，整个绘制区域大小减去 上下左右的 展示在边缘的信息
            return mViewHeight - minorAreaTop - minorAreaBottom - notchHeight
        }
    /**
     * The content width, reduced further by wordPaddingLeft and wordPaddingRight.
     */
    val wordsWidth: Float
        get() {
            //展示区域的大小，整个绘制区域大小减去 上下左右的 展示在边缘的信息
            return mViewWidth - minorAreaLeft - minorAreaRight - wordPaddingLeft - wordPaddingRight
        }

    //长按事件
    private var gestureJob: Job? = null

    /**
     * Central tap zone. It is built on the first tap from the size at that moment and kept
     * afterwards.
     */
    private var touchArea: RectF? = null

    /**
     * Stored in readerConfig.lockScreenTime; setting it triggers no reload.
     */
    var independentAdInterval: Int
        get() {
            return readerConfig.lockScreenTime
        }
        set(value) {
            readerConfig.lockScreenTime = value
        }
    /**
     * Stored in readerConfig.brightnessLevel; setting it triggers no reload.
     */
    var insertedAdInterval: Int
        get() {
            return readerConfig.brightnessLevel
        }
        set(value) {
            readerConfig.brightnessLevel = value
        }
    var noAd: Boolean
        get() {
            return readerConfig.isEyesProtector
        }
        set(value) {
            // Stored in readerConfig.isEyesProtector. A change reloads the chapter under the same
            // conditions as textSize.
            if (readerConfig.isEyesProtector != value) {
                readerConfig.isEyesProtector = value
                if (layoutReady && dataProvider != null && extraViewFactory != null) {
                    reloadCurrentChapter()
                }
            }
        }
    var pageAnimMode: PageAnimation
        get() {
            return readerConfig.animation
        }
        set(value) {
            // Before the first layout the mode is only stored, and onSizeChanged then builds the
            // matching animation. Auto-read overrides this choice inside rebuildPageAnim.
            if (readerConfig.animation != value) {
                readerConfig.animation = value
                if (layoutReady) {
                    rebuildPageAnim()
                }
            }
        }
    var pageAnimDur: Int
        get() {
            return readerConfig.animDuration
        }
        set(value) {
            // Only stored; no rebuild happens here.
            readerConfig.animDuration = value
        }

    /***************************绘制相关 end************************************/
    /**
     * 记载书籍的参数
     */
    private val loadRecord = LoadRecord()

    /**
     * Set by the jump and load calls and cleared in the loadChapter callback.
     */
    private var jumping = false

    private var downX = 0
    private var downY = 0
    private var moved = false
    /**
     * Set when the long-press timer fires. While it is true, onInterceptTouchEvent lets children
     * keep the events and ACTION_UP does nothing more.
     */
    internal var turning = false
    /**
     * Result of mTouchListener.onTouch at the last ACTION_DOWN; false swallows the rest of that
     * gesture.
     */
    private var touchEnabled = true
    /**
     * Result of mTouchListener.shouldIntercept at the last ACTION_DOWN.
     */
    private var intercepting = true

    init {
        // FrameLayout skips onDraw by default; this enables the background, tip bar and animation
        // drawing.
        setWillNotDraw(false)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ReaderView, defStyleAttr, 0)
        // These setters run before layout, so none of them reloads a chapter here.
        textSize = ta.getInt(R.styleable.ReaderView_textSizeValue, readerConfig.textSize)
        // Attribute levels 1, 2, 4 and 5 map to the matching level; 3, the default, and any other
        // value give LEVEL3. lineSpace below works the same way.
        textSpace = when (ta.getInteger(R.styleable.ReaderView_textSpace, 3)) {
            1 -> TextSpace.LEVEL1
            2 -> TextSpace.LEVEL2
            4 -> TextSpace.LEVEL4
            5 -> TextSpace.LEVEL5
            else -> TextSpace.LEVEL3
        }
        lineSpace = when (ta.getInteger(R.styleable.ReaderView_lineSpaceValue, 3)) {
            1 -> LineSpace.LEVEL1
            2 -> LineSpace.LEVEL2
            4 -> LineSpace.LEVEL4
            5 -> LineSpace.LEVEL5
            else -> LineSpace.LEVEL3
        }
        // 0, the default, and any value outside 1 to 4 select SIMULATION.
        pageAnimMode = when (ta.getInteger(R.styleable.ReaderView_pageAnimMode, 0)) {
            1 -> PageAnimation.COVER
            2 -> PageAnimation.SLIDE
            3 -> PageAnimation.NONE
            4 -> PageAnimation.SCROLL
            else -> PageAnimation.SIMULATION
        }
        independentAdInterval = ta.getInt(R.styleable.ReaderView_independentAdInterval, readerConfig.lockScreenTime)
        insertedAdInterval = ta.getInt(R.styleable.ReaderView_insertedAdInterval, readerConfig.brightnessLevel)
        noAd = ta.getBoolean(R.styleable.ReaderView_noAd, readerConfig.isEyesProtector)
        pageAnimDur = ta.getInt(R.styleable.ReaderView_pageAnimDur, readerConfig.animDuration)
        // The cache-size attributes go into readerConfig.brightness and readerConfig.pageMargin.
        // pageMargin is the cap on each page cache in turnNextPage and turnPrePage.
        readerConfig.brightness = ta.getInt(R.styleable.ReaderView_chapterCacheSize, readerConfig.brightness)
        readerConfig.pageMargin = ta.getInt(R.styleable.ReaderView_pageCacheSize, readerConfig.pageMargin)
        // This assignment always runs rebuildPageAnim, so mPageAnim exists before the first onDraw
        // or touch. It is built with width and height 0 until onSizeChanged replaces it.
        autoScroll = ta.getBoolean(R.styleable.ReaderView_autoScroll, readerConfig.isAutoRead)
        // 0, the default, and 3 give MIDDLE.
        autoScrollSpeed = when (ta.getInteger(R.styleable.ReaderView_autoScrollSpeed, 0)) {
            1 -> AutoScrollSpeed.SLOW
            2 -> AutoScrollSpeed.RELATIVELY_SLOW
            4 -> AutoScrollSpeed.RELATIVELY_FAST
            5 -> AutoScrollSpeed.FAST
            else -> AutoScrollSpeed.MIDDLE
        }
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // In scroll modes the page views are children of contentView and draw themselves, so only
        // the background and tip bar are painted here.
        if (showWholePage) {
            mPageAnim.draw(canvas)//绘制动画
        } else {
            drawPageBackground(canvas)
            drawTipBar(canvas)
        }
    }

    /**
     * 绘制背景
     */
    fun drawPageBackground(canvas: Canvas?) {
        // Without an image path the style colour fills the view. With a path, a loaded bitmap is
        // stretched over the whole view. Until it loads, the colour is drawn and loadBitmap is
        // asked for the image, invalidating the view when it arrives.
        if (pageStyle.path.isNullOrBlank()) {
            canvas?.drawRect(0f, 0f, mViewWidth.toFloat(), mViewHeight.toFloat(), pageBgPaint)
        } else {
            if (pageStyle.bitmap != null && pageStyle.bitmap?.isRecycled != true) {
                pageStyle.bitmap?.let {
                    canvas?.drawBitmap(
                        it,
                        null,
                        Rect(0, 0, mViewWidth, mViewHeight),
                        pagePicBgPaint
                    )
                }
            } else {
                canvas?.drawRect(0f, 0f, mViewWidth.toFloat(), mViewHeight.toFloat(), pageBgPaint)
                pageStyle.loadBitmap {
                    invalidate()
                }
            }
        }
    }

    /**
     * 绘制电量 页码信息
     */
    fun drawTipBar(canvas: Canvas?) {
        // Draws nothing unless there is a bottom edge area. From left to right it draws the
        // battery outline and head, the time, the centred progress percentage and the
        // right-aligned chapter name.
        if (minorAreaBottom > 0) {
            val info = dataProvider?.currentPageInfo()
            tipPaint.textSize = dp2px(12, context).toFloat()
            //电池头的高度
            val batteryHeadHeight = dp2px(4, context).toFloat()
            //电池头的宽度
            val batteryHeadWidth = dp2px(1, context).toFloat()
            //电池的高度
            val batteryCanvasHeight = dp2px(9, context).toFloat()
            //画电池外框的宽度
            val batteryWidth = dp2px(20, context).toFloat()
            //文字 电池距离底部的位置，默认居中对齐
            val tipBottom = mViewHeight - (minorAreaBottom - batteryCanvasHeight) / 2f
            // tipBottom is the baseline for all three texts and equals the battery's bottom edge.
            // The battery is centred in the bottom area: with a 40 px area and a 9 px battery, it
            // spans h - 24.5 to h - 15.5.
            val textMarginHorizontal = dp2px(15, context)
            // Progress with two decimals, for example 0.1234 becomes 12.34%; with no page it shows
            // 0.00%.
            val percent = DecimalFormat("0.00%").format(info?.progress ?: 0.0)
            val time = System.currentTimeMillis().toTime("HH:mm")
            // Current charge as a percentage from BatteryManager; any failure draws an empty
            // battery.
            val batteryLevel = try {
                val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } catch (e: Exception) {
                0
            }
            //章节名可用的宽度
            val limitWidth =
                (mViewWidth.toFloat() - textMarginHorizontal * 4 - tipPaint.measureText(percent)) / 2f
            // limitWidth above is half the width left after four margins and the percentage text,
            // for example (1080 - 4 * 45 - 100) / 2 = 400.
            val buffer = StringBuffer()
            val title: String = info?.chapterName ?: ""
            val chapterNameWidth = tipPaint.measureText(title)
            // A name that fits is drawn whole. Otherwise it is cut so the kept prefix stays
            // narrower than limitWidth minus the width of two dots, and three dots are appended.
            if (chapterNameWidth < limitWidth) {
                buffer.append(title)
            } else {
                // An estimate outside 0 until title.length is clamped to title.length - 1 before
                // the search below.
                var end: Int = (title.length * chapterNameWidth / limitWidth).toInt()
                if (end < 0 || title.length <= end) {
                    end = title.length - 1 //截取从0到name.length()-1的字符串
                }
                val subWidth = limitWidth - tipPaint.measureText("..")
                // From the estimate, the prefix grows while it stays under subWidth, or shrinks
                // until it does. The search ends on the longest prefix it finds narrower than
                // subWidth.
                if (tipPaint.measureText(title.substring(0, end)) < subWidth) {
                    while (end < title.length) {
                        end++
                        val wordLength: Float = tipPaint.measureText(title.substring(0, end))
                        if (wordLength >= subWidth) {
                            end--
                            break
                        }
                    }
                } else {
                    while (end >= 0) {
                        end--
                        val wordLength: Float = tipPaint.measureText(title.substring(0, end))
                        if (wordLength < subWidth) {
                            break
                        }
                    }
                }
                buffer.append(title.substring(0, end)).append("...")
            }
            //绘制电池
            tipPaint.style = Paint.Style.STROKE
            // Battery outline, 20 dp by 9 dp, at the left margin.
            canvas?.drawRect(
                Rect(
                    textMarginHorizontal,
                    (mViewHeight - (minorAreaBottom - batteryCanvasHeight) / 2f - batteryCanvasHeight).toInt(),
                    (textMarginHorizontal + batteryWidth).toInt(),
                    (mViewHeight - (minorAreaBottom - batteryCanvasHeight) / 2f).toInt()
                ), tipPaint
            )
            tipPaint.style = Paint.Style.FILL_AND_STROKE
            // Battery head: a filled 1 dp by 4 dp strip centred vertically on the outline's right
            // edge.
            canvas?.drawRect(
                Rect(
                    (textMarginHorizontal + batteryWidth).toInt(),
                    (mViewHeight - (minorAreaBottom - batteryHeadHeight) / 2f - batteryHeadHeight).toInt(),
                    (textMarginHorizontal + batteryWidth + batteryHeadWidth).toInt(),
                    (mViewHeight - (minorAreaBottom - batteryHeadHeight) / 2f).toInt()
                ), tipPaint
            )
            tipPaint.style = Paint.Style.FILL
            // Charge fill inside the outline, in proportion to batteryLevel: 50 fills 10 dp of the
            // 20 dp.
            canvas?.drawRect(
                Rect(
                    textMarginHorizontal,
                    (mViewHeight - (minorAreaBottom - batteryCanvasHeight) / 2f - batteryCanvasHeight).toInt(),
                    (textMarginHorizontal + batteryLevel * batteryWidth / 100f).toInt(),
                    (mViewHeight - (minorAreaBottom - batteryCanvasHeight) / 2f).toInt()
                ), tipPaint
            )
            //画 章节名
            tipPaint.textAlign = Paint.Align.RIGHT
            canvas?.drawText(buffer.toString(), (mViewWidth - textMarginHorizontal).toFloat(), tipBottom, tipPaint)
            // 绘制页码百分比
            tipPaint.textAlign = Paint.Align.CENTER
            canvas?.drawText(
                percent, mViewWidth / 2f, tipBottom, tipPaint
            )

            // 绘制时间
            tipPaint.textAlign = Paint.Align.LEFT
            // The time starts 6 dp to the right of the battery head.
            canvas?.drawText(
                time,
                textMarginHorizontal + batteryWidth + batteryHeadWidth + dp2px(6, context),
                tipBottom,
                tipPaint
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops auto-scroll, releases both providers and cancels a pending long press; the
        // providers stay assigned to their properties.
        autoScrollAnim?.cancel()
        autoScrollAnim = null
        dataProvider?.release()
        extraViewFactory?.release()
        gestureJob?.cancel()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                moved = false
                turning = false
                // mTouchListener must be set before the first touch. When it declines, this view
                // claims the gesture and onTouchEvent then refuses it, so neither this view nor
                // its children handle it.
                intercepting = mTouchListener!!.shouldIntercept()
                if (!intercepting) {
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val slop: Int = ViewConfiguration.get(context).scaledTouchSlop
                if (!moved) {
                    moved = abs(downX - ev.x) > slop || abs(downY - ev.y) > slop
                }
                // Once the movement passes the touch slop, the gesture is taken from the children.
                // This MOVE is replayed to onTouchEvent as a DOWN, so the page animation starts
                // from the current point rather than the original press.
                if (moved) {
                    //移动后把本次事件当作按下交给onTouchEvent处理
                    ev.action = MotionEvent.ACTION_DOWN
                    onTouchEvent(ev)
                    return true
                }
            }
        }
        // After a long press, children keep receiving events.
        return if (turning) false else super.onInterceptTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewWidth = w
        mViewHeight = h
        // Rebuilding with the new size replaces the animation; pages are kept if the mode family
        // is unchanged.
        layoutReady = true
        rebuildPageAnim()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //防止多次手势冲突
        if (!intercepting) {
            // Nothing is handled while the listener has declined the gesture, or while no page has
            // loaded successfully.
            return false
        }
        if (status != LoadStatus.SUCCESSFUL) {
            return false
        }
        super.onTouchEvent(event)
        // When mTouchListener.onTouch returned false on DOWN, later events are consumed without
        // effect.
        if (!touchEnabled && event.action != MotionEvent.ACTION_DOWN) {
            return true
        }
        val eventX = event.x.toInt()
        val eventY = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = eventX
                downY = eventY
                moved = false
                // With no listener, touch is allowed.
                touchEnabled = mTouchListener?.onTouch() ?: true

                mPageAnim.onTouch(event)
                turning = false
                //长按事件
                gestureJob = GlobalScope.launch {
                    // Long press: after the system long-press timeout, turning is set and
                    // onLongPress runs, unless ACTION_UP or a move past the slop cancels the job
                    // first.
                    delay(ViewConfiguration.getLongPressTimeout().toLong())
                    turning = true
                    onLongPress(eventX, eventY)
                }
            }
            MotionEvent.ACTION_UP -> {
                gestureJob?.cancel()
                // A long press has already handled this gesture.
                if (turning) {
                    return true
                }
                // Unmoved taps in the middle zone go to center() and skip the animation; every
                // other release is passed to the animation.
                if (!moved) {
                    //点击屏幕中间区域
                    if (touchArea == null) {
                        // The zone spans the middle three fifths horizontally and the middle third
                        // vertically; for 1080 x 1920 it runs from (216, 640) to (864, 1280).
                        touchArea = RectF(
                            (mViewWidth / 5).toFloat(),
                            (mViewHeight / 3).toFloat(),
                            (mViewWidth * 4 / 5).toFloat(),
                            (mViewHeight * 2 / 3).toFloat()
                        )
                    }
                    if (touchArea!!.contains(eventX.toFloat(), eventY.toFloat())) {
                        mTouchListener?.center()
                        return true
                    }
                }
                mPageAnim.onTouch(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (!moved) {
                    moved =
                        abs(downX - event.x) > slop || abs(
                            downY - event.y
                        ) > slop
                }
                // Dragging past the slop cancels the pending long press and feeds the animation;
                // smaller movements are ignored.
                if (moved && !turning) {
                    gestureJob?.cancel()
                    mPageAnim.onTouch(event)
                }
            }
        }
        return true
    }

    //view发生变更，刷新页面
    fun invalidatePages() {
        // Flip modes redraw every cached page and give them to a reset animation; scroll modes
        // only redraw this view.
        if (showWholePage) {
            currentPage?.invalidate()
            prePages.forEach {
                it.invalidate()
            }
            nextPages.forEach {
                it.invalidate()
            }
            if (::mPageAnim.isInitialized) {
                mPageAnim.reset()
                mPageAnim.setPages(currentPage, prePages.toList(), nextPages.toList())
            }
        } else {
            invalidate()
        }
    }

    //把当前页和缓存页挂到控件上，并更新加载状态
    fun updatePages() {
        // There is nothing to show before the first load.
        if (currentPage == null) {
            return
        }
        if (showWholePage) {
            val recycles = ArrayList<View>()
            val shows = ArrayList<PageView>()
            if (currentPage != null) {
                shows.add(currentPage!!)
            }
            shows.addAll(prePages)
            shows.addAll(nextPages)
            // Children that are wanted stay, and every other child is queued for removal. Wanted
            // pages not yet attached remain in shows and are added next.
            for (i in childCount - 1 downTo 0) {
                if (shows.contains(getChildAt(i))) {
                    shows.remove(getChildAt(i))
                } else {
                    recycles.add(getChildAt(i))
                }
            }
            // Each newly added page fills the whole view with its top margin reset.
            shows.forEach { view ->
                val params = view.layoutParams
                val lp: FrameLayout.LayoutParams = if (params is FrameLayout.LayoutParams) {
                    params
                } else {
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                lp.topMargin = 0
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT
                lp.height = FrameLayout.LayoutParams.MATCH_PARENT
                view.layoutParams = lp
                addView(view)
            }
            // Only the current page is visible; cached pages stay attached but hidden, with their
            // extra views paused.
            currentPage?.visibility = View.VISIBLE
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i)
                if (child != currentPage) {
                    child.visibility = View.INVISIBLE
                    if (child is PageView) {
                        child.pauseExtraView()
                    }
                }
            }
            mPageAnim.setPages(currentPage, prePages.toList(), nextPages.toList())
            // Removed views are recycled after the animation has its new pages. When contentView
            // is removed here on a switch from scroll mode, the reference is dropped so that
            // applyScrollOffset builds a fresh container.
            recycles.forEach {
                removeView(it)
                if (it is PageView) {
                    it.recycle()
                }
                if (it == contentView) {
                    contentView = null
                }
            }
            currentPage?.resumeExtraView()
        } else {
            // In scroll modes applyScrollOffset places the views, so only the animation is updated
            // here.
            mPageAnim.setPages(currentPage, prePages.toList(), nextPages.toList())
        }
        // Status after each update: a visible current page gives SUCCESSFUL. Otherwise a loaded
        // book with chapters gives NET_ERROR; with no book or no chapters, a connected network
        // gives BOOK_ERROR and no connection gives NET_ERROR.
        if (currentPage?.pageInfo?.isVisible == true) {
            status = LoadStatus.SUCCESSFUL
        } else if (bookInfo != null && dataProvider!!.chapterList.isNotEmpty()) {
            status = LoadStatus.NET_ERROR
        } else if (DeviceTool.checkConnectedNet(context)) {
            status = LoadStatus.BOOK_ERROR
        } else {
            status = LoadStatus.NET_ERROR
        }
    }

    /**
     * 调到指定章节指定位置
     */
    fun jumpToPosition(chapterIndex: Int, wordIndex: Int) {
        // Always a reset load, which rebuilds every page around the target position.
        jumping = true
        loadChapter(chapterIndex, wordIndex, true)
    }

    /**
     * 加载书本，请在这里切换书籍
     */
    fun loadBook(bookId: String, local: Boolean) {
        // LOADING is reported before the checks, so a missing provider throws after that status
        // has already been sent.
        status = LoadStatus.LOADING
        if (dataProvider == null) {
            throw RuntimeException("dataProvider不能为null")
        } else if (extraViewFactory == null) {
            throw RuntimeException("extraViewFactory不能为null")
        }
        // Recorded first so that restoreReading can repeat this request if it does not finish.
        loadRecord.setLocalBook(bookId, local)
        dataProvider?.loadBook(bookId) { success ->
            bookInfo = dataProvider?.loadedBook()
            var chapterIndex = 0
            var wordIndex = 0
            // A chapter is loaded whatever the outcome; after a failure it is chapter 0 at word 0.
            if (success && bookInfo != null) {
                loadRecord.release()
                if (local) {
                    // 读取书籍记录的阅读位置
                    chapterIndex = dataProvider!!.loadedBook()?.chapterIndexRecord ?: 0

                    wordIndex = dataProvider!!.loadedBook()?.wordIndexRecord ?: 0

                    // A saved chapter index outside the list restarts at the beginning: chapter 12
                    // in a list of 10 becomes chapter 0, word 0.
                    if (chapterIndex < 0 || dataProvider!!.chapterList.count() <= chapterIndex) {
                        chapterIndex = 0
                        wordIndex = 0
                    }
                }
            }
            jumping = true
            loadChapter(chapterIndex, wordIndex, true)
        }
    }

    /**
     * 加载书本，请在这里切换网络书籍
     */
    fun loadChapterByNetId(bookNetId: String, chapterNetId: String) {
        status = LoadStatus.LOADING
        if (dataProvider == null) {
            throw RuntimeException("dataProvider不能为null")
        } else if (extraViewFactory == null) {
            throw RuntimeException("extraViewFactory不能为null")
        }
        loadRecord.setNetChapter(bookNetId, chapterNetId)
        dataProvider?.loadBookByNetId(bookNetId) { success ->
            bookInfo = dataProvider?.loadedBook()
            var chapterIndex = 0
            val wordIndex = 0
            if (success && bookInfo != null) {
                loadRecord.release()
                // The chapter is chosen by network id. If it is not found (-1) or the load failed,
                // chapter 0 is used, and reading always starts at word 0.
                chapterIndex = dataProvider!!.chapterList.indexOfFirst { bean ->
                    bean.netId == chapterNetId
                }
            }
            if (chapterIndex < 0) {
                chapterIndex = 0
            }
            jumping = true
            loadChapter(chapterIndex, wordIndex, true)
        }
    }

    /**
     * 加载书本，请在这里切换网络书籍
     */
    fun loadBookByNetId(bookNetId: String, local: Boolean) {
        status = LoadStatus.LOADING
        if (dataProvider == null) {
            throw RuntimeException("dataProvider不能为null")
        } else if (extraViewFactory == null) {
            throw RuntimeException("extraViewFactory不能为null")
        }
        // Same flow as loadBook, but the book is fetched by network id.
        loadRecord.setNetBook(bookNetId, local)
        dataProvider?.loadBookByNetId(bookNetId) { success ->
            bookInfo = dataProvider?.loadedBook()
            var chapterIndex = 0
            var wordIndex = 0
            if (success && bookInfo != null) {
                loadRecord.release()
                if (local) {
                    // 读取书籍记录的阅读位置
                    chapterIndex = dataProvider!!.loadedBook()?.chapterIndexRecord ?: 0

                    wordIndex = dataProvider!!.loadedBook()?.wordIndexRecord ?: 0

                    if (chapterIndex < 0 || dataProvider!!.chapterList.count() <= chapterIndex) {
                        chapterIndex = 0
                        wordIndex = 0
                    }
                }
            }
            jumping = true
            loadChapter(chapterIndex, wordIndex, true)
        }
    }

    fun hideCurrentPage() {
        // Called by the animation through onPageTurn; scroll modes leave the page alone. Hiding
        // pauses the page's extra views, but showCurrentPage does not resume them.
        if (showWholePage) {
            currentPage?.let { current ->
                if (current.visibility == View.VISIBLE) {
                    current.visibility = View.INVISIBLE
                    currentPage?.pauseExtraView()
                }
            }
        } else {
            return
        }
    }

    fun showCurrentPage() {
        if (showWholePage) {
            currentPage?.let { current ->
                if (current.visibility != View.VISIBLE) {
                    current.visibility = View.VISIBLE
                }
            }
        } else {
            return
        }
    }

    /**
     * 下一页
     * @return 是否有下一页，false表示无法转场
     */
    fun hasNextPage(): Boolean {
        // Requires the current page's pageInfo to be set and visible, a provider, and at least one
        // cached next page.
        currentPage?.let { current ->
            if (current.pageInfo!!.isVisible && dataProvider != null && nextPages.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * 上一页
     * @return 是否有上一页，false表示无法转场
     */
    fun hasPrePage(): Boolean {
        // Same conditions as hasNextPage, checked against the previous-page cache.
        currentPage?.let { current ->
            if (current.pageInfo!!.isVisible && dataProvider != null && prePages.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun turnNextPage() {
        //切换到下一页
        if (hasNextPage()) {
            // Queried before the provider is asked for a new page. When it is true and the new
            // current page is visible, chapterInfo is refreshed from the provider.
            val isLastPage = dataProvider!!.isChapterFirstPage()
            // The old current page becomes the nearest previous page. Once the list exceeds
            // readerConfig.pageMargin the farthest page is recycled; with a limit of 2 the list
            // never keeps more than 2.
            prePages.add(0, currentPage!!)
            if (prePages.size > readerConfig.pageMargin) {
                prePages.removeAt(prePages.size - 1).recycle()
            }
            // A new page is requested after nextPages.first() and appended at the far end; a null
            // answer leaves the cache one page shorter.
            val pageInfo: PageInfo? = dataProvider!!.nextPageInfo(nextPages.first().pageInfo!!)
            var view: PageView? = null
            if (pageInfo != null) {
                view = createPageView(pageInfo)
            }
            if (view != null) {
                view.measureExtraView()
                nextPages.add(view)
            }
            // The nearest next page becomes current, which fires onPageChange before updatePages
            // syncs the children and the status.
            val next = nextPages.removeAt(0)
            if (next.pageInfo!!.isVisible && isLastPage) {
                chapterInfo = dataProvider!!.currentChapter()
            }
            currentPage = next
            updatePages()
        }
    }

    fun turnPrePage() {
        //切换到上一页
        if (hasPrePage()) {
            // Mirror of turnNextPage with the two caches swapped and prePageInfo used.
            val isLastPage = dataProvider!!.isChapterLastPage()
            nextPages.add(0, currentPage!!)
            if (nextPages.size > readerConfig.pageMargin) {
                nextPages.removeAt(nextPages.size - 1).recycle()
            }
            val pageInfo: PageInfo? = dataProvider!!.prePageInfo(prePages.first().pageInfo!!)
            var view: PageView? = null
            if (pageInfo != null) {
                view = createPageView(pageInfo)
            }
            if (view != null) {
                view.measureExtraView()
                prePages.add(view)
            }
            val pre = prePages.removeAt(0)
            if (pre.pageInfo!!.isVisible && isLastPage) {
                chapterInfo = dataProvider!!.currentChapter()
            }
            currentPage = pre
            updatePages()
        }
    }

    fun rebuildPageAnim() {
        // The previous animation is kept so it can hand its state to the new one.
        val tmpPageAnim = if (::mPageAnim.isInitialized) mPageAnim else null
        // Auto-read always uses a vertical scroller with 30 dp pages, whatever animation is
        // configured. Its height is the view minus the notch and the top and bottom areas.
        if (readerConfig.isAutoRead) {
            showWholePage = false
            val vp = VerticalScrollAnim(
                mViewWidth,
                (mViewHeight - notchHeight - minorAreaTop - minorAreaBottom).toInt(),
                this,
                onPageTurn,
                onPageScroll
            )
            vp.setPageHeight(dp2px(30, context))
            mPageAnim = vp
        } else {
            when (readerConfig.animation) {
                PageAnimation.SCROLL -> {
                    showWholePage = false
                    val vp = VerticalScrollAnim(
                        mViewWidth,
                        (mViewHeight - notchHeight - minorAreaTop - minorAreaBottom).toInt(),
                        this,
                        onPageTurn,
                        onPageScroll
                    )
                    // Manual scroll uses 200 dp pages.
                    vp.setPageHeight(dp2px(200, context))
                    mPageAnim = vp
                }
                else -> {
                    // Flip animations cover the whole view, edge areas included.
                    showWholePage = true
                    mPageAnim = when (readerConfig.animation) {
                        PageAnimation.COVER -> {
                            CoverPageAnim(mViewWidth, mViewHeight, this, onPageTurn)
                        }
                        PageAnimation.SIMULATION -> {
                            SimulationPageAnim(mViewWidth, mViewHeight, this, onPageTurn)
                        }
                        PageAnimation.SLIDE -> {
                            SlidePageAnim(mViewWidth, mViewHeight, this, onPageTurn)
                        }
                        PageAnimation.NONE -> {
                            NonePageAnim(mViewWidth, mViewHeight, this, onPageTurn)
                        }
                        else -> NonePageAnim(mViewWidth, mViewHeight, this, onPageTurn)
                    }
                }
            }
        }
        // The old animation is detached and the new one takes over from it.
        if (tmpPageAnim != null && tmpPageAnim != mPageAnim) {
            tmpPageAnim.onDetach()
            mPageAnim.attachFrom(tmpPageAnim)
            //切换翻页和滚动加载章节
            val scrollAnims = arrayOf(VerticalScrollAnim::class)
            val flipAnims = arrayOf(
                SimulationPageAnim::class,
                SlidePageAnim::class,
                CoverPageAnim::class,
                NonePageAnim::class
            )
            // Switching between the scroll family and the flip family reloads the chapter, because
            // createPageView builds pages differently depending on showWholePage. Within one
            // family the existing pages are kept.
            if ((tmpPageAnim::class in scrollAnims && mPageAnim::class in scrollAnims)
                || (tmpPageAnim::class in flipAnims && mPageAnim::class in flipAnims)
            ) {
                //do nothing
            } else {
                reloadCurrentChapter()
            }
        }
    }

    fun applyScrollOffset(animate: Boolean, offset: Int) {
        // First scroll-mode layout: a container sized to the content area, below the top area and
        // notch, is added. Every other child, such as flip-mode pages, is then removed and
        // recycled.
        if (contentView == null) {
            contentView = FrameLayout(context)
            val params = contentView!!.layoutParams
            val lp: FrameLayout.LayoutParams = if (params is FrameLayout.LayoutParams) {
                params
            } else {
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            lp.gravity = Gravity.NO_GRAVITY
            lp.topMargin = (minorAreaTop + notchHeight).toInt()
            lp.width = mViewWidth
            lp.height = (mViewHeight - minorAreaTop - minorAreaBottom - notchHeight).toInt()
            contentView!!.layoutParams = lp
            addView(contentView)
            val list = ArrayList<View>()
            for (i in childCount - 1 downTo 0) {
                if (getChildAt(i) != contentView) {
                    list.add(getChildAt(i))
                }
            }
            list.forEach {
                removeView(it)
                if (it is PageView) {
                    it.recycle()
                }
            }
        }
        if (mPageAnim is VerticalScrollAnim) {
            // animate true shows only the current page and nextPages[0] in the container, each
            // with the given absolute offset; every other child is hidden and paused, or removed.
            if (animate) {
                val recycles = ArrayList<View>()
                val shows = ArrayList<View>()
                if (currentPage != null) {
                    shows.add(currentPage!!)
                }
                if (nextPages.isNotEmpty()) {
                    shows.add(nextPages[0])
                }
                // Container children other than those two are queued for removal; whichever of the
                // two is not yet attached is added below.
                for (i in (contentView?.childCount ?: 0) - 1 downTo 0) {
                    if (shows.contains(contentView!!.getChildAt(i))) {
                        shows.remove(contentView!!.getChildAt(i))
                    } else {
                        recycles.add(contentView!!.getChildAt(i))
                    }
                }
                //before animate
                shows.forEach { view ->
                    val params = view.layoutParams
                    var lp: FrameLayout.LayoutParams? = if (params is FrameLayout.LayoutParams) {
                        params
                    } else {
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                    if (lp != null) {
                        lp.gravity = Gravity.NO_GRAVITY
                        lp.topMargin = 0
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT
                        lp.height = FrameLayout.LayoutParams.MATCH_PARENT
                        view.layoutParams = lp
                        contentView?.addView(view)
                    }
                }
                //start animate
                for (i in (contentView?.childCount ?: 0) - 1 downTo 0) {
                    val child = contentView!!.getChildAt(i)
                    if (currentPage != null && child == currentPage) {
                        currentPage?.visibility = View.VISIBLE
                        currentPage?.offset = offset
                        val params = currentPage?.layoutParams
                        var lp: FrameLayout.LayoutParams? = if (params is FrameLayout.LayoutParams) {
                            params
                        } else {
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        }
                        if (lp != null) {
                            // The current page is pinned to the bottom and lifted by -offset, and
                            // the next page is pinned to the top just below it. With a 1600 px
                            // content height and offset -300, the current page gets bottomMargin
                            // 300 and the next page topMargin 1300, so their edges meet.
                            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            lp.topMargin = 0
                            lp.bottomMargin = -(currentPage?.offset ?: 0)
                            currentPage?.layoutParams = lp
                            currentPage?.resumeExtraView()
                        }
                    } else if (nextPages.isNotEmpty() && child == nextPages[0]) {
                        nextPages[0].visibility = View.VISIBLE
                        nextPages[0].offset = offset
                        val params = nextPages[0].layoutParams
                        var lp: FrameLayout.LayoutParams? = if (params is FrameLayout.LayoutParams) {
                            params
                        } else {
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        }
                        if (lp != null) {
                            lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            lp.topMargin =
                                (mViewHeight - notchHeight - minorAreaTop - minorAreaBottom + nextPages[0].offset).toInt()
                            lp.bottomMargin = 0
                            nextPages[0].layoutParams = lp
                            nextPages[0].resumeExtraView()
                        }
                    } else {
                        if (contentView!!.getChildAt(i) is PageView) {
                            contentView!!.getChildAt(i).visibility = View.INVISIBLE
                            (contentView!!.getChildAt(i) as PageView).pauseExtraView()
                        } else {
                            contentView!!.getChildAt(i).visibility = View.INVISIBLE
                        }
                    }
                }
                //end animate
                recycles.forEach {
                    contentView?.removeView(it)
                    // A removed page is recycled only if no cache still holds it.
                    if (it is PageView && it != currentPage && !prePages.contains(it) && !nextPages.contains(it)) {
                        it.recycle()
                    }
                }
            } else {
                // animate false adds the offset to each page's stored offset and recomputes the
                // same margins, moving both pages by that amount.
                currentPage?.let { current ->
                    current.offset = current.offset + offset
                    val params = current.layoutParams
                    var lp: FrameLayout.LayoutParams? = if (params is FrameLayout.LayoutParams) {
                        params
                    } else {
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                    if (lp != null) {
                        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        lp.topMargin = 0
                        lp.bottomMargin = -current.offset
                        current.layoutParams = lp
                        current.resumeExtraView()
                    }
                }
                if (nextPages.isNotEmpty()) {
                    nextPages[0].offset = nextPages[0].offset + offset
                    val params = nextPages[0].layoutParams
                    var lp: FrameLayout.LayoutParams? = if (params is FrameLayout.LayoutParams) {
                        params
                    } else {
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                    if (lp != null) {
                        lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        lp.topMargin =
                            (mViewHeight - notchHeight - minorAreaTop - minorAreaBottom + nextPages[0].offset).toInt()
                        lp.bottomMargin = 0
                        nextPages[0].layoutParams = lp
                        nextPages[0].resumeExtraView()
                    }
                }
            }
        }
    }

    fun tryTurnNext(): Boolean {
        // Turns started in code work only in flip modes. Otherwise, or when there is no page in
        // that direction, onTurnPageUnable is told the direction.
        return if (showWholePage && hasNextPage()) {
            invalidateTurn(PageAnim.Direction.NEXT)
            true
        } else {
            onTurnPageUnable?.invoke(true)
            false
        }
    }

    fun tryTurnPre(): Boolean {
        return if (showWholePage && hasPrePage()) {
            invalidateTurn(PageAnim.Direction.PRE)
            true
        } else {
            onTurnPageUnable?.invoke(false)
            false
        }
    }

    fun invalidateTurn(direction: PageAnim.Direction) {
        // Any running animation is stopped first. The press is simulated at the bottom-right
        // corner for next and at the bottom-left corner for previous. With no page in that
        // direction the method stops after setting the points; otherwise it starts the animation
        // and requests a redraw.
        abortAnimation()
        if (direction == PageAnim.Direction.NEXT) {
            val x = mViewWidth.toFloat()
            val y = mViewHeight.toFloat()
            //初始化动画
            mPageAnim.setStartPoint(x, y)
            //设置点击点
            mPageAnim.setEndPoint(x, y)
            //没有下一页则不执行动画
            if (!hasNextPage()) {
                return
            }
            mPageAnim.setDirection(direction)
        } else {
            /*上一页的情况，是从显示页的左下角翻起*/
            val x = 0f
            val y = mViewHeight.toFloat()
            //初始化动画
            mPageAnim.setStartPoint(x, y)
            //设置点击点
            mPageAnim.setEndPoint(x, y)
            //做出是否有上一页的判断
            if (!hasPrePage()) {
                return
            }
            mPageAnim.setDirection(direction)
        }
        mPageAnim.startAnim()
        postInvalidate()
    }

    fun abortAnimation() {
        mPageAnim.abort()
    }

    fun reloadCurrentChapter() {
        // Runs only after a visible page has loaded; until then the pending request stays for
        // restoreReading. The chapter is looked up in the list, falling back to 0, and the word
        // position comes from currentWordIndex.
        if (loadRecord.isCleared) {
            val currentChapter = dataProvider?.currentChapter()
            val list = dataProvider?.chapterList
            val curChapterIndex = if (currentChapter != null && list != null) list.indexOf(currentChapter) else 0
            loadChapter(
                if (curChapterIndex >= 0) curChapterIndex else 0,
                currentWordIndex, reset = true
            )
        }
    }

    /**
     * 按加载记录恢复阅读
     */
    fun restoreReading() {
        // An unfinished book request is replayed by kind: a bookId first, then a network book,
        // then a network chapter; an empty bookNetId with no bookId does nothing. Otherwise the
        // recorded position is loaded, or, while a load is pending, the current chapter at the
        // current page start is loaded with a reset.
        if (!loadRecord.isCleared) {
            if (loadRecord.bookId != null) {
                loadBook(loadRecord.bookId!!, loadRecord.isLocal)
            } else if (loadRecord.bookNetId.isNullOrEmpty()) {
            } else if (loadRecord.chapterNetId.isNullOrEmpty()) {
                loadBookByNetId(loadRecord.bookNetId!!, loadRecord.isLocal)
            } else {
                loadChapterByNetId(loadRecord.bookNetId!!, loadRecord.chapterNetId!!)
            }
        } else if (!loadRecord.isLoadPending) {
            loadChapter(loadRecord.progress, loadRecord.offset, reset = loadRecord.isLoaded)
        } else {
            loadChapter(chapterIndex = chapterList.indexOf(chapterInfo), offset = pageInfo?.start ?: 0, reset = true)
        }
    }

    /**
     * 定位到阅读的章节
     */
    fun loadChapter(
        chapterIndex: Int,
        offset: Int,
        reset: Boolean
    ) {
        // chapterInfo is set at once from the list, so listeners see the target chapter before the
        // pages arrive; a bad index or a missing provider leaves it null.
        status = LoadStatus.LOADING
        loadRecord.setPosition(chapterIndex, offset, reset)
        try {
            chapterInfo = dataProvider!!.chapterList[chapterIndex]
        } catch (e: Exception) {
            chapterInfo = null
        }
        dataProvider?.loadChapter(chapterIndex, offset, reset) { pageInfo, prePages, nextPages ->
            if (pageInfo.isVisible) {
                // A visible page clears the load record, which lets reloadCurrentChapter run and
                // makes restoreReading reload by position.
                loadRecord.clear()
            }
            chapterInfo = dataProvider!!.currentChapter()
            if (jumping) {
                if (reTypesetLock) {
                    reTypesetLock = true
                }
                jumping = false
            }
            // The callback's prePages and nextPages shadow the fields, hence this@ReaderView. All
            // views are rebuilt from the provider's page infos, replacing both caches.
            currentPage = createPageView(pageInfo)
            this@ReaderView.prePages.clear()
            prePages.forEach {
                val view = createPageView(it)
                view.measureExtraView()
                this@ReaderView.prePages.add(view)
            }
            this@ReaderView.nextPages.clear()
            nextPages.forEach {
                val view = createPageView(it)
                view.measureExtraView()
                this@ReaderView.nextPages.add(view)
            }
            updatePages()
            // Scroll modes then place the pages with offset 0.
            if (mPageAnim::class in arrayOf(VerticalScrollAnim::class)) {
                applyScrollOffset(true, 0)
            }
        }
    }

    override fun computeScroll() {
        // Lets the animation advance its scroll state on each frame.
        mPageAnim.computeScroll()
        super.computeScroll()
    }

    fun isLayoutReady(): Boolean {
        return layoutReady
    }

    fun createPageView(pageInfo: PageInfo?): PageView {
        // Flip pages cover the whole view with the edge areas drawn inside them. They start hidden
        // until updatePages shows the current one.
        return if (showWholePage) {
            PageView(
                readerConfig,
                context
            ).apply {
                minorAreaTop = this@ReaderView.minorAreaTop
                minorAreaBottom = this@ReaderView.minorAreaBottom
                minorAreaLeft = this@ReaderView.minorAreaLeft
                minorAreaRight = this@ReaderView.minorAreaRight
                wordPaddingLeft = this@ReaderView.wordPaddingLeft
                wordPaddingRight = this@ReaderView.wordPaddingRight
                notchHeight = this@ReaderView.notchHeight
                mViewWidth = this@ReaderView.mViewWidth
                mViewHeight = this@ReaderView.mViewHeight
                showWholePage = this@ReaderView.showWholePage
                bookInfo = this@ReaderView.bookInfo
                this.pageInfo = pageInfo
                extraViewFactory = this@ReaderView.extraViewFactory
                this.visibility = View.INVISIBLE
                this.commentIconClick = this@ReaderView.onCommentImageClick
            }
        } else {
            // Scroll pages are sized to the content area with zero edge areas, because contentView
            // already sits below the top area and notch; a 1080-wide view with 40 px sides gives
            // 1000-wide pages.
            PageView(readerConfig, context).apply {
                minorAreaTop = 0f
                minorAreaBottom = 0f
                minorAreaLeft = 0f
                minorAreaRight = 0f
                wordPaddingLeft = this@ReaderView.wordPaddingLeft
                wordPaddingRight = this@ReaderView.wordPaddingRight
                notchHeight = 0f
                mViewWidth =
                    (this@ReaderView.mViewWidth - this@ReaderView.minorAreaLeft - this@ReaderView.minorAreaRight).toInt()
                mViewHeight =
                    (this@ReaderView.mViewHeight - this@ReaderView.minorAreaTop - this@ReaderView.minorAreaBottom - this@ReaderView.notchHeight).toInt()
                showWholePage = this@ReaderView.showWholePage
                bookInfo = this@ReaderView.bookInfo
                this.pageInfo = pageInfo
                extraViewFactory = this@ReaderView.extraViewFactory
                this.commentIconClick = this@ReaderView.onCommentImageClick
            }
        }
    }

    /**
     * Only logs the event; a long press has no other effect.
     */
    fun onLongPress(x: Int, y: Int) {
        "长按事件".print()
    }
}

/**
 * If cancelled during the delay, nothing happens. Otherwise turning is set before onLongPress
 * runs on the main thread.
 */
private suspend fun ReaderView.LongPressCoroutine(x: Int, y: Int) {
    val timeout: Long = ViewConfiguration.getLongPressTimeout().toLong()
    delay(timeout)
    turning = true
    withContext(Dispatchers.Main) {
        onLongPress(x, y)
    }
}

private val pagePicBgPaint: Paint by lazy {
    Paint().also {
        it.isAntiAlias = true
        it.isFilterBitmap = true
    }
}
