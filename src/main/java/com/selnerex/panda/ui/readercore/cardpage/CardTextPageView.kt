/*
 * A FrameLayout that shows one CardTxtPage. setTexts recycles the old children, attaches the
 * page's intro views, and then adds one Texts view per factory, sized to its text. Drawing goes
 * through directDraw, which can cut out the content band between contentTopEdge and
 * contentBottomEdge or draw only inside it. onSizeChanged rebuilds that band's path. If drawing
 * overflows the stack, it is retried on a pool thread while the caller waits.
 */
package com.selnerex.panda.ui.readercore.cardpage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.ThreadPool
import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.utils.MainPool
import com.selnerex.panda.ui.readercore.utils.Utils
import com.selnerex.panda.ui.readercore.utils.foreach
import java.util.concurrent.CountDownLatch

@SuppressLint("ViewConstructor")
class CardTextPageView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun create(context: Context): CardTextPageView {
            return CardTextPageView(context)
        }
    }
    /**
     * Closed rectangle covering the content band across the full width; directDraw clips it out.
     */
    private val path = Path()

    var txtPage: CardTxtPage? = null
    /**
     * When set, setTexts forces the page's chapterIndex to 0 and contentType to 4.
     */
    var isResetTextPage = false
    var onDrawContent: ((Canvas) -> Unit)? = null
    var clipHeaderFooter: Boolean = false
    var clipContent: Boolean = false

    init {
        setWillNotDraw(false)
    }

    private fun directDraw(canvas: Canvas?) {
        if (clipHeaderFooter) {
            try {
                // On API 26 and later clipOutPath is used, and on older versions clipPath with
                // DIFFERENCE is used; both exclude the band.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas?.clipOutPath(path)
                } else {
                    canvas?.clipPath(path, Region.Op.DIFFERENCE)
                }
            } catch (ex: Exception) {
            }
        }
        if (clipContent) {
            canvas?.clipRect(0, CardDisPlayParams.contentTopEdge, width,
                    CardDisPlayParams.contentBottomEdge)
        }
        // Calling super.draw after clipping makes children and onDraw respect the clip.
        super.draw(canvas)
    }

    private fun stackoverDraw(runner:()->Unit){
        val latch = CountDownLatch(1)
        ThreadPool.submit(object : Runnable {
            override fun run() {
                try {
                    runner()
                }finally {
                    latch.countDown()
                }
            }
        }, {
            if (it is StackOverflowError) {
                val mmkv = MMKVDefaultManager.getInstance()
                // The flag is cleared before recreating, so further overflows cause no more
                // recreates while it stays false.
                if (mmkv.isBookReaderRecreateEnable) {
                    mmkv.isBookReaderRecreateEnable = false
                    MainPool.submit(object : Runnable {
                        override fun run() {
                            Utils.getActivity(context)?.recreate()
                        }
                    })
                }
            }
        })
        // Blocks the drawing thread until the runner ends. The finally block counts down even if
        // the runner throws.
        latch.await()
    }

    fun clearView() {
        // Texts children are recycled before they are removed.
        this.foreach { view, _ ->
            if (view is Texts) {
                view.recycle()
            }
        }
        removeAllViews()
    }

    /**
     * super.draw is called inside directDraw instead.
     */
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas?) {
        try {
            directDraw(canvas)
        } catch (ex: StackOverflowError) {
            stackoverDraw {
                directDraw(canvas)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Custom content is drawn after the default drawing, so it sits on top.
        onDrawContent?.invoke(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        path.rewind()

        path.moveTo(0f, CardDisPlayParams.contentTopEdge.toFloat())
        path.lineTo(w.toFloat(), CardDisPlayParams.contentTopEdge.toFloat())
        path.lineTo(w.toFloat(), CardDisPlayParams.contentBottomEdge.toFloat())
        path.lineTo(0f, CardDisPlayParams.contentBottomEdge.toFloat())
        path.close()
    }

    fun recycle() {
        clearView()
        onDrawContent = null
        txtPage = null
    }

    fun setTexts(txtPage: CardTxtPage?) {
        // A null page leaves the current views in place.
        txtPage ?: return
        clearView()
        txtPage.bookIntroView.forEach { view ->
            view ?: return@forEach
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view)
            view.onDrawContent?.invoke(txtPage)
        }
        this.txtPage = txtPage
        if (isResetTextPage){
            this.txtPage?.chapterIndex=0
            this.txtPage?.contentType=4
        }
        // Reset before the text factories run for this page.
        txtPage.souGouCount=0
        txtPage.textViews.forEach {
            val tv = it.invoke(txtPage).apply { this.txtPage = txtPage }
            val params = (tv.layoutParams as? MarginLayoutParams) ?: generateDefaultLayoutParams()
            params.width = LayoutParams.MATCH_PARENT
            params.height =
                tv.viewHeight +
                        tv.paddingTop + tv.paddingBottom
            // The integer division runs first, so a margin of 10 becomes 10/4*3 = 6.
            params.topMargin = tv.topMargin / 4 * 3
            addView(tv, params)
        }
        // Runs once all text views are attached.
        txtPage.notifyShowSelectColor()
    }
}
