/*
 * A pooled text view for one card page: it paints filled rectangles behind BgColorSpan ranges,
 * then draws its text on top, and it handles taps and long presses that arrive through the
 * SelectTextListener methods. obtain pops an instance from a synchronized free list of up to 50
 * views, which are linked through their private next field. recycle pushes the view back, then
 * detaches it and clears its text, padding, gravity, page and listeners. Text selection is handled
 * by a SelectableTextHelper whose colors come from Callables that read
 * PageStyles.getCurrentPageStyle().
 */
package com.selnerex.panda.ui.readercore.cardpage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.tellefen.common.utils.FastClick
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.text.BgColorSpan
import com.selnerex.panda.ui.readercore.text.OnCommentListener
import com.selnerex.panda.ui.readercore.text.OnSelectListener
import com.selnerex.panda.ui.readercore.text.SelectableTextHelper
import com.selnerex.panda.ui.readercore.utils.Paragraph

import java.util.concurrent.Callable

@SuppressLint("ViewConstructor")
class CardTexts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr), CardPageView.SelectTextListener {


    companion object {

        /**
         * Head of the free list; pooled views chain through their own next field, so the pool
         * needs no separate collection.
         */
        private var sPool: CardTexts? = null
        private var sPoolSize = 0
        private val sPoolSync = Any()
        private const val sMaxPoolSize = 50

        @JvmStatic
        fun obtain(context: Context, viewHeight: Int, topMargin: Int, style:CardPageStyle): CardTexts {
            // Pops the head under the lock, then applies the caller's height, margin and style;
            // recycle has already reset the other state.
            synchronized(sPoolSync) {
                sPool?.let {
                    sPool = it.next
                    it.next = null
                    sPoolSize--
                    LogUtils.logi("obtain sPoolSize $sPoolSize")
                    it.viewHeight = viewHeight
                    it.topMargin = topMargin
                    it.style = style
                    return it
                }
            }
            // The context is used only when the pool is empty; a reused view keeps the context it
            // was created with.
            return CardTexts(context).apply {
                this.viewHeight = viewHeight
                this.topMargin = topMargin
                this.style = style
            }
        }


        fun release() {
            // Clearing the head drops every pooled view at once.
            sPool = null
        }
    }


    /**
     * Non-null only while this view sits in the pool; obtain clears it when the view is handed
     * out.
     */
    private var next: CardTexts? = null


    init {
        setIncludeFontPadding(false)
    }



    var txtPage: CardTxtPage? = null

    var viewHeight = 0

    var originalText: CharSequence = ""

    /**
     * textStart and paragraphIndex are copied into the selection helper on each long press.
     */
    var textStart: Int = 0

    var paragraphIndex: List<Paragraph>? = null

    var topMargin: Int = 0

    var style: CardPageStyle = CardPageStyle.def


    /**
     * When false, onLongClick returns before passing anything to the selection helper.
     */
    var enableShowSelectMenu: Boolean = true

    /**
     * ORing with -0x1000000 sets the alpha byte to 0xFF, so the handles are opaque even if the
     * selection color is translucent, e.g. 0x403F8CFF becomes 0xFF3F8CFF.
     */
    private val mSelectableTextHelper: SelectableTextHelper = SelectableTextHelper.Builder(this)
        .setSelectedColor(Callable { PageStyles.getCurrentPageStyle().selectTextColor })
        .setCursorHandleSizeInDp(20f)
        .setCursorHandleColor(Callable { PageStyles.getCurrentPageStyle().selectTextColor or -0x1000000 })
        .build()

