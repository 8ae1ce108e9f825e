/*
 * Renders one reader page as a FrameLayout: it turns the rows of a PageInfo into positioned
 * character records, then draws the background, text, selection and read-aloud highlights,
 * per-paragraph comment icons and a bottom tip bar with battery, progress and clock. Callers set
 * the size fields, the margins, pageInfo and extraViewFactory; once both of the last two are set
 * and the size is positive, a redraw starts. The first onDraw runs a one-time layout pass that
 * fills pageChars, commentParagraphs and paragraphYCenters and attaches an optional ExtraView
 * child; later frames redraw from those lists. Touch handling reads the icon rectangles that
 * drawing stores.
 */
package com.selnerex.reading.reader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.BatteryManager
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tellefen.model.reading.BookBean
import com.tellefen.model.read.PageCharBean
import com.tellefen.model.reading.ParagraphBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.dp2pxFloat
import com.selnerex.config.tool.print
import com.selnerex.config.tool.toTime
import com.selnerex.reading.R
import com.selnerex.reading.reader.config.ReaderConfig
import com.umeng.umcrash.UMCrash
import novel.reader.extra.type.ExtraViewType
import novel.reading.engine.page.setting.LineSpaceType
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view's size comes only from mViewWidth and mViewHeight, and every paint takes its size and
 * colors from readerConfig.
 */
