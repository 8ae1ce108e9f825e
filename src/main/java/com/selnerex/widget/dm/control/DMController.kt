/*
 * Turns views into bitmaps and scrolls them across a canvas as barrage lines. add renders a view
 * into a tile and queues it in pending; each drawFrame lets at most one pending tile into a free
 * lane, advances every line by span, drops lines that have fully left and draws the rest. Both
 * lists are guarded by lock because add, stop and handleClick change or read them outside
 * drawFrame. A line's position is how far it has travelled from its entry edge, and rectOf turns
 * that and its lane into canvas coordinates.
 */
package com.selnerex.widget.dm.control

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import app.widget.direction.CanvasSource
import app.widget.direction.RenderThread
import com.selnerex.widget.dm.Direction
import d.m.f.c.bitmap.BitmapTile
import d.m.f.c.callback.DrawCallback

/**
 * Barrage engine: each added view is drawn once into a bitmap tile, and a render thread moves the
 * tiles across the canvas in lanes. Lines travel [Builder.setSpan] px a frame, a frame every
 * [Builder.setSleep] ms; a lane takes its next line once the last one has moved its own length plus
 * the horizontal (or vertical) space, and lanes sit the other space apart. With cycle show, a line
 * that has left the canvas comes round again.
 */
class DMController private constructor(private val builder: Builder) {

    /**
     * position grows by span every frame from 0; lane picks the row, or the column when lines
     * travel vertically.
     */
    private class Line(val tile: BitmapTile, val lane: Int, var position: Float)

    private val pending = ArrayList<BitmapTile>()
    private val lines = ArrayList<Line>()
    private val lock = Any()
    private var width = builder.width
    private var height = builder.height
    private var renderThread: RenderThread? = null
    /**
     * Time the last line entered; starting at 0 lets the first queued line in at once.
     */
    private var lastSpanAt = 0L

    private val horizontal get() = builder.direction == Direction.RIGHT_LEFT || builder.direction == Direction.LEFT_RIGHT

    fun start() {
        if (renderThread != null) return
        renderThread = RenderThread(builder.canvasSource).apply {
            setDrawListener { canvas -> drawFrame(canvas) }
            start()
        }
    }

    fun pause() {
        renderThread?.drawing = false
    }

    fun resume() {
        renderThread?.drawing = true
    }

    /** Stops drawing and drops every line. */
    fun stop() {
        pause()
        synchronized(lock) {
            pending.clear()
            lines.clear()
        }
    }

    fun destroy() {
        stop()
        renderThread?.running = false
        renderThread = null
    }

    fun updateSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /** Adds a line drawn from the view [viewProvider] gives; [tag] stays with its tile. */
    fun add(tag: Any?, viewProvider: () -> View) {
        val view = viewProvider()
        // UNSPECIFIED lets the view take its natural size; layout must follow so its children have
        // positions before draw, and a view measuring zero either way is dropped before any bitmap
        // is made.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        val w = view.measuredWidth
        val h = view.measuredHeight
        if (w <= 0 || h <= 0) return
        view.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val tile = BitmapTile(bitmap, tag)
        synchronized(lock) { pending.add(tile) }
        builder.drawCallback?.onBitmapReady(tile)
    }

    /** Passes the line under (x, y), if any, to [listener]. */
    fun handleClick(x: Int, y: Int, listener: (BitmapTile) -> Unit) {
        // Hit testing uses positions from the last frame, in list order, so with overlapping lines
        // the earliest added wins.
        val hit = synchronized(lock) { lines.firstOrNull { rectOf(it).contains(x.toFloat(), y.toFloat()) } }
        hit?.let { listener(it.tile) }
    }

    private fun length(tile: BitmapTile) = if (horizontal) tile.bounds.width() else tile.bounds.height()

    private fun thickness(tile: BitmapTile) = if (horizontal) tile.bounds.height() else tile.bounds.width()

    private fun space() = if (horizontal) builder.hSpace else builder.vSpace

    private fun laneSpace() = if (horizontal) builder.vSpace else builder.hSpace

