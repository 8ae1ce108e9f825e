/*
 * A pooled TextView shows one block of reader page text. obtain pops an instance from a singly
 * linked free list guarded by sPoolSync, or builds a new one. recycle detaches the view, resets
 * its text, padding, gravity and listeners, and pushes it back while the pool holds fewer than
 * fifty. While bound to a TxtPage, selectChange rebuilds the text from originalText with a
 * BgColorSpan over the chosen clause. onDraw paints those spans as filled rectangles before the
 * normal text draw. The view takes no touches itself: the page calls onClick and onLongClick with
 * coordinates, which hit-test ClickableSpans or open selection through SelectableTextHelper.
 */
package com.selnerex.panda.ui.readercore.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.tellefen.common.utils.FastClick
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.text.BgColorSpan
import com.selnerex.panda.ui.readercore.text.OnCommentListener
import com.selnerex.panda.ui.readercore.text.OnSelectListener
import com.selnerex.panda.ui.readercore.text.SelectableTextHelper
import com.selnerex.panda.ui.readercore.utils.Paragraph

import java.util.concurrent.Callable

@SuppressLint("ViewConstructor")
class Texts @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle), PageView.SelectTextListener {
    /**
     * recycle removes selectChange from this page's selectChangeCallback before clearing the
     * reference.
     */
    var txtPage: TxtPage? = null//归属

    var viewHeight = 0
    var topMargin = 0
    /**
     * selectChange rebuilds the shown text from this value in both branches, so one highlight
     * replaces the last instead of adding to it.
     */
    var originalText: CharSequence = ""
    var mBookId: String? = ""
    var paragraphIndex : MutableList<Paragraph>? = null
    /**
     * textStart and paragraphIndex are copied into the selection helper on each long press, so the
     * helper gets whatever values are set at that moment.
     */
    var textStart = 0
    init {
        includeFontPadding = false
    }

    var style: PageStyle = PageStyle.def
    var enableShowSelectMenu = true

