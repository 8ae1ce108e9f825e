/*
 * Turns touch gestures into page-turn directions for the reader view and reports them through the
 * callback held by PageAnimation2. A press closes any turn still drawing and redraws the page
 * bitmaps. Moves past the touch slop choose PRE or NEXT and may flag cancellation, and a release
 * handles taps by screen half and short slow drags. onDraw drives the callback: RUNNING once while
 * redrawPending is set, then the final direction, or NONE when isCancel is set, once it clears.
 * Subclasses supply drawAnimation, and startAnimation steps the shared scroller.
 */
package app.reader.animation

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.reader.animation.PageAnimation2.Direction2 as TurnDirection
import app.reader.chapter.ExtraPageType
import com.selnerex.read.reader.ReaderView
import kotlin.math.abs

abstract class BasePageAnimation(width: Int, height: Int, useView: ReaderView, onTurnPage: (TurnDirection, Boolean) -> Unit) :
    PageAnimation2(width, height, useView, onTurnPage) {

    /**
     * Previous move position; both zero means no move has been taken since the press, so the next
     * move chooses the direction again.
     */
    var lastX2 = 0
    var lastY2 = 0
    /**
     * True for a NEXT turn, from a leftward drag or a tap on the right half.
     */
    var isForward = false
    /**
     * Set once RUNNING has been sent, so it goes out once per turn; cleared each time a final
     * direction is reported.
     */
    var runningNotified = false
    /**
     * Latched true once the finger leaves the touch slop on either axis; a release without it is
     * handled as a tap.
     */
    var isMoved = false
    /**
     * While set, the next report replaces direction with NONE.
     */
    var isCancel = false
    /**
     * Chooses how a reversing drag is handled in ACTION_MOVE; it is read through isTurnEnabled,
     * which subclasses can override.
     */
    var turnEnabled = false
    /**
     * Time of the last press; the release compares against it to tell slow short drags from quick
     * ones.
     */
    var lastAnimTime = 0L
    /**
     * Backward travel summed across moves in the non-turnEnabled mode; reset by any move in the
     * turn's own direction.
     */
    var accumulatedDistance = 0

    override fun onTouchEvent(event: MotionEvent) : Boolean{
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()
        updateTouch(touchX.toFloat(), touchY.toFloat())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                failPending = true
                // A turn still drawing is closed first: its result goes to the callback (NONE when
                // isCancel was set) before the new gesture starts.
                if (redrawPending) {
                    if (isCancel){
                        direction = TurnDirection.NONE
                    }
                    runningNotified = false
                    callbackRef?.get()?.invoke(direction, true)
                }
                // Only when no turn was pending are the pages redrawn into their bitmaps; pages of
                // type NONE and bitmaps already released are skipped.
                if (!redrawPending) {
                    currentPage?.pause()
                    currentPage?.let {
                        val mBitmap = currentBitmap?.get()
                        if (mBitmap != null && it.pageInfo!!.pageType != ExtraPageType.NONE) {
                            drawPage(it, mBitmap)
                        }
                    }
                    prevPage?.let {
                        val mBitmap = prevBitmap?.get()
                        if (mBitmap != null && it.pageInfo!!.pageType != ExtraPageType.NONE) {
                            drawPage(it, mBitmap)
                        }
                    }
                    nextPage?.let {
                        val mBitmap = nextBitmap?.get()
                        if (mBitmap != null && it.pageInfo!!.pageType != ExtraPageType.NONE) {
                            drawPage(it, mBitmap)
                        }
                    }
                }
                // Zeroing lastX2 and lastY2 makes the first move past slop choose the direction.
                lastX2 = 0
                lastY2 = 0
                isMoved = false
                isForward = false
                redrawPending = false
                // redrawPending is already cleared here, so the scroll is stopped directly and no
                // redraw is posted.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                isCancel = false

                startTouch(touchX.toFloat(), touchY.toFloat())
                lastAnimTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored while the reader view or its context is no longer available.
                readerRef?.get()?.let { viewRef ->
                    viewRef.context?.let { ctx ->
                        val config = ViewConfiguration.get(ctx)
                        val slop = config.scaledTouchSlop
                        // Example: slop 16 and a press at x 500; a move to 510 stays unmoved and
                        // is consumed, while a move to 520 latches isMoved.
                        if (!isMoved) {
                            isMoved =
                                abs(startX - touchX) > slop || abs(startY - touchY) > slop
                        }
                        if (!isMoved) return true

                        if (lastX2 == 0 && lastY2 == 0) {
                            // A rightward drag means PRE, so 500 to 520 gives PRE. Returning
                            // before lastX2 is set makes the next move repeat this choice when no
                            // page exists that way.
                            if (touchX - startX > 0) {
                                isForward = false
                                direction = TurnDirection.PRE
                                if (!hasPrevPage()) return true
                            } else {
                                isForward = true
                                direction = TurnDirection.NEXT
                                if (!hasNextPage()) return true
                            }
                        } else {
                            // Moving back past the start flips to the other direction when a page
                            // exists there; any other reversal sets isCancel, which makes onDraw
                            // report NONE.
                            if (isTurnEnabled()) {
                                // Example: forward from a start of 500, last at 400, now at 450;
                                // this is rightward but still left of the start, so isCancel is
                                // set. At 520, with a previous page, the turn flips to PRE
                                // instead.
                                isCancel = if (isForward) {
                                    if (touchX > lastX2) {
                                        if (startX < touchX && hasPrevPage()) {
                                            isForward = false
                                            direction = TurnDirection.PRE
                                            false
                                        } else {
                                            true
                                        }
                                    } else {
                                        false
                                    }
                                } else {
                                    if (touchX < lastX2) {
                                        if (startX > touchX && hasNextPage()) {
                                            isForward = true
                                            direction = TurnDirection.NEXT
                                            false
                                        } else {
                                            true
                                        }
                                    } else {
                                        false
                                    }
                                }
                            } else {
                                // Backward motion is summed until it exceeds slop; with slop 16,
                                // steps of 10 and 8 reach 18 and set isCancel.
                                if (isForward) {
                                    if (touchX - lastX2 > 0) {
                                        accumulatedDistance += abs(touchX - lastX2)
                                        if (accumulatedDistance > slop) {
                                            isCancel = true
                                        }
                                    } else {
                                        accumulatedDistance = 0
                                        isCancel = false
                                    }
                                } else {
                                    if (touchX - lastX2 < 0) {
                                        accumulatedDistance += abs(touchX - lastX2)
                                        if (accumulatedDistance > slop) {
                                            isCancel = true
                                        }
                                    } else {
                                        accumulatedDistance = 0
                                        isCancel = false
                                    }
                                }
                            }
                        }

                        lastX2 = touchX
                        lastY2 = touchY
                        // Setting redrawPending makes onDraw draw an animation frame for this
                        // move.
                        redrawPending = true
                        readerRef?.get()?.invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isMoved) {
                    // Tap: the right half turns forward. At width 1080 a tap at x 540 gives NEXT
                    // and one at 539 gives PRE. With no page that way, the tap is consumed without
                    // a redraw.
                    isForward = (touchX >= width / 2)
                    if (isForward) {
                        direction = TurnDirection.NEXT
                        if (!hasNextPage()) {
                            return true
                        }else{
                            redrawPending = true
                        }
                    } else {
                        direction = TurnDirection.PRE
                        if (!hasPrevPage()) {
                            return true
                        }else{
                            redrawPending = true
                        }
                    }
                }
                // A drag shorter than a tenth of the width (108 px at 1080) ending over 200 ms
                // after the press also sets isCancel.
                if ((isMoved && isTurnEnabled() && (abs(touchX - startX) < width / 10)) && (System.currentTimeMillis() - lastAnimTime > 200)) {
                    isCancel = true
                }
                if (isCancel) {
                    // abortScroll acts only while the scroller is running; otherwise redrawPending
                    // keeps the value set above.
                    abortScroll()
                }
                // This checks the raw direction, so a cancelled turn is still redrawn when the
                // page exists; onDraw then reports NONE.
                if ((direction == TurnDirection.NEXT && hasNextPage()) || (direction == TurnDirection.PRE && hasPrevPage())) {
                    invalidatePage()
                    readerRef?.get()?.invalidate()
                }
            }
        }
        return true
    }


    /**
     * Steps the scroller one frame and moves the touch point there. At the final position
     * redrawPending clears, so the following onDraw reports the result. Once the scroller has
     * finished, this does nothing.
     */
    override fun startAnimation() {
        if(scroller.computeScrollOffset()){
            val tmpX = scroller.currX
            val tmpY = scroller.currY
            updateTouch(tmpX.toFloat(),tmpY.toFloat())
            if ((scroller.finalX == tmpX) && (scroller.finalY == tmpY)){
                redrawPending = false
            }
            readerRef?.get()?.postInvalidate()
        }
    }

    /**
     * Jumps straight to the scroll's end and clears redrawPending, so the next draw reports the
     * result instead of animating.
     */
    open fun abortScroll() {
        if (!scroller.isFinished) {
            scroller.abortAnimation()
            redrawPending = false
            updateTouch(scroller.finalX.toFloat(), scroller.finalY.toFloat())
            readerRef?.get()?.postInvalidate()
        }
    }

    open fun isTurnEnabled(): Boolean = turnEnabled

    /**
     * Every draw without a pending turn reports direction again, so the callback can receive the
     * same result more than once.
     */
    override fun onDraw(canvas: Canvas) {
        if(redrawPending){
            if(!runningNotified){
                runningNotified = true
                callbackRef?.get()?.invoke(TurnDirection.RUNNING, true)
            }
            drawAnimation(canvas)
        }else{
            if (isCancel){
                direction = TurnDirection.NONE
            }
            runningNotified = false
            callbackRef?.get()?.invoke(direction, true)
        }
    }

    /**
     * Draws one frame of the turn; it is called only while redrawPending is set.
     */
    abstract fun drawAnimation(canvas: Canvas)
}
