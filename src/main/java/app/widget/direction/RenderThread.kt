/*
 * Runs a drawing loop on its own thread. start sets running and drawing. Each pass then either
 * locks the CanvasSource, calls the listener from setDrawListener and reports the draw time in
 * milliseconds, or sleeps 10 ms and reports 1000. Clearing running ends the loop after the current
 * pass, and clearing drawing pauses drawing without ending the loop.
 */
package app.widget.direction

import android.graphics.Canvas

class RenderThread(private val target: CanvasSource?) : Thread() {
    private var drawer: FrameDrawer? = null
    private var frameListener: FrameListener? = null
    private val sleepInterval = 10
    @Volatile
    var running = false
    @Volatile
    var drawing = false
    override fun run() {
        while (running) {
            drawFrame()
        }
    }

    private fun drawFrame() {
        if (drawing && target != null) {
            // Holding the target's monitor serializes this frame with any other code that
            // synchronizes on the same CanvasSource.
            synchronized(target) {
                val start = System.currentTimeMillis()
                val canvas: Canvas = target.lockCanvas()
                try {
                    // Without a prior setDrawListener this throws, and the catch below prints the
                    // error; the frame listener is then skipped, but the canvas is still unlocked.
                    drawer!!.draw(canvas)
                    val end = System.currentTimeMillis()
                    if (frameListener != null) {
                        frameListener?.onFrame(end - start)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        target.unlockCanvas(canvas)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
        }
        // Not drawing: wait briefly and report a fixed frame time
        try {
            sleep(sleepInterval.toLong())
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        frameListener?.onFrame(1000L)
    }

    fun setOnFrameListener(frameListener: FrameListener?) {
        this.frameListener = frameListener
    }

    fun setDrawListener(drawListener: (canvas: Canvas) -> Unit) {
        drawer = object : FrameDrawer { override fun draw(canvas: Canvas) = drawListener(canvas) }
    }

    @Synchronized
    override fun start() {
        running = true
        drawing = true
        super.start()
    }

    fun interface FrameListener {
        fun onFrame(cost: Long)
    }
    fun interface FrameDrawer {
        fun draw(canvas: Canvas)
    }

}
