/*
 * Renders one reading page as a FrameLayout. On the first draw where both pageInfo and
 * extraViewFactory are present, onDraw turns the page's rows into positioned PageCharBean boxes
 * and places an optional extra child view. Every draw then paints the background, the characters
 * with their selection and speech highlights, and the header and footer tips. Size comes only from
 * mViewWidth and mViewHeight, which onMeasure imposes exactly, and the minorArea, wordPadding and
 * notch values carve the text area out of that size. The caller sets size, margins, pageInfo and
 * factory, toggles visibility through pause and resume, and releases the page with recycle.
 */
package com.selnerex.read.reader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Build
import android.widget.FrameLayout
import app.reader.chapter.ExtraPageType
import app.reader.chapter.ExtraViewFactory
import app.reader.settings.ShadowLevel
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.PageCharBean
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.toTime
import com.selnerex.read.R
import com.selnerex.read.reader.config.ReaderConfig
import com.selnerex.read.reader.extra.ExtraView
import java.text.DecimalFormat

/**
 * The page keeps one ReaderConfig; the text and background paints take their size and colors from
 * it lazily, and applyStyle pushes later style changes into them.
 */
@SuppressLint("ViewConstructor")
class PageView(val readerConfig: ReaderConfig, context: Context) : FrameLayout(context) {
    init {
        setWillNotDraw(false)
    }

    /**
     * Invoked after the background bitmap finishes loading, together with invalidate, so a host
     * can refresh anything that copied this page's pixels.
     */
    var onPageChange: (() -> Unit)? = null

    private var extraView: ExtraView? = null

    /**
     * Tracks whether the page is shown; pause and resume flip it only on a real change, so their
     * callbacks fire once per transition and repeated calls are ignored.
     */
    var show: Boolean = false
    var offset = 0

    /**
     * Reserved areas around the text, in pixels; the top and bottom ones also gate the header and
     * footer tips, which draw only when the area is larger than 30dp.
     */
    var minorAreaTop = 0F
    var minorAreaBottom = 0F
    var minorAreaLeft = 0F
    var minorAreaRight = 0F
    var wordPaddingLeft = 0F
    var wordPaddingRight = 0F

    var notchHeight = 0F

    /**
     * Each size setter requests layout once both dimensions are positive, since onMeasure reports
     * exactly these values.
     */
    var mViewWidth = 0
        set(value) {
            field = value
            if (mViewWidth > 0 && mViewHeight > 0) requestLayout()
        }

    var mViewHeight = 0
        set(value) {
            field = value
            if (mViewWidth > 0 && mViewHeight > 0) requestLayout()
        }

    var bookInfo: BookBean? = null

    /**
     * This setter and the factory setter invalidate only when size, page and factory are all
     * present, so whichever of the two is assigned last triggers the first draw.
     */
    var pageInfo: PageInfo? = null
        set(value) {
            field = value
            if (mViewWidth > 0 && mViewHeight > 0 && field != null && extraViewFactory != null) invalidate()
        }

    var extraViewFactory: ExtraViewFactory? = null
        set(value) {
            field = value
            if (mViewWidth > 0 && mViewHeight > 0 && pageInfo != null && extraViewFactory != null) invalidate()
        }

    /**
     * When false, onDraw skips the background and tips and measures book first and last pages
     * inside the ordinary content area.
     */
    var showWholePage: Boolean = true

    /**
     * Set once the one-time layout in onDraw has filled charList and placed the extra view;
     * nothing in this class clears it.
     */
    private var laidOut = false
    /**
     * Positioned characters produced by the layout pass, carrying the select and read flags that
     * drive highlighting.
     */
    private val charList = mutableListOf<PageCharBean>()
    private val lineCenters = mutableListOf<Float>()

