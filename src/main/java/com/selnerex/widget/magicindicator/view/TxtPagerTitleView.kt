/*
 * Measures and draws one line of title text with a normal look and a "chosen" look that the
 * indicator toggles through onSelected and onDeselected. The choose flag selects the string
 * (chooseText, falling back to text), the paint (mChoosePaint only when chooseTextSize is
 * positive) and the colour. onMeasure refreshes textBounds from that choice, and both measuring
 * and onDraw read it. Setters that can change size call requestLayout, while colour setters only
 * invalidate. The getContent* methods report the text's box for an indicator to align with.
 */
package com.selnerex.widget.magicindicator.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import com.selnerex.widget.WidgetTool

import d.m.f.e.indicator.IndicatorContentBounds

class TxtPagerTitleView(val mContext: Context) : View(mContext) ,
    IndicatorContentBounds {
    private var _textColor = 0
    private var _chooseColor = 0

    var text = ""
        set(value) {
            if(field != value){
                field = value
                requestLayout()
            }
        }

    private var _choose = false
    var chooseText = ""
        get() {
            // An empty chooseText falls back to text, so the chosen state shows the normal string
            // unless a separate one is set.
            return if (field.isEmpty()) text else field
        }
        set(value) {
            if(field != value){
                field = value
                requestLayout()
            }
        }
    private val choosePaintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            // The chosen paint starts with dp2px(mContext, 0); because callers check
            // chooseTextSize > 0, mPaint stays in use until a positive chooseTextSize is assigned.
            textSize = WidgetTool.dp2px(mContext, 0).toFloat()
        }
    }

    private val paintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = WidgetTool.dp2px(mContext, 16).toFloat()
        }
    }

    private val mPaint: Paint
        get() = paintLazy.value

    private val mChoosePaint: Paint
        get() = choosePaintLazy.value

    /**
     * Filled only by updateTextBounds during onMeasure; onDraw and getContentLeft/Right read its
     * width.
     */
    private val textBounds = Rect()

    private var isEntering: Boolean = false
    private var enterPercent: Float = 0f
    override var indicatorExclusiveHeight = 10
    /**
     * Converts padding with dp2px and applies it to left and right only, setting top and bottom to
     * zero.
     */
    fun setPadding(padding: Int) {
        WidgetTool.let {
            val value = it.dp2px(mContext, padding)
            setPadding(value, 0, value, 0)
        }
    }

    init {
        WidgetTool.let {
            setPadding(it.dp2px(mContext, 13), 0, it.dp2px(mContext, 13), 0)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Centres the measured text horizontally, e.g. width 100 and text width 60 give startX 20.
        val startX = (width - textBounds.width()) / 2

        val baseline: Float = mPaint.fontMetrics.let {
            when (verticalAlign) {
                VERTICAL_ALIGN_CENTER -> {
                    ((height - it.bottom - it.top) / 2).toInt().toFloat()
                }
                VERTICAL_ALIGN_BOTTOM -> {
                    // Puts the font's descent on the view's bottom edge.
                    height - it.descent
                }
                else -> {
                    (-it.ascent).toInt().toFloat()
                }
            }
        }

        if (choose) {
            // Same paint choice as updateTextBounds, so the drawn text matches the measured
            // bounds.
            val paint = if (chooseTextSize > 0) mChoosePaint else mPaint
            paint.color = chooseColor
            canvas.drawText(chooseText, startX.toFloat(), baseline, paint)
        } else {
            mPaint.color = textColor
            canvas.drawText(text, startX.toFloat(), baseline, mPaint)
        }
    }


    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        isEntering = leftToRight
        this.enterPercent = enterPercent
        invalidate()
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        isEntering = !leftToRight
        // Turns leave progress into enter progress, e.g. leavePercent 0.3 stores 0.7.
        this.enterPercent = 1.0f - leavePercent
        invalidate()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        choose = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        choose = false
    }

    override fun getContentLeft(): Int {
        val contentWidth = textBounds.width()
        // Left and right add the view's left, so they are in parent coordinates; top and bottom
        // below do not add top.
        return left + width / 2 - contentWidth / 2
    }

    override fun getContentTop(): Int {
        val metrics = mPaint.fontMetrics
        // Height comes from font metrics rather than textBounds, so it is the font's full line
        // height whatever the glyphs are.
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 - contentHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val contentWidth = textBounds.width()
        return left + width / 2 + contentWidth / 2
    }

    override fun getContentBottom(): Int {
        val metrics = mPaint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }

    var textColor: Int
        get() = _textColor
        set(value) {
        if(_textColor != value){
            _textColor = value
            invalidate()
        }
    }

    var chooseColor: Int
        get() = _chooseColor
        set(value) {
            if(_chooseColor != value){
                _chooseColor = value
                invalidate()
            }
        }

    var choose: Boolean
        get() = _choose
        set(value) {
            if(_choose != value){
                _choose = value
                // Switching state can change both the string and the paint, so the view is
                // remeasured, not only redrawn.
                requestLayout()
            }
        }

    var textSize: Float
        get() = mPaint.textSize
        set(value) {
            if(mPaint.textSize != value){
                mPaint.textSize = value
                requestLayout()
            }
        }


    var chooseTextSize: Float
        get() = mChoosePaint.textSize
        set(value) {
            if(mChoosePaint.textSize != value){
                mChoosePaint.textSize = value
                requestLayout()
            }
        }

    /**
     * Only VERTICAL_ALIGN_CENTER and VERTICAL_ALIGN_BOTTOM have their own branches in onDraw.
     */
    var verticalAlign = VERTICAL_ALIGN_CENTER

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // textBounds must be refreshed before measureWidth and measureHeight read it.
        updateTextBounds()
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    fun updateTextBounds() {
        val paint = if(choose) {
            if (chooseTextSize > 0) mChoosePaint else mPaint
        }else {
            mPaint
        }
        val text = if(choose) chooseText else text
        paint.getTextBounds(text, 0, text.length, textBounds)
    }

    fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)

        when (specMode) {
            // EXACTLY keeps the parent's size unchanged.
            MeasureSpec.EXACTLY -> {
            }

            MeasureSpec.AT_MOST -> {
                val paddingVer = paddingTop + paddingBottom
                // Text height plus vertical padding, capped at the offered size, e.g. text 20 plus
                // padding 0 against 48 gives 20.
                specSize = (textBounds.height() + paddingVer).coerceAtMost(specSize)
            }

            MeasureSpec.UNSPECIFIED -> {
                specSize = paddingTop + textBounds.height() + paddingBottom
            }
        }

        return specSize
    }

    fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)

        when (specMode) {
            MeasureSpec.EXACTLY -> {
            }

            MeasureSpec.AT_MOST -> {
                val paddingHor = paddingLeft + paddingRight
                // Example: text 60 plus 26 of padding gives 86, or the offered size if smaller.
                specSize = (textBounds.width() + paddingHor).coerceAtMost(specSize)
            }

            MeasureSpec.UNSPECIFIED -> {
                specSize = paddingLeft + textBounds.width() + paddingRight
            }
        }

        return specSize
    }

    companion object {
        const val VERTICAL_ALIGN_CENTER = 2
        const val VERTICAL_ALIGN_BOTTOM = 3
    }
}
