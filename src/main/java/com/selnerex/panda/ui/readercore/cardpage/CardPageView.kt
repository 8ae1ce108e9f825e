/*
 * Hosts a card-style reader page: it owns one page-turn animation view and a page loader, and
 * routes touches between the animation, text-selection children and the parent. Size arrives first
 * through onSizeChanged, which lets the loader prepare its display; setPageMode then builds the
 * animation, and drawCurPage or drawNextPage ask the loader to render into the animation's next
 * page. The animation reports back through mPageAnimListener, which asks the loader for previous
 * or next pages and hands each newly shown page to the loader. Touch handling keeps its gesture
 * state in shared fields, and a delayed task on the main thread marks a long press.
 */
package com.selnerex.panda.ui.readercore.cardpage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.ThreadPool
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.utils.foreach

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.atomic.AtomicReference

@SuppressLint("ClickableViewAccessibility")
class CardPageView : FrameLayout {
    /**
     * Zero until the first nonzero size; onSizeChanged and setPageMode both use zero to mean no
     * layout yet.
     */
    private var mViewWidth = 0
    private var mViewHeight = 0
    var mPageAnim: CardSimulationPageAnim? = null
    private var mPageLoader: CardNetPageLoader? = null
    private var mStartX = 0
    private var mStartY = 0
    /**
     * Set once by the first size change; drawNextPage does nothing until it is true.
     */
    var isPrepare = false
        private set
    private var isMove = false
    private var isLongClick = false

    private var mTouchListener: TouchListener? = null
    var turnThePage = false

    /**
     * 是否允许处理触摸
     */
    private var canTouch = true
    /**
     * Chosen on each ACTION_DOWN by TouchListener.shouldIntercept; when false, onTouchEvent
     * declines the whole gesture.
     */
    private var canTouchIntercept = true
    var canScrollHorizontally = false
    /**
     * Holds the pending long-press task; DisposableHelper.set disposes whatever it held before, so
     * each replacement or null cancels the previous timer.
     */
    private val longClick: AtomicReference<Disposable> =
        AtomicReference<Disposable>()
    /**
     * 动画监听类
     */
    private val mPageAnimListener = object : CardPageAnimation.OnPageChangeListener {
        // Baseline for skipping repeat notifications; it also backs getPagePosition.
        var lastTxtPage: CardTxtPage? = null
        override fun hasPrev(prevToLoad: Boolean, page: CardTxtPage?): Boolean {
            return hasPrevPage(prevToLoad, true, page)
        }

        override fun hasNext(nextToLoad: Boolean, page: CardTxtPage?): Boolean {
            return hasNextPage(nextToLoad, true, page)
        }

        override fun pageCancel(curPageOnTouch: Boolean) {
            this@CardPageView.pageCancel(curPageOnTouch)
        }

        override fun onShowPage(show: CardTxtPage?) {
            LogUtils.logd("current:$show last:$lastTxtPage")
            // A page counts as new only if chapterIndex, position or contentType differs from the
            // last one; for example, the same chapter and position with a different contentType is
            // still passed to the loader. A copy is kept as the baseline.
            if (show != null) {
                if (lastTxtPage != null && show.chapterIndex == lastTxtPage?.chapterIndex) {
                    if (show.position == lastTxtPage?.position) {
                        if (show.contentType == lastTxtPage?.contentType) {
                            return
                        }
                    }
                }
                lastTxtPage = show.copy()
                mPageLoader?.onShowPage(show)
            } else {
                // With no page to show, an open chapter is reloaded at the loader's chapter
                // position.
                if (mPageLoader?.isChapterOpen()!!) {
                    mPageLoader?.getChapterPos()?.let { chapterPos ->
                        mPageLoader?.skipToChapter(chapterPos, false)
                    }
                }
            }
        }
    }

