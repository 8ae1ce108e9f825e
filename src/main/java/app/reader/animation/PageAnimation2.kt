/*
 * Keeps the current, previous and next pages rendered into off-screen bitmaps for page-turn
 * animations, and gives subclasses touch state and a scroller. Pages come in through setPages or
 * copyStateFrom. updateBitmaps then reuses cached bitmaps per page, renders missing ones with
 * drawToBitmap, and moves bitmaps of pages no longer shown into a reuse pool. Each page's
 * onPageChange is wired to redraw its bitmap, and is cleared before pages are replaced.
 * hasNextPage and hasPrevPage report failures through the callback, throttled by failPending, and
 * recycle releases bitmaps and cancels the background jobs.
 */
package app.reader.animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import com.selnerex.read.reader.PageView
import com.selnerex.read.reader.ReaderView
import com.selnerex.read.reader.config.ReaderConfig
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reader and callback are held only through soft references, so either may be gone later and
 * every use goes through a null-safe get().
 */
abstract class PageAnimation2(
    val width: Int,
    val height: Int,
    reader: ReaderView,
    callback: (Direction2, Boolean) -> Unit,
) {

    abstract fun onDraw(canvas: Canvas)

    abstract fun onTouchEvent(event: MotionEvent): Boolean

    abstract fun startAnimation()

    var redrawPending = false
    /**
     * Set to true only by recycle with clearAll.
     */
    var recycled = false

    var startX = 0f
    var startY = 0f
    var touchX = 0f
    var touchY = 0f
    var lastX = 0f
    var lastY = 0f

    var currentPage: PageView? = null
    var prevPage: PageView? = null
    var nextPage: PageView? = null

    var currentBitmap: SoftReference<Bitmap>? = null
    var prevBitmap: SoftReference<Bitmap>? = null
    var nextBitmap: SoftReference<Bitmap>? = null

    var failCallbackJob: Job? = null
    lateinit var coroutineScope: CoroutineScope
    // Keeps a scope alive for the fail callback until recycle() cancels it
    var coroutineJob: Job = GlobalScope.launch {
        // coroutineScope is assigned only once this coroutine starts on a background thread;
        // runFailCallback reads it, and reading a lateinit before assignment throws.
        coroutineScope = this;
        // The loop does no work; it keeps this scope alive until cancelled, and delay ends it by
        // throwing on cancellation.
        while (isActive) {
            delay(10000L)
        }
    }

    /**
     * When false, setPages, drawPage and moveCacheToRecycled skip their bitmap work.
     */
    open val ready = true

    /**
     * Lazy, so the Scroller takes the reader's context on first use; if the reader is already
     * gone, the context passed is null.
     */
    private val scrollerLazy = lazy {
        Scroller(
            readerRef?.get()?.context,
            LinearInterpolator()
        )
    }

    val scroller: Scroller get() = scrollerLazy.value

    open var direction = Direction2.NONE

    enum class Direction2 {
        NONE, NEXT, PRE, RUNNING
    }

    var readerRef: SoftReference<ReaderView>? = SoftReference(reader)
    var callbackRef: SoftReference<(Direction2, Boolean) -> Unit>? = SoftReference(callback)

    var readerConfig: ReaderConfig =
        readerRef?.get()?.readerConfig ?: ReaderConfig()

    /**
     * True means the next failure will invoke the callback.
     */
    var failPending = true

    /**
     * Maps each page to its rendered bitmap; recycledBitmaps is the pool that drawToBitmap takes
     * from.
     */
    var bitmapCache: HashMap<PageView, SoftReference<Bitmap>> = HashMap()
    var recycledBitmaps: MutableList<SoftReference<Bitmap>> = mutableListOf()
    val canvas: Canvas = Canvas()

    /**
     * The job cancellation runs in a separate coroutine, so the jobs may still be running when
     * this returns; with clearAll false, nothing else is released.
     */
    fun recycle(clearAll: Boolean = true) {
        GlobalScope.launch {
            failCallbackJob?.cancelAndJoin()
            coroutineJob.cancelAndJoin()
        }
        if (clearAll) {
            canvas.setBitmap(null)
            readerRef = null
            callbackRef = null
            bitmapCache.clear()
            recycledBitmaps.forEach {
                it.get()?.recycle()
            }
            recycledBitmaps.clear()
            currentBitmap?.get()?.recycle()
            nextBitmap?.get()?.recycle()
            prevBitmap?.get()?.recycle()
            currentBitmap = null
            nextBitmap = null
            prevBitmap = null
            recycled = true
            System.gc()
        }
    }

    /**
     * Throttles failure reports: two failures within 3000 ms invoke the callback once, and the
     * timer job that restores failPending replaces and cancels any earlier one.
     */
    fun runFailCallback(direction: Direction2) {
        if (failPending) {
            failPending = false
            callbackRef?.get()?.invoke(direction, false)
            val oldJob = failCallbackJob
            failCallbackJob = coroutineScope.launch {
                oldJob?.cancelAndJoin()
                withContext(Dispatchers.Default) {
                    delay(3000L)
                    failPending = true
                }
            }
        }
    }

    open fun startTouch(x: Float, y: Float) {
        startX = x
        startY = y
        lastX = x
        lastY = y
    }

    /**
     * The previous touch point moves into lastX/lastY before the new one is stored, so lastX to
     * touchX is the most recent movement step.
     */
    open fun updateTouch(x: Float, y: Float) {
        lastX = touchX
        lastY = touchY
        touchX = x
        touchY = y
    }

    open fun setPages(currentPage: PageView?, prevPage: PageView?, nextPage: PageView?) {
        // Detach the old pages' redraw hooks so they stop writing into this animation's bitmaps.
        this.currentPage?.onPageChange = null
        this.prevPage?.onPageChange = null
        this.nextPage?.onPageChange = null
        this.currentPage = currentPage
        this.prevPage = prevPage
        this.nextPage = nextPage
        if (ready) {
            updateBitmaps()
        }
    }

    open fun invalidatePage() {
        redrawPending = true
        readerRef?.get()?.apply {
            invalidate()
        }
    }

    fun drawPage(pageView: PageView, bitmap: Bitmap) {
        if (ready) {
            canvas.setBitmap(bitmap)
            // Clearing to transparent first keeps the previous page's pixels from showing through.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            pageView.draw(canvas)
        }
    }

    fun moveCacheToRecycled() {
        if (ready) {
            // The keys are copied to a list so entries can be removed while iterating.
            bitmapCache.keys.toList().forEach {
                val cache = bitmapCache.remove(it)
                if (cache != null) {
                    recycledBitmaps.add(cache)
                }
            }
        }
    }

    /**
     * When both animations are ready, the maps and list are shared with the source, not copied.
     * Nulling the source's references stops it from invalidating the reader or invoking the
     * callback.
     */
    fun copyStateFrom(pageAnim: PageAnimation2) {
        this.currentPage?.onPageChange = null
        this.prevPage?.onPageChange = null
        this.nextPage?.onPageChange = null
        this.currentPage = pageAnim.currentPage
        this.prevPage = pageAnim.prevPage
        this.nextPage = pageAnim.nextPage
        if (this.ready && pageAnim.ready) {
            this.currentBitmap = pageAnim.currentBitmap
            this.prevBitmap = pageAnim.prevBitmap
            this.nextBitmap = pageAnim.nextBitmap
            this.bitmapCache = pageAnim.bitmapCache
            this.recycledBitmaps = pageAnim.recycledBitmaps
        } else if (this.ready && !pageAnim.ready) {
            updateBitmaps()
        }
        pageAnim.readerRef = null
        pageAnim.callbackRef = null
    }

    fun hasNextPage(): Boolean {
        return if (currentPage != null && nextPage != null) {
            true
        } else {
            runFailCallback(Direction2.NEXT)
            false
        }
    }

    fun hasPrevPage(): Boolean {
        return if (currentPage != null && prevPage != null) {
            true
        } else {
            runFailCallback(Direction2.PRE)
            false
        }
    }


    /**
     * Pops pooled bitmaps from the end and skips cleared references. Any bitmap whose size differs
     * or that is already recycled is dropped, e.g. a pooled 720x1280 bitmap is recycled when this
     * animation is 1080x1920. A new bitmap is created only if the pool yields nothing usable.
     */
    fun drawToBitmap(pageView: PageView): SoftReference<Bitmap> {
        var bitmap: Bitmap? = null
        while (recycledBitmaps.isNotEmpty()) {
            val recycled = recycledBitmaps.removeLast()
            bitmap = recycled.get() ?: continue
            if (bitmap.height != this.height || bitmap.width != this.width || bitmap.isRecycled) {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                bitmap = null
                continue
            }
            break
        }
        if (bitmap == null) {
            // Create new bitmap
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        canvas.setBitmap(bitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        pageView.draw(canvas)
        return SoftReference(bitmap)
    }

    fun updateBitmaps() {
        // A zero or negative size cannot back a bitmap, so nothing is rendered.
        if (width <= 0 || height <= 0) return
        // Collects the pages still shown; cache entries for any other page are evicted below.
        val keys = mutableListOf<PageView>()
        currentBitmap = currentPage?.let {
            keys.add(it)
            bitmapCache[it] ?: drawToBitmap(it).also { s -> bitmapCache[it] = s }
        }
        prevBitmap = prevPage?.let {
            keys.add(it)
            bitmapCache[it] ?: drawToBitmap(it).also { s -> bitmapCache[it] = s }
        }
        nextBitmap = nextPage?.let {
            keys.add(it)
            bitmapCache[it] ?: drawToBitmap(it).also { s -> bitmapCache[it] = s }
        }
        // Evicted bitmaps go to the pool for reuse instead of being recycled.
        bitmapCache.keys.filter { !keys.contains(it) }.forEach {
            val cache = bitmapCache.remove(it)
            if (cache != null) {
                recycledBitmaps.add(cache)
            }
        }
        // The stale bitmap is pushed onto the pool first, and drawToBitmap pops from the end, so
        // it usually redraws into that same bitmap.
        currentPage?.onPageChange = {
            currentBitmap?.also { recycledBitmaps.add(it) }
            currentBitmap = currentPage?.let {
                bitmapCache[it] = drawToBitmap(it)
                bitmapCache[it]
            }
        }
        prevPage?.onPageChange = {
            prevBitmap?.also { recycledBitmaps.add(it) }
            prevBitmap = prevPage?.let {
                bitmapCache[it] = drawToBitmap(it)
                bitmapCache[it]
            }
        }
        nextPage?.onPageChange = {
            nextBitmap?.also { recycledBitmaps.add(it) }
            nextBitmap = nextPage?.let {
                bitmapCache[it] = drawToBitmap(it)
                bitmapCache[it]
            }
        }
    }

}
