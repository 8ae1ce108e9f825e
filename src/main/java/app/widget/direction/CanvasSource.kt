/*
 * Wraps either a SurfaceHolder or a bare Surface behind one lock and unlock pair. The holder is
 * used whenever one was given, otherwise the surface, and a null constructor argument makes both
 * calls throw.
 */
package app.widget.direction

import android.graphics.Canvas
import android.view.Surface
import android.view.SurfaceHolder

class CanvasSource {
    private var surface: Surface? = null

    private var holder: SurfaceHolder? = null

    constructor(surface: Surface?) {
        this.surface = surface
    }

    constructor(holder: SurfaceHolder?) {
        this.holder = holder
    }

    fun lockCanvas(): Canvas {
        if (holder != null) {
            return holder!!.lockCanvas()
        } else {
            return surface!!.lockCanvas(null)
        }
    }

    fun unlockCanvas(canvas: Canvas?) {
        if (holder != null) {
            holder!!.unlockCanvasAndPost(canvas)
        } else {
            surface!!.unlockCanvasAndPost(canvas)
        }
    }
}
