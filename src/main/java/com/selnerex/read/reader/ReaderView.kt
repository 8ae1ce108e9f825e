/*
 * Displays a paginated book as a FrameLayout. It keeps one current PageView plus cached earlier
 * and later PageViews, attaches them as children and hands them to a page-turn animation that
 * draws and drags them. The load calls (loadBook, loadBookByNetId, loadChapterByNetId) ask the
 * ReaderController for the book, then call loadChapter, which rebuilds every PageView from the
 * controller's callback; updatePages then attaches them and derives the load status. The animation
 * reports back through onPageTurn and onPageScroll. These lead to turnNextPage or turnPrePage, or
 * to applyScrollOffset for the vertical scroll and auto-read modes. dataProvider and
 * extraViewFactory must be set before any load call, and layout settings held in readerConfig
 * trigger reloadCurrentChapter when they change.
 */
package com.selnerex.read.reader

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

import app.reader.animation.BasePageAnimation
import app.reader.animation.CoverPageAnimation
import app.reader.animation.CoverPageTurn
import app.reader.animation.PageAnimation2
import app.reader.animation.PageAnimation2.Direction2
import app.reader.animation.ScrollPageTurn
import app.reader.chapter.ExtraViewFactory
import app.reader.controller.ReaderController
import app.reader.page.GestureHandler
import app.reader.settings.LoadState
import app.reader.settings.PageTurnMode
import app.reader.settings.ScaleLevel
import app.reader.settings.ShadowLevel
import app.reader.settings.TurnSpeed
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.ParagraphBean
import com.selnerex.config.tool.DeviceTool
import com.selnerex.config.tool.print
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.toTime
import com.selnerex.read.R
import com.selnerex.read.reader.animation.CoverPageAnim
import com.selnerex.read.reader.config.ReaderConfig
import com.selnerex.read.reader.typesetter.HorizontalSpaceNotEnoughException
import com.umeng.umcrash.UMCrash


import java.text.DecimalFormat
import java.util.ArrayList

import kotlin.math.abs

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * JvmOverloads lets the view be inflated from XML; the init block reads the ReaderView styleable
 * attributes into readerConfig through the property setters below.
 */
class ReaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //自动滚动
    var autoScroll: Boolean
        get() {
            return readerConfig.autoRead
        }
        set(value) {
            // The flag is stored first because rebuildPageAnim reads readerConfig.autoRead to
            // choose between a scroll animation and a whole-page one.
            readerConfig.autoRead = value
            // rebuildPageAnim runs before the animator starts. While isAutoRead is true it always
            // installs a ScrollPageTurn, which the update listener needs.
            rebuildPageAnim()
            if (value) {
                // Any earlier animator is cancelled before a new one is built, so two tick
                // listeners never feed offsets at once.
                autoScrollAnim?.cancel()
                // The value climbs linearly from 0 to 10000 every 1000 ms, which is 10 units per
                // millisecond; the number itself is only a clock, and the distance comes from the
                // speed table below.
                autoScrollAnim = (ValueAnimator.ofInt(0, 10000)).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000L
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        (it.animatedValue as? Int)?.let { v ->
                            val dv = v - autoScrollAnimLastValue
                            autoScrollAnimLastValue = v
                            //大于0.25秒或小于-0.25秒的剔除掉
                            if (dv in -2500..2500) {
                                // offset is the distance in pixels to scroll per second (per 10000
                                // units) for the chosen speed; MIDDLE and any other value use 50
                                // dp.
                                val offset = when (autoScrollSpeed) {
                                    TurnSpeed.SLOW -> dp2px(10, context)
                                    TurnSpeed.RELATIVELY_SLOW -> dp2px(30, context)
                                    TurnSpeed.RELATIVELY_FAST -> dp2px(70, context)
                                    TurnSpeed.FAST -> dp2px(90, context)
                                    else -> dp2px(50, context)
                                }
                                //默认的滚动是上移， 这里设置为向下移
                                val totalOffset = -dv * offset.toFloat() / 10000 + autoScrollMantissa
                                //小数部分留到下一次
                                autoScrollMantissa = totalOffset - totalOffset.toInt()
                                // The animator keeps ticking while the book loads or before
                                // layout. Offsets are applied only once a ScrollPageTurn shows
                                // a successfully loaded page.
                                if (isLayoutReady()
                                    && dataProvider != null && extraViewFactory != null
                                    && status == LoadState.SUCCESSFUL && mPageAnim is ScrollPageTurn
                                ) {
                                    (mPageAnim as ScrollPageTurn).applyDragDelta(totalOffset - autoScrollMantissa)
                                }
                            }
                        }
                    }
                    addListener(object : Animator.AnimatorListener {

                        override fun onAnimationRepeat(animation: Animator?) {
                            // At each wrap the value restarts near 0, so subtracting 10000 keeps
                            // the next dv small: last 9950 becomes -50, and a next value of 40
                            // gives dv = 90.
                            autoScrollAnimLastValue -= 10000
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            // The first tick after start measures from 0, not from a value left
                            // over by a previous animator.
                            autoScrollAnimLastValue = 0
                        }

                    })
                }
                autoScrollAnim?.start()
            } else {
                // Turning auto read off drops the animator; rebuildPageAnim above has already
                // switched back to the configured turn mode.
                autoScrollAnim?.cancel()
                autoScrollAnim = null
            }
        }
    /**
     * This animator exists only while autoScroll is true; pauseAutoScroll, resumeAutoScroll and
     * onDetachedFromWindow act on it through null-safe calls.
     */
    var autoScrollAnim: ValueAnimator? = null
    /**
     * This is the animator value at the previous tick, shifted down by 10000 at each repeat.
     */
    var autoScrollAnimLastValue = 0
    /**
     * This is the sub-pixel remainder of the scroll distance, carried between ticks; its sign
     * follows the direction of the scroll.
     */
    var autoScrollMantissa = 0f

    //自动滚动的速度
    var autoScrollSpeed: TurnSpeed
        get() {
            return readerConfig.autoScrollSpeed
        }
        set(value) {
            // The value is written only when it changes; the running animator reads the speed on
            // every tick, so a new speed takes effect on the next frame without a restart.
            if (readerConfig.autoScrollSpeed != value) {
                readerConfig.autoScrollSpeed = value
            }
        }

    //状态变更监听
    var status: LoadState = LoadState.LOADING
        private set(value) {
            // Listeners are told only about real transitions, so setting LOADING twice in a row
            // notifies once.
            if (field != value) {
                field = value
                onStatusChange?.invoke(value)
            }
        }

    /**
     * This is called synchronously from the status setter, which runs inside load calls,
     * controller callbacks and updatePages.
     */
    var onStatusChange: ((status: LoadState) -> Unit)? = null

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
            // Clearing the book to null updates the field but does not notify onBookInfoChange.
            if (field != value) {
                field = value
                field?.let { onBookInfoChange?.invoke(it) }
            }
        }

    var chapterInfo: ChapterBean? = null
        private set(value) {
            // As with bookInfo, only a change to a non-null chapter reaches onChapterChange; a
            // failed index lookup in loadChapter sets null silently.
            if (field != value) {
                field = value
                field?.let { onChapterChange?.invoke(it) }
            }
        }

    val chapterList: List<ChapterBean>
        get() {
            // With no controller attached, the list is empty rather than null.
            return dataProvider?.chapters ?: emptyList()
        }

    val pageInfo: PageInfo?
        get() {
            return currentPage?.pageInfo
        }

    var dataProvider: ReaderController? = null
        set(value) {
            // The previous controller is released before the new one is attached, so at most one
            // controller is bound to this view; setting the same instance again does nothing.
            if (field != value) {
                field?.release()
                field = value
                value?.attachView(this)
            }
        }

    var extraViewFactory: ExtraViewFactory? = null
        set(value) {
            if (field != value) {
                field = value
                // prepare runs only when a different factory is assigned.
                value?.prepare()
            }
        }

    //加载书异常
    var dataExceptionHandler: (Throwable) -> Boolean = {
        if (it is HorizontalSpaceNotEnoughException) {
            //字号太大时布局不下一个字的情况，改为小一号字体的，重新加载
            readerConfig.textSize--
            onTextSizeChange?.invoke(readerConfig.textSize)
            // The text size is lowered through readerConfig, not the textSize setter, so the
            // chapter is reloaded once here and not twice; if the smaller size still does not fit,
            // the exception arrives again and the size drops by one more step.
            reloadCurrentChapter()
        } else {
            status = LoadState.BOOK_ERROR
            // Both branches return true, meaning the exception counts as handled.
            UMCrash.generateCustomLog(it, "readerException")
        }
        true
    }

    private var contentView: FrameLayout? = null
    /**
     * This one config object is passed to every PageView that createPageView builds, so pages read
     * the same size, spacing and style values.
     */
    val readerConfig = ReaderConfig()

    //控件宽高
    var mViewWidth = 0
    var mViewHeight = 0
    /**
     * This becomes true at the first onSizeChanged; before that, setters that would reload or
     * rebuild skip the work because mViewWidth and mViewHeight are still 0.
     */
    private var layoutReady = false

    //是否解锁再排版开关
    var reTypesetLock = false
        set(value) {
            // Locking records the start of the controller's current page; unlocking clears the
            // record, so currentWordIndex goes back to following the live page.
            if (value) {
                reTypesetWordIndex = dataProvider?.currentPage?.start ?: 0
            } else {
                reTypesetWordIndex = 0
            }
            field = value
        }

    //再排版的时候把当前位置记录下来
    private var reTypesetWordIndex = 0

    private val currentWordIndex: Int
        get() {
            // While locked, every reload returns to the word recorded at lock time, not to the
            // start of whatever page the previous relayout produced, so repeated size changes do
            // not drift the position.
            return if (reTypesetLock) reTypesetWordIndex else (dataProvider?.currentPage?.start ?: 0)
        }

    /**
     * These are the edge strips in pixels; drawTipBar draws in the bottom strip, and the page
     * content areas below subtract all four of them.
     */
    var minorAreaTop = 0f
    var minorAreaBottom = 0f
    var minorAreaLeft = 0f
    var minorAreaRight = 0f
    var wordPaddingLeft = 0f
    var wordPaddingRight = 0f
    /**
     * The notch height is subtracted from the content height in addition to the top strip.
     */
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
            // A change reloads the chapter only when layout, controller and factory are all ready;
            // otherwise it is just stored and used at the next load.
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
    var textSpace: ScaleLevel
        get() {
            return readerConfig.textSpace
        }
        set(value) {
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
    var lineSpace: ShadowLevel
        get() {
            return readerConfig.lineSpace
        }
        set(value) {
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
            // A style change recolours both paints, restyles every cached page, and makes the
            // animation drop its cached bitmaps and take the pages again, so no bitmap captured in
            // the old style is reused.
            readerConfig.pageStyle = value
            tipPaint.color = readerConfig.pageStyle.tintColor
            pageBgPaint.color = readerConfig.pageStyle.backgroundColor
            invalidate()
            currentPage?.applyStyle()
            prePages.forEach {
                it.applyStyle()
            }
            nextPages.forEach {
                it.applyStyle()
            }
            if (::mPageAnim.isInitialized) {
                mPageAnim.moveCacheToRecycled()
                mPageAnim.setPages(currentPage, prePages.firstOrNull(), nextPages.firstOrNull())
            }
        }

    /**
     * 底部提示文字画笔
     */
    private val tipPaint: Paint by lazy {
        // This paint is shared by every part of drawTipBar, which changes its text size, style and
        // alignment before each use.
        Paint().apply {
            color = readerConfig.pageStyle.tintColor
            isAntiAlias = true
        }
    }
    private val pageBgPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = readerConfig.pageStyle.backgroundColor
        }
    }
    private val pagePicBgPaint: Paint by lazy(PagePicBgPaintInit)

    /***************************配置相关 end************************************/
    /***************************绘制相关 start************************************/
    private var currentPage: PageView? = null
        set(value) {
            if (field != value) {
                // onPageChange fires only for a different page that has page info.
                field = value
                field?.pageInfo?.let { info ->
                    onPageChange?.invoke(info)
                }
            }
        }
    /**
     * Index 0 is the page just before the current one, because turnNextPage inserts the outgoing
     * current page at the front; the same order holds for nextPages.
     */
    private val prePages = mutableListOf<PageView>()
    private val nextPages = mutableListOf<PageView>()

    //翻页动画
    private lateinit var mPageAnim: PageAnimation2
    /**
     * True for the cover, slide and instant modes, where each PageView fills the whole view; false
     * for scroll and auto-read, where pages sit inside contentView and onDraw paints only the
     * background and tip bar.
     */
    private var showWholePage = true

    // A running turn hides the live page while its bitmaps move; NONE (a cancelled or finished
    // turn) shows it again. NEXT and PRE arrive once the turn is done.
    private val onPageTurn: (Direction2, Boolean) -> Unit = { direction, hasPage ->
        if (hasPage) {
            // PRE and NEXT reset the animation's direction to NONE before the page lists shift, so
            // the turn is not applied twice.
            when (direction) {
                Direction2.RUNNING -> hideCurrentPage()
                Direction2.NONE -> showCurrentPage()
                Direction2.PRE -> {
                    mPageAnim.direction = Direction2.NONE
                    turnPrePage()
                }
                Direction2.NEXT -> {
                    mPageAnim.direction = Direction2.NONE
                    turnNextPage()
                }
            }
        } else {
            // When no page exists in the turn direction, only the host is told, with true for next
            // and false for previous.
            if (direction == Direction2.NEXT) {
                onTurnPageUnable?.invoke(true)
            } else if (direction == Direction2.PRE) {
                onTurnPageUnable?.invoke(false)
            }
        }
    }
    /**
     * This also fires from tryTurnNext and tryTurnPre when a programmatic turn cannot start.
     */
    var onTurnPageUnable: ((isNext: Boolean) -> Unit)? = null

    //字号被阅读器自行调整
    var onTextSizeChange: ((textSize: Int) -> Unit)? = null

    /**
     * Any direction other than NONE asks applyScrollOffset to place the pages at the absolute
     * offset given; NONE adds the offset to the pages' current positions.
     */
    private val onPageScroll: (Direction2, Int) -> Unit = { direction, offset ->
        applyScrollOffset((direction != Direction2.NONE), offset)
    }

    var mTouchListener: GestureHandler? = null
    val pageContentWidth: Float
        get() {
            //展示区域的大小，整个绘制区域大小减去 上下左右的 展示在边缘的信息
            return mViewWidth - minorAreaLeft - minorAreaRight
        }
    /**
     * With 1920 px height, 60 px strips top and bottom and an 80 px notch, this gives 1720 px.
     */
    val pageContentHeight: Float
        get() {
            //展示区域的大小，整个绘制区域大小减去 上下左右的 展示在边缘的信息
            return mViewHeight - minorAreaTop - minorAreaBottom - notchHeight
        }
    /**
     * This is the text column: the content width minus the extra word padding on each side.
     */
    val wordsWidth: Float
        get() {
            //展示区域的大小，整个绘制区域大小减去 上下左右的 展示在边缘的信息
            return mViewWidth - minorAreaLeft - minorAreaRight - wordPaddingLeft - wordPaddingRight
        }

    //长按事件
    private var gestureJob: Job? = null

    /**
     * This is built on the first tap that does not move and is kept afterwards; it is not rebuilt
     * when the size changes.
     */
    private var touchArea: RectF? = null

    var pageAnimMode: PageTurnMode
        get() {
            return readerConfig.pageAnim
        }
        set(value) {
            if (readerConfig.pageAnim != value) {
                readerConfig.pageAnim = value
                // Before layout the mode is only stored; onSizeChanged builds the matching
                // animation.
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
            readerConfig.animDuration = value
        }

    /***************************绘制相关 end************************************/
    /**
     * 记载书籍的参数
     */
    private val loadRecord = LoadRecord()

    /**
     * This is set by every jump or load so that the next loadChapter callback can refresh the
     * retypeset lock once, then cleared there.
     */
    private var jumping = false

    private var downX = 0
    private var downY = 0
    /**
     * This becomes true once the finger travels more than the system touch slop from the down
     * point, and stays true until the next down.
     */
    private var moved = false
    /**
     * This is public so the long-press handler can set it; while it is true, MOVE no longer drives
     * the turn and UP returns early.
     */
    var longPressed = false
    /**
     * This is decided by mTouchListener at each ACTION_DOWN; when it is false, the rest of that
     * gesture is consumed without doing anything.
     */
    private var touchEnabled = true
    /**
     * This is refreshed at each intercepted ACTION_DOWN; when it is false, onTouchEvent declines
     * every event of the gesture.
     */
    private var intercepting = true

    init {
        // FrameLayout skips onDraw by default; this view must draw the animation or the background
        // itself.
        setWillNotDraw(false)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ReaderView, defStyleAttr, 0)
        // The attribute falls back to readerConfig's own value, so omitting it leaves the default
        // unchanged.
        textSize = ta.getInt(R.styleable.ReaderView_textSizeValue, readerConfig.textSize)
        // The attribute integers 1, 2, 4 and 5 map to their levels; 3 and any other value give
        // LEVEL3. lineSpace and autoScrollSpeed follow the same pattern.
        textSpace = when (ta.getInteger(R.styleable.ReaderView_textSpace, 3)) {
            1 -> ScaleLevel.LEVEL1
            2 -> ScaleLevel.LEVEL2
            4 -> ScaleLevel.LEVEL4
            5 -> ScaleLevel.LEVEL5
            else -> ScaleLevel.LEVEL3
        }
        lineSpace = when (ta.getInteger(R.styleable.ReaderView_lineSpaceValue, 3)) {
            1 -> ShadowLevel.LEVEL1
            2 -> ShadowLevel.LEVEL2
            4 -> ShadowLevel.LEVEL4
            5 -> ShadowLevel.LEVEL5
            else -> ShadowLevel.LEVEL3
        }
        // 0, or any unlisted number, selects SIMULATION.
        pageAnimMode = when (ta.getInteger(R.styleable.ReaderView_pageAnimMode, 0)) {
            1 -> PageTurnMode.COVER
            2 -> PageTurnMode.SLIDE
            3 -> PageTurnMode.NONE
            4 -> PageTurnMode.SCROLL
            else -> PageTurnMode.SIMULATION
        }
        pageAnimDur = ta.getInt(R.styleable.ReaderView_pageAnimDur, readerConfig.animDuration)
        // pageCacheSize also caps the cached page lists (prePages and nextPages).
        readerConfig.chapterCacheSize = ta.getInt(R.styleable.ReaderView_chapterCacheSize, readerConfig.chapterCacheSize)
        readerConfig.pageCacheSize = ta.getInt(R.styleable.ReaderView_pageCacheSize, readerConfig.pageCacheSize)
        // Assigning autoScroll always runs rebuildPageAnim, so mPageAnim exists, at zero size,
        // before the first draw or touch; onSizeChanged rebuilds it at the real size.
        autoScroll = ta.getBoolean(R.styleable.ReaderView_autoScroll, readerConfig.autoRead)
        autoScrollSpeed = when (ta.getInteger(R.styleable.ReaderView_autoScrollSpeed, 0)) {
            1 -> TurnSpeed.SLOW
            2 -> TurnSpeed.RELATIVELY_SLOW
            4 -> TurnSpeed.RELATIVELY_FAST
            5 -> TurnSpeed.FAST
            else -> TurnSpeed.MIDDLE
        }
        // The attribute array must be recycled after the last read.
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // In whole-page modes the animation paints everything, including the static page. In
        // scroll modes the PageViews are real children inside contentView, so only the background
        // and tip bar are painted here.
        if (showWholePage) {
            mPageAnim.onDraw(canvas)//绘制动画
        } else {
            // Order matters: the background is drawn first, so the tip bar lies on top of it.
            drawPageBackground(canvas)
            drawTipBar(canvas)
        }
    }

    /**
     * 绘制背景
     */
    fun drawPageBackground(canvas: Canvas?) {
        // A blank image path means a plain colour fill; otherwise the bitmap is stretched over the
        // whole view.
        if (pageStyle.imagePath.isBlank()) {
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
                // Until the bitmap is available, the colour fill stands in and the loader's
                // callback redraws the view.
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
        // Nothing is drawn when there is no bottom strip.
        if (minorAreaBottom > 0) {
            val info = dataProvider?.currentPage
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
            val textMarginHorizontal = dp2px(15, context)
            // The progress is formatted as a percentage with two decimals, such as 0.4567 becoming
            // 45.67%, and 0.0 when no page is loaded.
            val percent = DecimalFormat("0.00%").format(info?.progress ?: 0.0)
            val time = System.currentTimeMillis().toTime("HH:mm")
            // This is the battery charge in percent from 0 to 100; if the service cannot be read,
            // the icon is drawn empty.
            val batteryLevel = try {
                val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } catch (e: Exception) {
                0
            }
            //章节名可用的宽度
            val limitWidth =
                (mViewWidth.toFloat() - textMarginHorizontal * 4 - tipPaint.measureText(percent)) / 2f
            // The chapter name may use half of what remains after four margins and the percent
            // text; for example, with 1080 px width, 45 px margins and 100 px of percent text,
            // that is (1080 - 180 - 100) / 2 = 400 px.
            val buffer = StringBuffer()
            val title: String = info?.chapterName ?: ""
            val chapterNameWidth = tipPaint.measureText(title)
            if (chapterNameWidth < limitWidth) {
                buffer.append(title)
            } else {
                // The first guess at the cut point is clamped to length - 1 when it falls outside
                // the title; the loops below then correct it against the measured width.
                var end: Int = (title.length * chapterNameWidth / limitWidth).toInt()
                if (end < 0 || title.length <= end) {
                    end = title.length - 1 //截取从0到name.length()-1的字符串
                }
                val subWidth = limitWidth - tipPaint.measureText("..")
                // If the guess fits within the width left beside the dots, the cut grows one
                // character at a time until the next character would overflow; otherwise it
                // shrinks until the prefix fits.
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
                // The ellipsis is appended after the cut prefix, so the drawn name ends in three
                // dots.
                buffer.append(title.substring(0, end)).append("...")
            }
            //绘制电池
            tipPaint.style = Paint.Style.STROKE
            // This draws the battery outline, a 20 by 9 dp frame centred vertically in the bottom
            // strip, with its left edge at the text margin.
            canvas?.drawRect(
                Rect(
                    textMarginHorizontal,
                    (mViewHeight - (minorAreaBottom - batteryCanvasHeight) / 2f - batteryCanvasHeight).toInt(),
                    (textMarginHorizontal + batteryWidth).toInt(),
                    (mViewHeight - (minorAreaBottom - batteryCanvasHeight) / 2f).toInt()
                ), tipPaint
            )
            tipPaint.style = Paint.Style.FILL_AND_STROKE
            // This draws the battery's terminal, a 1 by 4 dp filled stub centred on the frame's
            // right edge.
            canvas?.drawRect(
                Rect(
                    (textMarginHorizontal + batteryWidth).toInt(),
                    (mViewHeight - (minorAreaBottom - batteryHeadHeight) / 2f - batteryHeadHeight).toInt(),
                    (textMarginHorizontal + batteryWidth + batteryHeadWidth).toInt(),
                    (mViewHeight - (minorAreaBottom - batteryHeadHeight) / 2f).toInt()
                ), tipPaint
            )
            tipPaint.style = Paint.Style.FILL
            // The fill width scales with charge; at 60 percent it covers 12 of the 20 dp.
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
            // The chapter name is right-aligned at the right margin, and all three texts share the
            // same baseline.
            canvas?.drawText(buffer.toString(), (mViewWidth - textMarginHorizontal).toFloat(), tipBottom, tipPaint)
            // 绘制页码百分比
            tipPaint.textAlign = Paint.Align.CENTER
            canvas?.drawText(
                percent, mViewWidth / 2f, tipBottom, tipPaint
            )

            // 绘制时间
            tipPaint.textAlign = Paint.Align.LEFT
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
        // This stops auto-scroll ticks, lets the controller go and cancels any pending long press
        // once the view leaves the window.
        autoScrollAnim?.cancel()
        autoScrollAnim = null
        dataProvider?.release()
        gestureJob?.cancel()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down point is stored here as well, because when intercepting is true the
                // down may go to a child and never reach onTouchEvent.
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                moved = false
                longPressed = false
                intercepting = mTouchListener!!.shouldIntercept()
                // When the listener declines, the down is claimed here and onTouchEvent then
                // refuses it because intercepting is false, so neither this view nor its children
                // handle the rest of the gesture.
                if (!intercepting) {
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val slop: Int = ViewConfiguration.get(context).scaledTouchSlop
                if (!moved) {
                    // The slop test matches the one in onTouchEvent, so a tap that stays within it
                    // keeps going to the children.
                    moved = abs(downX - ev.x) > slop || abs(downY - ev.y) > slop
                }
                if (moved) {
                    //移动后把本次事件当作按下交给onTouchEvent处理
                    ev.action = MotionEvent.ACTION_DOWN
                    onTouchEvent(ev)
                    return true
                }
            }
        }
        // After a long press the children are left to receive events, so a child such as a
        // selection view can keep the gesture.
        return if (longPressed) false else super.onInterceptTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewWidth = w
        mViewHeight = h
        // The flag is set before the rebuild, so setters called afterwards know the size is real.
        layoutReady = true
        rebuildPageAnim()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //防止多次手势冲突
        if (!intercepting) {
            // This matches the refusal set up in onInterceptTouchEvent for gestures the listener
            // declined.
            return false
        }
        // No gestures are handled while loading or in an error state, so the animation never
        // receives pages that are not ready.
        if (status != LoadState.SUCCESSFUL) {
            return false
        }
        super.onTouchEvent(event)
        // When the listener disabled touch at the down, later events of the gesture are consumed
        // but ignored.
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
                // A missing listener counts as enabled.
                touchEnabled = mTouchListener?.onTouch() ?: true

                // The animation receives the down before the long-press timer starts, so a drag
                // that follows continues from this point.
                mPageAnim.onTouchEvent(event)
                longPressed = false
                //长按事件
                // longPressed makes the matching UP return early and stops MOVE from driving the
                // page animation.
                gestureJob = GlobalScope.launch {
                    // The down position is passed as mutable references; the job is cancelled by
                    // UP, by a move past slop, or when the view is detached or recycled.
                    longPressCoroutine(Ref.IntRef().also { it.element = eventX }, Ref.IntRef().also { it.element = eventY })
                }
            }
            MotionEvent.ACTION_UP -> {
                // Lifting the finger before the long press fires cancels it; once it has fired,
                // the UP is swallowed.
                gestureJob?.cancel()
                if (longPressed) {
                    return true
                }
                if (!moved) {
                    //点击屏幕中间区域
                    if (touchArea == null) {
                        // The centre region covers x from 1/5 to 4/5 and y from 1/3 to 2/3 of the
                        // view; on 1080 by 1920 px that is 216 to 864 and 640 to 1280.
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
                // Taps outside the centre and drags both end in the animation, which decides
                // whether a turn completes.
                mPageAnim.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (!moved) {
                    moved =
                        abs(downX - event.x) > slop || abs(
                            downY - event.y
                        ) > slop
                }
                // Movement drives the turn only when it exceeds slop and no long press is active;
                // the first such move also cancels the long-press timer.
                if (moved && !longPressed) {
                    gestureJob?.cancel()
                    mPageAnim.onTouchEvent(event)
                }
            }
        }
        return true
    }

    //view发生变更，刷新页面
    fun refreshPages() {
        // In whole-page mode each page redraws itself and the animation drops its cached bitmaps
        // and takes the pages again; in scroll mode only this view's background and tip bar are
        // invalidated.
        if (showWholePage) {
            currentPage?.invalidate()
            prePages.forEach {
                it.invalidate()
            }
            nextPages.forEach {
                it.invalidate()
            }
            if (::mPageAnim.isInitialized) {
                mPageAnim.moveCacheToRecycled()
                mPageAnim.setPages(currentPage, prePages.firstOrNull(), nextPages.firstOrNull())
            }
        } else {
            invalidate()
        }
    }

    //把当前页和缓存页挂到控件上，并更新加载状态
    fun updatePages() {
        // This returns before touching status when no page is loaded.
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
            // Walking the children in reverse sorts them into pages already attached, which stay,
            // and leftovers to remove, so pages kept in the caches are not detached and added
            // again.
            for (i in childCount - 1 downTo 0) {
                if (shows.contains(getChildAt(i))) {
                    shows.remove(getChildAt(i))
                } else {
                    recycles.add(getChildAt(i))
                }
            }
            // Only pages not yet attached are added, each forced to fill the view with no top
            // margin.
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
            currentPage?.visibility = View.VISIBLE
            // Only the current page stays visible and active; cached neighbours stay attached but
            // hidden and paused until a turn brings one forward.
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i)
                if (child != currentPage) {
                    child.visibility = View.INVISIBLE
                    if (child is PageView) {
                        child.pause()
                    }
                }
            }
            // The animation is given the new pages before the leftovers are recycled.
            mPageAnim.setPages(currentPage, prePages.firstOrNull(), nextPages.firstOrNull())
            recycles.forEach {
                removeView(it)
                if (it is PageView) {
                    it.recycle()
                }
                // If the scroll container was among the leftovers, it is forgotten, so
                // applyScrollOffset builds a new one on the next scroll.
                if (it == contentView) {
                    contentView = null
                }
            }
            currentPage?.resume()
        } else {
            // In scroll mode the children are managed by applyScrollOffset, so only the animation
            // is updated.
            mPageAnim.setPages(currentPage, prePages.firstOrNull(), nextPages.firstOrNull())
        }
        // The status is derived from what was loaded: a visible page means SUCCESSFUL. A book that
        // has chapters but no visible page is treated as a network problem. With no chapters, a
        // connected device means the book itself failed; otherwise it is a network problem.
        if (currentPage?.pageInfo?.isPageVisible == true) {
            status = LoadState.SUCCESSFUL
        } else if (bookInfo != null && dataProvider!!.chapters.isNotEmpty()) {
            status = LoadState.NET_ERROR
        } else if (DeviceTool.checkConnectedNet(context)) {
            status = LoadState.BOOK_ERROR
        } else {
            status = LoadState.NET_ERROR
        }
    }

    /**
     * 调到指定章节指定位置
     */
    fun openPosition(chapterIndex: Int, wordIndex: Int) {
        // Marking a jump lets the loadChapter callback refresh the retypeset lock for the new
        // position.
        jumping = true
        loadChapter(chapterIndex, wordIndex, true)
    }

    /**
     * 加载书本，请在这里切换书籍
     */
    fun loadBook(bookId: Long, local: Boolean) {
        // The status changes to LOADING before the checks, so a missing controller or factory
        // throws with LOADING already reported.
        status = LoadState.LOADING
        if (dataProvider == null) {
            throw RuntimeException("dataProvider不能为null")
        } else if (extraViewFactory == null) {
            throw RuntimeException("extraViewFactory不能为null")
        }
        // The request is recorded first, so loadFromRecord can replay it if the load does not
        // finish.
        loadRecord.setLocalBook(bookId, local)
        dataProvider?.initByBookId(bookId) { success ->
            bookInfo = dataProvider?.book
            var chapterIndex = 0
            var wordIndex = 0
            // A failed or empty init still falls through to loadChapter(0, 0), which lets
            // updatePages report the error status.
            if (success && bookInfo != null) {
                loadRecord.reset()
                if (local) {
                    // 读取书籍记录的阅读位置
                    chapterIndex = dataProvider!!.book?.chapterIndexRecord ?: 0

                    wordIndex = dataProvider!!.book?.wordIndexRecord ?: 0

                    // A saved chapter index outside the chapter list restarts at the beginning,
                    // dropping the word position too.
                    if (chapterIndex < 0 || dataProvider!!.chapters.count() <= chapterIndex) {
                        chapterIndex = 0
                        wordIndex = 0
                    }
                }
            }
            // The jump flag is set in the callback as well, since openPosition is not used on this
            // path.
            jumping = true
            loadChapter(chapterIndex, wordIndex, true)
        }
    }

    /**
     * 加载书本，请在这里切换网络书籍
     */
    fun loadChapterByNetId(bookNetId: String, chapterNetId: String) {
        status = LoadState.LOADING
        if (dataProvider == null) {
            throw RuntimeException("dataProvider不能为null")
        } else if (extraViewFactory == null) {
            throw RuntimeException("extraViewFactory不能为null")
        }
        loadRecord.setNetChapter(bookNetId, chapterNetId)
        dataProvider?.initByBookNetId(bookNetId) { success ->
            bookInfo = dataProvider?.book
            var chapterIndex = 0
            val wordIndex = 0
            if (success && bookInfo != null) {
                loadRecord.reset()
                // indexOfFirst gives -1 when no chapter has the requested net id; the check below
                // turns that into chapter 0.
                chapterIndex = dataProvider!!.chapters.indexOfFirst { bean ->
                    bean.netId == chapterNetId
                }
            }
            // A failed init also leaves the index at 0 here, so the first chapter is requested.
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
        status = LoadState.LOADING
        if (dataProvider == null) {
            throw RuntimeException("dataProvider不能为null")
        } else if (extraViewFactory == null) {
            throw RuntimeException("extraViewFactory不能为null")
        }
        // This is the same flow as loadBook, but keyed by the net id; a local record restores the
        // saved chapter and word position.
        loadRecord.setNetBook(bookNetId, local)
        dataProvider?.initByBookNetId(bookNetId) { success ->
            bookInfo = dataProvider?.book
            var chapterIndex = 0
            var wordIndex = 0
            if (success && bookInfo != null) {
                loadRecord.reset()
                if (local) {
                    // 读取书籍记录的阅读位置
                    chapterIndex = dataProvider!!.book?.chapterIndexRecord ?: 0

                    wordIndex = dataProvider!!.book?.wordIndexRecord ?: 0

                    if (chapterIndex < 0 || dataProvider!!.chapters.count() <= chapterIndex) {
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
     * Hiding also pauses the page, so the live page is inactive while the animation draws its
     * bitmaps; in scroll mode nothing happens.
     */
    fun hideCurrentPage() {
        if (showWholePage) {
            currentPage?.let { current ->
                if (current.visibility == View.VISIBLE) {
                    current.visibility = View.INVISIBLE
                    currentPage?.pause()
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
        // A turn is allowed only when the current page shows content, a controller is attached and
        // a cached page exists on that side.
        currentPage?.let { current ->
            if (current.pageInfo!!.isPageVisible && dataProvider != null && nextPages.isNotEmpty()) {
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
        currentPage?.let { current ->
            if (current.pageInfo!!.isPageVisible && dataProvider != null && prePages.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun turnNextPage() {
        //切换到下一页
        if (hasNextPage()) {
            // The controller is advanced first; its return value says whether the new page starts
            // a different chapter.
            val chapterChanged = dataProvider!!.turnPageToForward()
            // The current page moves to the front of prePages. The list is capped at
            // readerConfig.pageCacheSize, and the oldest page is recycled.
            prePages.add(0, currentPage!!)
            if (prePages.size > readerConfig.pageCacheSize) {
                prePages.removeAt(prePages.size - 1).recycle()
            }
            // The controller is asked for the page after the first next page, which is the one
            // about to become current. For example, with nextPages = [n1], n2 is appended, n1 is
            // removed and becomes current, and nextPages is left as [n2].
            val pageInfo: PageInfo? = dataProvider!!.findNextPage(nextPages.first().pageInfo!!)
            var view: PageView? = null
            if (pageInfo != null) {
                view = createPageView(pageInfo)
            }
            if (view != null) {
                view.drawIfSpaceAvailable()
                nextPages.add(view)
            }
            val next = nextPages.removeAt(0)
            // chapterInfo follows the turn only when the new page shows content and the controller
            // reported a chapter change.
            if (next.pageInfo!!.isPageVisible && chapterChanged) {
                chapterInfo = dataProvider!!.currentChapter
            }
            currentPage = next
            updatePages()
        }
    }

    fun turnPrePage() {
        //切换到上一页
        if (hasPrePage()) {
            val chapterChanged = dataProvider!!.turnPageToBackward()
            // This is the mirror of turnNextPage. The current page joins the front of nextPages,
            // which is capped at readerConfig.pageCacheSize, and the list of earlier pages is extended when the
            // provider has one.
            nextPages.add(0, currentPage!!)
            if (nextPages.size > readerConfig.pageCacheSize) {
                nextPages.removeAt(nextPages.size - 1).recycle()
            }
            // Mirroring turnNextPage, the page before prePages.first() is appended, and the first
            // entry then becomes current.
            val pageInfo: PageInfo? = dataProvider!!.findPrevPage(prePages.first().pageInfo!!)
            var view: PageView? = null
            if (pageInfo != null) {
                view = createPageView(pageInfo)
            }
            if (view != null) {
                view.drawIfSpaceAvailable()
                prePages.add(view)
            }
            val pre = prePages.removeAt(0)
            if (pre.pageInfo!!.isPageVisible && chapterChanged) {
                chapterInfo = dataProvider!!.currentChapter
            }
            currentPage = pre
            updatePages()
        }
    }

    fun rebuildPageAnim() {
        // The previous animation is kept so that its state can be moved into the new one.
        val tmpPageAnim = if (::mPageAnim.isInitialized) mPageAnim else null
        if (readerConfig.autoRead) {
            // Scroll-style modes draw through child views, which changes how createPageView sizes
            // pages and what onDraw paints.
            showWholePage = false
            // Auto read always scrolls vertically, whatever turn mode is configured. Its height
            // leaves out the notch and the top and bottom info strips.
            mPageAnim = ScrollPageTurn(
                mViewWidth,
                (mViewHeight - notchHeight - minorAreaTop - minorAreaBottom).toInt(),
                this,
                onPageTurn,
                onPageScroll
            )
        } else {
            when (readerConfig.pageAnim) {
                PageTurnMode.SCROLL -> {
                    showWholePage = false
                    mPageAnim = ScrollPageTurn(
                        mViewWidth,
                        (mViewHeight - notchHeight - minorAreaTop - minorAreaBottom).toInt(),
                        this,
                        onPageTurn,
                        onPageScroll
                    )
                }
                else -> {
                    showWholePage = true
                    // The read engine has a cover turn, a slide turn and an instant turn; the
                    // simulation mode uses the cover turn.
                    mPageAnim = when (readerConfig.pageAnim) {
                        PageTurnMode.COVER, PageTurnMode.SIMULATION -> {
                            CoverPageAnim(mViewWidth, mViewHeight, this, onPageTurn)
                        }
                        PageTurnMode.SLIDE -> {
                            CoverPageTurn(mViewWidth, mViewHeight, this, onPageTurn)
                        }
                        else -> CoverPageAnimation(mViewWidth, mViewHeight, this, onPageTurn)
                    }
                }
            }
        }
        // Every branch creates a new instance, so this runs on every rebuild after the first.
        if (tmpPageAnim != null && tmpPageAnim != mPageAnim) {
            // The old animation stops its coroutines and hands its pages and bitmaps to the new
            // one.
            tmpPageAnim.recycle(false)
            mPageAnim.copyStateFrom(tmpPageAnim)
            // Switching between scroll and whole-page modes reloads the chapter, because existing
            // PageViews were built with the other mode's size and margins.
            if ((tmpPageAnim is ScrollPageTurn) != (mPageAnim is ScrollPageTurn)) {
                reloadCurrentChapter()
            }
        }
    }

    fun applyScrollOffset(animate: Boolean, offset: Int) {
        // The first scroll creates a container placed below the top strip and notch and sized to
        // the content area. Every other child, meaning the whole-page PageViews, is removed and
        // recycled, so only the container remains.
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
            // A 60 px top strip with an 80 px notch puts the container's top at 140 px.
            lp.topMargin = (minorAreaTop + notchHeight).toInt()
            lp.width = mViewWidth
            lp.height = (mViewHeight - minorAreaTop - minorAreaBottom - notchHeight).toInt()
            contentView!!.layoutParams = lp
            addView(contentView)
            val list = ArrayList<View>()
            // The container is skipped in the removal list, so it is the only child that survives.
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
        if (mPageAnim is ScrollPageTurn) {
            // The animate path sets each page to the given offset absolutely and re-parents pages
            // after a load or turn; the other path adds the offset to the pages' current
            // positions.
            if (animate) {
                val recycles = ArrayList<View>()
                val shows = ArrayList<View>()
                if (currentPage != null) {
                    shows.add(currentPage!!)
                }
                if (nextPages.isNotEmpty()) {
                    shows.add(nextPages[0])
                }
                // As in updatePages, children still wanted stay in the container and the rest are
                // collected for removal.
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
                        // The current page hangs from the container's bottom, and the negative
                        // offset pushes it upward. For example, offset -300 gives bottomMargin
                        // 300, lifting the page 300 px.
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
                            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            lp.topMargin = 0
                            lp.bottomMargin = -(currentPage?.offset ?: 0)
                            currentPage?.layoutParams = lp
                            currentPage?.resume()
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
                            // The next page starts one content height below the top, moved by the
                            // same offset, so it begins exactly where the current page ends. With
                            // 1720 px height and offset -300, the top margin is 1420.
                            lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            lp.topMargin =
                                (mViewHeight - notchHeight - minorAreaTop - minorAreaBottom + nextPages[0].offset).toInt()
                            lp.bottomMargin = 0
                            nextPages[0].layoutParams = lp
                            nextPages[0].resume()
                        }
                    } else {
                        // Any other child is hidden, and paused if it is a page.
                        if (contentView!!.getChildAt(i) is PageView) {
                            contentView!!.getChildAt(i).visibility = View.INVISIBLE
                            (contentView!!.getChildAt(i) as PageView).pause()
                        } else {
                            contentView!!.getChildAt(i).visibility = View.INVISIBLE
                        }
                    }
                }
                //end animate
                recycles.forEach {
                    contentView?.removeView(it)
                    // Removed pages are recycled only if no cache list still holds them, since
                    // cached pages may be shown again after a turn.
                    if (it is PageView && it != currentPage && !prePages.contains(it) && !nextPages.contains(it)) {
                        it.recycle()
                    }
                }
            } else {
                // This is the drag path: each call adds a delta to the stored offsets and
                // repositions the two pages with the same bottom and top gravity as above.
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
                        current.resume()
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
                        nextPages[0].resume()
                    }
                }
            }
        }
    }

    fun tryTurnNext(): Boolean {
        // Programmatic turns work only in whole-page modes; in scroll modes the host is told the
        // turn is not possible.
        return if (showWholePage && hasNextPage()) {
            invalidateTurn(Direction2.NEXT)
            true
        } else {
            onTurnPageUnable?.invoke(true)
            false
        }
    }

    fun tryTurnPre(): Boolean {
        return if (showWholePage && hasPrePage()) {
            invalidateTurn(Direction2.PRE)
            true
        } else {
            onTurnPageUnable?.invoke(false)
            false
        }
    }

    fun invalidateTurn(direction: Direction2) {
        abortAnimation()
        // A turn is started as a synthetic touch at the bottom corner: the right edge for next,
        // the left edge for previous.
        val x = if (direction == Direction2.NEXT) mViewWidth.toFloat() else 0f
        val y = mViewHeight.toFloat()
        mPageAnim.startTouch(x, y)
        mPageAnim.updateTouch(x, y)
        // The touch is still fed to the animation when there is no page that way; only the
        // direction and the redraw are skipped.
        if (direction == Direction2.NEXT && !hasNextPage()) return
        if (direction == Direction2.PRE && !hasPrePage()) return
        mPageAnim.direction = direction
        mPageAnim.invalidatePage()
        postInvalidate()
    }

    /**
     * Whichever animation type is active has its running scroll stopped; the safe casts ignore the
     * type that does not apply.
     */
    fun abortAnimation() {
        (mPageAnim as? BasePageAnimation)?.abortScroll()
        (mPageAnim as? ScrollPageTurn)?.stopScroll()
    }

    fun reloadCurrentChapter() {
        // This runs only when loadRecord reports empty; otherwise a request is still on record and
        // loadFromRecord is the path that repeats it.
        if (loadRecord.empty) {
            val currentChapter = dataProvider?.currentChapter
            val list = dataProvider?.chapters
            // The chapter index is found by searching the controller's list for its current
            // chapter; when it is not found or the list is missing, the first chapter is used.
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
    fun loadFromRecord() {
        // A recorded book request is replayed in the same form it was made: by local id, by net
        // book id, or by net book and chapter id.
        if (!loadRecord.empty) {
            if (loadRecord.bookId != null) {
                loadBook(loadRecord.bookId!!, loadRecord.local)
            } else if (loadRecord.bookNetId.isNullOrEmpty()) {
            } else if (loadRecord.chapterNetId.isNullOrEmpty()) {
                loadBookByNetId(loadRecord.bookNetId!!, loadRecord.local)
            } else {
                loadChapterByNetId(loadRecord.bookNetId!!, loadRecord.chapterNetId!!)
            }
        } else if (!loadRecord.dirty) {
            // Without a book request, the chapter arguments stored by loadChapter's setRange are
            // passed back to loadChapter.
            loadChapter(loadRecord.startIndex, loadRecord.endIndex, reset = loadRecord.hasMore)
        } else {
            // A dirty record reloads the current chapter at the start of the current page, with
            // reset.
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
        // Status goes to LOADING for every chapter load, so touches are refused until updatePages
        // sets the result.
        status = LoadState.LOADING
        // The request is recorded before loading, so loadFromRecord can retry it; a visible result
        // clears the record in the callback.
        loadRecord.setRange(chapterIndex, offset, reset)
        // An index outside the chapter list leaves chapterInfo null until the callback sets it
        // from the controller.
        try {
            chapterInfo = dataProvider!!.chapters[chapterIndex]
        } catch (e: Exception) {
            chapterInfo = null
        }
        dataProvider?.getDesignatedLocationInfo(chapterIndex, offset, reset) { pageInfo, prePages, nextPages ->
            if (pageInfo.isPageVisible) {
                loadRecord.reset()
            }
            chapterInfo = dataProvider!!.currentChapter
            if (jumping) {
                // Assigning true again runs the setter, which records the start of the
                // controller's new current page as the locked position after a jump.
                if (reTypesetLock) {
                    reTypesetLock = true
                }
                jumping = false
            }
            // The lambda parameters shadow the cache fields, which is why the fields are reached
            // through this@ReaderView.
            currentPage = createPageView(pageInfo)
            // Both caches are rebuilt from scratch; old pages still attached are recycled by
            // updatePages when they are not in the new lists.
            this@ReaderView.prePages.clear()
            prePages.forEach {
                val view = createPageView(it)
                view.drawIfSpaceAvailable()
                this@ReaderView.prePages.add(view)
            }
            this@ReaderView.nextPages.clear()
            nextPages.forEach {
                val view = createPageView(it)
                view.drawIfSpaceAvailable()
                this@ReaderView.nextPages.add(view)
            }
            updatePages()
            // In scroll mode the new pages are moved into the container and placed at offset zero.
            if (mPageAnim is ScrollPageTurn) {
                applyScrollOffset(true, 0)
            }
        }
    }

    override fun computeScroll() {
        // The framework calls this while drawing, which gives the animation one step per frame.
        mPageAnim.startAnimation()
        super.computeScroll()
    }

    fun pauseAutoScroll() {
        // Pausing keeps the animator's position; on resume, the ±2500 filter drops any jump in dv
        // caused by the gap.
        autoScrollAnim?.pause()
    }

    fun resumeAutoScroll() {
        autoScrollAnim?.resume()
    }

    //页面不可见时暂停当前页的附加视图
    fun pausePageViews() {
        currentPage?.pause()
    }

    fun onResume() {
        currentPage?.resume()
    }

    fun isLayoutReady(): Boolean {
        return layoutReady
    }

    fun createPageView(pageInfo: PageInfo?): PageView {
        // Whole-page views fill the entire view with the edge margins and start invisible;
        // updatePages decides which one is shown.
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
                // The page stays hidden until updatePages makes the current one visible.
                this.visibility = View.INVISIBLE
            }
        } else {
            PageView(readerConfig, context).apply {
                minorAreaTop = 0f
                minorAreaBottom = 0f
                minorAreaLeft = 0f
                minorAreaRight = 0f
                wordPaddingLeft = this@ReaderView.wordPaddingLeft
                wordPaddingRight = this@ReaderView.wordPaddingRight
                notchHeight = 0f
                // Scroll-mode pages are sized to the content area with no margins, because the
                // container already sits below the top strip and notch; on 1080 by 1920 px with 60
                // px strips and an 80 px notch, that is 1080 by 1720.
                mViewWidth =
                    (this@ReaderView.mViewWidth - this@ReaderView.minorAreaLeft - this@ReaderView.minorAreaRight).toInt()
                mViewHeight =
                    (this@ReaderView.mViewHeight - this@ReaderView.minorAreaTop - this@ReaderView.minorAreaBottom - this@ReaderView.notchHeight).toInt()
                showWholePage = this@ReaderView.showWholePage
                bookInfo = this@ReaderView.bookInfo
                this.pageInfo = pageInfo
                extraViewFactory = this@ReaderView.extraViewFactory
            }
        }
    }

    fun openPositionOf(x: Int, y: Int) {
        "长按事件".print()
    }

    // A fixed-size page preview inside a list item (the exclusive-books list), as opposed to the full reader.
    private var recyclerListMode = false

    /**
     * onTurnPageOffset reads this flag, so it must be set before that call.
     */
    fun setRecyclerListMode(listMode: Boolean) {
        recyclerListMode = listMode
    }

    /**
     * Opens the book at its page offset: the reading record's position in the full reader, the
     * provider's own location (the chapter it was handed) for a list preview.
     */
    fun onTurnPageOffset(bookId: String) = loadBookByNetId(bookId, !recyclerListMode)

    /** The list recycles the item's holder: the provider lets go of this view until a bind attaches it again. */
    fun recycle() {
        dataProvider?.release()
        gestureJob?.cancel()
    }
}
