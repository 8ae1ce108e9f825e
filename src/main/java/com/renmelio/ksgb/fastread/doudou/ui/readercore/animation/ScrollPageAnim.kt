/*
 * Gives the reader continuous vertical scrolling by stacking two TextPageView children, nextPage
 * and currentPage, and moving them with ViewCompat.offsetTopAndBottom through an OffsetHelper kept
 * in each view's tag. Touch moves beyond the touch slop, and scroller frames started by startAnim,
 * both end in dragBy. dragBy shifts both pages by the same delta. Once nextPage's offset would
 * pass zero, it asks the listener for a neighbouring page and re-places nextPage one content
 * height from currentPage. onLayout must run before dragging, since it captures bounds and content
 * limits and, on the first pass, places currentPage relative to nextPage.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.animation.PageAnimation
import com.selnerex.panda.ui.readercore.page.DisPlayParams
import com.selnerex.panda.ui.readercore.page.TextPageView
import com.selnerex.panda.ui.readercore.page.TxtPage
import com.selnerex.panda.ui.readercore.page.copy
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class ScrollPageAnim(width: Int,
                     height: Int,
                     marginWidth: Int,
                     marginHeight: Int,
                     view: Context,
                     listener: PageAnimation.OnPageChangeListener
)
    : PageAnimation(width, height, marginWidth, marginHeight, view, listener) {
    /**
     * Created on the first touch event and recycled on ACTION_UP or ACTION_CANCEL; startAnim
     * checks it to choose between a fling and a fixed one-content-height scroll.
     */
    private var velocityTracker: VelocityTracker? = null
    private var scrolled = false   //是否滑动了
    private var isDragging = false  //是否正在拖动
    /**
     * Snapshot of the last page passed to listener.onShowPage, compared in pageDrawCallback so an
     * unchanged page is not reported again.
     */
    private var shownPage: TxtPage? = null


    private val backgroundPage: TextPageView = TextPageView.create(context)
    override fun getBackgroundPage() = backgroundPage
    /**
     * Swaps nextPage and currentPage when the direction reverses between two non-NONE values, e.g.
     * NEXT then PRE; since dragBy sets the direction on every call, each sign change of the drag
     * delta swaps the page roles.
     */
    override fun setDirection(value: Direction) {
            val old = getDirection()
            super.setDirection(value)
            if (old != Direction.NONE && old != direction) {
                changePage()
            }
        }
    private var nextPage: TextPageView = TextPageView.create(context)    //下面的page
    private var currentPage: TextPageView = TextPageView.create(context)
    override fun getNextPage() = nextPage
    override fun getCurrentPage() = currentPage

    /**
     * Set again on detach so the next layout pass positions currentPage relative to nextPage once
     * more.
     */
    private var needsLayoutInit = true

    // Notifies the listener when the page shown at the top changes chapter or position
    private val pageDrawCallback: (TextPageView) -> Unit = { pageView ->
        val page = pageView.txtPage
        val shown = shownPage
        if (page != null && (shown == null || page.chapterIndex != shown.chapterIndex)) {
            // A chapter change is reported even when the position matches the old snapshot.
            shownPage = copy(page)
            listener.onShowPage(page)
        } else if (page?.position != shown?.position) {
            shownPage = copy(page)
            listener.onShowPage(page)
        }
    }

    init {
        backgroundPage.clipHeaderFooter = true
        nextPage.clipContent = true
        currentPage.clipContent = true
    }

    override fun abortAnim() {
        if (!mScroller.isFinished) {
            mScroller.abortAnimation()
            // isRunning is cleared only when a scroll was actually in progress.
            isRunning = false
        }
    }

    /**
     * Only the two references are exchanged; offsets live in each view's tag, so each view keeps
     * its place on screen.
     */
    override fun changePage() {
        val temp = nextPage
        nextPage = currentPage
        currentPage = temp
    }

    private fun adjustOffsets() {
        LogUtils.loge("next offsetTop :${getOffsetHelper(nextPage).offset}  current offsetTop :${getOffsetHelper(currentPage).offset}")
        val nextOffset = getOffsetHelper(nextPage).offset
        getOffsetHelper(nextPage).resetOffset()
        getOffsetHelper(currentPage).shiftOffset(-nextOffset)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // nextPage is the page checked after every frame, so both drags and scroller frames
        // trigger the chapter and position check.
        pageDrawCallback(nextPage)
    }

    /**
     * One OffsetHelper per view is created lazily and stored under R.id.view_offset_helper, so the
     * offset follows the view when changePage swaps references.
     */
    private fun getOffsetHelper(view: TextPageView): OffsetHelper {
        val tag = view.getTag(R.id.view_offset_helper)
        return if (tag is OffsetHelper) {
            tag
        } else {
            OffsetHelper(view).also { view.setTag(R.id.view_offset_helper, it) }
        }
    }


    /**
     * Negative dy (content moving up) means NEXT and positive means PRE; zero is ignored, and the
     * result is always false.
     */
    private fun dragBy(dy: Float): Boolean {

        if (dy == 0f) return false

        if (dy < 0) {
            direction = Direction.NEXT
        } else {
            direction = Direction.PRE
        }

        if (direction == Direction.NEXT) {
            // Example with content edges 100 and 1900: nextPage at offset -10 and dy -20 moves
            // currentPage by -20, then sets nextPage to 1800 plus currentPage's new offset,
            // directly below it. If hasNext returns false, neither page moves.
            if (getOffsetHelper(nextPage).offset + dy < 0) {
                LogUtils.loge("内容从下往上滑动，当前页面 ${nextPage.txtPage}")
                if (listener.hasNext(true, nextPage.txtPage)) {
                    LogUtils.loge("下一页： ${nextPage.txtPage}")
                    getOffsetHelper(currentPage).offsetBy(dy)
                    getOffsetHelper(nextPage).apply {
                        setOffset(bottomLimit - topLimit + getOffsetHelper(currentPage).offset)
                    }
                }
            } else {
                // No crossing: both pages move together, so the gap between them stays the same.
                getOffsetHelper(currentPage).offsetBy(dy)
                getOffsetHelper(nextPage).offsetBy(dy)
            }

        } else if (direction == Direction.PRE) {
            // Mirror of the NEXT case: only when hasPrev returns true is nextPage re-placed one
            // content height above currentPage.
            if (getOffsetHelper(nextPage).offset + dy > 0) {
                LogUtils.loge("内容从上往下滑动，当前页面 ${nextPage.txtPage}")
                if (listener.hasPrev(true, nextPage.txtPage)) {
                    LogUtils.loge("上一页： ${nextPage.txtPage}")
                    getOffsetHelper(currentPage).offsetBy(dy)
                    getOffsetHelper(nextPage).apply {
                        setOffset(topLimit - bottomLimit + getOffsetHelper(currentPage).offset)
                    }
                }
            } else {
                getOffsetHelper(currentPage).offsetBy(dy)
                getOffsetHelper(nextPage).offsetBy(dy)
            }
        }

        return false
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        setTouchPoint(x.toFloat(), y.toFloat())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isRunning = false
                isDragging = false
                setStartPoint(x.toFloat(), y.toFloat())
                abortAnim()
            }
            MotionEvent.ACTION_MOVE -> {
                // Velocity is in pixels per second (unit 1000 ms) and is recomputed on every move,
                // so yVelocity at ACTION_UP reflects the latest move.
                velocityTracker!!.computeCurrentVelocity(VELOCITY_UNIT)
                isRunning = true
                scrolled = true
                val dy = touchY - lastY
                // Dragging starts only once total travel from the ACTION_DOWN point exceeds the
                // system touch slop; the move that crosses it is already applied.
                if (!isDragging) {
                    val slop = abs(touchY - startY)
                    val configuration = ViewConfiguration.get(context)
                    isDragging = slop > configuration.scaledTouchSlop
                }
                if (isDragging) {
                    dragBy(dy)
                }
            }

            MotionEvent.ACTION_UP -> {
                isRunning = false
                isDragging = false
                // startAnim must run before the tracker is recycled, because it reads the
                // tracker's yVelocity to fling.
                startAnim()

                velocityTracker!!.recycle()
                velocityTracker = null
            }

            MotionEvent.ACTION_CANCEL -> {
                try {
                    isDragging = false
                    velocityTracker!!.recycle()
                    velocityTracker = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addView(nextPage, screenWidth, screenHeight)
        addView(currentPage, screenWidth, screenHeight)
        addView(backgroundPage, screenWidth, screenHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching recycles and removes all three pages; onAttachedToWindow adds them again, and
        // this flag repeats the first-layout placement.
        needsLayoutInit = true
        recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout returns views to their laid-out positions, so each helper re-reads its bounds and
        // re-applies its stored offset here.
        getOffsetHelper(nextPage).captureBounds()
        getOffsetHelper(currentPage).captureBounds()

        if (needsLayoutInit) { // first layout pass (screen size)
            needsLayoutInit = false
            getOffsetHelper(currentPage).resetOffset()
            // Example with edges 100 and 1900: nextPage at offset 0 yields -1800, putting
            // currentPage one content height above; a negative nextPage offset puts it below
            // instead.
            val nextPageOffscreenPosition = if (getOffsetHelper(nextPage).offset >= 0) {
                getOffsetHelper(nextPage).topLimit - getOffsetHelper(nextPage).bottomLimit
            } else {
                getOffsetHelper(nextPage).bottomLimit - getOffsetHelper(nextPage).topLimit
            }
            getOffsetHelper(currentPage).shiftOffset(getOffsetHelper(nextPage).offset + nextPageOffscreenPosition)
        }
    }


    override fun recycle() {
        super.recycle()
        backgroundPage.recycle()
        nextPage.recycle()
        currentPage.recycle()

        removeView(backgroundPage)
        removeView(nextPage)
        removeView(currentPage)
    }

    /**
     * Each scroller frame becomes a drag by the change in y since the last touch point, so flings
     * and fixed scrolls cross pages through the same dragBy logic.
     */
    override fun scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            val x = mScroller.currX
            val y = mScroller.currY
            setTouchPoint(x.toFloat(), y.toFloat())
            val delta = touchY - lastY
            dragBy(delta)
            if (mScroller.finalX == x &&
                    mScroller.finalY == y) {
                isRunning = false
            }
            scrolled = true
            invalidate()
        }
    }

    @Synchronized
    override fun startAnim(duration: Int) {
        val tracker = velocityTracker
        if (tracker == null) {//没有滑动
            // Without a tracker the scroll covers one content height: the right half moves content
            // up and the left half moves it down, e.g. edges 100 and 1900 give -1800 or 1800.
            if (touchX > screenWidth / 2) {//向下翻页
                mScroller.startScroll(touchX.toInt(), touchY.toInt(), 0,
                        -(DisPlayParams.contentBottomEdge - DisPlayParams.contentTopEdge), duration)
            } else {//向上翻页
                mScroller.startScroll(touchX.toInt(), touchY.toInt(), 0,
                        DisPlayParams.contentBottomEdge - DisPlayParams.contentTopEdge, duration)
            }
        } else {
            // The y range is effectively unbounded and x stays 0; page boundaries are handled only
            // inside dragBy.
            mScroller.fling(0, touchY.toInt(), 0, tracker.yVelocity.toInt(), 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE)
        }
        isRunning = true
        super.startAnim(duration)
    }

    /**
     * Keeps a view displaced vertically by offset pixels from the top captured at layout,
     * re-applying that displacement after every layout.
     */
    class OffsetHelper(private val view: TextPageView) {
        var offset = 0
            private set
        private var savedTop = 0
        private var savedBottom = 0
        var topLimit = 0
            private set
        var bottomLimit = 0
            private set

        fun captureBounds() {
            savedTop = view.top
            savedBottom = view.bottom
            // Content edges are re-read on each layout, so changes in DisPlayParams apply from the
            // next layout on.
            topLimit = DisPlayParams.contentTopEdge
            bottomLimit = DisPlayParams.contentBottomEdge
            applyOffset()
        }

        fun resetOffset() {
            // Moves by savedTop minus offset and zeroes offset; with savedTop 0 and offset 50 the
            // view moves by -50, back to its layout top.
            ViewCompat.offsetTopAndBottom(view, savedTop - offset)
            offset = 0
        }

        /**
         * Returns true only when the offset changed; an equal value leaves the view untouched.
         */
        fun setOffset(newOffset: Int): Boolean {
            if (offset != newOffset) {
                offset = newOffset
                applyOffset()
                return true
            }
            return false
        }

        fun offsetBy(delta: Float): Boolean {
            // toInt truncates toward zero, so a delta of 2.7 moves 2 pixels and -0.9 moves
            // nothing.
            return shiftOffset(delta.toInt())
        }

        fun shiftOffset(delta: Int): Boolean {
            return setOffset(offset + delta)
        }

        private fun applyOffset() {
            // Moves by the gap between the wanted and current displacement so view.top ends at
            // savedTop + offset; e.g. savedTop 0, top 50, offset 30 shifts by -20.
            ViewCompat.offsetTopAndBottom(view, offset - (view.top - savedTop))
        }
    }

    companion object {
        private const val TAG = "ScrollAnimation"
        private const val VELOCITY_UNIT = 1000  //速度单位 1秒
    }

}