    private fun rectOf(line: Line): android.graphics.RectF {
        val b = line.tile.bounds
        // Lanes stack from the top (or left) edge, each one line thick plus the lane space: with
        // tile height 40 and vSpace 10, lane 2 starts at 100.
        val laneStart = line.lane * (thickness(line.tile) + laneSpace())
        val travel = if (horizontal) width else height
        // RIGHT_LEFT and DOWN_UP enter at the far edge, so at position 0 the tile lies just beyond
        // it; the other two start a full length before the near edge and slide in.
        val start = when (builder.direction) {
            Direction.RIGHT_LEFT, Direction.DOWN_UP -> travel - line.position
            else -> line.position - length(line.tile)
        }
        return if (horizontal) android.graphics.RectF(start, laneStart, start + b.width(), laneStart + b.height())
        else android.graphics.RectF(laneStart, start, laneStart + b.width(), start + b.height())
    }

    /**
     * A lane is free once every line in it has moved its own length plus the space: with length
     * 200 and hSpace 20 that is position 220, 110 frames at span 2. A lane with no lines is free.
     */
    private fun laneFree(lane: Int): Boolean = lines.filter { it.lane == lane }
        .all { it.position >= length(it.tile) + space() }

    private fun drawFrame(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        synchronized(lock) {
            val now = System.currentTimeMillis()
            // At most one line enters per frame, and only spanTime ms after the previous one
            // entered.
            if (pending.isNotEmpty() && now - lastSpanAt >= builder.spanTime) {
                val tile = pending[0]
                val other = if (horizontal) height else width
                // The lane count comes from the first pending tile: height 300, tile height 40 and
                // vSpace 10 give 6 lanes, never fewer than 1. When no lane is free the tile stays
                // first in the queue.
                val lanes = (other / (thickness(tile) + laneSpace()).coerceAtLeast(1f)).toInt().coerceAtLeast(1)
                (0 until lanes).firstOrNull { laneFree(it) }?.let { lane ->
                    pending.removeAt(0)
                    lines.add(Line(tile, lane, 0f))
                    lastSpanAt = now
                }
            }
            val travel = if (horizontal) width else height
            val iterator = lines.iterator()
            while (iterator.hasNext()) {
                val line = iterator.next()
                line.position += builder.span
                // A line leaves once it has moved the travel plus its length, fully past the far
                // edge: with width 1000 and length 200, after position passes 1200. With cycle
                // show its tile rejoins the queue to enter again; otherwise onRelease is called.
                if (line.position > travel + length(line.tile)) {
                    iterator.remove()
                    if (builder.cycleShow) pending.add(line.tile) else builder.drawCallback?.onRelease()
                    continue
                }
                val rect = rectOf(line)
                line.tile.getBitmap()?.let { canvas.drawBitmap(it, rect.left, rect.top, null) }
            }
        }
        // The sleep runs after the lock is released, so add and handleClick are not held up by it.
        if (builder.sleep > 0) Thread.sleep(builder.sleep.toLong())
    }

    /**
     * width and height here are only the starting canvas size; updateSize replaces them later.
     */
    class Builder {
        var direction = Direction.RIGHT_LEFT
            private set
        var span = 2
            private set
        var sleep = 0
            private set
        var spanTime = 0
            private set
        var hSpace = 0
            private set
        var vSpace = 0
            private set
        var cycleShow = false
            private set
        var width = 0
            private set
        var height = 0
            private set
        var canvasSource: CanvasSource? = null
            private set
        var drawCallback: DrawCallback? = null
            private set

        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setSpan(span: Int) = apply { this.span = span }
        fun setSleep(sleep: Int) = apply { this.sleep = sleep }
        fun setSpanTime(spanTime: Int) = apply { this.spanTime = spanTime }
        fun setHSpace(hSpace: Int) = apply { this.hSpace = hSpace }
        fun setVSpace(vSpace: Int) = apply { this.vSpace = vSpace }
        fun setCycleShow(cycleShow: Boolean) = apply { this.cycleShow = cycleShow }
        fun setWidth(width: Int) = apply { this.width = width }
        fun setHeight(height: Int) = apply { this.height = height }
        fun setCanvasSource(canvasSource: CanvasSource) = apply { this.canvasSource = canvasSource }
        fun setOnDMAddListener(listener: DrawCallback?) = apply { drawCallback = listener }
        fun build() = DMController(this)
    }
}
