package app.reader.animation

import android.graphics.Canvas
import app.novel.core.reader.animation.IPageAnimation.TurnDirection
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

    /**
     * Draws no frames: the first draw ends the turn and reports its direction at once.
     */
    override fun drawAnimation(canvas: Canvas) {
        isRedrawPending = false
        callbackRef?.get()?.invoke(direction, true)
    }
}
