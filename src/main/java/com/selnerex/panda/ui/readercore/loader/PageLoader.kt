/*
 * Splits a book's chapters into screen-sized TxtPage lists and drives a PageView through them.
 * loadPages takes each chapter's title and content layouts from ChapterLayouts and cuts them into
 * blocks of whole lines that fit the page height. It also adds a head page, a purchase view and a
 * recommendation page when they apply. Three lists hold the pages of the previous, current and
 * next chapter. next, prev and the parse methods rotate these lists as chapterPos moves, and
 * pageCancel rotates them back using mCancelPage. pageStatus decides whether drawPage binds page
 * text or a centred status message, while callbacks on the view draw the title, clock, battery and
 * progress tips. TxtPage objects are obtained and recycled, so clearList copies the shown page
 * before recycling its list, and closeBook releases the holders.
 */
package com.selnerex.panda.ui.readercore.loader

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.URLSpan
import android.widget.TextView

import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.utils.PopHelper
import com.tellefen.common.utils.SizeUtils
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.common.utils.manager.PageMode
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.common.BookMark
import com.tellefen.model.common.BookRecordBean
import com.tellefen.model.read.BookCommentBean
import com.tellefen.model.read.BookIndependentRecommendResponseBean
import com.tellefen.model.reader.CpEntity
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.cache.BookRecommendedCache
import com.selnerex.panda.ui.readercore.page.AdViewGroup
import com.selnerex.panda.ui.readercore.page.DisPlayParams
import com.selnerex.panda.ui.readercore.page.PageView
import com.selnerex.panda.ui.readercore.page.TextPageView
import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.page.TxtChapter
import com.selnerex.panda.ui.readercore.page.TxtPage
import com.selnerex.panda.ui.readercore.page.copy
import com.selnerex.panda.ui.readercore.page.getLineHeight
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.utils.AdMask
import com.selnerex.panda.ui.readercore.utils.ChapterLayout
import com.selnerex.panda.ui.readercore.utils.ChapterLayouts
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.Paragraph
import com.selnerex.panda.ui.readercore.utils.StringUtils
import com.selnerex.panda.ui.readercore.utils.Utils
import com.selnerex.panda.ui.readercore.utils.addPage
import com.selnerex.panda.ui.readercore.view.ChapterEndRecommendPage
import com.selnerex.panda.ui.readercore.view.PurchaseSectionView
import com.selnerex.panda.ui.readercore.view.TitlePage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.BufferedReader
import java.io.IOException
import java.text.DecimalFormat
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

/**
 * Constructed with the view it drives and a book id. resetBookId and setRefreshPage can replace
 * the id later. The init block at the end wires the view, context, caches and paints.
 */