    constructor(context: Context) : this(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first nonzero size is taken; later size changes leave the stored size and the
        // loader untouched. PageStyle.rect is filled from this view's drawing rect as a shared
        // side effect.
        if (mViewWidth == 0 || mViewHeight == 0) {
            getDrawingRect(PageStyle.rect)
            mViewWidth = w
            mViewHeight = h
            isPrepare = true
            // If no loader exists yet, getPageLoader calls prepareDisplay once it creates one.
            if (mPageLoader != null) {
                mPageLoader?.prepareDisplay(w, h)
            }
        }
    }

    internal fun setPageMode() {
        // Needs a known size, because the animation is built with the stored width and height.
        if (mViewWidth == 0 || mViewHeight == 0) {
            return
        }
        removeAllViews()
        LogUtils.logd("回收 mPageAnim:$mPageAnim")
        // The old animation is recycled before a new one replaces it as the only child.
        if (mPageAnim != null) {
            mPageAnim?.recycle()
        }
        mPageAnim = CardSimulationPageAnim(
            mViewWidth, mViewHeight, context, mPageAnimListener
        )
        LogUtils.logd("新 mPageAnim:$mPageAnim")
        addView(mPageAnim, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Layout is requested after the current pass, once the new child has been added.
        post { requestLayout() }
    }

    fun setPageStyle(pageStyle: CardPageStyle) {
        pageStyle.setBackground(this)
        // The three animation pages exist only after setPageMode; before that these calls receive
        // null.
        pageStyle.setBackground(mPageAnim?.getBackgroundPage())
        pageStyle.setBackground(mPageAnim?.getCurrentPage())
        pageStyle.setBackground(mPageAnim?.getNextPage())
    }

    fun drawNextPage() {
        if (!isPrepare) {
            return
        }
        // The animation changes page first, and the loader then draws into the page the animation
        // now reports as next; the loader must be set or the !! throws.
        mPageAnim?.changePage()
        val pageLoader = mPageLoader!!
        getNextPage()?.let { pageLoader.drawPage(it, false) }
    }

    fun drawCurPage(isUpdate: Boolean) {
        LogUtils.logd(
            "isPrepare:" + isPrepare + " isUpdate:" + isUpdate + " "
        )

        // When the animation asks for a text-page reset, the next page's text page is set to
        // chapter 0 and content type 4 before it is drawn.
        if (mPageAnim != null && mPageAnim?.isResetTextPage()!! && getNextPage() != null && getNextPage()?.txtPage != null) {
            getNextPage()?.txtPage!!.chapterIndex = 0
            getNextPage()?.txtPage!!.contentType = 4
        }
        if (getNextPage() == null) {
            return
        }
        // The animation's next page is the drawing target even for the current page; isUpdate is
        // passed through to the loader unchanged.
        mPageLoader?.drawPage(getNextPage()!!, isUpdate)
        LogUtils.logd("drawCurPage:${getNextPage()?.txtPage}")
    }

    fun getNextPage(): CardTextPageView? {
        return mPageAnim?.getNextPage()
    }

    fun pageCancel(isCancelPageCallback: Boolean) {
        mPageLoader!!.pageCancel(isCancelPageCallback)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // A new gesture resets the start point and the move and long-press flags. If the
            // listener refuses interception, the whole gesture is taken here, and onTouchEvent
            // then returns false so neither the children nor this view handles it.
            MotionEvent.ACTION_DOWN -> {
                mStartX = ev.x.toInt()
                mStartY = ev.y.toInt()
                isMove = false
                isLongClick = false
                canTouchIntercept = mTouchListener!!.shouldIntercept()
                if (!canTouchIntercept) {
                    LogUtils.logd("reader_touch", "Intercept====ACTION_DOWN" + true)
                    return true
                }
                LogUtils.logd("reader_touch", "Intercept====ACTION_DOWN" + false)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val distanceX = Math.abs(endX - mStartX)
                val distanceY = Math.abs(endY - mStartY)
                val viewConfiguration = ViewConfiguration.get(context)
                val touchSlop = viewConfiguration.scaledTouchSlop
                // Once a move is detected it stays set for the gesture. For example, with a slop
                // of 8 px, dx 12 and dy 3 set isMove, and because dx is larger the parent is told
                // not to intercept.
                if (!isMove) {
                    // Movement beyond the touch slop counts as a move.
                    isMove = distanceX > touchSlop || distanceY > touchSlop
                }
                if (distanceX > distanceY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                // At the first real move the event is rewritten as ACTION_DOWN and fed to
                // onTouchEvent, so the animation and the start point begin from here. Returning
                // true then takes the rest of the gesture from the children.
                if (isMove) {
                    ev.action = MotionEvent.ACTION_DOWN
                    onTouchEvent(ev)
                    return true
                }
                LogUtils.loge("reader_touch", "Intercept====ACTION_MOVE" + false)
            }
        }
        LogUtils.loge("reader_touch", "Intercept====end" + (!isLongClick && super.onInterceptTouchEvent(ev)))
        // While a long press is active the children keep the gesture.
        return if (!isLongClick) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Mirrors the refused interception from ACTION_DOWN, so the gesture falls through to the
        // parent.
        if (!canTouchIntercept) {
            return false
        }
        super.onTouchEvent(event)
        // If the listener returned false on DOWN, every later event of that gesture is swallowed
        // and the long-press timer is dropped.
        if (!canTouch && event.action != MotionEvent.ACTION_DOWN) {
            DisposableHelper.set(longClick, null)
            return true
        }
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = x
                mStartY = y
                isMove = false
                canTouch = mTouchListener!!.onTouch()
                mPageAnim?.handleTouchEvent(event)
                isLongClick = false
                // After the system long-press timeout, unless cancelled by a move, UP or CANCEL
                // first, the task marks the gesture as a long press and sends the DOWN coordinates
                // to the selection children.
                val task = ThreadPool.submit(AndroidSchedulers.mainThread(), {
                    LogUtils.logd("reader_touch", "touch====ACTION_DOWN触发长按事件")
                    LogUtils.logd("触发长按事件")
                    isLongClick = true
                    onLongClick(this, x, y)
                }, ViewConfiguration.getLongPressTimeout().toLong())
                DisposableHelper.set(longClick, task)
                LogUtils.logd("reader_touch", "touch====ACTION_DOWN没长按")
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                val distanceX = Math.abs(endX - mStartX)
                val distanceY = Math.abs(endY - mStartY)
                val viewConfiguration = ViewConfiguration.get(context)
                val touchSlop = viewConfiguration.scaledTouchSlop
                if (!isMove) {
                    isMove = distanceX > touchSlop || distanceY > touchSlop
                }
                // turnThePage is sticky: once a horizontal-dominant move is seen, the parent stays
                // blocked for the rest of the gesture even if later moves are vertical, until UP
                // or CANCEL clears it.
                if (distanceX > distanceY || turnThePage) {
                    turnThePage = true
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                // Only a real move that started before any long press cancels the timer and drives
                // the animation.
                if (isMove && !isLongClick) {
                    DisposableHelper.set(longClick, null)
                    mPageAnim?.handleTouchEvent(event)
                    LogUtils.logd("reader_touch", "touch====ACTION_MOVEfanye")
                }
                LogUtils.logd("reader_touch", "touch====ACTION_MOVE" + "都没进去")
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                DisposableHelper.set(longClick, null)
                // A long press consumes the release, so the animation never sees this UP.
                if (isLongClick) {
                    LogUtils.logd("reader_touch", "touch====ACTION_UP" + "长按")
                    //重置Touch事件
                    return true
                }
                // A tap first dismisses any shown selection; only if none was shown do the
                // children get the click. Either one consumes the event.
                if (!isMove) {
                    if (dismissSelectTxtPop(this, x, y)) {
                        LogUtils.logd("reader_touch", "touch====ACTION_UP" + "dismissSelectTxtPop")
                        return true
                    }
                    if (onClick(this, x, y)) {
                        LogUtils.logd("reader_touch", "touch====ACTION_UP" + "onClick")
                        return true
                    }
                    LogUtils.logd("reader_touch", "touch====ACTION_UP" + "==!isMove===" + !isMove)
                }
                // While any selection is shown, the UP of a tap is kept from the animation; a drag
                // always gets its UP.
                if (isMove || !isShowSelect(this)) {
                    //将拖动的和动画,触发revert
                    mPageAnim?.handleTouchEvent(event)
                    LogUtils.logd("reader_touch", "touch====ACTION_UP" + "handleTouchEvent")
                }
                // Cleared here so the next gesture starts without the horizontal lock.
                turnThePage = false
                LogUtils.logd("reader_touch", "touch====ACTION_UP" + "都没进去")
            }
        }
        return true
    }

