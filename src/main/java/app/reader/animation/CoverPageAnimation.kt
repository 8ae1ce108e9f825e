/*
 * Turn without animation frames: the first animation draw clears redrawPending and reports the
 * direction at once, and invalidatePage does nothing.
 */
package app.reader.animation

import android.graphics.Canvas
import app.reader.animation.PageAnimation2.Direction2 as TurnDirection
import com.selnerex.read.reader.ReaderView

class CoverPageAnimation(
    width: Int,
    height: Int,
    useView: ReaderView,
    onTurnPage: (TurnDirection, Boolean) -> Unit
) :
    BasePageAnimation(width, height, useView, onTurnPage) {

    override fun invalidatePage() {
    }

    override fun drawAnimation(canvas: Canvas) {
        redrawPending = false
        callbackRef?.get()?.invoke(direction, true)
    }
}
