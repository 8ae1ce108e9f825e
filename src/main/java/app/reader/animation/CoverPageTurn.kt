/*
 * Draws a horizontal page turn by copying slices of the current page bitmap and its neighbour into
 * side-by-side canvas strips, and animates the release. On each frame drawAnimation works out how
 * much of the current page is visible from startX and touchX, then rewrites the four rects.
 * invalidatePage starts the scroller for the distance still left to travel. Turning is always
 * enabled.
 */
package app.reader.animation

import android.graphics.Canvas
import android.graphics.Rect
import app.reader.animation.PageAnimation2.Direction2
import com.selnerex.read.reader.ReaderView
import kotlin.math.abs

/**
 * 覆盖动画管理器
 */
class CoverPageTurn(
    private val w: Int,
    private val h: Int,
    useView: ReaderView,
    onTurnPage: (Direction2, Boolean) -> Unit,
) : BasePageAnimation(w, h, useView, onTurnPage) {
  override fun isTurnEnabled(): Boolean = turnable

  private val turnable: Boolean = true
  private var frontRect: Rect = Rect(0, 0, w, h)
  private var frontClip: Rect = Rect(0, 0, w, h)
  private var backRect: Rect = Rect(0, 0, w, h)
  private var backClip: Rect = Rect(0, 0, w, h)

  override fun invalidatePage() {
    super.invalidatePage()

    // Distance still left from touchX. With w=1000, startX=900 and touchX=600, a finished NEXT
    // scrolls -700, and a cancelled one scrolls +300 back to full width.
    var dis = when (direction) {
      Direction2.NEXT -> {
        if (isCancel) {
          var dis = w - startX + touchX
          if (dis > w) {
            dis = w.toFloat()
          }
          w - dis
        } else
          -(touchX + w - startX)
      }
      Direction2.PRE -> {
        if (isCancel) {
          -abs(touchX - startX)
        } else
          w - touchX + startX
      }
      else -> 0f
    }

    // Duration scales with the share of width left, e.g. animDuration 400 and |dis| = w/2 give 200.
    val duration = readerConfig.animDuration * abs(dis) / w

    scroller.startScroll(touchX.toInt(), 0, dis.toInt(), 0, duration.toInt())
  }

  override fun drawAnimation(canvas: Canvas) {
    var dis: Int
    when (direction) {
      Direction2.NEXT -> {
        // Visible width of the current page. Source and destination strips have the same width, so
        // the bitmaps are not scaled.
        dis = (w - startX + touchX).toInt()
        if (dis > w) {
          dis = w
        }
        frontRect.left = w - dis
        frontClip.right = dis
        backRect.right = w - dis
        backClip.left = dis
        nextBitmap?.get()?.run { canvas.drawBitmap(this, backRect, backClip, null) }
        currentBitmap?.get()?.run { canvas.drawBitmap(this, frontRect, frontClip, null) }
      }
      Direction2.PRE -> {
        dis = (touchX - startX).toInt()
        if (dis < 0) {
          dis = 0
          // Dragging left of the start point moves the anchor, so a later rightward drag is
          // measured from here.
          startX = touchX
        }
        frontRect.left = w - dis
        frontClip.right = dis
        backRect.right = w - dis
        backClip.left = dis
        currentBitmap?.get()?.run { canvas.drawBitmap(this, backRect, backClip, null) }
        prevBitmap?.get()?.run { canvas.drawBitmap(this, frontRect, frontClip, null) }
      }
      else -> {

      }
    }

  }
}