    /**
     * Supplied through setTouchListener; onTouch and shouldIntercept are called with !!, so a
     * listener must be set before the first touch.
     */
    open interface TouchListener {
        fun center()
        fun onTouch(): Boolean

        /**
         * 有一些情况不想拦截
         */
        fun shouldIntercept(): Boolean
    }

    /**
     * Walks the whole child tree recursively and reports whether any SelectTextListener is showing
     * a selection; it does not stop at the first match.
     */
    private fun isShowSelect(viewGroup: ViewGroup = this): Boolean {
        var show = false
        foreach(viewGroup) { childView, _ ->
            if (childView is SelectTextListener) {
                if (childView.isShowSelect()) {
                    show = true
                }
            } else if (childView is ViewGroup) {
                if (isShowSelect(childView)) {
                    show = true
                }
            }
        }
        return show
    }

    /**
     * 隐藏选择文本的弹窗
     */
    private fun dismissSelectTxtPop(viewGroup: ViewGroup, x: Int, y: Int): Boolean {
        var show = false
        foreach(viewGroup) { childView, _ ->
            inRangeOfView(childView, x, y)
            if (childView is SelectTextListener) {
                if (childView.isShowSelect()) {
                    childView.dismiss()
                    show = true
                }
            } else if (childView is ViewGroup) {
                if (dismissSelectTxtPop(childView, x, y)) {
                    show = true
                }
            }
        }
        return show
    }

