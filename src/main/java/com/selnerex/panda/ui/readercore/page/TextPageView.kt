/*
 * Shows one TxtPage as child views and paints around them. setTexts clears the previous children,
 * wraps each of the page's ad groups in a pooled AdFrameLayout, then adds the text views the page
 * builds. draw can clip to, or clip out, the band between DisPlayParams.contentTopEdge and
 * contentBottomEdge, using a path rebuilt in onSizeChanged. If drawing overflows the stack, it is
 * retried on a pool thread while the caller waits. clearView and recycle hand frames and text
 * children back to their pools.
 */
package com.selnerex.panda.ui.readercore.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.view.ViewGroup
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.ThreadPool
import com.selnerex.panda.ApplicationContext
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.utils.AdMask
import com.selnerex.panda.ui.readercore.utils.MainPool
import com.selnerex.panda.ui.readercore.utils.Utils
import com.selnerex.panda.ui.readercore.utils.foreach
import java.util.concurrent.CountDownLatch

@SuppressLint("ViewConstructor")
class TextPageView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun create(context: Context): TextPageView {
            return TextPageView(context)
        }
    }

    /**
     * Pooled frames form a singly linked free list through next, guarded by sPoolSync and capped
     * at sMaxPoolSize entries.
     */
    class AdFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        var measure: Boolean = false

        private var next: AdFrameLayout? = null

        /**
         * Walks the list recursively from head; pushing a frame that is already listed would link
         * it to itself and form a cycle.
         */
        private fun contain(head: AdFrameLayout?, fl: AdFrameLayout?): Boolean {
            return head != null && (head == fl || contain(head.next, fl))
        }

        fun recycle() {
            synchronized(sPoolSync) {
                // With a full pool the frame is dropped, but it is still reset and detached below.
                if (sPoolSize < sMaxPoolSize) {
                    if (!contain(sPool, this)) {
                        next = sPool
                        sPool = this
                        sPoolSize++
                        LogUtils.logi("recycle sPoolSize $sPoolSize")
                    } else {
                        LogUtils.logi("already contain")
                    }
                }
                measure = false
                (parent as? ViewGroup)?.removeView(this)
            }
        }

        companion object {
            private const val sMaxPoolSize = 10

            private var sPoolSize = 0
            private var sPool: AdFrameLayout? = null

            private val sPoolSync = Any()

            @JvmStatic
            fun obtain(): AdFrameLayout {
                synchronized(sPoolSync) {
                    sPool?.let {
                        sPool = it.next
                        it.next = null
                        sPoolSize--
                        return it
                    }
                }
                return AdFrameLayout(ApplicationContext.context())
            }

            /**
             * Drops only the list head, so pooled frames become unreachable from the pool.
             */
            fun release() {
                sPool = null
            }
        }
    }

    init {
        setWillNotDraw(false)
    }

    var onDrawContent: ((Canvas) -> Unit)? = null
    var onDrawTip: ((Canvas) -> Unit)? = null
    var txtPage: TxtPage? = null
    var clipContent: Boolean = false
    var clipHeaderFooter: Boolean = false


    private val path = Path()


    /**
     * clipHeaderFooter removes the content band from the drawable area, while clipContent
     * restricts drawing to that band.
     */
    private fun directDraw(canvas: Canvas?) {
        if (clipHeaderFooter) {
            try {
                // clipOutPath exists from API 26; older versions get the same effect from clipPath
                // with DIFFERENCE. Exceptions are swallowed, so drawing continues unclipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas?.clipOutPath(path)
                } else {
                    canvas?.clipPath(path, Region.Op.DIFFERENCE)
                }
            } catch (e: Exception) {

            }
        }
        if (clipContent) {
            canvas?.clipRect(0f, DisPlayParams.contentTopEdge.toFloat(), width.toFloat(), DisPlayParams.contentBottomEdge.toFloat())
        }
        super.draw(canvas)
    }

    /**
     * Returns the frame to the pool first, then recycles any AdMask children before detaching
     * them.
     */
    private fun recycleAdFrameLayout(frameLayout: AdFrameLayout?) {
        frameLayout?.recycle()
        frameLayout?.foreach { v, _ ->
            if (v is AdMask) {
                v.recycle()
            }
        }
        frameLayout?.removeAllViews()
    }

    /**
     * Runs the drawing on a ThreadPool thread with a fresh stack and blocks the caller on the
     * latch. The finally block counts down even on failure, so await always returns.
     */
    private fun stackoverDraw(runner: () -> Unit) {
        val countDownLatch = CountDownLatch(1)
        ThreadPool.submit(
            {
                try {
                    runner.invoke()
                } finally {
                    countDownLatch.countDown()
                }
            }, { throwable ->
                if (throwable is StackOverflowError) {
                    if (MMKVDefaultManager.getInstance().isBookReaderRecreateEnable) {
                        MMKVDefaultManager.getInstance().isBookReaderRecreateEnable = false
                        MainPool.submit {
                            Utils.getActivity(context)?.recreate()
                        }
                    }
                }
            }
        )
        countDownLatch.await()
    }

    fun addAdViewGroup(adViewGroup: AdViewGroup?, darkTheme: Boolean) {
        // A view can have only one parent, so the group is detached from any earlier page first.
        adViewGroup?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            AdFrameLayout.obtain().apply {
                // The frame takes the group's own height and top margin and spans the full width.
                layoutParams = (layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(-1, it.viewHeight)).apply {
                    topMargin = it.topMargin
                    width = -1
                    height = it.viewHeight
                }
                it.tryLoadAd()
                // content type 2 fills the frame, content type 1024 sticks to the top
                val height = if (it.contentType == 2) FrameLayout.LayoutParams.MATCH_PARENT else -2
                addView(
                    it, (it.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(-1, height)).apply {
                        width = FrameLayout.LayoutParams.MATCH_PARENT
                        this.height = height
                        gravity = if (it.contentType == 1024) {
                            Gravity.TOP
                        } else {
                            Gravity.CENTER_VERTICAL
                        }
                    })
                // The frame is added after its ad child, so both are attached together.
                this@TextPageView.addView(this)
            }
        }
    }


    fun clearView() {
        foreach { child, _ ->
            if (child is AdFrameLayout) {
                recycleAdFrameLayout(child)
            } else if (child is Texts) {
                child.recycle()
            }
        }
        removeAllViews()
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas?) {
        try {
            directDraw(canvas)
        } catch (e: StackOverflowError) {
            stackoverDraw {
                directDraw(canvas)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The tip is painted before the content, so the content lands on top of it.
        onDrawTip?.invoke(canvas)
        onDrawContent?.invoke(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rectangle runs from x 0 to w and between the two edges. For example, w=1080 with
        // edges 120 and 2200 gives (0,120)-(1080,2200).
        path.rewind()
        path.moveTo(0f, DisPlayParams.contentTopEdge.toFloat())
        path.lineTo(w.toFloat(), DisPlayParams.contentTopEdge.toFloat())
        path.lineTo(w.toFloat(), DisPlayParams.contentBottomEdge.toFloat())
        path.lineTo(0f, DisPlayParams.contentBottomEdge.toFloat())
        path.close()
    }

    fun recycle() {
        clearView()
        onDrawContent = null
        onDrawTip = null
        txtPage = null
    }

    fun setTexts(txtPage: TxtPage?, style: PageStyle?, limit: Boolean? = false) {
        // A null page leaves the current children untouched.
        if (txtPage == null) {
            return
        }
        clearView()
        // Ad frames are added before the text views, so the text is drawn above them.
        txtPage.adView.forEach { v ->
            addAdViewGroup(v, (style ?: PageStyle.def).isDarkTheme)
            v.onDrawContent?.invoke(txtPage)
        }
        this.txtPage = txtPage
        // Reset to 0 before the text views are built from the page.
        txtPage.souGouCount = 0
        txtPage.textViews.forEach {
            val tvs = it(txtPage)
            if (limit == true) {
                // limit keeps only the first 50 characters; a 120-character text becomes 50.
                if (tvs.originalText.toString().length > 50) {
                    tvs.text = tvs.originalText.subSequence(0, 50)
                }
            }
            // Each view's selectChange is registered with the page, so the notifyShowSelectColor
            // call below reaches every view added here.
            txtPage.selectChangeCallback.add(tvs.selectChange)
            tvs.txtPage = txtPage
            addView(tvs, (tvs.layoutParams as? ViewGroup.MarginLayoutParams ?: generateDefaultLayoutParams()).apply {
                width = -1
                // Padding is added explicitly because viewHeight excludes it.
                height = tvs.viewHeight + tvs.paddingTop + tvs.paddingBottom
                // Integer math divides before multiplying: 31 becomes 31/3=10, then 20.
                topMargin = tvs.topMargin / 3 * 2
            })
        }
        txtPage.notifyShowSelectColor()
        LogUtils.logd("进去setTexts，重置内容")
    }
}