@SuppressLint("ViewConstructor")
class PageView(val readerConfig: ReaderConfig, context: Context) : FrameLayout(context) {
    /**
     * Title text is 1.2 times the configured text size, converted with dp2pxFloat; for example, a
     * textSize of 18 becomes 21.6 dp.
     */
    private val titlePaint: Paint by lazy {
        Paint().apply {
            textSize = dp2pxFloat((readerConfig.textSize * 1.2).toFloat(), context)
            color = readerConfig.pageStyle.textColor
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }
    private val contentPaint: Paint by lazy {
        Paint().apply {
            // dp2px returns an Int here, so body text size is a whole pixel count, unlike the
            // title paint.
            textSize = dp2px(readerConfig.textSize, context).toFloat()
            color = readerConfig.pageStyle.textColor
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }
    /**
     * Used only to blit the comment-count bitmaps, so it needs no color.
     */
    private val commentPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }
    /**
     * drawTipBar sets textSize, style and textAlign on this shared paint each time it runs, so it
     * must not rely on values left by an earlier call.
     */
    private val tipPaint: Paint by lazy {
        Paint().apply {
            color = readerConfig.pageStyle.borderColor
            isAntiAlias = true
        }
    }
    private val selectBgPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = readerConfig.pageStyle.selectionColor
            isAntiAlias = true
        }
    }

    /**
     * Fills the boxes of characters whose read flag is set.
     */
    private val speechBgPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = readerConfig.pageStyle.pressedColor
        }
    }
    private val pageBgPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = readerConfig.pageStyle.color
        }
    }
    /**
     * Bitmap filtering smooths the page picture when it is scaled to the view bounds.
     */
    private val pagePicBgPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

    /**
     * Created at most once, during the first layout pass that has extra content; measureExtraView
     * only measures while this is still null.
     */
    private var extraView: ExtraView? = null
    /**
     * Filled once by the layout pass; each entry keeps the character's box for highlighting and
     * its baseline point for drawText.
     */
    private val pageChars = ArrayList<PageCharBean>()
    /**
     * One entry per body row that closes a paragraph; drawing fills each entry's commentsIcon, and
     * onTouchEvent hit-tests against it.
     */
    private val commentParagraphs = ArrayList<ParagraphBean>()
    /**
     * Receives the vertical middle of every laid-out row, in row order.
     */
    private val paragraphYCenters = ArrayList<Float>()

    /**
     * Called after a page picture finishes loading, once the view has been invalidated.
     */
    var onPageChange: (() -> Unit)? = null
    var offset = 0

    //顶部信息区域高度
    var minorAreaTop = 0f
    /**
     * Height of the bottom info band; drawTipBar draws nothing while it is zero or less.
     */
    var minorAreaBottom = 0f
    var minorAreaLeft = 0f
    var minorAreaRight = 0f
    //天地间左右（页面的左右边距）
    var wordPaddingLeft = 0f
    var wordPaddingRight = 0f
    //刘海屏顶部padding
    var notchHeight = 0f
    /**
     * A relayout is requested only once both dimensions are positive, because onMeasure forces
     * exactly these values.
     */
    var mViewWidth = 0
        set(value) {
            field = value
            if (value > 0 && mViewHeight > 0) {
                requestLayout()
            }
        }
    var mViewHeight = 0
        set(value) {
            field = value
            if (mViewWidth > 0 && value > 0) {
                requestLayout()
            }
        }
    /**
     * Its title is shown in the tip bar on pages whose start is 0.
     */
    var bookInfo: BookBean? = null

    /**
     * Redraws only when the size is known and a factory exists; setting null, as recycle does,
     * never triggers a redraw.
     */
    var pageInfo: PageInfo? = null
        set(value) {
            field = value
            if (mViewWidth > 0 && mViewHeight > 0 && value != null && extraViewFactory != null) {
                invalidate()
            }
        }

    /**
     * Uses the same check as pageInfo, so whichever of the two is assigned last starts the first
     * draw.
     */
    var extraViewFactory: ExtraViewFactory? = null
        set(value) {
            field = value
            if (mViewWidth > 0 && mViewHeight > 0 && pageInfo != null && value != null) {
                invalidate()
            }
        }

    /**
     * Once true, onDraw skips measuring and positioning and only paints the stored characters and
     * icons.
     */
    private var extraViewLaidOut = false
    var commentIconClick: ((ParagraphBean) -> Unit)? = null
    var contentWidth = 0f
    /**
     * When false, the background and the tip bar are skipped, and BOOK_FIRST and BOOK_LAST pages
     * are measured like other pages in onDraw.
     */
    var showWholePage = true

    /**
     * A ViewGroup skips onDraw by default; clearing the will-not-draw flag is what makes this view
     * paint itself.
     */
    init {
        setWillNotDraw(false)

        contentWidth = (mViewWidth - minorAreaLeft - minorAreaRight - wordPaddingLeft - wordPaddingRight)
        showWholePage = true
        setWillNotDraw(false)
    }

    /**
     * Builds an off-screen TextView over the comment background, measures it with unconstrained
     * width and an exact height of 46 px, lays it out and snapshots its drawing cache. textColor
     * is a color resource id, resolved with ContextCompat. Any exception is logged, reported to
     * UMCrash and turned into a null result, which onDraw skips.
     */
    fun createCommentBitmap(context: Context, number: Int, textSize: Float, textColor: Int): Bitmap? {
        try {
            val tv = TextView(context)
            tv.setBackgroundResource(R.drawable.reader_comment_num_bg)
            tv.text = number.toString()
            tv.setTextColor(ContextCompat.getColor(context, textColor))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tv.includeFontPadding = false
            tv.gravity = Gravity.CENTER
            tv.measure(
                    View.MeasureSpec.makeMeasureSpec(AppTool.getScreenWidth(context), View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(46, View.MeasureSpec.EXACTLY))
            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight())
            tv.isDrawingCacheEnabled = true
            // createBitmap copies the cache, so the result stays valid after destroyDrawingCache
            // below.
            val bitmap = Bitmap.createBitmap(tv.drawingCache)
            tv.destroyDrawingCache()
            return bitmap
        } catch (e: Exception) {
            "create bitmap failed $e".print()
            UMCrash.generateCustomLog(e, "CommentIcons_createCommentBitmap")
            return null
        }
    }

    /**
     * Draws the bottom band: a battery outline with a nub and a fill in proportion to charge, the
     * time to its right, the progress centered, and a title right-aligned and shortened to fit.
     */
    fun drawTipBar(canvas: Canvas?) {
        if (minorAreaBottom > 0) {
            tipPaint.textSize = dp2px(12, context).toFloat()
            val progressBarHeight = dp2px(4, context).toFloat()
            val batteryBarWidth = dp2px(1, context).toFloat()
            val batterBarHeight = dp2px(9, context).toFloat()
            //电池宽度
            val batteryWidth = dp2px(20, context).toFloat()
            // The battery ends up vertically centered in the band; with 3x density, a 60 px band
            // and a 27 px bar, batteryTopY is 33, so the bar spans from mViewHeight - 43.5 to
            // mViewHeight - 16.5.
            val batteryTopY = minorAreaBottom - batterBarHeight
            //底部的y轴坐标
            val batteryBottomY = mViewHeight - batteryTopY / 2
            //最为左侧
            val batteryLeftX = dp2px(15, context)
            //进度条百分比
            val progress = DecimalFormat("0.00%").format(pageInfo?.progress ?: 0.0)
            //电池电量
            val batteryLevel: Int = try {
                val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } catch (e: Exception) {
                0
            }
            val currentTimeMillis = System.currentTimeMillis()
            //当前时间
            val time = toTime(currentTimeMillis, "HH:mm")
            //其他部分横向坐标平分
            val widthDiss = (mViewWidth - 4 * batteryLeftX - tipPaint.measureText(progress)) / 2

            val titleText = StringBuffer()
            // On a page whose start is 0, the book title is wrapped in two string resources;
            // otherwise the chapter name is used, or empty if absent.
            val chapterName = if ((pageInfo?.start ?: 0) == 0) resources.getString(R.string.main_book_name_right) + (bookInfo?.title
                    ?: "") + resources.getString(R.string.main_book_name_left) else pageInfo?.chapterName
                    ?: ""
            val tipBarTextLength = tipPaint.measureText(chapterName)
            if (tipBarTextLength < widthDiss) {
                titleText.append(chapterName)
            } else {
                // This branch runs only when the text is at least widthDiss wide, so the scaled
                // estimate is at least the length and the clamp below resets it to length - 1
                // whenever widthDiss is positive.
                var index = (chapterName.length * tipBarTextLength / widthDiss).toInt()
                if (chapterName.length <= index || index < 0) {
                    index = chapterName.length - 1
                }
                // Reserves room for the dots and, on a page whose start is 0, for the closing
                // string that is appended after the cut.
                var mLastLength = widthDiss - tipPaint.measureText("..")
                if ((pageInfo?.start ?: 0) == 0) {
                    mLastLength -= tipPaint.measureText(resources.getString(R.string.main_book_name_left))
                }
                // Grows the prefix while it still fits; otherwise shrinks it until it fits under
                // mLastLength.
                if (tipPaint.measureText(chapterName.substring(0, index)) < mLastLength) {
                    while (true) {
                        if (index >= chapterName.length) {
                            break
                        }
                        index++
                        val s = chapterName.substring(0, index)
                        if (tipPaint.measureText(s) >= mLastLength) {
                            index--
                            break
                        }
                    }
                } else {
                    while (index >= 0) {
                        index--
                        val s = chapterName.substring(0, index)
                        if (tipPaint.measureText(s) < mLastLength) {
                            break
                        }
                    }
                }
                titleText.append(chapterName.substring(0, index)).append("...")
                if ((pageInfo?.start ?: 0) == 0) {
                    titleText.append(resources.getString(R.string.main_book_name_left))
                }
            }
            tipPaint.style = Paint.Style.STROKE
            //画空心框
            canvas?.drawRect(Rect(batteryLeftX, (mViewHeight - batteryTopY / 2 - batterBarHeight).toInt(), (batteryLeftX + batteryWidth).toInt(), (mViewHeight - batteryTopY / 2).toInt()), tipPaint)
            tipPaint.style = Paint.Style.FILL_AND_STROKE
            //画实心小竖框
            canvas?.drawRect(Rect((batteryLeftX + batteryWidth).toInt(), (mViewHeight - (minorAreaBottom - progressBarHeight) / 2 - progressBarHeight).toInt(), (batteryLeftX + batteryWidth + batteryBarWidth).toInt(), (mViewHeight - (minorAreaBottom - progressBarHeight) / 2).toInt()), tipPaint)
            tipPaint.style = Paint.Style.FILL
            //画实心电量框
            canvas?.drawRect(Rect(batteryLeftX, (mViewHeight - batteryTopY / 2 - batterBarHeight).toInt(), (batteryLeftX + batteryLevel * batteryWidth / 100).toInt(), (mViewHeight - batteryTopY / 2).toInt()), tipPaint)
            tipPaint.textAlign = Paint.Align.RIGHT
            // The right edge of the title sits batteryLeftX from the view's right edge, mirroring
            // the battery's left inset.
            canvas?.drawText(titleText.toString(), (mViewWidth - batteryLeftX).toFloat(), batteryBottomY, tipPaint)
            tipPaint.textAlign = Paint.Align.CENTER
            canvas?.drawText(progress, mViewWidth / 2f, batteryBottomY, tipPaint)
            tipPaint.textAlign = Paint.Align.LEFT
            canvas?.drawText(time, batteryLeftX + batteryWidth + batteryBarWidth + dp2px(6, context), batteryBottomY, tipPaint)
        }
    }

    /**
     * Requires non-null extraViewFactory and pageInfo; the factory fills the new view for the
     * page's type and extraData.
     */
    fun createExtraView(width: Float, height: Float) {
        extraView = ExtraView(readerConfig, context)
        extraViewFactory!!.drawExtraView(pageInfo!!.type, pageInfo!!.extraData, width, height, extraView!!)
    }

    /**
     * Only colors change; text sizes keep the values from first use. The extra view is handed the
     * new style through its own callback.
     */
    fun refreshStyle() {
        titlePaint.color = readerConfig.pageStyle.textColor
        contentPaint.color = readerConfig.pageStyle.textColor
        tipPaint.color = readerConfig.pageStyle.borderColor
        selectBgPaint.color = readerConfig.pageStyle.selectionColor
        speechBgPaint.color = readerConfig.pageStyle.pressedColor
        pageBgPaint.color = readerConfig.pageStyle.color
        invalidate()
        extraView?.onReDraw?.invoke(readerConfig.pageStyle)
    }

    /**
     * Forwards pause and resume to the extra view if one exists.
     */
    fun pauseExtraView() {
        extraView?.onShowPause?.invoke()
    }

    fun resumeExtraView() {
        extraView?.onShowResume?.invoke()
    }

    /**
     * Requires pageInfo to be set. It measures the extra space the same way onDraw does and, if
     * there is any, draws into a canvas with no bitmap so that onDraw's one-time layout pass, and
     * with it the extra view's creation, runs before the page is shown.
     */
    fun measureExtraView() {
        var extraSpace = 0f
        val pageInfo = pageInfo!!
        if (pageInfo.type != ExtraViewType.NONE && extraView == null) {
            val width = mViewWidth - minorAreaLeft - minorAreaRight
            val height = mViewHeight - minorAreaTop - minorAreaBottom - notchHeight
            when (pageInfo.type) {
                ExtraViewType.NONE -> extraSpace = 0f
                // Book first and last pages have no tip bar, so they are measured against the
                // height that includes the bottom band.
                ExtraViewType.BOOK_FIRST, ExtraViewType.BOOK_LAST -> extraSpace = extraViewFactory!!.measureExtraSpace(pageInfo.type, pageInfo.extraData, width, mViewHeight - notchHeight - minorAreaTop)
                else -> {
                    extraSpace = extraViewFactory!!.measureExtraSpace(pageInfo.type, pageInfo.extraData, width, height)
                    // If fewer than 10 px would remain, the extra view takes the whole height;
                    // 1800 - 1795 = 5 gives 1800.
                    if (height - extraSpace < 10f) {
                        extraSpace = height
                    }
                }
            }
            if (extraSpace > 0f) {
                draw(Canvas())
            }
        }
    }

    /**
     * With the factory and pageInfo cleared, onDraw's main guard fails and the page paints nothing
     * more; the extra view still gets its recycle callback.
     */
    fun recycle() {
        extraViewFactory = null
        pageInfo = null
        extraView?.onRecycle?.invoke()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if ((pageInfo != null && extraViewFactory != null)) {
            val pageInfo = pageInfo!!
            var rowsSpace = 0
            //每一行的间距是总共的间距/总行数
            pageInfo.rows.forEach {
                rowsSpace += it.lineSpaceMultiple
            }
            //获取行间距的基准值
            val lineSpace: Int = if (readerConfig.lineSpace == LineSpaceType.WITH_TEXT) {
                dp2px(readerConfig.textSize, context) * 3 / 4
            } else {
                dp2px(readerConfig.lineSpace.dp, context)
            }
            //行间距总够加行间距基准值乘以行数倍数得到每一行的间距空间
            val rowSpacing = (lineSpace * rowsSpace).toFloat() + pageInfo.extraSpace.toFloat()
            val eachRowSpace = rowSpacing / rowsSpace
            if (!extraViewLaidOut) {
                val width = mViewWidth - minorAreaLeft - minorAreaRight
                val height = mViewHeight - minorAreaTop - minorAreaBottom - notchHeight
                val extraHeight: Float = when {
                    pageInfo.type == ExtraViewType.NONE -> 0f
                    (pageInfo.type == ExtraViewType.BOOK_FIRST || pageInfo.type == ExtraViewType.BOOK_LAST) && showWholePage -> extraViewFactory!!.measureExtraSpace(pageInfo.type, pageInfo.extraData, width, mViewHeight - notchHeight - minorAreaTop)
                    else -> {
                        val extraSpace = extraViewFactory!!.measureExtraSpace(pageInfo.type, pageInfo.extraData, width, height)
                        if (height - extraSpace < 10f) {
                            height
                        } else extraSpace
                    }
                }
                val hasExtra = (extraHeight != 0f)
                //原始的y的位置
                val oriY = minorAreaTop + notchHeight
                var extraY = oriY
                // Rows are positioned only if the extra view leaves room and there are rows;
                // otherwise extraY stays at the top of the content.
                if (height > extraHeight && pageInfo.rows.isNotEmpty()) {
                    //获取重绘的流程页面的索引
                    val replaceRowIndex: Int = if (hasExtra) {
                        when (pageInfo.type) {
                            ExtraViewType.CHAPTER_END_AD,
                            ExtraViewType.CHAPTER_END_COMMENT -> pageInfo.rows.size
                            ExtraViewType.SUBSCRIBE_NEED -> readerConfig.maxFreePages + 1
                            ExtraViewType.INSERTED_AD -> (pageInfo.rows.size / 2 - 1).coerceAtLeast(0)
                            else -> -1
                        }
                    } else -1

                    //行间距基准值加顶部信息栏高度作为起始的y轴坐标
                    var y = minorAreaTop + notchHeight + eachRowSpace / 2

                    pageInfo.rows.forEachIndexed { index, rowBean ->
                        //每一个字符的间距是总共的间距/总字符数
                        val wordSpace = (dp2px(readerConfig.textSpace.dp, context) * rowBean.content.length + rowBean.extraSpace) / rowBean.content.length
                        //内容区域的左侧x轴坐标
                        var tempLeft = minorAreaLeft + wordPaddingLeft
                        //-----行间距从第二行开始生效
                        if (index > 0) {
                            y += (eachRowSpace * rowBean.lineSpaceMultiple)
                        }
                        // Despite its name, this is the row's bottom edge: its top plus the text
                        // size.
                        val tempRight = y + (if (rowBean.isTitle) {
                            titlePaint.textSize
                        } else {
                            contentPaint.textSize
                        })
                        //画字符的基准线
                        val baseY: Float = tempRight - (if (rowBean.isTitle) {
                            titlePaint.fontMetrics.bottom
                        } else {
                            contentPaint.fontMetrics.bottom
                        })

                        val middle = (y + tempRight) / 2

                        //统计每行的中点的y轴坐标
                        paragraphYCenters.add(middle)
                        // Inner characters get a full word space in their box, and the first and
                        // last get half. With tempLeft 60, width 50 and space 6, an inner box runs
                        // from 60 to 116 and its glyph is drawn at 63.
                        rowBean.charsWidth.forEachIndexed(fun(i, char) {
                            var tempWidth = tempLeft + char
                            val isFirst = i == 0
                            val isEnd = i == rowBean.charsWidth.size - 1
                            //首尾字符只加一半的字间距
                            tempWidth += if (!isFirst && !isEnd) {
                                wordSpace
                            } else {
                                wordSpace / 2f
                            }
                            //绘制起始坐标是tempLeft+0.5f个平均宽度的距离
                            val charX = if (!isFirst) tempLeft + wordSpace / 2 else tempLeft
                            val pageChar = PageCharBean().apply {
                                content = rowBean.content[i].toString()
                                // The absolute character index is what the selection and speech
                                // handles compare with startRow, endRow, startParagraph and
                                // endParagraph.
                                this.index = rowBean.start + i
                                top = y
                                bottom = tempRight
                                left = tempLeft
                                right = tempWidth
                                drawX = charX
                                drawY = baseY
                                title = rowBean.isTitle
                            }
                            pageChars.add(pageChar)

                            tempLeft = tempWidth
                        })
                        if (!rowBean.isTitle) {
                            // Only a row that ends its paragraph (same paragraph index and same
                            // end) gets a comment icon entry. The icon sits half a word space
                            // after the row's last character. The entry is added during this
                            // layout pass.
                            run {
                                if (this@PageView.pageInfo?.paragraphs == null) return@run
                                for (i in this@PageView.pageInfo?.paragraphs?.indices!!) {
                                    val paragraph = this@PageView.pageInfo?.paragraphs?.get(i)
                                    if (i == rowBean.paragraph && paragraph != null && paragraph.end == rowBean.end) {
                                        val paragraphBean = ParagraphBean()
                                        paragraphBean.content = paragraph.content
                                        paragraphBean.index = i
                                        paragraphBean.drawX = tempLeft + wordSpace / 2
                                        paragraphBean.drawY = baseY
                                        commentParagraphs.add(paragraphBean)
                                        break
                                    }
                                }
                            }
                        }
                        // The next row's spacing is added from this row's bottom edge.
                        y = tempRight
                        if (index == replaceRowIndex) {
                            //直接定义到下一行的行间距的一半处
                            extraY = (if (index != pageInfo.rows.size - 1) y + pageInfo.rows[index + 1].lineSpaceMultiple * eachRowSpace / 2 else y)
                            y += extraHeight
                        }
                    }
                    //附加视图位于最后一行之后
                    if (pageInfo.rows.size == replaceRowIndex) {
                        extraY = y
                    }
                }
                // The view is attached with a top margin of extraY and the measured height; the
                // laid-out flag keeps this from running again.
                if (hasExtra) {
                    if (extraView == null) {
                        createExtraView(width, extraHeight)
                    }
                    extraView?.apply {
                        val layoutParams = layoutParams as? LayoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, extraHeight.toInt())
                        layoutParams.topMargin = extraY.toInt()
                        // 设置宽度和高度
                        layoutParams.width = LayoutParams.MATCH_PARENT
                        layoutParams.height = extraHeight.toInt()
                        setLayoutParams(layoutParams)
                        this@PageView.addView(this)
                    }
                }
                extraViewLaidOut = true
            }
            // A blank path means a solid color. Otherwise a loaded, unrecycled picture is
            // stretched over the view; if it is missing or recycled, the solid color fills in and
            // a reload is requested that redraws the page and notifies onPageChange.
            if (showWholePage) {
                if (readerConfig.pageStyle.path.isBlank()) {
                    canvas?.drawRect(0F, 0F, mViewWidth.toFloat(), mViewHeight.toFloat(), pageBgPaint)
                } else {
                    readerConfig.pageStyle.bitmap?.apply {
                        if (!isRecycled) {
                            canvas?.drawBitmap(this, null, Rect(0, 0, mViewWidth, mViewHeight), pagePicBgPaint)
                        } else {
                            canvas?.drawRect(0F, 0F, mViewWidth.toFloat(), mViewHeight.toFloat(), pageBgPaint)
                            readerConfig.pageStyle.loadPagePic {
                                invalidate()
                                onPageChange?.invoke()
                            }
                        }
                    } ?: run {
                        canvas?.drawRect(0F, 0F, mViewWidth.toFloat(), mViewHeight.toFloat(), pageBgPaint)
                        readerConfig.pageStyle.loadPagePic {
                            invalidate()
                            onPageChange?.invoke()
                        }
                    }
                }

            }
            // A fresh icon bitmap is built each frame. The vertical terms reduce to it.drawY -
            // bitmap.height, so the icon's bottom rests on the row's baseline, shifted right by a
            // quarter of its width; the resulting rectangle is stored for touch hits.
            commentParagraphs.forEach {
                val bitmap = createCommentBitmap(context, 12, 28f, R.color.color_999999)
                if (bitmap != null) {
                    val drawX = it.drawX + bitmap.width / 4
                    val drawY = it.drawY - contentPaint.textSize + (contentPaint.textSize - bitmap.height)
                    canvas?.drawBitmap(bitmap, drawX, drawY, commentPaint)
                    it.commentsIcon.set(drawX, drawY, drawX + bitmap.width, drawY + bitmap.height)
                }
            }
            pageChars.forEach {
                // The highlight rectangle is drawn after the glyph, so it paints over it.
                canvas?.drawText(it.content, it.drawX, it.drawY, if (it.title) titlePaint else contentPaint)
                if (it.select && !it.title) {
                    canvas?.drawRect(it.left, it.top, it.right, it.bottom, selectBgPaint)
                    //开始处画一个填充矩形
                    if (it.index == pageInfo?.startRow ?: -1) {
                        canvas?.drawRect(it.left - dp2px(2, context), it.top, it.left, it.bottom, chooseBorderPaint)
                        val r = eachRowSpace / 3
                        canvas?.drawCircle(it.left - r, it.top - r, r, chooseBorderPaint)
                        canvas?.drawRect(it.left - r, it.top - r, it.left, it.top, chooseBorderPaint)
                    }
                    //结尾处画一个填充矩形
                    if (it.index == (pageInfo?.endRow ?: -1) - 1) {
                        canvas?.drawRect(it.right, it.top, dp2px(2, context) + it.right, it.bottom, chooseBorderPaint)
                        val r = eachRowSpace / 3
                        canvas?.drawCircle(it.right + r, it.bottom + r, r, chooseBorderPaint)
                        canvas?.drawRect(it.right, it.bottom, it.right + r, it.bottom + r, chooseBorderPaint)
                    }
                }
                // Read-aloud highlighting uses the same shapes, bounded by startParagraph and
                // endParagraph.
                if (it.read && !it.title) {
                    canvas?.drawRect(it.left, it.top, it.right, it.bottom, speechBgPaint)
                    //开始处画一个填充矩形
                    if (it.index == pageInfo?.startParagraph ?: -1) {
                        canvas?.drawRect(it.left - dp2px(2, context), it.top, it.left, it.bottom, chooseBorderPaint)
                        val r = eachRowSpace / 3
                        canvas?.drawCircle(it.left - r, it.top - r, r, chooseBorderPaint)
                        canvas?.drawRect(it.left - r, it.top - r, it.left, it.top, chooseBorderPaint)
                    }
                    //结尾处画一个填充矩形
                    if (it.index == (pageInfo?.endParagraph ?: -1) - 1) {
                        canvas?.drawRect(it.right, it.top, dp2px(2, context) + it.right, it.bottom, chooseBorderPaint)
                        val r = eachRowSpace / 3
                        canvas?.drawCircle(it.right + r, it.bottom + r, r, chooseBorderPaint)
                        canvas?.drawRect(it.right, it.bottom, it.right + r, it.bottom + r, chooseBorderPaint)
                    }
                }
            }
            //是否是分页效果
            if (showWholePage) {
                //书首页和书末页不绘制底部信息栏
                when (pageInfo.type) {
                    ExtraViewType.BOOK_FIRST,
                    ExtraViewType.BOOK_LAST -> Unit
                    else -> {
                        drawTipBar(canvas)
                    }
                }
            }


        }
    }

    /**
     * Paints the selection and speech handles in the style's primary color; being lazy, it is
     * created on first use even though it is declared after onDraw.
     */
    private val chooseBorderPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = readerConfig.pageStyle.primaryColor
        }
    }

    /**
     * Parent constraints are ignored; the view and its children are measured to mViewWidth by
     * mViewHeight exactly.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(mViewWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mViewHeight, MeasureSpec.EXACTLY))
    }

    /**
     * Only ACTION_DOWN is checked: a press inside the view that lands in a stored comment icon
     * rectangle fires commentIconClick with that paragraph and consumes the event; everything else
     * goes to the default handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        val touchX = event.x.toInt() //触摸点的x坐标
        val touchY = event.y.toInt() //触摸点的y坐标
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (left + touchX < right && top + touchY < bottom){
                commentParagraphs.forEach {
                    if (it.commentsIcon.contains(touchX.toFloat(), touchY.toFloat())) {
                        commentIconClick?.invoke(it)
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