    interface SelectTextListener {
        fun isShowSelect(): Boolean
        fun dismiss()
        fun onClick(x: Int, y: Int): Boolean
        fun onLongClick(x: Int, y: Int)
    }

    /**
     * Only visible children whose hit rect contains the point are visited. The point is shifted
     * into the child's space using mTouchFrame, which inRangeOfView has just filled with that
     * child's hit rect: a child at left 20, top 100 tapped at (50,130) gets (30,30). The result is
     * true if any child handled it.
     */
    private fun onClick(viewGroup: ViewGroup, x: Int, y: Int): Boolean {
        var show = false
        foreach(viewGroup) { childView, _ ->
            val inRange = inRangeOfView(childView, x, y)
            if (inRange && childView is SelectTextListener) {
                if (childView.onClick(x - mTouchFrame.left, y - mTouchFrame.top)) {
                    show = true
                }
            } else if (inRange && childView is ViewGroup) {
                if (onClick(childView, x - mTouchFrame.left, y - mTouchFrame.top)) {
                    show = true
                }
            }
        }
        return show
    }

    /**
     * Listeners under the point get the press in their own coordinates, using the child's left and
     * top; listeners elsewhere lose their selection. Recursion goes only into view groups under
     * the point.
     */
    private fun onLongClick(viewGroup: ViewGroup, x: Int, y: Int) {
        foreach(viewGroup) { childView, _ ->
            val inRange = inRangeOfView(childView, x, y)
            if (childView is SelectTextListener) {
                if (inRange) {
                    childView.onLongClick(x - childView.left, y - childView.top)
                } else {
                    childView.dismiss()
                }
            } else if (inRange && childView is ViewGroup) {
                onLongClick(childView, x - childView.left, y - childView.top)
            }
        }
    }

