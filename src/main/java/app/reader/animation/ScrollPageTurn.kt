/*
 * Drives continuous vertical scrolling: finger moves and scroller fling steps both go through
 * applyDragDelta. That method keeps a running offset and reports every change through
 * onOffsetChange. A drag starts only after the touch slop is passed. On release, the tracked
 * vertical velocity starts a fling, and startAnimation polls the scroller and applies each step
 * the same way. Moving past a page height triggers the turn callback and wraps the offset, while a
 * missing neighbour pins the offset at an edge.
 */
package app.reader.animation

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import app.reader.animation.PageAnimation2.Direction2
import com.selnerex.read.reader.PageView
import com.selnerex.read.reader.ReaderView
import kotlin.math.abs

/**
 * 上下滚动动画
 */
class ScrollPageTurn(
  w: Int,
  h: Int,
  useView: ReaderView,
  onTurnPage: (Direction2, Boolean) -> Unit,
  private val onOffsetChange: (Direction2, Int) -> Unit,
) : PageAnimation2(w, h, useView, onTurnPage) {

  override val ready: Boolean
    get() = scrollEnabled

  private var scrollEnabled = false
  private var velocityTracker: VelocityTracker? = null
  private var scrollOffset = 0
  private var dragging = false


  // 是否处于滑动开始状态
  private var atStartEdge: Boolean = false

  // 是否处于滑动末尾状态
  private var atEndEdge: Boolean = false

  private var isLastPage = false

  /**
   * Units passed to computeCurrentVelocity, which give pixels per second; also the default cap on
   * each step.
   */
  private val maxVelocity = 1000
  private var maxSpeed = maxVelocity.toFloat()

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val x = event.x.toInt()
    val y = event.y.toInt()

    updateTouch(x.toFloat(), y.toFloat())

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        if (velocityTracker == null) {
          velocityTracker = VelocityTracker.obtain()
        }

        velocityTracker?.addMovement(event)
        redrawPending = false
        dragging = false
        startTouch(x.toFloat(), y.toFloat())
        // Aborts a running fling so the new touch takes over the page.
        stopScroll()
      }
      MotionEvent.ACTION_MOVE -> {
        velocityTracker?.addMovement(event)
        velocityTracker?.computeCurrentVelocity(maxVelocity) //处理速率
        redrawPending = true

        val deltaY: Float = touchY - lastY

        if (!dragging) {
          // Once the vertical distance from the start passes the platform touch slop, dragging
          // stays true until up or cancel.
          dragging = abs(touchY - startY) > ViewConfiguration.get(readerRef?.get()?.context).scaledTouchSlop
        }

        // 上下滑动偏移处理
        if (dragging) {
          applyDragDelta(deltaY)
        }
      }
      MotionEvent.ACTION_UP -> {
        velocityTracker?.addMovement(event)
        redrawPending = false
        dragging = false

        // Must run before the tracker is recycled below, because the fling reads its velocity and
        // a null tracker starts no fling.
        invalidatePage()
        readerRef?.get()?.invalidate()

        // 回收VelocityTracker对象
        velocityTracker?.recycle()
        velocityTracker = null
      }

      MotionEvent.ACTION_CANCEL -> {
        try {
          dragging = false
          // 回收VelocityTracker对象
          velocityTracker?.recycle()
          velocityTracker = null
        } catch (exception: Exception) {
          exception.printStackTrace()
        }
      }
    }

    // Every event is consumed, so this handler receives the whole gesture.
    return true
  }

  override fun startAnimation() {
    val isScroll = scroller.computeScrollOffset()

    // 是否产生了滑动
    if (isScroll) {
      val offsetX = scroller.currX // 这里是0
      val offsetY = scroller.currY

      updateTouch(offsetX.toFloat(), offsetY.toFloat())

      // The scroller position stands in for the finger, so a fling moves pages exactly as a drag
      // does.
      applyDragDelta(touchY - lastY)

      // 滑动是否结束
      if (scroller.finalX == offsetX && scroller.finalY == offsetY) {
        // Stops redraw requests once the scroller reaches its final point.
        redrawPending = false
      }
      readerRef?.get()?.invalidate()
    }
  }

  override fun setPages(currentPage: PageView?, prevPage: PageView?, nextPage: PageView?) {
    super.setPages(currentPage, prevPage, nextPage)

    // A null next page marks the last page, which blocks further NEXT offsets.
    isLastPage = nextPage == null

  }

  override fun invalidatePage() {
    velocityTracker?.let {
      // X is pinned to 0 and the Y bounds are effectively unlimited.
      scroller.fling(0, touchY.toInt(), 0, it.yVelocity.toInt(), 0, 0, -Int.MAX_VALUE, Int.MAX_VALUE)
    }

    redrawPending = true
  }

  fun stopScroll() {
    if (!scroller.isFinished) {
      scroller.abortAnimation()
      redrawPending = false
    }
  }

  override fun onDraw(canvas: Canvas) {

  }

  fun applyDragDelta(delta: Float): Boolean {
    if (delta == 0f) return false

    var deltaY = delta

    // Clamps the step to plus or minus maxSpeed; with the default 1000, a delta of -1500 becomes
    // -1000.
    if (deltaY < -maxSpeed) {
      deltaY = -maxSpeed
    } else if (deltaY > maxSpeed) {
      deltaY = maxSpeed
    }

    direction = if (deltaY < 0) Direction2.NEXT else Direction2.PRE

    when (direction) {
      Direction2.NEXT -> {
        // Moving past -height turns forward and wraps the offset by height. For example, height
        // 1000, offset -950 and delta -80 give -30.
        if (scrollOffset + deltaY < -height) {
          if (!hasNextPage()) {
            // atEndEdge makes the pinning report happen once, until a PRE move clears it.
            if (!atEndEdge) {
              atEndEdge = true
              onOffsetChange(
                Direction2.NONE,
                -height - (scrollOffset)
              )
              scrollOffset = -height
            }

            return false
          }

          callbackRef?.get()?.invoke(direction, true)

          if (isLastPage) {
            if (!atEndEdge) {
              atEndEdge = true
              onOffsetChange(
                Direction2.NEXT,
                0
              )
              scrollOffset = 0
            }
            runFailCallback(Direction2.NEXT)
            return false
          }

          onOffsetChange(
            Direction2.NEXT,
            (scrollOffset + deltaY + height).toInt()
          )
          scrollOffset = (scrollOffset + deltaY + height).toInt()


        } else {

          if (isLastPage) {
            runFailCallback(Direction2.NEXT)
            return false
          }

          onOffsetChange(
            Direction2.NONE,
            (deltaY).toInt()
          )
          scrollOffset += (deltaY).toInt()

        }

        if (atStartEdge) {
          atStartEdge = false
        }
      }
      Direction2.PRE -> {
        // Moving past 0 turns back and wraps the offset. For example, offset -20, delta 50 and
        // height 1000 give -970.
        if (scrollOffset + deltaY > 0) {
          if (!hasPrevPage()) {
            if (!atStartEdge) {
              atStartEdge = true
              onOffsetChange(
                Direction2.NONE,
                (0 - scrollOffset)
              )
              scrollOffset = 0
            }

            return false
          }
          callbackRef?.get()?.invoke(direction, true)

          onOffsetChange(
            Direction2.PRE,
            (scrollOffset + deltaY - height).toInt()
          )
          scrollOffset = (scrollOffset + deltaY - height).toInt()

        } else {
          onOffsetChange(
            Direction2.NONE,
            (deltaY).toInt()
          )
          scrollOffset += (deltaY).toInt()
        }

        if (atEndEdge) {
          atEndEdge = false
        }
      }
      else -> {

      }
    }



    return true
  }

  // 设置单次滑动偏移的上限
  fun setMaxScrollSpeed(speed: Float) {
    maxSpeed = speed
  }

}
