/*
 * Base for horizontal page turns. It keeps two TextPageView children, curTextPage and
 * nextTextPage, and changePage swaps their roles. handleTouchEvent turns a drag or tap into a
 * direction, asks the listener whether that page exists, and tracks whether the drag was reversed
 * (cancel). On release it starts the animation. While isRunning, onDraw hides both views and the
 * subclass paints them through drawPage. Once the animation stops, updateVisibility picks the view
 * left showing, and the listener is told which page is on screen.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ui.readercore.animation.PageAnimation
import com.selnerex.panda.ui.readercore.page.TextPageView
import com.umeng.umcrash.UMCrash

abstract class HorizonPageAnim : PageAnimation {
    //点击的位置
    private var lastTouchX: Int = 0
    /**
     * Together with lastTouchX, this is the last drag position; both being 0 means no direction
     * has been chosen yet in this gesture.
     */
    private var lastTouchY: Int = 0

    //判断滑动方法
    private var cancel = false
    /**
     * moved means the drag has passed twice the touch slop; toNext means a forward turn;
     * pageUnavailable means the listener reported no such page, so release starts no animation.
     */
    private var moved = false
    private var toNext = false
    private var pageUnavailable = false

    /**
     * changePage swaps these two views rather than recreating them, so either view may hold the
     * current page at a given time.
     */
    var curTextPage: TextPageView = TextPageView.create(context)
    var nextTextPage: TextPageView = TextPageView.create(context)

    constructor(w: Int, h: Int, v: Context, l: PageAnimation.OnPageChangeListener) : this(w, h, 0, 0, v, l)

    constructor(w: Int, h: Int, marginWidth: Int, marginHeight: Int, v: Context, l: PageAnimation.OnPageChangeListener) : super(w, h, marginWidth, marginHeight, v, l)

    override fun getCurrentPage(): TextPageView {
        return curTextPage
    }

    override fun getNextPage(): TextPageView {
        return nextTextPage
    }

    /**
     * The page drawn behind the moving one is the same view as the next page.
     */
    override fun getBackgroundPage(): TextPageView {
        return nextTextPage
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addView(curTextPage, screenWidth, screenHeight)
        addView(nextTextPage, screenWidth, screenHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycle()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // Both views are hidden so that only what the subclass paints on this canvas shows
            // during the turn.
            if (isRunning) {
                curTextPage.visibility = View.INVISIBLE
                nextTextPage.visibility = View.INVISIBLE
                drawPage(canvas)
            } else {
                updateVisibility()
                direction = PageAnimation.Direction.NONE
                // nextTextPage is checked first, so when both are visible the next page is the one
                // reported.
                if (nextTextPage.visibility == View.VISIBLE) {
                    listener.onShowPage(nextTextPage.txtPage)
                } else if (curTextPage.visibility == View.VISIBLE) {
                    listener.onShowPage(curTextPage.txtPage)
                }
            }
        } catch (e: Exception) {
            // Any drawing failure drops the turn and reports the current page as shown.
            direction = PageAnimation.Direction.NONE
            LogUtils.loge("MyImageView  -> onDraw() Canvas: trying to use a recycled bitmap")
            listener.onShowPage(curTextPage.txtPage)
            UMCrash.generateCustomLog(e, "HorizonPageAnim_onDraw")
        }

    }

    abstract fun drawPage(canvas: Canvas)
    abstract fun updateVisibility()

    override fun scrollAnim() {
        // Each step moves the touch point along the scroller. Reaching the final position ends the
        // run, and invalidate requests the next frame.
        if (mScroller.computeScrollOffset()) {
            val x = mScroller.currX
            val y = mScroller.currY

            setTouchPoint(x.toFloat(), y.toFloat())
            if (mScroller.finalX == x && mScroller.finalY == y) {
                isRunning = false
            }
            invalidate()
        }
    }

    override fun abortAnim() {
        // Jumps straight to the scroller's end position, so a new touch starts from a settled
        // page.
        if (!mScroller.isFinished) {
            mScroller.abortAnimation()
            isRunning = false
            setTouchPoint(mScroller.finalX.toFloat(), mScroller.finalY.toFloat())
            invalidate()
        }
    }

    override fun recycle() {
        super.recycle()
        curTextPage.recycle()
        nextTextPage.recycle()

        removeView(curTextPage)
        removeView(nextTextPage)
    }


    /**
     * Swaps only the view roles; page content is untouched.
     */
    override fun changePage() {
        val page = curTextPage
        curTextPage = nextTextPage
        nextTextPage = page
    }

    open fun reset() {

    }


    fun isCancel(): Boolean {
        return cancel
    }

    fun setCancel(cancel: Boolean) {
        this.cancel = cancel
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // A touch that follows a cancelled turn swaps the views and clears cancel before the
            // event is handled, so handleTouchEvent then sees cancel as false.
            if (event.action == MotionEvent.ACTION_DOWN && cancel) {
                //取消的下一页
                changePage()
                cancel = false
                invalidate()
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        setTouchPoint(x.toFloat(), y.toFloat())

        val viewConfiguration: ViewConfiguration
        val touchSlop: Int
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = 0
                lastTouchY = 0
                moved = false
                pageUnavailable = false
                toNext = false
                isRunning = false

                // The same swap applies when the touch reaches this method without passing through
                // onInterceptTouchEvent.
                if (cancel) {
                    changePage()
                }
                cancel = false
                //设置坐标
                setStartPoint(x.toFloat(), y.toFloat())
                //abort Animation
                abortAnim()
            }
            MotionEvent.ACTION_MOVE -> {
                viewConfiguration = ViewConfiguration.get(context)
                touchSlop = viewConfiguration.scaledTouchSlop
                if (!moved) {
                    // Only horizontal distance counts. With a touch slop of 8 px, the finger must
                    // move more than 16 px from startX.
                    moved = Math.abs(startX - x) > 2 * touchSlop
                }

                if (moved) {
                    // The first counted move fixes the direction: rightward from startX means the
                    // previous page, leftward means the next. If the listener has no such page,
                    // the gesture is marked unavailable and nothing animates.
                    if (lastTouchX == 0 && lastTouchY == 0) {
                        if (x - startX > 0) {
                            //上一页
                            toNext = false
                            val hasPrev = listener.hasPrev(true)
                            direction = PageAnimation.Direction.PRE
                            if (!hasPrev) {
                                pageUnavailable = true
                                return true
                            }
                        } else {
                            //下一页
                            toNext = true
                            val hasNext = listener.hasNext(true)
                            direction = PageAnimation.Direction.NEXT
                            if (!hasNext) {
                                pageUnavailable = true
                                return true
                            }
                        }
                    } else {
                        // Later moves set cancel from the latest step alone. A final step against
                        // the chosen direction cancels the turn, and a step back the original way
                        // undoes the cancel.
                        if (toNext) {
                            //检测是否反向滑动取消状态
                            cancel = (x - lastTouchX > 0)
                        } else {
                            //检测是否反向滑动取消状态
                            cancel = (x - lastTouchX < 0)
                        }
                    }
                    lastTouchX = x
                    lastTouchY = y
                    //刷新动画
                    isRunning = true
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap picks the direction by screen half: on a 1080-wide screen, x of 540 or
                // more turns forward.
                if (!moved) {
                    //设置field值
                    toNext = x >= screenWidth / 2
                    if (toNext) {
                        val hasNext = listener.hasNext(true)
                        direction = PageAnimation.Direction.NEXT
                        if (!hasNext) {
                            return true
                        }
                    } else {
                        val hasPrev = listener.hasPrev(true)
                        direction = PageAnimation.Direction.PRE
                        if (!hasPrev) {
                            return true
                        }
                    }
                }

                if (cancel) {
                    listener.pageCancel(true)
                }
                // If the first move found no page, release starts no animation.
                if (!pageUnavailable) {
                    startAnim()
                }
            }
        }
        return true
    }

    companion object {
        const val TAG = "HorizonPageAnim"
    }

}