    private val titlePaint by lazy {
        Paint().apply {
            textSize = dp2px(readerConfig.textSize * 3 / 2, context).toFloat()
            color = readerConfig.pageStyle.tintColor
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }
    private val contentPaint by lazy {
        Paint().apply {
            textSize = dp2px(readerConfig.textSize, context).toFloat()
            color = readerConfig.pageStyle.tintColor
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }
    private val tipPaint by lazy {
        Paint().apply {
            color = readerConfig.pageStyle.tintColor
            isAntiAlias = true
        }
    }
    private val selectBgPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = readerConfig.pageStyle.overlayColor
            isAntiAlias = true
        }
    }
    private val speechBgPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = readerConfig.pageStyle.pressedColor
        }
    }
    private val pageBgPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = readerConfig.pageStyle.backgroundColor
        }
    }

    private val pagePicBgPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

    init {
        setWillNotDraw(false)
    }

    /**
     * Draws the footer (battery, clock, progress) and the header (book or chapter name) with the
     * shared tipPaint, so each section sets the size, style, alignment and typeface it needs
     * before drawing.
     */
    fun drawTip(canvas: Canvas?) {
        //绘制底部信息
        if (minorAreaBottom > dp2px(30, context)) {
            tipPaint.textSize = dp2px(13, context).toFloat()

            val fontMetrics = tipPaint.fontMetricsInt
            val border = dp2px(4F, context).toFloat()
            val batteryHeight = dp2px(1F, context).toFloat()
            val batteryStrokeHeight = dp2px(8F, context).toFloat()
            val batteryWidth = dp2px(11.5F, context).toFloat()
            // Baseline of the footer text, 13dp above the bottom edge; the battery icon is
            // positioned relative to it.
            val top = mViewHeight - dp2px(13F, context).toFloat()
            val bottom = top + ((fontMetrics.ascent + batteryWidth) / 2)
            val left = dp2px(16, context).toFloat()
            val right = left + batteryWidth
            // Level stays 0 if the battery service lookup fails, so an empty battery is drawn
            // instead of throwing.
            var level = 0
            try {
                val batteryManager =
                    context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } catch (e: Exception) {
            }
            // Battery percent spread over the body plus the 1dp tip: in dp, 50 gives 6.25 of the
            // 11.5-wide body, and 96 gives 12.0, which overflows 0.5 into the tip.
            val batteryLevel = level * (batteryWidth + batteryHeight) / 100.0F
            // Progress is clamped to 0..1 before formatting, so 0.1234 prints as 12.34% and a
            // missing or negative value as 0.00%.
            val percent = DecimalFormat("0.00%").format(
                (pageInfo?.progress ?: 0.0).coerceAtLeast(0.0).coerceAtMost(1.0)
            )

            val time = System.currentTimeMillis().toTime("HH:mm")

            tipPaint.style = Paint.Style.FILL_AND_STROKE
            // Faint pass for the battery outline body and its tip, drawn before the stronger fill
            // on top.
            tipPaint.alpha = 0x33
            canvas?.drawRoundRect(
                RectF(
                    left,
                    bottom - batteryStrokeHeight,
                    left + batteryWidth,
                    bottom
                ), dp2px(1, context).toFloat(), dp2px(1, context).toFloat(), tipPaint
            )
            canvas?.drawRect(
                Rect(
                    (right).toInt(),
                    (bottom - (batteryStrokeHeight + border.toFloat()) / 2).toInt(),
                    (right + batteryHeight).toInt(),
                    (bottom - (batteryStrokeHeight - border.toFloat()) / 2).toInt()
                ), tipPaint
            )

            tipPaint.alpha = 0x4D
            // Fill of the body is capped at its width; any remainder of batteryLevel beyond the
            // body is drawn into the tip below.
            canvas?.drawRoundRect(
                RectF(
                    left,
                    bottom - batteryStrokeHeight,
                    left + batteryLevel.coerceAtMost(batteryWidth), bottom
                ), dp2px(1, context).toFloat(), dp2px(1, context).toFloat(), tipPaint
            )
            if (batteryLevel > batteryWidth) canvas?.drawRect(
                Rect(
                    (left + batteryWidth).toInt(),
                    (bottom - (batteryStrokeHeight + border.toFloat()) / 2).toInt(),
                    (left + batteryLevel).toInt(),
                    (bottom - (batteryStrokeHeight - border.toFloat()) / 2).toInt()
                ), tipPaint
            )
            tipPaint.textAlign = Paint.Align.LEFT
            tipPaint.alpha = 0x80
            // The bundled font is used only from API 26, where Resources.getFont is available.
            tipPaint.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resources.getFont(R.font.poppins)
            } else Typeface.DEFAULT
            canvas?.drawText(
                time,
                left + batteryWidth + batteryHeight + dp2px(6, context),
                top,
                tipPaint
            )
            // Progress is right aligned so it ends the same left inset away from the right edge.
            tipPaint.textAlign = Paint.Align.RIGHT
            canvas?.drawText(
                percent, mViewWidth.toFloat() - left, top, tipPaint
            )
        }
        //绘制顶部信息
        if (minorAreaTop > dp2px(30, context)) {
            tipPaint.textSize = dp2px(13, context).toFloat()

            val fontMetrics = tipPaint.fontMetricsInt

            val top = notchHeight + dp2px(13F, context).toFloat()
            val left = dp2px(16, context).toFloat()
            val availableWidth =
                (mViewWidth - -minorAreaLeft - minorAreaRight) * 4 / 5
            // When pageInfo.start is 0 the header shows the book title wrapped in two symbol
            // strings, otherwise the chapter name; a missing title or chapter yields empty text.
            val bookName =
                if ((pageInfo?.start ?: 0) == 0) resources.getString(R.string.symbol_book_name_right) + (bookInfo?.title
                    ?: "") + resources.getString(
                    R.string.symbol_book_name_left
                )
                else pageInfo?.chapterName ?: ""
            val buffer = StringBuffer()
            val fullLength = tipPaint.measureText(bookName)
            // Text that fits is used whole; otherwise a prefix is cut to fit avaWidth and followed
            // by dots and, for the book title, the closing symbol.
            if (fullLength < availableWidth) {
                buffer.append(bookName)
            } else {
                // Starting guess for the cut point; any value outside the string falls back to the
                // last character before the search below.
                var index = (bookName.length * fullLength / availableWidth).toInt()

                val start = 0
                val end = bookName.length

                if (index < start || end <= index) index = bookName.length - 1

                // Width left for the prefix after reserving room for the dots and, on book-title
                // headers, the closing symbol.
                val avaWidth =
                    availableWidth - tipPaint.measureText("..") - if ((pageInfo?.start ?: 0) == 0) {
                        tipPaint.measureText(resources.getString(R.string.symbol_book_name_left))
                    } else 0F

                // If the guessed prefix fits, walk forward to the first prefix that reaches
                // avaWidth; otherwise walk backward until the prefix fits.
                if (tipPaint.measureText(bookName.substring(start, index)) < avaWidth) {
                    for (i in index until bookName.length) {
                        if (tipPaint.measureText(bookName.substring(start, i + 1)) >= avaWidth) {
                            index = i
                            break
                        }
                    }
                } else {
                    while (index >= 0) {
                        index--
                        if (tipPaint.measureText(bookName.substring(start, index)) < avaWidth) break
                    }
                }
                buffer.append(bookName.substring(start, index))
                buffer.append("...")
                if ((pageInfo?.start ?: 0) == 0) buffer.append(resources.getString(R.string.symbol_book_name_left))
            }
            tipPaint.textAlign = Paint.Align.LEFT
            tipPaint.typeface = Typeface.DEFAULT
            // Subtracting the negative ascent moves the baseline down so the glyph tops sit on the
            // top line.
            canvas?.drawText(buffer.toString(), left, top - fontMetrics.ascent, tipPaint)
        }
    }

    /**
     * Creates the extra view and lets the factory fill it for the page type and data; pageInfo and
     * the factory must both be set, as the non-null assertions throw otherwise.
     */
    fun showExtraView(width: Float, height: Float) {
        extraView = ExtraView(readerConfig, context)
        extraViewFactory!!.fillView(pageInfo!!.pageType, pageInfo!!.data, width, height, extraView!!)
    }

    /**
     * Recolors every paint from the current page style, which also creates any paint not built
     * yet, then redraws and tells the extra view to restyle itself.
     */
    fun applyStyle() {
        titlePaint.color = readerConfig.pageStyle.tintColor
        contentPaint.color = readerConfig.pageStyle.tintColor
        tipPaint.color = readerConfig.pageStyle.tintColor
        selectBgPaint.color = readerConfig.pageStyle.overlayColor
        speechBgPaint.color = readerConfig.pageStyle.pressedColor
        pageBgPaint.color = readerConfig.pageStyle.backgroundColor
        invalidate()
        extraView?.onReDraw?.invoke(readerConfig.pageStyle)
    }

    fun pause() {
        if (show) {
            show = false
            extraView?.show = false
            extraView?.onShowPause?.invoke()
        }
    }

    fun resume() {
        if (!show) {
            show = true
            extraView?.show = true
            extraView?.onShowResume?.invoke()
        }
    }

    /**
     * Requires pageInfo; for a page with an extra type and no extra view yet, it measures the
     * extra block as onDraw does and, when the height is positive, calls draw on a new unbacked
     * Canvas so onDraw's one-time layout can run.
     */
    fun drawIfSpaceAvailable() {
        val pageInfo = pageInfo!!
        if (pageInfo.pageType != ExtraPageType.NONE && extraView == null) {
            val width = mViewWidth - minorAreaLeft - minorAreaRight
            val extraHeight = when (pageInfo.pageType) {
                ExtraPageType.NONE -> 0.0F
                ExtraPageType.BOOK_FIRST, ExtraPageType.BOOK_LAST -> {
                    extraViewFactory!!.measure(
                        pageInfo.pageType,
                        pageInfo.data,
                        width,
                        mViewHeight - notchHeight - minorAreaTop
                    )
                }
                else -> {
                    val height = extraViewFactory!!.measure(
                        pageInfo.pageType,
                        pageInfo.data,
                        width,
                        mViewHeight - minorAreaTop - minorAreaBottom - notchHeight
                    )
                    // A leftover under 10 pixels is absorbed so the extra block takes the whole
                    // content height.
                    if (mViewHeight - minorAreaTop - minorAreaBottom - notchHeight - height < 10.0F) {
                        mViewHeight - minorAreaTop - minorAreaBottom - notchHeight
                    } else height
                }
            }
            if (extraHeight > 0.0F) {
                draw(Canvas())
            }
        }
    }

    /**
     * Clearing factory and page makes onDraw return early; the setters do not invalidate when
     * given null.
     */
    fun recycle() {
        extraViewFactory = null
        pageInfo = null
        extraView?.onRecycle?.invoke()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val page = pageInfo
        val factory = extraViewFactory
        if (page == null || factory == null) return
        // Layout runs once, on the first draw where page and factory are both present.
        if (!laidOut) {
            //当前view开始布局
            val width = mViewWidth - minorAreaLeft - minorAreaRight
            // Content height between top area, notch and bottom area; rows are spaced within it.
            val baseHeight = mViewHeight - minorAreaTop - minorAreaBottom - notchHeight
            //extra块高度
            var extraHeight: Float = when {
                // Book first and last pages, when shown whole, measure against the height below
                // the notch and top area only; these pages also get no tips.
                page.pageType == ExtraPageType.NONE -> 0F
                (page.pageType == ExtraPageType.BOOK_FIRST || page.pageType == ExtraPageType.BOOK_LAST) && showWholePage -> {
                    factory.measure(
                        page.pageType,
                        page.data,
                        width,
                        mViewHeight - notchHeight - minorAreaTop
                    )
                }
                else -> {
                    // Other pages measure within baseHeight, and a leftover under 10 pixels is
                    // absorbed: baseHeight 1000 with a measured 995 becomes 1000.
                    val height = factory.measure(page.pageType, page.data, width, baseHeight)
                    if (page.pageType == ExtraPageType.CHAPTER_LOCK && page.pageType == ExtraPageType.CHAPTER_AD_LOCK) {
                        height
                    } else if (baseHeight - height < 10.0F) {
                        baseHeight
                    } else height
                }
            }
            val hasExtra = extraHeight != 0F
            //放置extra view
            var top: Float = if (page.pageType != ExtraPageType.BOOK_FIRST && page.pageType != ExtraPageType.BOOK_LAST) {
                minorAreaTop + notchHeight
            } else 0F
            // Rows are laid out only when the extra block leaves room and the page has rows.
            if (baseHeight > extraHeight && page.rows.isNotEmpty()) {
                val lineSpaceMultipleSum = page.rows.sumOf { it.lineSpaceMultiple }
                // One unit of line spacing: three quarters of the text size for WITH_TEXT,
                // otherwise the configured dp value.
                val margin =
                    if (readerConfig.lineSpace == ShadowLevel.WITH_TEXT) dp2px(readerConfig.textSize, context) * 3 / 4 else dp2px(
                        readerConfig.lineSpace.value, context
                    )
                val minHeight = (lineSpaceMultipleSum * margin).toFloat()
                // Spreads the page's extraSpace over the spacing units; with a multiple sum of 10,
                // a 20px unit and 50px extra, minHeight is 200 and each unit becomes 25px.
                val realLineSpace = (minHeight + page.extraSpace) / lineSpaceMultipleSum
                // For the two chapter-end types with an extra block this is rows.size, which later
                // places the extra view just below the last row; every other page keeps -1.
                val manualIndex = if (hasExtra) when (page.pageType) {
                    ExtraPageType.CHAPTER_END_COMMENT, ExtraPageType.CHAPTER_END_MORE_HAS_GUIDE -> page.rows.size
                    else -> -1
                } else -1
                // top of the extra view unless it follows the last row
                var extraTop = top
                // Half a spacing unit is left above the first row; each later row adds its own
                // multiple of realLineSpace.
                var bottom = minorAreaTop + notchHeight + realLineSpace / 2
                // Per-gap letter spacing is the configured spacing plus row.extraSpace shared over
                // the gaps; 5 characters, 4px spacing and 8px extra give (4*4+8)/4 = 6px, and
                // single-character rows get none.
                page.rows.forEachIndexed { index, row ->
                    //字间距
                    val letterSpace = if (row.content.length > 1) {
                        ((row.content.length - 1) * dp2px(readerConfig.textSpace.value, context).toFloat() + row.extraSpace) / (row.content.length - 1)
                    } else 0.0F
                    var left = minorAreaLeft + wordPaddingLeft
                    if (index > 0) bottom += row.lineSpaceMultiple * realLineSpace
                    val letterTextHeight =
                        if (row.isTitle) titlePaint.textSize else contentPaint.textSize
                    // The row box spans one text size below bottom; the baseline is raised by the
                    // font's bottom metric so descenders stay inside the box.
                    val realBottom = bottom + letterTextHeight
                    val descent = if (row.isTitle) {
                        titlePaint.fontMetrics.bottom
                    } else {
                        contentPaint.fontMetrics.bottom
                    }
                    val drawY = realBottom - descent
                    lineCenters.add((bottom + realBottom) / 2)
                    // Each box takes its glyph width plus a full letter space, but the first and
                    // last take half, so a row spans its glyph widths plus one space per gap;
                    // glyphs after the first are drawn half a space in from their box's left edge.
                    row.charsWidth.forEachIndexed { charIndex, f ->
                        val right =
                            left + f + if (charIndex == 0 || charIndex == row.charsWidth.size - 1) letterSpace / 2 else letterSpace
                        val char = PageCharBean().apply {
                            content = row.content[charIndex].toString()
                            // The index is row.start plus the position within the row.
                            this.index = row.start + charIndex
                            this.top = bottom
                            this.bottom = realBottom
                            this.left = left
                            this.right = right
                            drawX = if (charIndex == 0) left else left + letterSpace / 2
                            this.drawY = drawY
                            this.title = row.isTitle
                        }
                        charList.add(char)
                        left = right
                    }

                    if (index == manualIndex) {
                        val nextHalfSpace = if (index != page.rows.size - 1) {
                            page.rows[index + 1].lineSpaceMultiple * realLineSpace / 2
                        } else 0F
                        bottom = realBottom + extraHeight
                        extraTop = nextHalfSpace + realBottom
                    } else {
                        bottom = realBottom
                    }

                }
                // For the chapter-end types the extra view starts below the last row; other pages
                // keep their starting top.
                top = if (page.rows.size != manualIndex) extraTop else bottom
            }
            // These two types stretch the extra block from its top down to the bottom area,
            // whatever the factory measured.
            if (page.pageType == ExtraPageType.CHAPTER_END_COMMENT) {
                extraHeight = mViewHeight - top - minorAreaBottom
            } else if (page.pageType == ExtraPageType.CHAPTER_END_MORE_HAS_GUIDE) {
                extraHeight = mViewHeight - top - minorAreaBottom
            }
            // The extra view is created once and positioned by its top margin, reusing existing
            // FrameLayout params when present.
            if (hasExtra) {
                if (extraView == null) showExtraView(width, extraHeight)
                extraView?.let {
                    val params = (it.layoutParams as? LayoutParams) ?: LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        extraHeight.toInt()
                    )
                    params.topMargin = top.toInt()
                    params.width = LayoutParams.MATCH_PARENT
                    params.height = extraHeight.toInt()
                    it.layoutParams = params
                    addView(it)
                }
            }
            laidOut = true
        }
        // A style image is drawn scaled to the full view; while its bitmap is missing or recycled,
        // the plain background color is drawn and loading starts, with a redraw and onPageChange
        // when it completes.
        if (showWholePage) {
            readerConfig.pageStyle.run {
                if (imagePath.isNotBlank()) {
                    if (bitmap == null || bitmap!!.isRecycled) {
                        canvas?.drawRect(0F, 0F, mViewWidth.toFloat(), mViewHeight.toFloat(), pageBgPaint)
                        loadBitmap {
                            invalidate()
                            onPageChange?.invoke()
                        }
                    } else {
                        canvas?.drawBitmap(
                            bitmap!!, null,
                            Rect(0, 0, mViewWidth, mViewHeight), pagePicBgPaint
                        )
                    }
                } else canvas?.drawRect(0F, 0F, mViewWidth.toFloat(), mViewHeight.toFloat(), pageBgPaint)
            }
        }
        // Highlights are painted after each glyph, so the overlay and pressed colors lie over the
        // text.
        charList.forEach {
            val paint = if (it.title) titlePaint else contentPaint
            canvas?.drawText(it.content, it.drawX, it.drawY, paint)
            if (it.select) canvas?.drawRect(
                it.left,
                it.top,
                it.right,
                it.bottom,
                selectBgPaint
            )
            if (it.read) canvas?.drawRect(
                it.left,
                it.top,
                it.right,
                it.bottom,
                speechBgPaint
            )
        }
        // Tips draw only on whole pages and not on book first or last pages.
        if (showWholePage) {
            if (page.pageType != ExtraPageType.BOOK_FIRST && page.pageType != ExtraPageType.BOOK_LAST) drawTip(
                canvas
            )
        }
    }

    /**
     * Ignores the parent's specs and reports exactly mViewWidth by mViewHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(mViewWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mViewHeight, MeasureSpec.EXACTLY)
        )
    }
}
