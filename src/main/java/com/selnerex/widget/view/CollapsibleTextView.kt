/*
 * A LinearLayout pairing a description TextView with an open/close label that collapses text
 * longer than three lines and expands it on click. setContent and label clicks both clear laidOut
 * and request layout. onLayout then either hides the label for short text or posts ToggleRunnable,
 * which swaps state between 2 and 1 and sets maxLines, label text and icon to match.
 */
package com.selnerex.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selnerex.widget.R

class CollapsibleTextView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : LinearLayout(
    context, set), View.OnClickListener {
    /**
     * 0 means short text with no toggle. ToggleRunnable turns 2 into collapsed (then 1) and 1 into
     * expanded (then 2).
     */
    private var state: Int=0
    private var closeDrawable: Drawable? = null
    private var openDrawable: Drawable? = null
    /**
     * False tells the next onLayout to re-check the line count; it is set true there so layouts
     * caused by the toggle itself do nothing more.
     */
    private var laidOut = false
    private val closeText: String = "    " + context.getString(R.string.bookstore_close_txt)
    private val openText: String = "    " + context.getString(R.string.bookstore_open_txt)

    private val descOpTextView: TextView
    private val descTextView: TextView // 显示的内容
    init {
        val view: View = inflate(context, R.layout.collapsible_textview, this)
        view.setPadding(0, -1, 0, 0)
        this.descTextView = view.findViewById(R.id.desc_tv) as TextView
        this.descOpTextView = view.findViewById(R.id.desc_op_tv) as TextView
        this.descOpTextView.setOnClickListener(this)
    }
    /**
     * Passing 2 shows the text collapsed after layout and 1 shows it expanded; any other value
     * applies no toggle to long text.
     */
    fun setContent(content: CharSequence?, bufferType: TextView.BufferType, state: Int) {
        descTextView.setText(content, bufferType)
        this.state = state
        laidOut = false
        requestLayout()
    }

    /**
     * A click only re-arms onLayout, which posts the toggle that flips the current state.
     */
    override fun onClick(v: View) {
        laidOut = false
        requestLayout()
    }

    /**
     * After this, toggles keep the label's current icon until setDescOpDrawable is called again.
     */
    override fun onDetachedFromWindow() {
        closeDrawable = null
        openDrawable = null
        super.onDetachedFromWindow()
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!laidOut) {
            laidOut = true
                // Three lines or fewer need no toggle: state resets to 0 and the label hides.
                if (descTextView.lineCount <= 3) {
                    state = 0
                    descOpTextView.visibility = View.GONE
                    descTextView.maxLines = 4
                } else {
                    // Posted so the maxLines and visibility changes, which request another layout,
                    // run after this pass.
                    post(ToggleRunnable())
                }
        }
    }

    /** The icons beside the open/close label: closeRes while expanded, openRes while collapsed. */
    fun setDescOpDrawable(closeRes: Int, openRes: Int) {
        // Bounds are set here because setCompoundDrawables uses each drawable's own bounds.
        closeDrawable = ContextCompat.getDrawable(context, closeRes)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        openDrawable = ContextCompat.getDrawable(context, openRes)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }

    fun setDescOpTextColor(color: Int) {
        descOpTextView!!.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setDescOpTextSize(sp: Int) {
        // The value is applied as raw pixels.
        descOpTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp.toFloat())
    }

    fun setDescTextBold(boolean: Boolean) {
        descTextView!!.paint.isFakeBoldText = boolean
    }

    fun setDescTextColor(color: Int) {
        descTextView!!.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setDescTextSize(sp: Int) {
        descTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp.toFloat())
    }

    private inner class ToggleRunnable : Runnable {
        override fun run() {
            if (state == 2) {
                descTextView.maxLines = 3
                descOpTextView.visibility = View.VISIBLE
                descOpTextView.text = openText
                if (openDrawable != null) {
                    descOpTextView.setCompoundDrawables(null, null, openDrawable, null)
                }
                state = 1
            } else if (state == 1) {
                descTextView.maxLines = Int.MAX_VALUE
                descOpTextView.visibility = View.VISIBLE
                descOpTextView.text = closeText
                if (closeDrawable != null) {
                    descOpTextView.setCompoundDrawables(null, null, closeDrawable, null)
                }
                state = 2
            }
        }
    }

    companion object
}