abstract class PageLoader(
    mPageView: PageView,
     var mBookId: String
) : PopHelper.SendClickListener<BookCommentBean> {
    private val mPageView: PageView

    /**
     * Pages of chapter chapterPos, null until a chapter is paginated. loadAgainPageList replaces a
     * null or empty list with a fresh load, or with an empty list when loading fails, so the list
     * is non-null after that call.
     */
    private var mCurPageList: MutableList<TxtPage>? = null
    /**
     * The four paints get their colors from pageStyle through setPageStyle. initPaint, setTextSize
     * and the tip dimension set their sizes.
     */
    private val mBatteryPaint: Paint = Paint()
    private val mTipPaint: TextPaint = TextPaint()
    private val mTitlePaint: TextPaint = TextPaint()
    private val mContentPaint: TextPaint = TextPaint()

    private var mBookTitle: String? = null

    /**
     * Half the screen width in pixels, computed on first use. A top-tip title wider than this is
     * cut with an ellipsis; for example, the limit is 540 px on a 1080 px wide screen.
     */
    private val mTitleMaxWidth: Int by lazy {
        Resources.getSystem().displayMetrics.widthPixels / 2
    }

    /**
     * Pages of chapter chapterPos - 1, kept after a forward chapter turn. Turning back or
     * cancelling the turn reuses them without repaginating.
     */
    private var mPrePageList: MutableList<TxtPage>? = null

    /**
     * Pages of chapter chapterPos + 1, kept after a backward chapter turn. parseNextChapter reuses
     * this list when it is non-empty.
     */
    private var mNextPageList: MutableList<TxtPage>? = null

    /**
     * closeBook, skipToChapter and skipToMark dispose the Disposable held here. getAndSet(null)
     * hands each stored disposable to one caller only, so it is disposed at most once.
     */
    private val mPreLoadDisp = AtomicReference<Disposable>()

    /**
     * Selectors for clearList: 0 picks the current list, -1 the previous list and 1 the next list.
     */
    private var CUR_PAGE_LIST = 0
    private val PRE_PAGE_LIST: Int = -1
    private val NEXT_PAGE_LIST: Int = 1
    /**
     * Chapter total. hasNextChapter reloads it from SettingManager on every call. While it is 0,
     * the top title and bottom percentage tips are not drawn.
     */
    internal var mChapterCount = 0

    /**
     * One of the STATUS_ codes in the companion. Only STATUS_FINISH draws page text; every other
     * value draws a centred status message.
     */
    internal var pageStatus = STATUS_LOADING
    /**
     * While this is false, canTurnPage refuses every turn. closeBook sets it to false.
     */
    var isChapterListPrepare = true
    /**
     * The first openChapter call clears this flag. prepareDisplay calls openChapter itself only
     * after that, which covers an open that returned early because the view was not yet prepared.
     */
    private var isFirstOpen = true

    /**
     * Page on screen. It can be a copy made by clearList, or a blank page when no chapter is
     * loaded.
     */
    private var mCurPage: TxtPage? = null

    /**
     * Chapter shown before the last chapter change. The cancel methods swap it back into
     * chapterPos.
     */
    private var mLastChapterPos = 0

    /**
     * Page shown before the last turn. pageCancel compares it with mCurPage to decide which turn
     * to undo, and may restore it.
     */
    private var mCancelPage: TxtPage? = null
    internal var pageStyle: PageStyle = PageStyle.def

    /**
     * Title last drawn in the top tip, written by the callback installed in drawBackground.
     */
    internal var curChapterTitle: String? = null

    /**
     * setUpTextParams sets this to the text size; mTextPara is a quarter of it.
     */
    private var mTextInterval = 0

    private var mTextSize = 0

    private var mTitleSize = 0

    /**
     * A quarter of mTextInterval, for example 12 px for 48 px text.
     */
    private var mTextPara = 0

    /**
     * Title size plus the title top margin. loadPages reserves this space above the title and
     * gives the unused part of it to the title's bottom padding.
     */
    private var mTitlePara = 0

    private var lineSpacingMultiplier: Float? = null

    /**
     * False until the first chapter has been opened at the saved reading position. After that,
     * openChapter starts at page 0, and prepareDisplay repaginates instead of opening.
     */
    var isChapterOpen = false

    /**
     * Chapter number counted from 1: hasPrevChapter treats 1 as the first chapter and
     * skipToChapter maps 0 to 1. prepareBook sets 0 when no reading record exists.
     */
    internal var chapterPos = 1
    internal val context: Context

    /**
     * Subclasses return a reader for a chapter's text, or null; this call may throw.
     */
    @Throws(Exception::class)
    abstract fun getChapterReader(chapter: TxtChapter): BufferedReader?

    abstract fun refreshChapterList()

    /**
     * Whether the content of a chapter of the book is available. setTextSize and prepareDisplay go
     * through parseCurChapter when it is not.
     */
    abstract fun hasChapterData(bookId: String?, chapterPos: Int): Boolean

    /**
     * Recommendation entries. addChapterEndRecommendpageIfNeed appends a page to the chapter whose
     * index matches an entry's chapterDisplay.
     */
    private var mBookIndependentRecommendList: List<BookIndependentRecommendResponseBean>? = null

    private var onPageChangeListener: OnPageChangeListener? = null

    /**
     * Reused bounds for measuring the progress text on each tip draw.
     */
    private val rect = Rect()


    private var showIntroductionDialog: (() -> Unit)? = null
    internal var mCpEntity: CpEntity? = null

    /**
     * chapterChangeCallback keeps its chapter in sync with chapterPos, and resetBookId keeps its
     * book id in sync.
     */
    private val bookRecommendedCache: BookRecommendedCache

    /**
     * resetBookId clears this set when the book changes; other code reaches it through
     * getFiveChapterCountDownEnd.
     */
    private val fiveChapterCountDownEnd: MutableSet<Int> = mutableSetOf()
    internal var fiveChapterShowTimeEnd: Boolean = true

    /**
     * The shared DisPlayParams object. prepareDisplay writes its size and setPageMode its page
     * mode; paging and tip drawing read their measurements from it.
     */
    internal val disPlayParams: DisPlayParams = DisPlayParams
    /**
     * Purchase view built for the last paginated chapter that is neither bought nor free.
     * refreshCion and refreshSubscribeInfo forward to it, so they reach only the latest one.
     */
    private var view: PurchaseSectionView? = null
    private var headPageTitle: TextView? = null
    internal var commentInput: (() -> PopHelper<BookCommentBean>?)? = null

    /**
     * Supplies the laid-out title and content of each chapter. loadPageList asks it for a layout,
     * and a missing layout leaves the status at loading.
     */
    private val chapterLayouts: ChapterLayouts
    internal var pageMode: PageMode
    internal var mBookEntity: BookInfoJavaBean? = null

    /**
     * Battery percentage from 0 to 100, read in init and replaced by updateBattery. drawBattery
     * scales the fill width by it.
     */
    private var mBatteryLevel = 0

    /**
     * Pixel size of the reader_title_margin_top dimension, which is part of mTitlePara.
     */
    private val mTitleMarginTop: Int

    /**
     * Message for STATUS_ERROR. setPageStatus clears it for any other status, and drawContent uses
     * a default string when it is null.
     */
    private var pageStateErrorMsg: String? = null
    private var onSizeChange: (() -> Unit)? = null

    /**
     * Appends one recommendation page after the chapter's pages when an entry's chapterDisplay
     * equals the chapter index. With several matches the last one wins, and an entry without
     * chapterDisplay is compared as -1.
     */
    private fun addChapterEndRecommendpageIfNeed(
        curTxtChapter: TxtChapter,
        pages: LinkedList<TxtPage>,
        text: MutableList<CharSequence>
    ) {
        val independentRecommendResponseBean =
            mBookIndependentRecommendList?.lastOrNull {
                curTxtChapter.chapterIndex == (it.chapterDisplay ?: -1)
            }
        if (independentRecommendResponseBean == null) {
            return
        }

        // The container is content height tall and offset by the top tip margin, so the
        // recommendation view sits below the top tip. The view is refreshed with the current style
        // and the stored reader style string before it is added. The page is tagged with content
        // type 4096.
        val flAdContainer = AdViewGroup.obtain(
            disPlayParams.contentHeight,
            DisPlayParams.topTipMargin.top
        ).apply {
            val chapterEndRecommendPage =
                ChapterEndRecommendPage(this@PageLoader.context, independentRecommendResponseBean)
            chapterEndRecommendPage.refresh(
                pageStyle,
                MmkvKeyValueMgr.get("readerPageStyle", "") ?: ""
            )
            addView(chapterEndRecommendPage, -1, disPlayParams.displayHeight)
        }

        pages.addPage(
            curTxtChapter,
            textList = text,
            adView = flAdContainer,
            contentType = 4096
        )
    }

    private fun addHeadpageIfNeed(
        curTxtChapter: TxtChapter,
        pages: MutableList<TxtPage>,
        text: MutableList<CharSequence>
    ) {
        LogUtils.loge("添加扉页")
        if (curTxtChapter.chapterIndex != 1) {
            return
        }

        if (mBookEntity == null) {
            mBookEntity =
                DiskLruCacheUtils.get(mBookId + "@book_info", BookInfoJavaBean::class.java)
        }

        if (mCpEntity == null) {
            mCpEntity = DiskLruCacheUtils.get(mBookId + "@cp_info", CpEntity::class.java)
        }

        if (mBookEntity == null) {
            return
        }

        // Returns when the list already holds a head page, so repeated calls on the same list add
        // it only once.
        for (it in pages) {
            if (it.isHeadpage()) {
                return
            }
        }

        // The title and the author, when not empty, go into the text list that is passed to
        // addPage with this page.
        mBookEntity?.bookTitle?.takeIf { it.isNotEmpty() }?.let { text.add(it) }
        mBookEntity?.authorName?.takeIf { it.isNotEmpty() }?.let { text.add(it) }

        // The container is the full display height with no offset, and drawBackground draws no
        // tips on a head page. loadAd is replaced with a no-op, and the page is tagged with
        // content type 4.
        val flAdContainer = AdViewGroup.obtain(disPlayParams.displayHeight, 0).apply {
            mBookEntity?.let {
                val titlePage =
                    TitlePage(this@PageLoader.context, chapterBookInfoBean = it, chapterCpInfoBean = mCpEntity)
                // Fills the page with the book (cover, title, author, scores, intro) and its style.
                titlePage.refresh(pageStyle)
                addView(titlePage, -1, disPlayParams.displayHeight)
            }
            loadAd = { _, _ -> }
        }

        pages.addPage(
            curTxtChapter,
            textList = text,
            adView = flAdContainer,
            contentType = 4
        )
    }

    /**
     * Refuses a turn while the chapter list is not prepared, or while the status is STATUS_PARING
     * or STATUS_PARSE_ERROR. An error status is first reset to loading, so the turn goes ahead and
     * the next chapter load can replace the error.
     */
    private fun canTurnPage(): Boolean {
        if (!isChapterListPrepare) {
            return false
        }
        if (pageStatus == STATUS_PARSE_ERROR || pageStatus == STATUS_PARING) {
            return false
        } else if (pageStatus == STATUS_ERROR) {
            setPageStatus(STATUS_LOADING)
        }
        return true
    }

    /**
     * Undoes a turn that moved forward into the next chapter. chapterPos and mLastChapterPos swap,
     * the next list is recycled, and the lists shift one slot (current to next, previous to
     * current). The restored chapter then shows its last page. The next list is recycled before
     * the shift; otherwise it would be overwritten while its pages were still unrecycled.
     */
    private fun cancelNextChapter(jumpToChapter: Boolean) {
        val temp = mLastChapterPos
        mLastChapterPos = chapterPos
        chapterPos = temp
        clearList(NEXT_PAGE_LIST)

        mNextPageList = mCurPageList
        mCurPageList = mPrePageList
        mPrePageList = null
        chapterChangeCallback(jumpToChapter)
        mCurPage = getPrevLastPage(jumpToChapter)
        mCancelPage = null
    }

    /**
     * Undoes a turn that moved back into the previous chapter. It mirrors cancelNextChapter and
     * ends on page 0 of the restored chapter.
     */
    private fun cancelPreChapter(jumpToChapter: Boolean) {
        val temp = mLastChapterPos
        mLastChapterPos = chapterPos
        chapterPos = temp
        clearList(PRE_PAGE_LIST)

        mPrePageList = mCurPageList
        mCurPageList = mNextPageList
        mNextPageList = null

        chapterChangeCallback(jumpToChapter)
        mCurPage = getCurPage(0, jumpToChapter = jumpToChapter)
        mCancelPage = null
    }

    /**
     * Reports the chapter change and the new page count (0 when there is no list), and moves the
     * recommendation cache to the same chapter. The chapter-switching methods call it after
     * mCurPageList changes.
     */
    private fun chapterChangeCallback(jumpToChapter: Boolean) {
        bookRecommendedCache.chapterPos = chapterPos
        onPageChangeListener?.onChapterChange(chapterPos)
        LogUtils.logd("onChapterChange------$chapterPos")
        onPageChangeListener?.onPageCountChange(
            mCurPageList?.size ?: 0,
            jumpToChapter
        )
    }

    /**
     * Recycles and empties the selected list, but only when no other slot refers to the same list.
     * A list can sit in two slots after a rotation. For example, right after parsePrevChapter
     * moves the current list into the next slot, clearing the current slot leaves that list
     * intact. An unknown type selects nothing.
     */
    private fun clearList(type: Int) {
        val list: MutableList<TxtPage>? = when (type) {
            CUR_PAGE_LIST -> mCurPageList.takeIf { it != mPrePageList && it != mNextPageList }
            PRE_PAGE_LIST -> mPrePageList.takeIf { it != mCurPageList && it != mNextPageList }
            NEXT_PAGE_LIST -> mNextPageList.takeIf { it != mPrePageList && it != mCurPageList }
            else -> null
        }
        LogUtils.logi("recycle type:$type  list:$list")

        list?.let {
            val curPage = mCurPage

            // If the shown page is in the list, it is replaced by a copy before the original is
            // recycled, so the screen keeps a page that is not being reused.
            it.forEach { txtPage ->
                if (txtPage == curPage) {
                    mCurPage = copy(curPage)
                    LogUtils.loge("清理当前页面")
                }

                txtPage.recycle()
            }

            it.clear()
        }
    }

    /**
     * Returns a builder instead of the Texts, so the block is built only when it is invoked with
     * the page it belongs to. The paragraph index is copied on each invocation, so every built
     * block gets its own mutable list.
     */
    private fun createTexts(
        pageHeight: Int,
        availableHeight: Int,
        text: CharSequence,
        curTxtChapter: TxtChapter,
        textPaint: TextPaint = mContentPaint,
        startPos: Int = 0,
        paragraphInfo: CharSequence,
        paragraphStart: Int,
        paragraphIndex: List<Paragraph>
    ): (TxtPage) -> Texts {
        return { txtPage: TxtPage ->
            PageTextsFactory(pageHeight, availableHeight, text, paragraphStart, paragraphIndex.toMutableList(),
                startPos, textPaint, curTxtChapter, paragraphInfo, this).invoke(txtPage)
        }
    }

    /**
     * Prepares the background view. It clears the tip callback, and on a head page it returns
     * without installing one. Otherwise it invalidates the view when the chapter changed or an
     * update is forced, binds the current page, and installs a callback that draws the title,
     * clock, battery and chapter percentage.
     */
    private fun drawBackground(view: TextPageView?, isUpdate: Boolean) {
        val curPage = mCurPage
        view?.onDrawTip = null
        if (curPage?.isHeadpage() == true) return

        val isSameChapter = view?.txtPage?.chapterIndex == curPage?.chapterIndex
        if ((!isSameChapter || isUpdate) && view != null) {
            view.invalidate()
        }
        val chapterTitlePage = isChapterTitlePage(curPage)
        view?.txtPage = curPage
        // The callback captures curPage and chapterTitlePage as they are now, so a page change
        // needs another drawBackground call before the tips show it.
        view?.onDrawTip = { canvas ->
            if (mChapterCount != 0) {
                val bookTitle = getBookTitle()
                // Once the chapter is paginated, the page's own title is used. In any other status
                // the callback uses the catalog title of chapterPos, or an empty string.
                val chapterTitle = when (pageStatus) {
                    STATUS_FINISH -> {
                        curPage?.title ?: ""
                    }
                    else -> {
                        getSimpleChapterBean(chapterPos)?.title ?: ""
                    }
                }
                curChapterTitle = chapterTitle

                // On the chapter's title page, or when there is no chapter title, the book title
                // in 《》 takes its place.
                var title = if (chapterTitlePage) "" else chapterTitle
                if ((chapterTitlePage || title.isEmpty()) && bookTitle != null) {
                    title = "《$bookTitle》"
                }

                if (!TextUtils.isEmpty(title)) {
                    // breakText returns how many characters fit in mTitleMaxWidth; three fewer are
                    // kept and "..." is appended. For example, 20 fitting characters become 17
                    // characters plus "...".
                    if (mTipPaint.measureText(title) > mTitleMaxWidth) {
                        title = title.substring(
                            0, mTipPaint.breakText(
                                title, 0, title.length, true, mTitleMaxWidth.toFloat(), null
                            ) - 3
                        ) + "..."
                    }

                    canvas.drawText(
                        title,
                        disPlayParams.topTipMargin.left.toFloat(),
                        disPlayParams.getTopTipTopEdge(mTipPaint).toFloat(),
                        mTipPaint
                    )
                }
            }

            val time = StringUtils.dateConvert(System.currentTimeMillis(), FORMAT_TIME)
            val bottom = disPlayParams.getBottomTipTop(mTipPaint).toFloat()

            val timeXStart =
                disPlayParams.displayWidth - disPlayParams.bottomTipMargin.right - mTipPaint
                    .measureText(time)
            canvas.drawText(time, timeXStart, bottom, mTipPaint)

            drawBattery(canvas, timeXStart - disPlayParams.px_20)
            if (mChapterCount != 0) {
                // The percentage is chapterPos out of mChapterCount with up to two decimals; for
                // example, chapter 3 of 7 gives "42.86%". It is drawn at the bottom-left margin, 2
                // dp above the tip bottom.
                val tipBottom = disPlayParams.displayHeight - disPlayParams.bottomTipMargin.bottom
                val margin = disPlayParams.bottomTipMargin.left
                val percentBottom = tipBottom - DisplayUtils.dpToPx(2, context)
                val chapterPosPercent =
                    (DecimalFormat("0.##").format(100f * chapterPos / mChapterCount) + "%")
                mTipPaint.getTextBounds(
                    chapterPosPercent,
                    0,
                    chapterPosPercent.length,
                    rect
                )
                val x = margin.toFloat()
                canvas.drawText(
                    chapterPosPercent,
                    x,
                    percentBottom.toFloat(), mTipPaint
                )
            }
        }
    }

    /**
     * Draws the battery icon next to timeXStart. The rounded body is px_40 wide and ends at
     * timeXStart, and a px_4 wide nub starts there. The inner fill width follows mBatteryLevel.
     * Colors come from color resources, replacing the paint color that setPageStyle set.
     */
    private fun drawBattery(canvas: Canvas, timeXStart: Float) {
        var bottom = disPlayParams.displayHeight - disPlayParams.bottomTipMargin.bottom

        val px_40 = disPlayParams.px_40
        val px_24 = disPlayParams.px_24
        val px_12 = disPlayParams.px_12
        val px_4 = disPlayParams.px_4

        val batteryWidth = px_40.toFloat()
        val left = timeXStart - batteryWidth
        // With a = px_24, b = px_12 and d = 2 dp, the nub spans bottom - (a + b) / 2 - a / 2 down
        // to that plus b - d. The body spans bottom - 3a / 2 to bottom - d - a / 2. Both centres
        // lie a + d / 2 above the bottom, so the nub is vertically centred on the body, up to
        // integer rounding.
        var top = bottom - (px_24 + px_12) / 2 - px_24 / 2
        val rectLeft = Rect(
            timeXStart.toInt(),
            top,
            timeXStart.toInt() + px_4,
            top + px_12 - DisplayUtils.dpToPx(2, context)
        )
        mBatteryPaint.style = Paint.Style.FILL
        mBatteryPaint.color = context.resources.getColor(R.color.color_4D999999)
        canvas.drawRect(rectLeft, mBatteryPaint)

        top = bottom - px_24 - px_24 / 2
        bottom -= DisplayUtils.dpToPx(2, context) + px_24 / 2
        val rectRight = RectF(left, top.toFloat(), left + batteryWidth, bottom.toFloat())
        mBatteryPaint.style = Paint.Style.FILL
        mBatteryPaint.color = context.resources.getColor(R.color.color_4D999999)
        canvas.drawRoundRect(rectRight, 4f, 4f, mBatteryPaint)

        // The fill's right edge is left + (width - 1) × level / 100 - 1. For example, a 40 px body
        // at 50% fills from left + 1 to left + 18.5.
        val innerMarginLeft = (rectRight.width() - 1) * (mBatteryLevel / 100f)
        val rectRightInner = RectF(
            left + 1,
            top + 1f,
            left + rectRight.width() - 1 - (rectRight.width() - innerMarginLeft),
            bottom - 1f
        )
        mBatteryPaint.style = Paint.Style.FILL
        mBatteryPaint.color = context.resources.getColor(R.color.color_666666)
        canvas.drawRoundRect(rectRightInner, 4f, 2f, mBatteryPaint)
    }

    /**
     * Binds content to the page view. Outside STATUS_FINISH it installs a callback that centres
     * the status message, and binds a blank page tagged with chapterPos. In STATUS_FINISH it binds
     * mCurPage, except on an update, where the view keeps the page it already has.
     */
    private fun drawContent(view: TextPageView, isUpdate: Boolean) {
        view.onDrawContent = null
        LogUtils.logd("绘制当前页：pageStatus：$pageStatus isFinish:${pageStatus == STATUS_FINISH} TextPageView:$view mPageView:$mPageView")
        if (pageStatus != STATUS_FINISH) {
            // The baseline is half of the display height plus the text height. fontMetrics.top
            // minus bottom is negative, so subtracting it adds the height. The baseline is then
            // shifted down by the notch height.
            view.onDrawContent = { canvas ->
                val tip: String = when (pageStatus) {
                    STATUS_LOADING ->
                        context.getString(R.string.trying_to_load_text)
                    STATUS_ERROR ->
                        this@PageLoader.pageStateErrorMsg
                            ?: context.getString(R.string.loading_failed_text)
                    STATUS_EMPTY ->
                        context.getString(R.string.chapter_content_empty_text)
                    STATUS_PARING ->
                        context.getString(R.string.wait_typesetting_in_progress_text)
                    STATUS_PARSE_ERROR ->
                        context.getString(R.string.file_parsing_error_text)
                    STATUS_CATEGORY_EMPTY ->
                        context.getString(R.string.directory_list_empty_text)
                    STATUS_OFFLINE ->
                        context.getString(R.string.work_taken_off_shelves_text)
                    STATUS_ERASE ->
                        context.getString(R.string.loading_failed_text)
                    else -> {
                        ""
                    }
                }

                canvas.drawText(
                    tip,
                    (disPlayParams.displayWidth - mContentPaint.measureText(tip)) / 2,
                    (disPlayParams.displayHeight - (mContentPaint.fontMetrics.top - mContentPaint.fontMetrics.bottom)) / 2 + disPlayParams.notchHeight,
                    mContentPaint
                )
            }
            LogUtils.logi("mCurPage :$mCurPage")
            view.setTexts(TxtPage.obtain().apply { chapterIndex = chapterPos }, pageStyle,isSetLength)
        } else {
            if (!isUpdate) {
                view.setTexts(mCurPage, pageStyle,isSetLength)
            }
        }
    }

    /**
     * True when the current chapter is neither bought nor free, as computed by getSetLength. It is
     * passed to every setTexts call.
     */
    private var isSetLength: Boolean = false

    /**
     * Reading progress of mBookId, loaded from SettingManager on the first read. resetBookId sets
     * it to null so that the next read loads the new book's record.
     */
    private var mBookRecord: BookRecordBean? = null
        get() {
            if (field == null) {
                field = SettingManager.getInstance().getCurReadProgress(mBookId)
            }
            return field
        }

    /**
     * Finds the page after mCurPage, or after a clicked page. A clicked page from a different
     * chapter than mCurPage gives null with no notification. Otherwise the listener gets the
     * target position when isCancel is true, even past the end, where null is returned. For
     * example, position 5 in a 6-page list asks for 6 and gets null, and next() then moves on to
     * the next chapter.
     */
    private fun getNextPage(
        isScroll: Boolean,
        isCancel: Boolean = true,
        nowClickPage: TxtPage? = null
    ): TxtPage? {
        loadAgainPageList()
        val nextPos: Int = when {
            nowClickPage == null -> {
                mCurPage?.let { it.position + 1 } ?: 0
            }
            mCurPage?.chapterIndex != nowClickPage.chapterIndex -> {
                return null
            }
            else -> {
                nowClickPage.position + 1
            }
        }
        if (isCancel) {
            onPageChangeListener?.onPageChange(nextPos, isScroll)
        }
        return mCurPageList?.getOrNull(nextPos)
    }

    /**
     * Saved page position when the record is for chapterPos, otherwise 0. A record with pagePos 0
     * and startPos over 1000 gives startPos / 1000, so 3500 becomes page 3. Callers clamp the
     * result to the list size.
     */
    private fun getPosCompatOldReader(): Int {
        return if (mBookRecord?.chapter == chapterPos) {
            var pagePos: Int? = mBookRecord?.pagePos
            if (pagePos != null && pagePos == 0 && (mBookRecord?.startPos ?: 0) > 1000) {
                pagePos = (mBookRecord?.startPos ?: 0) / 1000
            }
            pagePos ?: 0
        } else {
            LogUtils.logd("mBookRecord?.chapter ${mBookRecord?.chapter} chapterPos:$chapterPos")
            0
        }
    }

    /**
     * Targets the last page, or the page before a clicked page of this chapter, and always tells
     * the listener. An empty list asks for -1 and returns null.
     */
    private fun getPrevLastPage(isScroll: Boolean, nowClickPage: TxtPage? = null): TxtPage? {
        loadAgainPageList()
        val pos = mCurPageList?.let { list ->
            (if (nowClickPage != null && nowClickPage.chapterIndex == chapterPos) nowClickPage.position else list.size) - 1
        } ?: 0
        onPageChangeListener?.onPageChange(pos, isScroll)
        return mCurPageList?.getOrNull(pos)
    }

    /**
     * Mirrors getNextPage. On page 0 the target is -1, so null comes back and prev() moves to the
     * previous chapter.
     */
    private fun getPrevPage(
        isScroll: Boolean,
        isCancel: Boolean = true,
        nowClickPage: TxtPage? = null
    ): TxtPage? {
        loadAgainPageList()
        val prevPos: Int = when {
            nowClickPage == null -> {
                mCurPage?.let { it.position - 1 } ?: 0
            }
            mCurPage?.chapterIndex != nowClickPage.chapterIndex -> {
                return null
            }
            else -> {
                nowClickPage.position - 1
            }
        }
        if (isCancel) {
            onPageChangeListener?.onPageChange(prevPos, isScroll)
        }
        return mCurPageList?.getOrNull(prevPos)
    }

    /**
     * Sets paint sizes and styles, so mTextSize must already be set, as init does first. The title
     * is the text size plus 4 dp, bold with fill and stroke. The method ends by applying and
     * saving the current page style, which also redraws.
     */
    private fun initPaint() {
        mTipPaint.run {
            color = pageStyle.tipTextColor
            textAlign = Paint.Align.LEFT
            textSize = context.resources.getDimensionPixelSize(R.dimen.px_44).toFloat()
            isAntiAlias = true
            isSubpixelText = true
        }

        mContentPaint.run {
            color = pageStyle.contentTextColor
            textSize = mTextSize.toFloat()
            isAntiAlias = true
        }

        mTitlePaint.run {
            color = pageStyle.titleTextColor
            textSize = (mTextSize + DisplayUtils.dpToPx(EXTRA_TITLE_SIZE, context)).toFloat()
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.DEFAULT_BOLD
            isAntiAlias = true
        }

        mBatteryPaint.run {
            isAntiAlias = true
            isDither = true
        }

        setPageStyle(PageStyles.getCurrentPageStyle(), true)
    }

    /**
     * True when the page is the first one in the current list with content type 1 or 32. When no
     * such page exists, find gives null, so a null page then also counts as a title page.
     */
    private fun isChapterTitlePage(page: TxtPage?): Boolean {
        return mCurPageList?.find {
            1 == it.contentType || 32 == it.contentType
        } == page
    }

    /**
     * Reloads the current chapter when its list is null or empty. A failed load is logged and
     * leaves an empty list, so the list is non-null afterwards.
     */
    private fun loadAgainPageList() {
        if (Utils.isEmptyList(mCurPageList)) {
            try {
                mCurPageList =
                    loadPageList(chapterPos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (mCurPageList == null) {
                mCurPageList = mutableListOf()
            }
        }
    }

    /**
     * Synchronized on this loader, like loadPages. Returns null when ChapterLayouts has no layout
     * for the chapter yet, and dealLoadPageList turns that into STATUS_LOADING.
     */
    @Throws(Exception::class)
    @Synchronized
    private fun loadPageList(chapterPos: Int): MutableList<TxtPage>? {
        val chapterLayout = chapterLayouts.getChapterLayout(mBookId, chapterPos)
        chapterLayout?.let {
            LogUtils.logd("分页 chapterPos:$chapterPos")
            return loadPages(it)
        }

        return null
    }


    /**
     * Splits one chapter layout into pages in this order: the head page, title blocks, content
     * blocks, an optional purchase view on the last page and an optional recommendation page. Each
     * block holds the whole layout lines that fit in the remaining page height. A page is closed
     * when the next line would not fit.
     */
    @Synchronized
    private fun loadPages(chapterLayout: ChapterLayout): MutableList<TxtPage> {
        val curTxtChapter = chapterLayout.txtChapter

        val pages = LinkedList<TxtPage>()
        val textList = ArrayList<(TxtPage) -> Texts>()
        val text = mutableListOf<CharSequence>()

        addHeadpageIfNeed(curTxtChapter, pages, text)

        val contentHeight = disPlayParams.contentHeight
        var remainingHeight: Int

        if (!curTxtChapter.title.isNullOrEmpty()) {
            val title = chapterLayout.title!!
            mTitlePaint.isSubpixelText = true
            val titleLayout = chapterLayout.titleLayout!!
            val titleStaticLayout = titleLayout.layout
            // Title pages start with mTitlePara less than the content height, leaving room above
            // the title.
            var curLineHeight = contentHeight - mTitlePara

            val contentParagraphIndex = listOf(
                Paragraph(0, 0, title.length, 0, curTxtChapter.title?.length ?: 0)
            )
            var line = 0
            var addTextLineCount = 0
            while (line < titleStaticLayout.lineCount) {
                // A line at least as tall as the remaining space closes the page, and the next
                // page starts with the full height.
                if (curLineHeight <= titleStaticLayout.getLineHeight(line)) {
                    pages.addPage(curTxtChapter, textList, text, contentType = 1)
                    curLineHeight = contentHeight
                }
                val bottomY = addTextLineCount + curLineHeight
                var endLine = titleStaticLayout.getLineForVertical(bottomY)
                if (titleStaticLayout.getLineBottom(endLine) > bottomY) {
                    endLine -= 1
                }
                val lineTop = titleStaticLayout.getLineTop(line)
                val endLineBottom = titleStaticLayout.getLineBottom(endLine)
                val sequence = title.subSequence(
                    titleStaticLayout.getLineStart(line),
                    titleStaticLayout.getLineEnd(endLine)
                )
                val height = endLineBottom - lineTop
                text.add(sequence)
                textList.add(
                    createTexts(
                        height, curLineHeight, sequence, curTxtChapter, mTitlePaint, 0,
                        title, 0, contentParagraphIndex
                    )
                )
                addTextLineCount += height
                curLineHeight -= height
                line = endLine + 1
            }

            // Space left under the title goes to the bottom padding of its last block
            val bottomPadding = minOf(mTitlePara, maxOf(curLineHeight, 0))

            // The last title block's builder is wrapped so that its bottom padding is the leftover
            // space, at most mTitlePara and never negative. For example, 30 px left with a 72 px
            // mTitlePara gives 30.
            textList.lastOrNull()?.let { lastTextFun ->
                textList[textList.size - 1] = { txtPage ->
                    lastTextFun.invoke(txtPage).apply {
                        setPadding(
                            disPlayParams.contentLeftEdge,
                            paddingTop,
                            disPlayParams.contentLeftEdge,
                            bottomPadding
                        )
                    }
                }
            }
            // The content continues in the space the title left. If too little remains for another
            // line, the title page is closed and the content starts on a new page.
            remainingHeight = curLineHeight - bottomPadding

            if (remainingHeight <= titleStaticLayout.getLineHeight(line) && textList.isNotEmpty()) {
                pages.addPage(curTxtChapter, textList, text, contentType = 1)
                remainingHeight = contentHeight
            }

            // The title layout is released once its lines have been copied into blocks.
            titleLayout.recycle()
        } else {
            remainingHeight = contentHeight
        }
        // Content uses the same whole-line split as the title, starting from the space the title
        // left. Each closed content page clears the builder list, so the next page starts empty.
        try {
            val contentParagraphIndex = chapterLayout.contentParagraphIndex
            val content = chapterLayout.content!!
            val contentLayout = chapterLayout.contentLayout!!
            val contentStaticLayout = contentLayout.layout
            pages.count {
                !it.isHeadpage()
            }

            LogUtils.logi(
                """
              加载章节：${curTxtChapter.title}
              是否第一次开启：${!isChapterOpen} 阅读记录为位置 ${getPosCompatOldReader()}
            """.trimIndent()
            )

            var line = 0
            var addTextLineCount = 0
            while (line < contentStaticLayout.lineCount) {
                if (remainingHeight <= contentStaticLayout.getLineHeight(line)) {
                    pages.addPage(curTxtChapter, textList, text, null, 1)
                    textList.clear()
                    remainingHeight = contentHeight
                }
                if (remainingHeight < contentStaticLayout.getLineHeight(line)) {
                    continue
                }
                val bottomY = addTextLineCount + remainingHeight
                var endLineInParagraph =
                    contentStaticLayout.getLineForVertical(bottomY)
                if (contentStaticLayout.getLineBottom(endLineInParagraph) > bottomY) {
                    endLineInParagraph -= 1
                }
                val lineTopInParagraph = contentStaticLayout.getLineTop(line)
                val lineBottomInParagraph =
                    contentStaticLayout.getLineBottom(endLineInParagraph)
                val paragraphStart = contentStaticLayout.getLineStart(line)
                val sequence = content.subSequence(
                    paragraphStart,
                    contentStaticLayout.getLineEnd(endLineInParagraph)
                )
                line = endLineInParagraph + 1
                val height = lineBottomInParagraph - lineTopInParagraph
                text.add(sequence)
                textList.add(
                    createTexts(
                        height, remainingHeight, sequence, curTxtChapter,
                        mContentPaint, 0, content, paragraphStart, contentParagraphIndex
                    )
                )
                addTextLineCount += height
                remainingHeight -= height
            }
            contentLayout.recycle()
            // The last, partly filled page is closed after the loop.
            if (textList.isNotEmpty()) {
                pages.addPage(curTxtChapter, textList, text, null, 1)
            }
            // Space left on the last page minus 0.6 × the text size; for example, 30 px is
            // subtracted for 50 px text. The purchase view height below is computed from this
            // value.
            val lastRemainingHeight =
                remainingHeight - max((mContentPaint.textSize * 0.6).toInt(), 0)

            // Only books whose id is non-empty and does not contain "txtFileBookId" go through the
            // purchase check.
            if (mBookId.isNotEmpty() && !mBookId.contains("txtFileBookId")) {
                val info =
                    SettingManager.getInstance().getSimpleChapterInfo(mBookId, curTxtChapter.chapterIndex)
                val isBuy =
                    SettingManager.getInstance().getIsBuy(mBookId, info?.contentId, -1)
                val isFree =
                    SettingManager.getInstance().getIsFree(mBookId, info?.contentId)
                val totalPrice =
                    SettingManager.getInstance().getTotalPrice(mBookId, info?.contentId)
                val price =
                    SettingManager.getInstance().getPrice(mBookId, info?.contentId)
                val archBalance = SettingManager.getInstance().archBalance
                val coinBalance = SettingManager.getInstance().coinBalance
                // A chapter that is neither free nor bought gets a purchase view, which is added
                // to the ad views of its last page.
                if (isFree == 0 && isBuy == 0 ) {
                    val displayHeight =
                        (context as? Activity)?.windowManager?.defaultDisplay?.height
                    val offset = 46
                    // pageHeight is contentHeight - lastRemainingHeight + 46. maxVipMadeSpace is
                    // the screen height minus 1060 when the context is an Activity, otherwise
                    // pageHeight. The smaller of the two is passed; for example, a 2340 px display
                    // with a pageHeight of 1500 gives 1280.
                    val pageHeight = contentHeight - lastRemainingHeight + offset
                    val maxVipMadeSpace =
                        displayHeight?.run { this - 1060 } ?: pageHeight

                    val flAdContainer =
                        if (pageHeight > maxVipMadeSpace) {
                            AdViewGroup.obtain(1060, maxVipMadeSpace)
                        } else {
                            AdViewGroup.obtain(1060, pageHeight)
                        }
                    // The view is kept in the field, replacing any view from an earlier chapter.
                    // Balances are set only when archBalance is known.
                    view = PurchaseSectionView(context)
                    archBalance?.let {
                        view?.setData(totalPrice, price, archBalance, coinBalance)
                    }
                    flAdContainer.addView(view)
                    LogUtils.logd("正在add订阅的view")

                    pages.lastOrNull()?.let {
                        it.adView?.add(flAdContainer)
                    }

                    // Both purchase actions forward the chapter's contentId and sort to the
                    // listener. They do nothing when the catalog entry or its contentId is
                    // missing.
                    view?.buyChapterInterface = object : PurchaseSectionView.BuyChapterInterface {
                        override fun buyThisChapter(isCheck: Boolean) {
                            info?.let { simpleChapterBean ->
                                simpleChapterBean.contentId?.let { contentId ->
                                    onPageChangeListener?.buyThisChapter(
                                        contentId,
                                        simpleChapterBean.sort,
                                        isCheck
                                    )
                                }
                            }
                        }

                        override fun buyAllChapter(isCheck: Boolean) {
                            info?.let { simpleChapterBean ->
                                simpleChapterBean.contentId?.let { contentId ->
                                    onPageChangeListener?.buyAllChapter(
                                        contentId,
                                        simpleChapterBean.sort,
                                        isCheck
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while paging content is logged. The pages built so far are still returned,
            // and the recommendation page is still added.
            LogUtils.loge("分页加载失败，${e.message}", e)
        }
        addChapterEndRecommendpageIfNeed(curTxtChapter, pages, text)

        return pages
    }

    private fun preLoadNextChapter() {
        val nextChapter = chapterPos + 1

        if (hasNextChapter(false) && hasChapterData(mBookId, nextChapter)) {
            return
        }
        LogUtils.logi("不存在下一章 nextChapter:$nextChapter，不预加载")
    }

    /**
     * Reads the chapter count and starts at the saved chapter, or at 0 when there is no record.
     * mLastChapterPos starts equal to chapterPos.
     */
    private fun prepareBook() {
        mChapterCount = SettingManager.getInstance().getChapterCount(mBookId)
        chapterPos = mBookRecord?.chapter ?: 0
        mLastChapterPos = chapterPos
    }

    /**
     * Spanned text is copied into a SpannableStringBuilder before it is set. originalText keeps
     * what the holder contains after setText.
     */
    fun setText(holder: Texts, text: CharSequence, txtPage: TxtPage?) {
        if (text is Spanned) {
            val spans = text.getSpans(0, text.length, URLSpan::class.java)
            val spannable = SpannableStringBuilder(text)
            spans.forEach {
                if (it == null || TextUtils.isEmpty(it.url)) {
                    return@forEach
                }

                Uri.parse(it.url)
            }
            holder.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            holder.setText(text, TextView.BufferType.SPANNABLE)
        }

        holder.originalText = holder.text
    }

    private fun setTextInterval(interval: Int) {
        lineSpacingMultiplier = lineSpacingMultiplier
    }

    /**
     * Derives sizes from a pixel text size. For example, 48 px text with 4 dp = 12 px gives a 60
     * px title, an mTextPara of 12 and an mTitlePara of 60 plus the title margin.
     */
    private fun setUpTextParams(textSize: Int) {
        this.mTextSize = textSize
        mTitleSize = textSize + DisplayUtils.dpToPx(EXTRA_TITLE_SIZE, context)
        mTextInterval = mTextSize
        mTextPara = mTextInterval / 4
        mTitlePara = mTitleSize + mTitleMarginTop
    }

    fun abortAnimation() {
        mPageView.abortAnimation()
    }

    /**
     * Each status method here sets pageStatus and redraws the current page, so the matching
     * message shows.
     */
    fun bookOffline() {
        setPageStatus(STATUS_OFFLINE)
        mPageView.drawCurPage(false)
    }

    fun chapterEmpty() {
        setPageStatus(STATUS_EMPTY)
        mPageView.drawCurPage(false)
    }

    fun chapterErase() {
        setPageStatus(STATUS_ERASE)
        mPageView.drawCurPage(false)
    }

    /**
     * errorMsg replaces the default failure text in drawContent; null keeps the default.
     */
    fun chapterError(errorMsg: String? = null) {
        setPageStatus(STATUS_ERROR)
        pageStateErrorMsg = errorMsg
        mPageView.drawCurPage(false)
        LogUtils.logi("reader error")
    }

    fun checkFiveChapterShowTimeEnd() {
        fiveChapterShowTimeEnd = true
    }

    /**
     * Shuts the loader down: turns are blocked, the erase status is drawn, pending work is
     * disposed and every list is recycled. mCurPage is first replaced by a blank page, so no page
     * in the lists is the shown page. The holders are released last, after the lists and the view
     * have been recycled.
     */
    fun closeBook() {
        isChapterListPrepare = false
        isClose = true
        chapterErase()
        mPreLoadDisp.getAndSet(null)?.dispose()
        mCurPage = TxtPage.obtain()
        clearList(CUR_PAGE_LIST)
        clearList(NEXT_PAGE_LIST)
        clearList(PRE_PAGE_LIST)

        mPageView.recycle()

        AdViewGroup.release()
        TextPageView.AdFrameLayout.release()
        Texts.release()
        TxtPage.release()
        AdMask.release()
    }

    /**
     * Paginates chapter pos into the current slot after recycling the old current list, which is
     * kept if another slot shares it. An empty result becomes STATUS_EMPTY with one blank page, so
     * position 0 exists. A null result, meaning no layout yet, becomes STATUS_LOADING. An
     * exception leaves an empty list with STATUS_ERROR and a message. Listeners are notified in
     * every case.
     */
    fun dealLoadPageList(pos: Int, jumpToChapter: Boolean) {
        try {
            clearList(CUR_PAGE_LIST)

            mCurPageList = loadPageList(pos)
            LogUtils.logd("加载书籍分页 chapterPos:$pos mCurPageList?.isEmpty() ==> ${mCurPageList?.isEmpty()}")
            if (mCurPageList != null) {
                if (mCurPageList!!.isEmpty()) {
                    setPageStatus(STATUS_EMPTY)

                    mCurPageList!!.add(TxtPage.obtain())
                } else {
                    setPageStatus(STATUS_FINISH)
                }
            } else {
                setPageStatus(STATUS_LOADING)
            }
        } catch (e: Exception) {
            LogUtils.logd("加载书籍分页出错 ：${e.message}", e)
            mCurPageList = mutableListOf()
            setPageStatus(STATUS_ERROR)
            pageStateErrorMsg = context.getString(R.string.error_loading_paging_text)
        }
        chapterChangeCallback(jumpToChapter)
    }

    /**
     * Draws the background tips first, then applies the style and the content, then requests a
     * redraw and a layout pass. With isUpdate true the bound content stays and only the tips are
     * refreshed.
     */
    internal fun drawPage(bitmap: TextPageView, isUpdate: Boolean) {
        LogUtils.logd("mCurPage:$mCurPage isUpdate:$isUpdate")
        drawBackground(mPageView.backgroundPage, isUpdate)
        mPageView.pageStyle = pageStyle
        drawContent(bitmap, isUpdate)
        mPageView.invalidate()
        mPageView.requestLayout()
    }

    /**
     * Returns the cached title when it is non-empty. Otherwise it tries the catalog entry of
     * chapterPos, then the disk cache under bookId + "simple", then SettingManager, and keeps
     * whatever it finds.
     */
    fun getBookTitle(): String? {
        if (!TextUtils.isEmpty(mBookTitle)) {
            return mBookTitle
        }
        getSimpleChapterBean(chapterPos)?.let {
            mBookTitle = it.bookTitle
        }
        if (TextUtils.isEmpty(mBookTitle)) {
            DiskLruCacheUtils.get(mBookId + "simple",
                BookInfoJavaBean::class.java)?.let {
                    mBookTitle = it.title
            }
        }
        if (TextUtils.isEmpty(mBookTitle) && TextUtils.isEmpty(mBookTitle)) {
            mBookTitle = SettingManager.getInstance().getCurBookTitle(mBookId, chapterPos)
        }
        return mBookTitle
    }

    fun getChapterCount() = mChapterCount

    fun getChapterLayouts() = chapterLayouts

    fun getChapterPos() = chapterPos

    fun getCommentInput() = commentInput

    fun getContentTextSize(): Float {
        return mContentPaint.textSize
    }

    fun getContext() = context

    fun getCurChapterTitle() = curChapterTitle

    /**
     * Makes sure the current list is loaded, but returns mCurPage as it is, without choosing a
     * page.
     */
    fun getCurPage(): TxtPage? {
        loadAgainPageList()
        return mCurPage
    }

    fun getDisPlayParams() = disPlayParams
    fun getEnableShowSelectMenu() = enableShowSelectMenu

    fun getFiveChapterCountDownEnd() = fiveChapterCountDownEnd

    fun getFiveChapterShowTimeEnd() = fiveChapterShowTimeEnd

    /**
     * The first text block of the shown page, cut to at most 20 characters, or an empty string
     * when there is none.
     */
    fun getHeadLine(): String {
        val headText = mCurPage?.textList?.firstOrNull() ?: ""
        return headText.subSequence(0, min(headText.length, 20)).toString()
    }

    fun getHeadPageTitleBottom(): Int {
        var bottom = 0
        if (headPageTitle != null) {
            val rect = Rect()
            headPageTitle?.getGlobalVisibleRect(rect)
            bottom = rect.bottom
            LogUtils.logi(bottom.toString())
        }
        return bottom
    }

    fun getMBookIndependentRecommendList() = mBookIndependentRecommendList

    fun getMBookTitle() = mBookTitle

    fun getMChapterCount() = mChapterCount

    fun getMIsBang() = mIsBang

    fun getOnPageChangeListener() = onPageChangeListener

    fun getOnSizeChange() = onSizeChange

    /**
     * Looks only in the current chapter's list. Returns null when the index is out of range or the
     * page belongs to another chapter.
     */
    fun getPage(chapter: Int, index: Int): TxtPage? {
        return mCurPageList?.getOrNull(index)?.takeIf {
            it.chapterIndex == chapter
        }
    }

    fun getPageMode() = pageMode
    fun getPagePos() = mCurPage?.position ?: 0

    fun getPageStateErrorMsg() = pageStateErrorMsg

    fun getPageStatus(): Int {
        return pageStatus
    }

    fun getPageStyle() = pageStyle

    /**
     * Sets isSetLength to true only when both the bought and the free flags of chapterPos are 0.
     * With no layout for the chapter, the lookups use a null content id.
     */
    @Throws(Exception::class)
    fun getSetLength() {
        var txtChapter =
            chapterLayouts.getChapterLayout(mBookId, chapterPos)?.txtChapter
        val info =
            if (txtChapter != null) SettingManager.getInstance()
                .getSimpleChapterInfo(mBookId, txtChapter.chapterIndex)
            else null
        val isBuy =
            SettingManager.getInstance().getIsBuy(mBookId, info?.contentId, -1)
        val isFree =
            SettingManager.getInstance().getIsFree(mBookId, info?.contentId)

        LogUtils.logd("""isFree111===${
            SettingManager.getInstance().getIsFree(
                mBookId,
                info?.contentId
            )
        }""")
        LogUtils.logd("""----isBuy111===${
            SettingManager.getInstance().getIsBuy(
                mBookId,
                info?.contentId,
                -1
            )
        }""")

        isSetLength = isBuy == 0 && isFree == 0
    }

    fun getShowIntroductionDialog() = showIntroductionDialog

    fun getSimpleChapterBean(catalogNum: Int): SimpleChapterBean? {
        return SettingManager.getInstance().getSimpleChapterInfo(mBookId, catalogNum)
    }

    val tipTextColor get() = mTipPaint.color

    fun getTitleTextSize(): Float {
        return mTitlePaint.textSize
    }

    /**
     * Builds a TxtChapter from the catalog entry of a chapter, or returns null when the catalog
     * has no entry.
     */
    fun getTxtChapter(chapter: Int): TxtChapter? {
        return this.getSimpleChapterBean(chapter)?.run {
            TxtChapter().apply {
                bookId = mBookId
                chapterIndex = chapter
                title = this@run.title
                content_id = this@run.contentId
                bookTitle = this@PageLoader.getBookTitle()
            }
        }
    }

    /**
     * Refreshes mChapterCount, then checks the clicked page's chapter, or chapterPos. For example,
     * chapter 10 of 10 returns false and calls onNoNext when needCallbackWhenFalse is true.
     */
    @JvmOverloads
    fun hasNextChapter(needCallbackWhenFalse: Boolean = true, nowClickPage: TxtPage? = null): Boolean {
        mChapterCount = SettingManager.getInstance().getChapterCount(mBookId)
        val chapterPos: Int
        chapterPos = nowClickPage?.chapterIndex ?: this.chapterPos
        LogUtils.logi("chapterPos:$chapterPos mChapterCount:$mChapterCount 是否存在下一章：${chapterPos + 1 <= mChapterCount}")
        if (chapterPos + 1 <= mChapterCount) {
            return true
        }

        if (needCallbackWhenFalse)
            onPageChangeListener?.onNoNext()
        return false
    }

    /**
     * True for chapter 2 and above. Chapter 1 returns false and, when asked, calls onNoPrev.
     */
    fun hasPrevChapter(needCallbackWhenFalse: Boolean = true, nowClickPage: TxtPage? = null): Boolean {
        val chapterPos = nowClickPage?.chapterIndex ?: chapterPos
        if (chapterPos - 1 > 0) {
            return true
        }
        if (needCallbackWhenFalse) {
            onPageChangeListener?.onNoPrev()
        }
        return false
    }

    /**
     * Only closeBook sets this.
     */
    var isClose = false
        private set

    /**
     * Turns one page forward. With jumpToChapter false it only probes: it reports whether a next
     * page or chapter exists, without moving to another page or calling listeners. Otherwise it
     * steps within the paginated chapter, or parses the next chapter and shows its first page, or
     * the page after a clicked page of that chapter. A failed parse shows a blank page.
     * mCancelPage keeps the old page so that pageCancel can undo the turn.
     */
    internal fun next(
        isAuto: Boolean,
        jumpToChapter: Boolean = true,
        nowClickPage: TxtPage? = null
    ): Boolean {
        if (!canTurnPage()) {
            LogUtils.logi("翻下一页：禁止翻页")
            return false
        }
        LogUtils.logi("翻下一页")
        // Outside STATUS_FINISH there is no page to step to, so the turn goes straight to the next
        // chapter.
        if (pageStatus == STATUS_FINISH) {
            getNextPage(isAuto, jumpToChapter, nowClickPage)?.let { txtPage ->
                if (!jumpToChapter) {
                    return true
                }

                mCancelPage = mCurPage
                mCurPage = txtPage

                LogUtils.logi("直接翻下一页 mCurPage:${mCurPage?.position},${mCurPage?.chapterIndex}  mCancelPage:${mCancelPage?.position},${mCancelPage?.chapterIndex} txtPage:$nowClickPage mCurPageList.size:${mCurPageList?.size}")
                mPageView.drawNextPage()
                return true
            } ?: run {
                LogUtils.logi("不存在下一页")
            }
        }

        if (!hasNextChapter(jumpToChapter, nowClickPage)) {
            LogUtils.logi("不存在下一章")
            return false
        }

        if (!jumpToChapter) {
            return true
        }
        mCancelPage = mCurPage

        if (parseNextChapter(isAuto) && !Utils.isEmptyList(mCurPageList)) {
            LogUtils.logi("下一章节解析成功")
            val firstPage = mCurPageList!!.first()
            mCurPage = if (nowClickPage != null && nowClickPage.chapterIndex == firstPage.chapterIndex)
                mCurPageList!!.getOrNull(nowClickPage.position + 1) ?: firstPage
            else
                firstPage
        } else {
            LogUtils.logi("下一章节解析失败")
            mCurPage = TxtPage.obtain()
        }

        LogUtils.logi("绘制当前页面")
        mPageView.drawNextPage()
        return true
    }

    /**
     * Chapter of the last shown page. It stays -1 until the first page is shown, which triggers
     * the backfill in onShowPage.
     */
    private var lastExposureChapter = -1

    /**
     * Keys of the form "chapter:N pos:M" for pages shown since the last page with content type 64.
     * Because this is a set, a page shown twice counts once.
     */
    private val independentExposurePageCount: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()

    private val independentAdIndex: MutableMap<Int, List<Int>> = mutableMapOf()

    /**
     * Counts shown pages. Types 2, 4, 8, 16, 128 and 2048 are not counted, type 64 resets the
     * count, and any other type adds its key. When the first page of all is shown, earlier
     * positions of the current list are added too, down to 0 or to the nearest type-64 page. For
     * example, first showing position 3 with no type-64 page before it gives 4 keys.
     */
    fun onShowPage(txtPage: TxtPage) {
        onPageChangeListener?.onShowPage(txtPage)

        when (txtPage.contentType) {
            2, 4, 8, 16, 128, 2048 -> {
            }
            64 -> {
                independentExposurePageCount.clear()
            }
            else -> {
                independentExposurePageCount.add("chapter:${txtPage.chapterIndex} pos:${txtPage.position}")

                if (lastExposureChapter == -1) {
                    for (i in txtPage.position downTo 0) {
                        if (mCurPageList?.getOrNull(i)?.contentType == 64) {
                            break
                        }
                        independentExposurePageCount.add("chapter:${txtPage.chapterIndex} pos:$i")
                    }
                }
            }
        }
        lastExposureChapter = txtPage.chapterIndex
        LogUtils.logi("当前曝光章节 ${lastExposureChapter} 曝光计数:${independentExposurePageCount.size}")
    }

    /**
     * Opens chapterPos and picks the page. It returns early if the view is not prepared;
     * isFirstOpen is already false then, so prepareDisplay opens the chapter later. The first open
     * uses the saved position, clamped to the last page: saved page 12 in an 8-page chapter gives
     * page 7. Later opens start at page 0, and a failed parse shows a blank page.
     */
    fun openChapter(const: Boolean) {
        isFirstOpen = false
        LogUtils.logi("reader open")
        if (!mPageView.isPrepare) {
            LogUtils.logd("mPageView.isPrepare false")
            return
        }

        if (parseCurChapter(const)) {
            if (!isChapterOpen) {
                LogUtils.logd("未打开过章节从阅读记录读取")

                mCancelPage = getCurPage(
                    pos = minOf(getPosCompatOldReader(),
                        (mCurPageList?.size ?: 1) - 1),
                    jumpToChapter = const
                )

                mCurPage = mCancelPage
                isChapterOpen = true
            } else {
                LogUtils.logd("已读跳转第一页")
                mCurPage = getCurPage(0, jumpToChapter = const)
            }
        } else {
            mCurPage = TxtPage.obtain()
        }
        LogUtils.logd("绘制当前页 chapterPos:$chapterPos $mCurPage")
        mPageView.drawCurPage(false)
    }

    /**
     * Undoes a turn whose animation was cancelled. As an example of type 1: a turn from page 9 of
     * a 10-page chapter 3 to page 0 of chapter 4 leaves a 10-page previous list, so
     * cancelNextChapter restores chapter 3 at its last page. When the neighbour list is gone, the
     * chapter is parsed again. Any other case restores mCancelPage.
     */
    internal fun pageCancel(jumpToChapter: Boolean) {
        val curPage = mCurPage
        val cancelPage = mCancelPage
        // -1: the cancelled turn went back from the next chapter, 1: forward from the previous chapter
        val cancelType: Int? =
            if (cancelPage != null && curPage != null) {
                if (cancelPage.chapterIndex == curPage.chapterIndex + 1 &&
                    cancelPage.position == 0 &&
                    curPage.position + 1 == mCurPageList?.size
                ) {
                    -1
                } else if (cancelPage.chapterIndex + 1 == curPage.chapterIndex &&
                    cancelPage.position + 1 == mPrePageList?.size &&
                    curPage.position == 0
                ) {
                    1
                } else {
                    0
                }
            } else {
                null
            }

        when (cancelType) {
            1 -> {
                if (mPrePageList != null) {
                    cancelNextChapter(jumpToChapter)
                } else {
                    mCurPage =
                        if (parsePrevChapter(jumpToChapter)) getPrevLastPage(jumpToChapter)
                        else TxtPage.obtain()
                }
            }
            -1 -> {
                if (mNextPageList != null) {
                    cancelPreChapter(jumpToChapter)
                } else {
                    mCurPage = if (parseNextChapter(jumpToChapter)) mCurPageList!![0]
                    else TxtPage.obtain()
                }
            }
            else -> {
                mCurPage = mCancelPage
            }
        }
    }

    /**
     * Loads chapterPos into the current slot. Returns true unless no layout exists yet.
     */
    internal open fun parseCurChapter(isScroll: Boolean): Boolean {
        dealLoadPageList(chapterPos, isScroll)

        preLoadNextChapter()
        return mCurPageList != null
    }

    /**
     * Moves to chapterPos + 1. The old previous list is recycled first, then the current list
     * becomes the previous one, so the later clear in dealLoadPageList finds that list in the
     * previous slot and keeps it. A non-empty cached next list is reused without changing
     * pageStatus; otherwise the chapter is paginated.
     */
    internal open fun parseNextChapter(isScroll: Boolean): Boolean {
        var nextChapter = chapterPos + 1

        mLastChapterPos = chapterPos
        chapterPos = nextChapter

        LogUtils.logi("清理上一章缓存")
        clearList(PRE_PAGE_LIST)

        mPrePageList = mCurPageList
        if (!Utils.isEmptyList(mNextPageList)) {
            LogUtils.logi("已加载下一章数据")
            mCurPageList = mNextPageList
            mNextPageList = null

            chapterChangeCallback(isScroll)
        } else {
            LogUtils.logi("解析下一章")
            dealLoadPageList(nextChapter, isScroll)
        }
        preLoadNextChapter()
        return mCurPageList != null
    }

    /**
     * Moves to chapterPos - 1: the next list is recycled and replaced by the current list. A
     * cached previous list is reused, with STATUS_EMPTY and a blank page when it is empty;
     * otherwise the chapter is paginated.
     */
    internal open fun parsePrevChapter(isScroll: Boolean): Boolean {
        val prevChapter = chapterPos - 1
        mLastChapterPos = chapterPos
        chapterPos = prevChapter

        clearList(NEXT_PAGE_LIST)
        mNextPageList = mCurPageList

        if (mPrePageList != null) {
            mCurPageList = mPrePageList
            mPrePageList = null
            if (mCurPageList!!.isEmpty()) {
                setPageStatus(STATUS_EMPTY)

                mCurPageList!!.add(TxtPage.obtain())
            } else {
                setPageStatus(STATUS_FINISH)
            }
            chapterChangeCallback(isScroll)
        } else {
            dealLoadPageList(prevChapter, isScroll)
        }

        return mCurPageList != null
    }

    /**
     * Handles a new view size. It runs the size callback and stores the size. Before a chapter is
     * open, it draws, and then opens the chapter if openChapter was called earlier. Once a chapter
     * is open, it drops both neighbour lists and repaginates the current chapter at the same page
     * index.
     */
    internal fun prepareDisplay(w: Int, h: Int) {
        onSizeChange?.invoke()

        disPlayParams.apply {
            displayWidth = w
            displayHeight = h
        }

        mPageView.pageMode = pageMode

        LogUtils.logi("是否打开过章节 $isChapterOpen")
        if (!isChapterOpen) {
            mPageView.drawCurPage(false)

            LogUtils.logi("是否首次打开章节 $isFirstOpen 需要主动调用一次 openChapter")
            if (!isFirstOpen) {
                openChapter(false)
            }
        } else {
            clearList(NEXT_PAGE_LIST)
            mNextPageList = null
            clearList(PRE_PAGE_LIST)
            mPrePageList = null

            if (pageStatus == STATUS_FINISH) {
                if (!hasChapterData(mBookId, chapterPos)) {
                    LogUtils.logd("本地书籍章节内容不存在 mBookId：$mBookId chapterPos:$chapterPos")
                    parseCurChapter(false)
                } else {
                    dealLoadPageList(chapterPos, false)
                }
                val nowPosPage = mCurPage
                // Keeps the page index, clamped to the new list; for example, page 9 in a list
                // that now has 7 pages becomes page 6. When no page is found at that index, the
                // old page stays.
                val position = (nowPosPage?.position ?: 0) + 1
                mCurPage = getCurPage(
                    min(mCurPageList?.size ?: position, position) - 1,
                    jumpToChapter = false
                )
                if (mCurPage == null) {
                    mCurPage = nowPosPage
                }

            }
            mPageView.drawCurPage(false)
        }
    }

    /**
     * Turns one page back, mirroring next(). It lands on the previous chapter's last page, or on
     * the page before a clicked page of that chapter. With jumpToChapter false it returns without
     * moving.
     */
    internal fun prev(
        isAuto: Boolean,
        jumpToChapter: Boolean = true,
        nowClickPage: TxtPage? = null
    ): Boolean {
        if (!canTurnPage()) {
            return false
        }
        if (pageStatus == STATUS_FINISH) {
            getPrevPage(isAuto, jumpToChapter, nowClickPage)?.let { txtPage ->
                if (!jumpToChapter) {
                    return true
                }

                mCancelPage = mCurPage
                mCurPage = txtPage
                LogUtils.logi("mCurPage:${mCurPage?.position}  mCancelPage:${mCancelPage?.position}")
                mPageView.drawNextPage()
                return true
            }
        }

        if (!hasPrevChapter(jumpToChapter, nowClickPage)) {
            return false
        }
        if (!jumpToChapter) {
            return true
        }

        mCancelPage = mCurPage
        mCurPage = if (parsePrevChapter(isAuto)) getPrevLastPage(isAuto, nowClickPage)
        else TxtPage.obtain()

        mPageView.drawNextPage()
        return true
    }

    private var mIsBang = true
    fun refreshCion() {
        view?.setRefreshRewardCion()
    }

    fun refreshSubscribeInfo() {
        view?.setRefreshSubscribeInfo()
    }

    /**
     * Switches to another book. The current book's progress is saved before the id changes, and
     * the record cache is dropped so the next read loads the new book's record. All lists, the
     * head info and the countdown set are reset. prepareBook then sets chapterPos from the new
     * record, replacing the 1 set here.
     */
    fun resetBookId(bookId: String) {
        saveRecord()
        mBookId = bookId
        chapterPos = 1
        bookRecommendedCache.chapterPos = chapterPos
        bookRecommendedCache.bookId = bookId
        mBookTitle = SettingManager.getInstance().getBookTitle(bookId, chapterPos)
        mBookRecord = null
        clearList(PRE_PAGE_LIST)
        mPrePageList = null
        clearList(CUR_PAGE_LIST)
        clearList(NEXT_PAGE_LIST)
        mNextPageList = null
        mBookEntity = null
        fiveChapterCountDownEnd.clear()
        prepareBook()
    }

    /**
     * Writes the book, the chapter and the shown page position into the cached record, then saves
     * it.
     */
    open fun saveRecord() {
        mBookRecord?.bookId = mBookId
        mBookRecord?.chapter = chapterPos
        mBookRecord?.pagePos = mCurPage?.position ?: 0

        SettingManager.getInstance().saveReadProgress(mBookRecord)
    }

    fun setBookTitle(bookTitle: String?) {
        mBookTitle = bookTitle
    }

    /**
     * A count of 0 is ignored here, unlike in setMChapterCount.
     */
    fun setChapterCount(mchapterCount: Int) {
        if (mchapterCount == 0) {
            return
        }
        mChapterCount = mchapterCount
    }

    fun setChapterPos(pos: Int) {
        chapterPos = pos
    }

    fun setCommentInput(function: (() -> PopHelper<BookCommentBean>?)?) {
        commentInput = function
    }

    /**
     * Moves to another chapter without loading it. The shown page is replaced by a copy, so
     * recycling the lists cannot touch it, and the status becomes loading until a list is loaded.
     */
    fun setCurChapterPos(chapter: Int) {
        chapterPos = chapter

        mCurPage = copy(mCurPage)
        clearList(PRE_PAGE_LIST)
        mPrePageList = null
        clearList(CUR_PAGE_LIST)
        clearList(NEXT_PAGE_LIST)
        mNextPageList = null
        setPageStatus(STATUS_LOADING)
    }

    internal var enableShowSelectMenu = true

    /** Level of the comment the reader's input writes (0: a comment on the paragraph itself). */
    var commentLevel = 0

    fun setCurChapterTitle(title: String?) {
        this.curChapterTitle = title
    }

    fun setEnableShowSelectMenu(needShowSelectMenu: Boolean) {
        this.enableShowSelectMenu = needShowSelectMenu
    }

    fun setFiveChapterShowTimeEnd(fiveChapterShowTimeEnd: Boolean) {
        this.fiveChapterShowTimeEnd = fiveChapterShowTimeEnd
    }

    /**
     * Keeps the info in memory and writes it to the disk cache under the keys that
     * addHeadpageIfNeed reads, so a later session can build the head page. Null arguments leave
     * the existing values.
     */
    fun setHeadpageInfo(bookEntity: BookInfoJavaBean?, cpEntity: CpEntity?) {
        bookEntity?.run {
            this@PageLoader.mBookEntity = this
            DiskLruCacheUtils.put(mBookId + "@book_info", bookEntity, true)
        }

        if (cpEntity != null) {
            this@PageLoader.mCpEntity = cpEntity
            DiskLruCacheUtils.put(mBookId + "@cp_info", cpEntity, true)
        }
    }

    fun setMBookIndependentRecommendList(mBookIndependentRecommendList: List<BookIndependentRecommendResponseBean>?) {
        this.mBookIndependentRecommendList = mBookIndependentRecommendList
    }

    fun setMBookTitle(mBookTitle: String?) {
        this.mBookTitle = mBookTitle
    }

    fun setMChapterCount(mChapterCount: Int) {
        this.mChapterCount = mChapterCount
    }

    fun setMIsBang(mIsBang: Boolean) {
        this.mIsBang = mIsBang
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        this.onPageChangeListener = onPageChangeListener
    }

    fun setOnSizeChange(onSizeChange: (() -> Unit)?) {
        this.onSizeChange = onSizeChange
    }

    /**
     * Passes the mode to the loader, the shared display params, the view and the saved settings,
     * then redraws.
     */
    fun setPageMode(pageMode: PageMode) {
        this.pageMode = pageMode
        disPlayParams.pageMode = pageMode
        mPageView.pageMode = pageMode

        SettingManager.getInstance().pageMode = pageMode

        mPageView.drawCurPage(false)
    }

    fun setPageStateErrorMsg(pageStateErrorMsg: String?) {
        this.pageStateErrorMsg = pageStateErrorMsg
    }

    /**
     * Any status other than STATUS_ERROR drops the error message.
     */
    fun setPageStatus(pageStatus: Int) {
        this.pageStatus = pageStatus
        if (pageStatus != STATUS_ERROR) {
            pageStateErrorMsg = null
        }
        LogUtils.logd("set pageStatus $pageStatus")
    }

    /**
     * With isUpdate true the style is also stored as the current style. The paints are recolored
     * and the page is redrawn in every case.
     */
    fun setPageStyle(pageStyle: PageStyle, isUpdate: Boolean) {
        this.pageStyle = pageStyle
        if (isUpdate) {
            PageStyles.setCurrentPageStyle(pageStyle)
        }
        mContentPaint.color = pageStyle.contentTextColor
        mTipPaint.color = pageStyle.tipTextColor
        mBatteryPaint.color = pageStyle.tipTextColor
        mTitlePaint.color = pageStyle.titleTextColor
        mPageView.pageStyle = pageStyle
        mPageView.drawCurPage(false)
    }

    /**
     * An empty sourceId restarts at chapter 0. The text size is then applied, which repaginates.
     */
    fun setRefreshPage(size: Int, bookId: String?, sourceId: String?) {
        this.mBookId = bookId ?: ""
        this.chapterPos = if (TextUtils.isEmpty(sourceId)) 0 else chapterPos
        setTextSize(size)
    }

    fun setShowIntroductionDialog(showIntroductionDialog: (() -> Unit)?) {
        this.showIntroductionDialog = showIntroductionDialog
    }

    /**
     * size is in dp and is saved as given. The current chapter is repaginated now if ready, and
     * both neighbour lists are dropped on the main thread 300 ms later. The shown page keeps its
     * index, clamped to the new list: page 12 in a 9-page list becomes 8. The clamp writes into
     * the old page object before the new page replaces it.
     */
    fun setTextSize(size: Int) {
        setUpTextParams(SizeUtils.dp2px(size.toFloat()))
        LogUtils.logd("设置字体大小")
        mContentPaint.textSize = mTextSize.toFloat()
        mTitlePaint.textSize = mTitleSize.toFloat()
        SettingManager.getInstance().saveFontSize(size)

        AndroidSchedulers.mainThread().scheduleDirect(
            {
                clearList(PRE_PAGE_LIST)
                mPrePageList = null
                clearList(NEXT_PAGE_LIST)
                mNextPageList = null
            }, 300, TimeUnit.MILLISECONDS
        )
        LogUtils.logd("设置字体大小：isChapterListPrepare:$isChapterListPrepare pageStatus:$pageStatus pageStatus == STATUS_FINISH:${pageStatus == STATUS_FINISH}")
        if (isChapterListPrepare && pageStatus == STATUS_FINISH) {
            if (!hasChapterData(mBookId, chapterPos)) {
                LogUtils.logd("本地书籍章节内容不存在 mBookId：$mBookId chapterPos:$chapterPos")
                parseCurChapter(false)
            } else {
                dealLoadPageList(chapterPos, false)
            }

            val nextPageList = mCurPageList
            val nextCurPage = mCurPage
            if (nextPageList != null && nextCurPage != null && nextCurPage.position >= nextPageList.size) {
                nextCurPage.position = nextPageList.size - 1
            }
            if (nextPageList != null && nextCurPage != null && nextCurPage.position >= 0 && nextPageList.size > 0) {
                mCurPage = nextPageList[nextCurPage.position]
            }
        }
        mPageView.drawCurPage(false)
    }

    /**
     * Opens another chapter from scratch: the neighbour lists and pending work are dropped, and
     * chapter 0 is treated as chapter 1.
     */
    fun skipToChapter(pos: Int, jumpToChapter: Boolean) {
        chapterPos = pos

        clearList(PRE_PAGE_LIST)
        mPrePageList = null
        mPreLoadDisp.getAndSet(null)?.dispose()

        clearList(NEXT_PAGE_LIST)
        mNextPageList = null

        LogUtils.logd("打开指定章节 chapterPos:$chapterPos")
        val position = if (chapterPos == 0) 1 else chapterPos
        chapterPos = position
        openChapter(jumpToChapter)
    }

    /**
     * Jumps to a bookmark. A mark in another chapter, or one saved at another text size, needs the
     * chapter paginated again, and its position is clamped to the last page; for example, position
     * 15 in 10 pages gives 9. Otherwise the saved position is used directly, and a position past
     * the end yields null.
     */
    fun skipToMark(markData: BookMark, jumpToChapter: Boolean) {
        if (markData.chapter != chapterPos || markData.textSize != mTextSize) {
            chapterPos = markData.chapter
            clearList(PRE_PAGE_LIST)
            mPrePageList = null
            mPreLoadDisp.getAndSet(null)?.dispose()
            clearList(NEXT_PAGE_LIST)
            mNextPageList = null

            if (parseCurChapter(jumpToChapter)) {
                mCancelPage =
                    getCurPage(minOf(markData.position, ((mCurPageList?.size ?: 1) - 1)), jumpToChapter)
                mCurPage = mCancelPage
            } else {
                mCurPage = TxtPage.obtain()
            }
            mPageView.drawCurPage(false)
        } else {
            mCurPage = getCurPage(markData.position, jumpToChapter)
            mPageView.drawCurPage(false)
        }
    }

    /**
     * Animated turns are delegated to the view, with a default of 400 ms.
     */
    @JvmOverloads
    fun skipToNextPage(
        jumpToChapter: Boolean,
        animDuration: Int = 400
    ): Boolean {
        return mPageView.autoNextPage(jumpToChapter, animDuration)
    }

    @JvmOverloads
    fun skipToPrePage(jumpToChapter: Boolean, animDuration: Int = 400): Boolean {
        return mPageView.autoPrevPage(jumpToChapter, animDuration)
    }

    /**
     * Rebuilds the chapter text in place in the same builder and fills paragraphIndex. Link texts
     * and their URLs are collected first, because clearing the builder drops the spans. When two
     * links have the same text, the last URL wins.
     */
    @Throws(IOException::class)
    fun typesetting(
        chapter: TxtChapter,
        text: SpannableStringBuilder,
        paragraphIndex: MutableList<Paragraph>
    ): SpannableStringBuilder {
        val urlMap = HashMap<String, String>()
        text.getSpans(
            0,
            text.length,
            URLSpan::class.java
        ).forEach {
            text.subSequence(
                text.getSpanStart(it),
                text.getSpanEnd(it)
            ).also { contentString ->
                urlMap[contentString.toString()] = it.url
            }
        }

        // Runs of newlines split the paragraphs. Each piece is trimmed and blank pieces are
        // dropped, including the tail after the last break.
        val split = Pattern.compile("\n+")
            .matcher(text)
        var _pos = 0
        val contentStringList = mutableListOf<CharSequence>()
        while (split.find()) {
            text.subSequence(
                _pos,
                split.start()
            ).trim().let {
                if (it.isNotBlank()) {
                    contentStringList.add(it)
                }
            }
            _pos = split.end()
        }

        if (_pos < text.length) {
            text.subSequence(
                _pos,
                text.length
            ).trim().let {
                if (it.isNotBlank()) {
                    contentStringList.add(it)
                }
            }
        }

        text.clear()

        // Height of the blank line between paragraphs: the text size times how much larger the
        // paragraph spacing is than the line spacing. For example, 48 × (1.5 / 1.2 - 1) gives 12
        // px. A value of 0 or less adds no blank line.
        val marginHeight = (mContentPaint.textSize * (disPlayParams.paragraphLineSpacingMultiplier / disPlayParams.lineSpacingMultiplier - 1)).toInt()

        contentStringList.forEachIndexed { index, s ->
            val paragraph = Paragraph()
            // Paragraph indexes start at 2 for the first paragraph.
            paragraph.index = index + 2
            paragraph.start = text.length
            // Each paragraph starts with two ideographic spaces as an indent. trimStart and
            // trimEnd bound the text after the indent.
            text.append("\u3000\u3000")
            paragraph.trimStart = text.length
            text.append(s)
            paragraph.trimEnd = text.length

            if (paragraph.index != 0) {
                MMKVDefaultManager.getInstance().getBookParagraphState(mBookId)
            }
            paragraph.end = text.length
            // Only paragraphs before the last get the line break. With a positive margin they also
            // get an extra newline, shrunk by AbsoluteSizeSpan to marginHeight pixels, whose range
            // is recorded in paragraphLnStart and paragraphLnEnd.
            if (index < contentStringList.size - 1) {
                text.append("\n")
                if (marginHeight > 0) {
                    paragraph.paragraphLnStart = text.length
                    text.append("\n")
                    text.setSpan(
                        AbsoluteSizeSpan(marginHeight),
                        paragraph.paragraphLnStart,
                        text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    paragraph.paragraphLnEnd = text.length
                }
            }

            paragraphIndex.add(paragraph)
        }

        // Links are restored by matching all quoted link texts as one alternation. As a result
        // every occurrence of a link text gets the URL, not only its original place.
        if (urlMap.size > 0) {
            val regexString = StringBuilder()
            for (entry in urlMap.entries) {
                regexString.append(Pattern.quote(entry.key)).append("|")
            }
            regexString.deleteCharAt(regexString.length - 1)
            val matcher = Pattern.compile(regexString.toString()).matcher(text)
            while (matcher.find()) {
                text.setSpan(
                    URLSpan(urlMap[matcher.group()]),
                    matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return text
    }

    /**
     * Stores the level and redraws only the tips. It skips the redraw on a head page, which shows
     * no tips, and while the view is animating.
     */
    fun updateBattery(level: Int) {
        mBatteryLevel = level
        if (mCurPage != null && (mCurPage?.isHeadpage() == true)) {
            return
        }
        if (!mPageView.isRunning) {
            mPageView.drawCurPage(true)
        }
    }

    /**
     * Follows the same redraw rule as updateBattery, for the clock.
     */
    fun updateTime() {
        if (mCurPage != null && (mCurPage?.isHeadpage() == true)) {
            return
        }
        if (!mPageView.isRunning) {
            mPageView.drawCurPage(true)
        }
    }

    /**
     * A negative position returns null without notifying. Otherwise the listener hears the
     * position first, and null comes back when the position is past the end.
     */
    private fun getCurPage(pos: Int, jumpToChapter: Boolean): TxtPage? {
        if (pos < 0) {
            return null
        }
        onPageChangeListener?.onPageChange(pos, jumpToChapter)
        return mCurPageList?.getOrNull(pos)
    }

    fun <T : Any> ifNull(o: T?, def: T): T {
        return o ?: def
    }

    /**
     * Callbacks from the loader to its host: purchases, chapter and page changes, page counts, the
     * ends of the book, chapter requests and comments.
     */
    interface OnPageChangeListener {
        fun buyAllChapter(contentId: String, sort: Int, isAll: Boolean)
        fun buyThisChapter(contentId: String, sort: Int, isOneDot: Boolean)

        fun requestChapter(pos: Int, needAutoBuy: Boolean)
        fun onChapterChange(pos: Int)
        fun onPageChange(pos: Int, isScroll: Boolean)

        fun onShowPage(txtPage: TxtPage)

        fun onPageCountChange(count: Int, isScroll: Boolean)
        fun onNoPrev()
        fun onNoNext()

        fun firstCommont(request: BookDuanReviewRequestBean, sort: Int)
    }

    /**
     * Page status codes written to pageStatus.
     */
    companion object {
        private const val TAG = "PageLoader"
        private const val FORMAT_TIME = "HH:mm"

        private const val DEFAULT_TIP_SIZE = 12
        private const val EXTRA_TITLE_SIZE = 4
        private const val HEAD_PAGE = 0

        const val STATUS_LOADING = 1

        const val STATUS_FINISH = 2

        const val STATUS_ERROR = 3

        const val STATUS_EMPTY = 4

        const val STATUS_PARING = 5

        const val STATUS_PARSE_ERROR = 6

        const val STATUS_CATEGORY_EMPTY = 7

        const val STATUS_OFFLINE = 8

        const val STATUS_ERASE = 9
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every field above
     * is set before this block runs. The text sizes need mTitleMarginTop, initPaint needs the text
     * sizes, and prepareBook reads the saved record last. The battery level is read once on API 21
     * and above, and stays 0 if the read fails.
     */
    init {
        val context = mPageView.context
        this.context = context

        this.mPageView = mPageView

        bookRecommendedCache = BookRecommendedCache(mPageView.context, mBookId)

        chapterLayouts = ChapterLayouts(this)
        pageMode = SettingManager.getInstance().pageMode

        try {
            val manager = context.getSystemService("batterymanager") as? BatteryManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBatteryLevel = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    ?: 0
            }
        } catch (ignored: Exception) {
        }

        mTitleMarginTop =
            context!!.resources.getDimensionPixelSize(R.dimen.reader_title_margin_top)

        pageStyle = PageStyles.getCurrentPageStyle()
        setUpTextParams(SizeUtils.dp2px(SettingManager.getInstance().getReadFontSize().toFloat()))
        initPaint()
        mPageView.pageMode = pageMode

        prepareBook()
    }
}
