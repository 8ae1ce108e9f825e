/*
 * Abstract base for horizontal card page turns that owns two CardTextPageView children and swaps
 * their roles through changePage. handleTouchEvent sets the start point on down. On the first real
 * move it fixes the direction, asking the listener whether a page exists. Later moves set
 * isCancel, and on up it starts the animation. scrollAnim feeds scroller positions back as touch
 * points. While isRunning, onDraw calls the subclass's drawMove; otherwise it calls drawStatic and
 * reports the visible page to the listener.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ui.readercore.cardpage.CardPageAnimation
import com.selnerex.panda.ui.readercore.cardpage.CardTextPageView
import kotlin.math.abs

/**
 * 可水平滑动翻页的动画抽象类
 */
abstract class CardHorizonPageAnim (viewWidth: Int, viewHeight: Int, marginWidth: Int, marginHeight: Int
                                    , context: Context, listener: CardPageAnimation.OnPageChangeListener)
    : CardPageAnimation(viewWidth, viewHeight, marginWidth, marginHeight, context, listener){
    constructor(
            viewWidth: Int,
            viewHeight: Int,
            view: Context,
            listener: CardPageAnimation.OnPageChangeListener
    ) : this(viewWidth, viewHeight, 0, 0, view, listener)
    companion object {
        private const val TAG = "HorizonPageAnim"
    }
    /**
     * Recomputed on each move after the first, from whether the finger went against the turn
     * direction since the previous move. Subclasses read it to choose which page to show.
     */
    var isCancel = false//是否取消翻页，默认false
    private var isNext = false //是否是下一页
    /**
     * Set when the listener reports no page in the dragged direction; it stops startAnim on up and
     * is cleared on down.
     */
    private var noNext = false // 是否没有下一页，默认是false
    /**
     * Becomes true once the horizontal distance from the start exceeds twice the touch slop, and
     * stays true until the next down.
     */
    private var isMove = false
    var isResetTextPage = false
    /**
     * Last processed move position; both being 0 marks the first move after a down.
     */
    private var mMoveX = 0
    private var mMoveY = 0
    /**
     * Created in init and swapped by changePage, so each field names a role, not a fixed view.
     */
    var curTextPage: CardTextPageView
    var nextTextPage: CardTextPageView
    init {
        curTextPage = CardTextPageView.create(context)
        nextTextPage = CardTextPageView.create(context)
    }

    /**
     * Jumps the touch point to the scroller's final position so the next draw shows the end state,
     * and clears isRunning; it does nothing when no scroll is in progress.
     */
    override fun abortAnim() {
        if (!mScroller.isFinished){
            mScroller.abortAnimation()
            isRunning = false
            setTouchPoint(mScroller.finalX * 1f, mScroller.finalY * 1f)
            invalidate()
        }
    }

    override fun changePage() {
        val preView = curTextPage
        curTextPage = nextTextPage
        nextTextPage = preView
    }

    /**
     * 获取动画页下一页背景
     */
    override fun getBackgroundPage(): CardTextPageView {
        return nextTextPage
    }

    /**
     * 获取当前页
     */
    override fun getCurrentPage(): CardTextPageView {
        return curTextPage
    }

    /**
     * 获取动画页下一页
     */
    override fun getNextPage(): CardTextPageView {
        return nextTextPage
    }

    /**
     * 处理滑动点击事件
     */
    override fun handleTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // The touch point follows every event, before the action is handled.
        setTouchPoint(x * 1f, y * 1f)
        // The reset marks set by resetPage are cleared on the first touch event after it.
        if (isResetTextPage){
            //翻页动画首次初始化，重置前后页
            isResetTextPage = false
            curTextPage.setResetTextPage(false)
            nextTextPage.setResetTextPage(false)
        }
        when (event.action) {
            // Clears all gesture state. A turn left cancelled from the previous gesture swaps the
            // pages first. onInterceptTouchEvent does the same swap and clears isCancel, so
            // whichever sees the down first does the swap.
            MotionEvent.ACTION_DOWN -> {
                mMoveX = 0
                mMoveY = 0
                isMove = false
                noNext = false
                isNext = false
                isRunning = false
                if (isCancel){
                    //防止上一次数据没处理
                    changePage()
                }
                isCancel = false
                // abortAnim runs after setStartPoint, so a scroll still in progress leaves the
                // touch point at its final position rather than at the finger.
                setStartPoint(x * 1f, y * 1f)
                //设置开始点
                abortAnim()//终止动画
            }
            MotionEvent.ACTION_MOVE -> {
                // With a slop of 8 px, the finger must travel more than 16 px before any move
                // counts.
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (!isMove) {
                    isMove = abs(startX - x) > slop * 2
                }
                if (isMove) {
                    // Moving right means the previous page. When the listener reports none, the
                    // early return leaves mMoveX at 0, so each later move asks the listener again.
                    if (mMoveX == 0 && mMoveY == 0) {//第一次初始化
                        //是否是下一页
                        if (x - startX > 0) {
                            isNext = false
                            val hasPrev = listener.hasPrev(true)//是否存在上一页
                            direction = Direction.PRE
                            if (!hasPrev) {
                                noNext = true
                                return true
                            }
                        } else {
                            isNext = true
                            val hasNext = listener.hasNext(true)
                            direction = Direction.NEXT
                            if (!hasNext) {
                                noNext = true
                                return true
                            }
                        }
                        //判断是否取消翻页
                    } else if (isNext){//下一页按钮
                        // For a next turn, a move to the right of the last x marks a cancel. Only
                        // the latest move decides, so reversing again clears it.
                        isCancel = x - mMoveX > 0//手指往回拖
                    } else {//上一页按钮
                        isCancel = x - mMoveX < 0
                    }
                    mMoveX = x
                    mMoveY = y
                    isRunning = true
                    // With isRunning set, the redraw goes through drawMove.
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isMove) {//未移动表示直接点击，按点击位置判断方向
                    // A tap picks its direction by screen half: with width 1080, x 540 or more
                    // means next. With no page that way, it returns before any animation.
                    isNext = x >= screenWidth / 2//是否下一页
                    if (isNext) {
                        val hasNext = listener.hasNext(true)
                        direction = Direction.NEXT
                        if (!hasNext) {
                            return true
                        }
                    } else {
                        val hasPrev = listener.hasPrev(true)//是否存在上一页
                        direction = Direction.PRE
                        if (!hasPrev) {//不存在上一页
                            return true
                        }
                    }
                }
                //如果是取消
                if (isCancel) {
                    listener.pageCancel(true)
                }
                //如果下一页存在
                if (!noNext) {
                    startAnim()
                }
            }
            // A cancelled gesture only notifies the listener; no animation is started.
            MotionEvent.ACTION_CANCEL -> listener.pageCancel(true)
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both pages are added at full screen size; onDetachedFromWindow removes them again
        // through recycle.
        addView(curTextPage, screenWidth, screenHeight)
        addView(nextTextPage, screenWidth, screenHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycle()
    }

    /**
     * While running, both child views are hidden and the subclass paints them onto the canvas
     * itself. When idle, drawStatic sets which view is visible, the direction is reset and the
     * listener gets the shown page, checking the next page first.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            //绘制模式动画
            if (isRunning) {
                curTextPage.visibility = View.INVISIBLE
                nextTextPage.visibility = View.INVISIBLE
                drawMove(canvas)
            } else {
                drawStatic()
                //重置方向
                direction = Direction.NONE
                if (nextTextPage.visibility == View.VISIBLE) {
                    LogUtils.logd("111111isResetTextPage:$isResetTextPage")
                    // After resetPage, the next page's txtPage is rewritten before it is reported.
                    if (isResetTextPage){
                        nextTextPage.txtPage!!.chapterIndex = 0
                        nextTextPage.txtPage!!.contentType = 4
                    }
                    listener.onShowPage(nextTextPage.txtPage)
                    LogUtils.logd("111111nextTextPage.txtPage:${nextTextPage.txtPage} " +
                            " curTextPage.txtPage:${curTextPage.txtPage}")
                } else if (curTextPage.visibility == View.VISIBLE) {
                    listener.onShowPage(curTextPage.txtPage)
                    LogUtils.logd("2222222nextTextPage.txtPage:${nextTextPage.txtPage} " +
                            " curTextPage.txtPage:${curTextPage.txtPage}")
                }
            }
        } catch (e: Exception) {
            // 重置方向
            direction = Direction.NONE
            LogUtils.loge("MyImageView  -> onDraw() Canvas: trying to use a recycled bitmap")
            listener.onShowPage(curTextPage.txtPage)
        }
    }

    /**
     * Always returns the superclass decision; the page swap is only a side effect of a down that
     * follows a cancelled turn.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event!=null && event.action == MotionEvent.ACTION_DOWN && isCancel) {
            changePage()
            isCancel = false
            invalidate()
        }
        return super.onInterceptTouchEvent(event)
    }
    /**
     * drawStatic runs when idle and must set the children's visibility; drawMove runs on every
     * frame while isRunning.
     */
    abstract fun drawStatic()
    abstract fun drawMove(canvas: Canvas)
    open fun drawAnimationPage(){

    }

    /**
     * The superclass cleans up first, then both page views are recycled and removed from this
     * view.
     */
    override fun recycle() {
        super.recycle()
        curTextPage.recycle()
        nextTextPage.recycle()
        removeView(curTextPage)
        removeView(nextTextPage)
    }

    /**
     * Marks both pages for reset. The flag lasts until the next touch event, and while it is set,
     * onDraw rewrites the next page's data.
     */
    fun resetPage() {
        isResetTextPage = true
        curTextPage.setResetTextPage(true)
        nextTextPage.setResetTextPage(true)
    }

    /**
     * Each scroller step becomes the new touch point. Reaching the final x and y clears isRunning,
     * so the following onDraw takes the static path.
     */
    override fun scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            val x = mScroller.currX
            val y = mScroller.currY
            setTouchPoint(x * 1f, y * 1f)//保存当前点
            if (mScroller.finalX == x && mScroller.finalY == y) {
                isRunning = false
            }
            invalidate()
        }
    }
}