    /**
     * Walks the free list recursively; depth is at most the pool cap of 50.
     */
    private fun contain(page: CardTexts?, query: CardTexts?): Boolean {
        page ?: return false
        return page == query || contain(page.next, query)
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
     * Turns view coordinates into layout coordinates by removing the padding and adding the
     * scroll, then finds the line and the character offset. It returns true when the tap hits a
     * ClickableSpan, even if FastClick suppresses the call. Any exception is logged and the method
     * returns false.
     */
    override fun onClick(x: Int, y: Int): Boolean {
        try {
            LogUtils.logd("点击文本 x：$x y:$y")
            val text = text
            if (text != null && text is Spanned) {
                val targetX = x - totalPaddingLeft + scrollX
                val targetY = y - totalPaddingTop + scrollY //触摸位置的y坐标
                val layout = layout
                if (layout == null) {
                    return false
                }
                val line = layout.getLineForVertical(targetY) //触摸位置的行数
                val off = layout.getOffsetForHorizontal(line, targetX.toFloat()) //文本中特定坐标的位置
                // getOffsetForHorizontal snaps to the nearest character, so a tap past the line
                // end, e.g. targetX 320 on a line whose right edge is 300, is ignored here.
                if (targetX <= layout.getLineRight(line)) {
                    val link = text.getSpans(off, off,  ClickableSpan::class.java)
                    if (link.isNotEmpty()) {
                        if (!FastClick.isFast(this)) {
                            // Only the first span at the offset is triggered.
                            link[0].onClick(this)
                            LogUtils.logd("点击超链接 off:$off char:${text.getOrNull(off)} link:${link[0]}")
                        }
                        return true
                    }
                }
            }
        }catch (e:Throwable){
            LogUtils.logi("texts touch ", e)
        }
        return false
    }

    /**
     * Reused on every draw so that computing span heights allocates nothing.
     */
    private val metrics = Paint.FontMetrics()

    override fun onDraw(canvas: Canvas?) {
        val layout = layout
        if (layout == null) {
            // With no layout yet, a redraw is posted for later, and the text pass below still
            // runs.
            post {
                invalidate()
            }
        } else {
            val text = text
            if (text is Spannable) {
                // Each BgColorSpan gets one rectangle per line it covers, each as tall as the
                // font's recommended line spacing.
                val bgColorList = text.getSpans(0, text.length, BgColorSpan::class.java)
                bgColorList?.forEach {
                    val startLine: Float = paddingLeft.toFloat()
                    val spanStart = text.getSpanStart(it)
                    val spanEnd = text.getSpanEnd(it)
                    val lineStart = layout.getLineForOffset(spanStart)
                    val lineEnd = layout.getLineForOffset(spanEnd)
                    val endLine: Float = paddingLeft.toFloat()
                    val horizontalStart = layout.getPrimaryHorizontal(spanStart)
                    val horizontalEnd = layout.getPrimaryHorizontal(spanEnd)
                    val paint = paint
                    val c = paint.color
                    val style = paint.style
                    paint.color = it.color
                    paint.style = Paint.Style.FILL
                    val height = paint.getFontMetrics(metrics)
                    if (lineStart == lineEnd) {
                        val lineTop = layout.getLineTop(lineStart) + totalPaddingTop
                        canvas?.drawRect(
                            startLine + horizontalStart,
                            lineTop.toFloat(),
                            endLine + horizontalEnd,
                            lineTop + height, paint
                        )
                    } else {
                        val lineTop = layout.getLineTop(lineStart) + totalPaddingTop
                        canvas?.drawRect(
                            startLine + horizontalStart,
                            lineTop.toFloat(),
                            startLine + layout.getLineRight(lineStart),
                            lineTop + height, paint
                        )

                        val endTop = layout.getLineTop(lineEnd) + totalPaddingTop
                        canvas?.drawRect(
                            startLine + layout.getLineLeft(lineEnd),
                            endTop.toFloat(),
                            endLine + horizontalEnd,
                            endTop + height,
                            paint
                        )

                        var temp = lineStart + 1
                        while (temp < lineEnd) {
                            val midTop = layout.getLineTop(temp) + totalPaddingTop

                            canvas?.drawRect(
                                startLine + layout.getLineLeft(temp),
                                midTop.toFloat(),
                                startLine + layout.getLineRight(temp),
                                midTop + height,
                                paint
                            )
                            temp++
                        }
                    }
                    // Restores the paint that the text pass shares, so the text keeps its own
                    // color and style.
                    paint.color = c
                    paint.style = style
                }
            }
        }

        // Runs after the rectangles so the text is drawn on top of them.
        super.onDraw(canvas)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Does not consume touches; taps and long presses reach this view only through onClick and
        // onLongClick.
        return false
    }

    override fun onLongClick(x: Int, y: Int) {
        if (!enableShowSelectMenu) {
            return
        }
        // Only passes the text offset and paragraph data to the helper; the x and y coordinates
        // are not used here.
        mSelectableTextHelper.textStart = textStart
        mSelectableTextHelper.paragraphIndex = paragraphIndex
    }


    fun setOnCommentListener(onCommentListener: OnCommentListener?) {
        // Wraps the nullable listener, so the helper always gets a callback; with null, that
        // callback does nothing.
        mSelectableTextHelper.setOnCommentListener {
            onCommentListener?.onComment(it)
        }
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener?) {
        mSelectableTextHelper.setSelectListener(onSelectListener)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Destroys any selection once the view is no longer visible, so its handles do not remain
        // on screen.
        if (visibility != View.VISIBLE) {
            mSelectableTextHelper.destroy()
        }
    }

    /**
     * Pooling is skipped at the cap or when the view is already pooled; pushing it twice could
     * make next point to itself and loop the list. The reset below runs in every case.
     */
    fun recycle() {
        synchronized(sPoolSync) {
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

            val parent = parent as? ViewGroup
            // Detaches the view so a later obtain can add it to a new parent.
            parent?.removeView(this)
            setPadding(0, 0, 0, 0)
            text = ""
            gravity = Gravity.TOP or Gravity.START
            txtPage = null
            setOnSelectListener(null)
            setOnCommentListener(null)
        }
    }
}