    /**
     * The range check rejects bad clauses before a span is set. For originalText of length 10, a
     * clause of 3..10 is highlighted, while 3..11 or 5..5 returns early and leaves the current
     * text unchanged. A thrown exception also leaves the previous text in place.
     */
    val selectChange: (TxtPage.Clause) -> Unit = selectChange@{
        if (!it.select) {
            text = originalText
        } else {
            try {
                val spannableStringBuilder = SpannableStringBuilder(originalText)
                if (it.start < 0 || it.end > spannableStringBuilder.length || it.start >= it.end) return@selectChange
                spannableStringBuilder.setSpan(
                    BgColorSpan(style.speechTextColor),
                    it.start,
                    it.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannableStringBuilder
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Both colours are read through Callables from the current global page style, not from the
     * style field. The handle colour ORs in 0xFF000000 to force full alpha, so 0x4033B5E5 becomes
     * 0xFF33B5E5.
     */
    private val mSelectableTextHelper: SelectableTextHelper =
        SelectableTextHelper.Builder(this)
            .setSelectedColor(Callable {
                PageStyles.getCurrentPageStyle().selectTextColor
            })
            .setCursorHandleColor(Callable {
                0xFF000000.toInt() or PageStyles.getCurrentPageStyle().selectTextColor
            })
            .setCursorHandleSizeInDp(20f)
            .build()

    /**
     * 对象池设计模式，生产和回收
     */
    private var next: Texts? = null

    /**
     * The whole body runs under sPoolSync. The view is reset even when it is not pushed, either
     * because the pool is full or because it is already listed.
     */
    fun recycle() {
        synchronized(sPoolSync) {
            if (sPoolSize < sMaxPoolSize) {
                //防止Texts缓存池存在多个相同对象
                if (!contain(sPool, this)) {
                    this.next = sPool
                    sPool = this
                    sPoolSize++
                    LogUtils.logi("recycle sPoolSize $sPoolSize")
                } else {
                    LogUtils.logi("already contain")
                }
            }
            //复位属性
            (parent as? ViewGroup)?.removeView(this)
            // Everything from here on runs whether or not the view entered the pool.
            setPadding(0, 0, 0, 0)
            text = ""
            gravity = Gravity.TOP or Gravity.START
            // The callback must be removed while txtPage still points at the page; nulling txtPage
            // first would leave the callback registered there.
            txtPage?.selectChangeCallback?.remove(selectChange)
            txtPage = null
            setOnSelectListener(null)
            setOnCommentListener(null)

        }
    }

    /**
     * Walks the free list by recursion through next, returning true on an identity match; the
     * depth is bounded by the pool cap.
     */
    private fun contain(param: Texts?, target: Texts): Boolean {
        if (param == null) {
            return false
        } else if (param == target) {
            return true
        } else {
            return contain(param.next, target)
        }

    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Selection handles and menus are torn down as soon as the view stops being visible.
        if (visibility != VISIBLE) {
            mSelectableTextHelper.destroy()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false means the view consumes no touches; clicks arrive only through onClick
        // and onLongClick from the page.
        return false
    }

    override fun dismiss() {
        if (isShowSelect()) {
            mSelectableTextHelper.destroy()
        }
    }

    override fun isShowSelect(): Boolean {
        return !mSelectableTextHelper.isHide
    }


    /**
     * Coordinates are moved into layout space by subtracting total padding and adding scroll. For
     * example, x=120 with totalPaddingLeft=20 and scrollX=0 becomes 100.
     */
    override fun onClick(x: Int, y: Int): Boolean {
        try {
            LogUtils.logd("点击文本 x：$x y:$y")
            val content = text
            if (content is Spanned) {
                var touchX = x
                var touchY = y
                touchX -= totalPaddingLeft
                touchY -= totalPaddingTop
                touchX += scrollX
                touchY += scrollY
                val layout = layout
                if (null != layout) {
                    val line = layout.getLineForVertical(touchY)
                    val off = layout.getOffsetForHorizontal(line, touchX.toFloat())
                    // getOffsetForHorizontal snaps to the nearest offset even past the end of the
                    // line, so touches to the right of a line's text are ignored here.
                    if (touchX <= layout.getLineRight(line)) {
                        val links = content.getSpans(off, off, ClickableSpan::class.java)
                        if (links.isNotEmpty()) {
                            // A click that FastClick reports as too fast is still reported as
                            // handled, so it isn't passed on to the page.
                            if (FastClick.isFast(this)) {
                                return true
                            }
                            // Only the first ClickableSpan at the offset fires.
                            links[0].onClick(this)
                            LogUtils.logd("点击超链接 off:$off char:${content.getOrNull(off)} link:${links[0]}")
                            return true
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Any error during hit-testing is logged and reported as unhandled.
            LogUtils.logi("texts touch ", t)
            return false
        }
        return false
    }
    override fun onLongClick(x: Int, y: Int) {
        if (!enableShowSelectMenu) return
        mSelectableTextHelper.textStart = textStart
        mSelectableTextHelper.paragraphIndex = paragraphIndex
        // Selection opens only when it is enabled and the MMKV paragraph state stored for mBookId
        // is true.
        if (MMKVDefaultManager.getInstance().getBookParagraphState(mBookId)){
            mSelectableTextHelper.showSelectView(x, y)
        }
    }

    private val metrics = Paint.FontMetrics()

    /**
     * Highlights are painted before super.onDraw, so the glyphs are drawn on top of them.
     */
    override fun onDraw(canvas: Canvas?) {
        val layout = layout
        if (null != layout) {
            val text = text
            if (text is Spannable) {
                val spans = text.getSpans(0, text.length, BgColorSpan::class.java)
                if (null != spans) for (span in spans) {
                    val startLeft = paddingLeft
                    val startOff = text.getSpanStart(span)
                    val endOff = text.getSpanEnd(span)
                    val startLine = layout.getLineForOffset(startOff)
                    val endLine = layout.getLineForOffset(endOff)
                    val startPrimaryX = layout.getPrimaryHorizontal(startOff) + startLeft
                    val endPrimaryX = layout.getPrimaryHorizontal(endOff) + startLeft
                    val paint = paint
                    val oldColor = paint.color
                    val oldStyle = paint.style
                    // This borrows the TextView's own text paint, so its colour and style are
                    // restored after each span.
                    paint.color = span.color
                    paint.style = Paint.Style.FILL
                    // The rectangle height scales with text size instead of line height; a
                    // textSize of 58px gives an 80px band.
                    val extraHeight = textSize * 80 / 58
                    var startTop = layout.getLineTop(startLine) + 0
                    if (startLine == endLine) {
                        canvas?.drawRect(
                            startPrimaryX,
                            startTop.toFloat(),
                            endPrimaryX,
                            startTop + extraHeight,
                            paint
                        )
                    } else {
                        // For a span over several lines, the first line is filled from the span
                        // start to the line's right edge.
                        canvas?.drawRect(
                            startPrimaryX,
                            startTop.toFloat(),
                            layout.getLineRight(startLine) + startLeft,
                            startTop + extraHeight,
                            paint
                        )
                        val endTop = layout.getLineTop(endLine)+0
                        // The last line is filled from the line's left edge to the span end, and
                        // the loop below fills every whole line in between.
                        canvas?.drawRect(
                            layout.getLineLeft(endLine) + startLeft,
                            endTop.toFloat(),
                            endPrimaryX,
                            endTop + extraHeight,
                            paint
                        )
                        for (line in startLine + 1 until endLine) {
                            startTop = layout.getLineTop(line)+0
                            canvas?.drawRect(
                                layout.getLineLeft(line) + startLeft,
                                startTop.toFloat(),
                                layout.getLineRight(line) + startLeft,
                                startTop + extraHeight,
                                paint
                            )
                        }
                    }
                    paint.color = oldColor
                    paint.style = oldStyle
                }
            }
        } else {
            // Without a layout nothing can be measured, so a redraw is posted to try again after
            // layout.
            post { invalidate() }
        }
        super.onDraw(canvas)
    }

    fun setBookId(bookId: String) {
        mBookId = bookId
    }

    fun setOnCommentListener(listener: OnCommentListener?) {
        // With a null listener, a wrapper is still installed but does nothing.
        mSelectableTextHelper.setOnCommentListener { info -> listener?.let { it1 -> it1.onComment(info) } }
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        mSelectableTextHelper.setSelectListener(listener)
    }

    companion object {
        /**
         * The pool state is static, shared by all instances regardless of context.
         */
        private val sPoolSync = Any()
        private var sPool: Texts? = null
        private var sPoolSize = 0
        private val sMaxPoolSize = 50

        @JvmStatic
        fun obtain(
            context: Context,
            viewHeight: Int,
            topMargin: Int,
            style: PageStyle
        ): Texts {
            synchronized(sPoolSync) {
                // A pooled instance keeps the context it was built with; the context argument is
                // used only when a new view is created.
                sPool?.let {

                    sPool = it.next
                    // Unlinking next here keeps a handed-out view from still pointing into the
                    // free list.
                    it.next = null
                    sPoolSize--
                    LogUtils.logi("obtain sPoolSize $sPoolSize")
                    it.viewHeight = viewHeight
                    it.topMargin = topMargin
                    it.style=style
                    return it
                }
            }
            // Construction happens outside the lock once the pool is empty.
            val texts = Texts(context)
            texts.viewHeight = viewHeight
            texts.topMargin = topMargin
            texts.style=style
            return texts
        }

        fun release() {
            // Dropping the head lets the pooled views be garbage collected; sPoolSize is left as
            // it was.
            sPool=null
        }
    }
}
