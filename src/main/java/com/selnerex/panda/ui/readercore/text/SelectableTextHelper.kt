/*
 * Turns a long press on a TextView into a BackgroundColorSpan highlight and a popup bar with
 * comment and copy actions. showSelectView always calls destroy first, so a helper holds at most
 * one span and one popup, and both actions call destroy after they run. SelectionInfo keeps
 * offsets into the view's text, but paragraphIndex is in chapter offsets, so set textStart before
 * selecting. Both colours are read from their Callables each time they are used, so they can
 * follow a theme change.
 */
package com.selnerex.panda.ui.readercore.text

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.selnerex.panda.ui.readercore.utils.Paragraph
import com.selnerex.panda.ui.readercore.utils.getParagraph
import java.util.concurrent.Callable

/**
 * Long-press selection on a page's TextView: showSelectView selects the paragraph under the press
 * (or the line when no paragraph list is set), highlights it in the selected colour and shows a
 * small menu to comment on or copy it. destroy clears the highlight and the menu.
 */
class SelectableTextHelper private constructor(builder: Builder) {
    private val textView: TextView = builder.textView
    private val selectedColor: Callable<Int> = builder.selectedColor
    private val cursorHandleColor: Callable<Int> = builder.cursorHandleColor
    /**
     * Converted from dp to pixels once, at construction. It is used as the menu item padding and
     * to lift the menu, so 24dp at density 2 gives 48px.
     */
    private val cursorHandleSize: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, builder.cursorHandleSizeInDp, textView.resources.displayMetrics
    ).toInt()

    /** Offset of the view's text within the chapter text. */
    var textStart = 0

    /** Paragraphs of the chapter, in chapter offsets; null selects by line. */
    var paragraphIndex: MutableList<Paragraph>? = null

    /**
     * Becomes false only when a selection is shown, and destroy sets it back to true.
     */
    var isHide = true
        private set

    private val selection = SelectionInfo()
    private var span: BackgroundColorSpan? = null
    private var menu: PopupWindow? = null
    private var selectListener: OnSelectListener? = null
    private var commentListener: ((SelectionInfo) -> Unit)? = null

    fun setSelectListener(listener: OnSelectListener?) {
        selectListener = listener
    }

    fun setOnCommentListener(listener: ((SelectionInfo) -> Unit)?) {
        commentListener = listener
    }

    /**
     * Selects around the touch point (view coordinates) and shows the menu above it.
     */
    fun showSelectView(x: Int, y: Int) {
        destroy()
        val layout = textView.layout ?: return
        val text = textView.text ?: return
        if (text.isEmpty()) return
        // Layout coordinates begin inside the padding, so the touch point is shifted by the total
        // padding first.
        val line = layout.getLineForVertical(y - textView.totalPaddingTop)
        val offset = layout.getOffsetForHorizontal(line, (x - textView.totalPaddingLeft).toFloat())
        var start = layout.getLineStart(line)
        var end = layout.getLineEnd(line)
        // The paragraph is found by chapter offset and then mapped back to view offsets. The
        // bounds are clamped because a paragraph may begin on an earlier page or end on a later
        // one. With textStart=500, a paragraph from 480 to 700 and a text length of 150, start
        // becomes 0 and end becomes 150.
        paragraphIndex?.getParagraph(offset + textStart)?.let {
            start = (it.trimStart - textStart).coerceAtLeast(0)
            end = (it.trimEnd - textStart).coerceAtMost(text.length)
        }
        // An empty range, such as a blank paragraph, selects nothing, and the earlier selection
        // has already been cleared.
        if (start >= end) return
        selection.mStart = start
        selection.mEnd = end
        selection.mSelectionContent = text.subSequence(start, end)
        // Plain text is replaced by a SpannableString set as SPANNABLE. The text is then read
        // back, so the span goes onto the buffer the view really holds.
        val spannable = text as? Spannable ?: SpannableString(text).let {
            textView.setText(it, TextView.BufferType.SPANNABLE)
            textView.text as Spannable
        }
        span = BackgroundColorSpan(selectedColor.call()).also {
            spannable.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        isHide = false
        selectListener?.onTextSelected(selection.mSelectionContent)
        showMenu(layout.getLineTop(layout.getLineForOffset(start)) + textView.totalPaddingTop)
    }

    private fun showMenu(top: Int) {
        val context = textView.context
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(cursorHandleColor.call())
        }
        fun item(label: String, action: () -> Unit) = TextView(context).apply {
            text = label
            setTextColor(Color.WHITE)
            setPadding(cursorHandleSize, cursorHandleSize / 2, cursorHandleSize, cursorHandleSize / 2)
            setOnClickListener { action(); destroy() }
            bar.addView(this)
        }
        // A copy is passed because this helper reuses and overwrites selection on the next press.
        item("评论") { commentListener?.invoke(selection.copy()) }
        item("复制") {
            val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", selection.mSelectionContent))
        }
        val location = IntArray(2)
        textView.getLocationInWindow(location)
        menu = PopupWindow(bar, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).also {
            // A detached view has no window to show a popup in, so the menu is built but not
            // shown. destroy still dismisses it.
            if (textView.windowToken != null) {
                it.showAtLocation(textView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0,
                    (location[1] + top - cursorHandleSize * 2).coerceAtLeast(0))
            }
        }
    }

    /**
     * Removes the highlight and the menu; the helper can select again afterwards.
     */
    fun destroy() {
        // If the view's text is no longer Spannable, the span reference is simply dropped.
        span?.let { (textView.text as? Spannable)?.removeSpan(it) }
        span = null
        menu?.dismiss()
        menu = null
        isHide = true
    }

    class Builder(val textView: TextView) {
        var selectedColor: Callable<Int> = Callable { 0x6633B5E5 }
        var cursorHandleColor: Callable<Int> = Callable { 0xFF33B5E5.toInt() }
        var cursorHandleSizeInDp = 24f

        fun setSelectedColor(color: Callable<Int>) = apply { selectedColor = color }

        fun setCursorHandleColor(color: Callable<Int>) = apply { cursorHandleColor = color }

        fun setCursorHandleSizeInDp(size: Float) = apply { cursorHandleSizeInDp = size }

        fun build() = SelectableTextHelper(this)
    }
}