    /**
     * A single rect reused for every hit test; onClick reads it right after inRangeOfView, so that
     * order must stay.
     */
    private val mTouchFrame = Rect()

    private fun inRangeOfView(view: View, x: Int, y: Int): Boolean {
        val frame = mTouchFrame
        // getHitRect gives the child's bounds in this parent's coordinates, so x and y must be in
        // the same space; views that are not visible never match.
        if (view.visibility == VISIBLE) {
            view.getHitRect(frame)
            // if the view is currently gone, we won't dispatch
            return frame.contains(x, y)
        }
        return false
    }

    fun abortAnimation() {
        mPageAnim?.abortAnim()
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // When the flag is set, this view reports horizontal scrollability in both directions, so
        // parents that check children before taking a horizontal drag leave it here.
        return if (canScrollHorizontally) {
            true
        } else super.canScrollHorizontally(direction)
    }

    override fun computeScroll() {
        // The animation advances its scroll on every frame the framework computes.
        mPageAnim?.scrollAnim()
        super.computeScroll()
    }

    fun isRunning(): Boolean {
        return mPageAnim?.isRunning() == true
    }

    /**
     * 上一章是否加载成功 ,是否有上一页
     */
    fun hasPrevPage(
        prevToLoad: Boolean,
        fromUser: Boolean = true,
        nextCurTxtPage: CardTxtPage? = null
    ): Boolean {
        // The loader must be set; fromUser defaults to true, which is also what the animation
        // listener passes.
        return mPageLoader!!.prev(prevToLoad, fromUser, nextCurTxtPage)
    }

    /**
     * 下一章是否加载成功,是否有下一页
     */
    fun hasNextPage(
        nextToLoad: Boolean,
        fromUser: Boolean = true,
        nextCurTxtPage: CardTxtPage? = null
    ): Boolean {
        // Status 10 makes the loader reload the current chapter and reports true; status 4 reports
        // false without asking the loader; any other status defers to the loader's next.
        return if (mPageLoader?.getPageStatus() == 10) {
            //错误不进行章节转换
            mPageLoader?.loadCurrentChapter(true)
            true
        } else if (mPageLoader?.getPageStatus() == 4) {
            //已完结不进行章节转换
            false
        } else {
            mPageLoader!!.next(nextToLoad, fromUser, nextCurTxtPage)
        }
    }

    fun getPageLoader(bookId: String): CardPageLoader {
        // A new loader replaces any previous one on each call, and it gets the display size at
        // once if a size is already known.
        mPageLoader = CardNetPageLoader(this, bookId)
        if (mViewWidth != 0 || mViewHeight != 0) {
            mPageLoader?.prepareDisplay(mViewWidth, mViewHeight)
        }
        return mPageLoader!!
    }

    fun setPageLoader(loader: CardPageLoader?) {
        // The cast needs a CardNetPageLoader; null or any other type throws.
        this.mPageLoader = loader as CardNetPageLoader
    }

    override fun toString(): String {
        return "PageView(mPageAnim=$mPageAnim, mPageLoader=$mPageLoader) ${super.toString()}"
    }

    // 取消动画，初始化到当前页
    fun resetPage() {
        // Resets the animation to its current page and then recycles it.
        mPageAnim?.resetPage()
        mPageAnim?.recycle()
    }

    // 回收动画
    fun recycle() {
        mPageAnim?.recycle()
    }

    fun setTouchListener(mTouchListener: TouchListener) {
        this.mTouchListener = mTouchListener
    }

    fun getPagePosition(): Int? {
        // Null until onShowPage has accepted a page.
        return mPageAnimListener.lastTxtPage?.position
    }

    companion object {
        private const val TAG = "BookPageWidget"
    }
}
