/*
 * Splits a book's chapters into card pages and drives a CardPageView through its loading, error,
 * empty, finished and intro states. chapterLayouts supplies the prepared title and content layouts
 * for a chapter. loadPages cuts those layouts into slices that fit the page height, queues one
 * deferred CardTexts factory per slice, and passes each finished group to addCardPage, which fills
 * mCurPageList. Navigation calls such as openChapter, next, prev and skipToChapter move mCurPage
 * within that list and report to OnPageChangeListener. pageStatus decides whether drawContent
 * binds the page's texts or draws a centred status message, and nothing opens until the view
 * reports isPrepare.
 */
package com.selnerex.panda.ui.readercore.cardpage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import com.tellefen.common.utils.SizeUtils
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.common.BookRecordBean
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.LogUtils.Companion.logd
import com.selnerex.config.tool.LogUtils.Companion.loge
import com.selnerex.config.tool.LogUtils.Companion.logi
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.page.AdViewGroup
import com.selnerex.panda.ui.readercore.page.TextPageView
import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.page.TxtChapter
import com.selnerex.panda.ui.readercore.page.TxtPage
import com.selnerex.panda.ui.readercore.utils.AdMask
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.addCardIntroPage
import com.selnerex.panda.ui.readercore.utils.Paragraph
import com.selnerex.panda.ui.readercore.utils.Utils

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.BufferedReader
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

@Suppress("unused")
abstract class CardPageLoader(private val mPageView: CardPageView, var mBookId: String) {
    var context: Context = mPageView.context
    /**
     * Holds the pages of the current chapter only. Each page's position is used as its index into
     * this list, and loadPages appends to the same list object instead of replacing it.
     */
    var mCurPageList: MutableList<CardTxtPage>? = null
    var mTitlePaint = TextPaint()
    var mContentPaint = TextPaint()
    private var lineSpacingMultiplier: Float? = null
    /**
     * Pixel sizes derived in setUpTextParams. mTitlePara is the space kept above the title on a
     * chapter's first page and the upper limit of the gap left below it.
     */
    private var mTextSize = 0
    private var mTitleSize = 0
    private var mTextPara = 0
    private var mTitlePara = 0
    private var mTextInterval = 0
    /**
     * Selectors passed to clearList for the previous, current and next page lists.
     */
    var PRE_PAGE_LIST = -1
    var CUR_PAGE_LIST = 0
    var NEXT_PAGE_LIST = 1

    var mCurPage: CardTxtPage? = null
    /**
     * The page that was current before the last turn or open.
     */
    var mCancelPage: CardTxtPage? = null

    var pageStateErrorMsg: String? = null

    /**
     * Every status other than STATUS_ERROR clears pageStateErrorMsg, so an error message lasts
     * only while the status stays at error.
     */
    var pageStatus = STATUS_LOADING
        set(pageStatus) {
            field = pageStatus
            if (pageStatus != STATUS_ERROR) {
                pageStateErrorMsg = null
            }
            LogUtils.logd("set pageStatus $pageStatus")
        }
    /**
     * Chapter 0 is the intro page: setHeadpageInfo moves here, and dealLoadPageList skips loading
     * for it.
     */
    var chapterPos = 1
    var isChapterOpen = false
    private var mLastChapterPos = 0
    var curPagePostion = 0
    var mChapterCount = 0
    /**
     * Setting 0 is ignored, so the count keeps its last nonzero value.
     */
    var chapterCount: Int
        get() = mChapterCount
        set(value) {
            if (value == 0) {
                return
            }
            mChapterCount = value
        }
    var isClose = false
        private set
    var isChapterListPrepare = true
    var mBookTitle: String? = null
    var curChapterTitle: String? = null
    /**
     * Loaded lazily from SettingManager on first read; resetBookId sets it to null so the next
     * read fetches the record for the new book id.
     */
    var mBookRecord: BookRecordBean? = null
        get() {
            if (field == null) {
                field = SettingManager.getInstance()?.getCurReadProgress(mBookId)
            }
            return field
        }
    /**
     * Becomes false on the first openChapter call; prepareDisplay reopens the chapter itself only
     * after that has happened.
     */
    private var isFirstOpen = true
    var onPageChangeListener: OnPageChangeListener? = null
    var onSizeChange: (() -> Unit)? = null
    /**
     * Copies the style's colours into both paints and redraws the view, so assigning the current
     * value again still refreshes everything.
     */
    var pageStyle: CardPageStyle = CardPageStyle.def
        set(pageStyle) {
            field = pageStyle
            mContentPaint.color = pageStyle.contentTextColor
            mTitlePaint.color = pageStyle.titleTextColor
            mPageView.setPageStyle(pageStyle)
            mPageView.drawCurPage(false)
        }
    /**
     * A bare object reference, so display sizes written in prepareDisplay are shared by every user
     * of CardDisPlayParams.
     */
    val disPlayParams = CardDisPlayParams
    val chapterLayouts = ChapterLayouts(this)
    private val mTitleMarginTop: Int
    var mIsBang = true

    //------------------新增序章---------------------
    private var mBookIntroInfo: BookStoreBookListBean? = null
    //------------------新增序章---------------------

    var mPreLoadDisp = AtomicReference<Disposable>()

    /**
     * Order matters: mTitleMarginTop must exist before setUpTextParams computes mTitlePara, the
     * sizes must exist before initPaint copies them into the paints, and prepareBook reads the
     * lazily loaded record.
     */
    init {
        //init PageLoader
        mTitleMarginTop = context.resources.getDimensionPixelSize(R.dimen.reader_title_margin_top)
        setUpTextParams(SizeUtils.dp2px(16F), true)
        //初始化画笔
        initPaint()
        mPageView.setPageMode()
        prepareBook()
    }

    /**
     * Returns the cached title if it is set. Otherwise it tries the current chapter bean, then the
     * disk cache under the book id plus "simple", then SettingManager. The first non-empty result
     * is kept.
     */
    fun getBookTitle(): String? {
        if (!mBookTitle.isNullOrEmpty()) {
            return mBookTitle
        }
        getSimpleChapterBean(chapterPos)?.run {
            mBookTitle = bookTitle
        }
        if (mBookTitle.isNullOrEmpty()) {
            val bookInfoJavaBean = DiskLruCacheUtils.get(
                "${mBookId}simple", BookInfoJavaBean::class.java
            )
            if (bookInfoJavaBean != null) {
                mBookTitle = bookInfoJavaBean.title
            }
        }
        if (mBookTitle.isNullOrEmpty() && mBookTitle.isNullOrEmpty()) {
            mBookTitle = SettingManager.getInstance()?.getCurBookTitle(mBookId, chapterPos)
        }
        return mBookTitle
    }

    fun setBookTitle(mBookTitle: String?) {
        this.mBookTitle = mBookTitle
    }

    fun setHeadpageInfo(mBookIntroInfo: BookStoreBookListBean?) {
        this.mBookIntroInfo = mBookIntroInfo
        DiskLruCacheUtils.put("$mBookId@bookIntroInfo", mBookIntroInfo, false)
        addHeadpageIfNeed()
        mCurPage = mCurPageList?.getOrNull(0)
        curPagePostion = 0
        chapterPos = 0
        isChapterOpen = true
        drawPage(CardTextPageView.create(context), true)
    }

    //处理可能的加载与不加载序章页面
    private fun addHeadpageIfNeed(): MutableList<CardTxtPage> {
        if (mCurPageList == null) {
            mCurPageList = ArrayList()
        } else {
            mCurPageList?.clear()
        }
        if (mBookIntroInfo == null) {
            mBookIntroInfo =
                DiskLruCacheUtils.get("$mBookId@bookIntroInfo", BookStoreBookListBean::class.java)
        }
        mBookIntroInfo?.let {
            mCurPageList?.apply {
                for (page in this) {
                    if (page.isHeadpage()) {
                        return mCurPageList as MutableList<CardTxtPage>
                    }
                }
                val fHeadPage = CardBookIntroPage(context)
                fHeadPage.setBookIntroData(mBookIntroInfo, pageStyle)
                // Re-applies the intro data with the pageStyle current at draw time, so a later
                // style change shows on the intro card.
                fHeadPage.setOnDrawContent {
                    fHeadPage.setBookIntroData(mBookIntroInfo, pageStyle)
                }
                addCardIntroPage(this, fHeadPage, 4)
                pageStatus = STATUS_BOOKINFO
            }
        }
        return mCurPageList as MutableList<CardTxtPage>
    }

    abstract fun hasChapterData(bookId: String, chapterPos: Int): Boolean

    @Throws(Exception::class)
    abstract fun getChapterReader(mTxtChapter: TxtChapter): BufferedReader

    /**
     * Does nothing until the view is prepared. On the first open, the page comes from the reading
     * record, clamped to the last index: a recorded page 12 with 8 pages gives min(12, 7) = 7.
     * Later opens use curPagePostion instead. When parsing fails, a blank page is shown.
     */
    fun openChapter(notifyListener: Boolean) {
        isFirstOpen = false
        logi("reader open")
        if (!mPageView.isPrepare) {
            logd("mPageView.isPrepare false")
            return
        }
        // 尝试从本地获取分页数据
        if (parseCurChapter(notifyListener)) {
            if (!isChapterOpen) {
                logd("未打开过章节从阅读记录读取")
                mCurPage = getCurPage(
                    min(getPosCompatOldReader(), (mCurPageList?.size ?: 1) - 1), notifyListener
                )
                mCancelPage = mCurPage
                isChapterOpen = true
            } else {
                logd("跳转对应页")
                mCurPage = getCurPage(curPagePostion, notifyListener)
            }
        } else {
            mCurPage = CardTxtPage.obtain()
        }
        logd("绘制当前页 chapterPos:$chapterPos $mCurPage")
        mPageView.drawCurPage(false)
    }

    /**
     * Finds the first page whose contentType is 1 and returns whether it is the given page; any
     * later pages are not checked.
     */
    private fun isChapterTitlePage(page: CardTxtPage): Boolean {
        mCurPageList?.forEach {
            if (1 == it.contentType) {
                return if (it == page) true else false
            }
        }
        return false
    }

    /**
     * Returns null when SettingManager has no chapter bean for the index; otherwise builds a
     * TxtChapter carrying the book id, title and content id.
     */
    fun getTxtChapter(chapterIndex: Int): TxtChapter? {
        return getSimpleChapterBean(chapterIndex)?.let {
            TxtChapter().apply {
                bookId = mBookId
                this.chapterIndex = chapterIndex
                title = it.title
                content_id = it.contentId
                this.bookTitle = getBookTitle()
            }
        }
    }

    /*
     * description，Load Prev Chapter， return：
     */
    internal open fun parsePrevChapter(notifyListener: Boolean): Boolean {
        mLastChapterPos = chapterPos
        chapterPos = mLastChapterPos - 1
        clearList(NEXT_PAGE_LIST)
        return mCurPageList != null
    }

    /**
     * Applies the style, binds content, then invalidates and requests layout so the view redraws
     * and remeasures.
     */
    internal fun drawPage(bitmap: CardTextPageView, isUpdate: Boolean) {
        logd("mCurPage:$mCurPage isUpdate:$isUpdate")
        mPageView.setPageStyle(pageStyle)
        drawContent(bitmap, isUpdate)
        mPageView.invalidate()
        mPageView.requestLayout()
    }

    /**
     * Clears the previous draw callback first, so a status message cannot remain over real
     * content.
     */
    private fun drawContent(textPageView: CardTextPageView, isUpdate: Boolean) {
        textPageView.setOnDrawContent(null)
        logd("绘制当前页：pageStatus：$pageStatus isFinish:${pageStatus == STATUS_FINISH} TextPageView:$textPageView mPageView:$mPageView")
        when (pageStatus) {
            // In the finished and intro states, real page texts are bound and curPagePostion
            // follows the bound page.
            STATUS_FINISH, STATUS_BOOKINFO -> {
                if (!isUpdate) {
                    mCurPage?.let { curPagePostion = it.position }
                    textPageView.setTexts(mCurPage)
                }
            }
            else -> {
                // In every other state, a centred status message is drawn over a blank page.
                textPageView.setOnDrawContent { canvas: Canvas ->
                    val tip = when (pageStatus) {
                        STATUS_LOADING -> context.getString(R.string.trying_to_load_text)
                        STATUS_ERROR -> pageStateErrorMsg
                            ?: context.getString(R.string.loading_failed_text)
                        STATUS_EMPTY -> context.getString(R.string.chapter_content_empty_text)
                        STATUS_PARING -> context.getString(R.string.wait_typesetting_in_progress_text)
                        STATUS_PARSE_ERROR -> context.getString(R.string.file_parsing_error_text)
                        STATUS_CATEGORY_EMPTY -> context.getString(R.string.directory_list_empty_text)
                        STATUS_OFFLINE -> context.getString(R.string.work_taken_off_shelves_text)
                        STATUS_ERASE -> context.getString(R.string.loading_failed_text)
                        else -> ""
                    }
                    val fontMetrics = mContentPaint.fontMetrics
                    // fontMetrics.top is negative, so textHeight is negative. With top -40, bottom
                    // 10 and height 1000, pivotY = (1000 + 50) / 2 = 525, which puts the baseline
                    // below the centre so the text sits roughly centred.
                    val textHeight = fontMetrics.top - fontMetrics.bottom
                    val textWidth = mContentPaint.measureText(tip)
                    val pivotY = (disPlayParams.displayHeight - textHeight) / 2 +
                            disPlayParams.notchHeight
                    canvas.drawText(tip, (disPlayParams.displayWidth - textWidth) / 2, pivotY, mContentPaint)
                }
                logi("mCurPage :$mCurPage")
                // The blank page carries the current chapter index so later chapter comparisons in
                // getNextPage and getPrevPage can match it.
                val page = CardTxtPage.obtain().apply {
                    this.chapterIndex = chapterPos
                    curPagePostion = this.position
                }
                textPageView.setTexts(page)
            }
        }
    }

    /**
     * Starts at the recorded chapter, or 0 when there is no record, and fixes the chapter count at
     * 1.
     */
    private fun prepareBook() {
        mChapterCount = 1
        chapterPos = mBookRecord?.chapter ?: 0
        mLastChapterPos = chapterPos
    }

    private fun setTextInterval(lineSpacing: Int) {
        lineSpacingMultiplier = lineSpacingMultiplier
    }

    private fun initPaint() {
        mContentPaint.color = pageStyle.contentTextColor
        mContentPaint.textSize = mTextSize.toFloat()
        mContentPaint.isAntiAlias = true
        mTitlePaint.color = pageStyle.titleTextColor
        mTitlePaint.textSize = mTitleSize.toFloat()
        mTitlePaint.style = Paint.Style.FILL_AND_STROKE
        mTitlePaint.typeface = Typeface.DEFAULT_BOLD  // 加粗
        mTitlePaint.isAntiAlias = true
        // Self-assignment runs the pageStyle setter to push colours and redraw.
        pageStyle = pageStyle
    }

    /**
     * Recomputes sizes, updates both paints and schedules clearing of the neighbouring lists 300
     * ms later on the main thread. When the chapter is finished, it repaginates and then clamps
     * the page: at position 9 with only 6 new pages, the old page's position becomes 5 and
     * mCurPage becomes list[5].
     */
    fun setTextSize(textSize: Int, notifyListener: Boolean) {
        setUpTextParams(textSize, notifyListener)
        logd("设置字体大小")
        mContentPaint.textSize = mTextSize.toFloat()
        mTitlePaint.textSize = mTitleSize.toFloat()
        mTitlePaint.isFakeBoldText = true

        @Suppress("DEPRECATION") AndroidSchedulers.mainThread().scheduleDirect({
            clearList(PRE_PAGE_LIST)
            clearList(NEXT_PAGE_LIST)
        }, 300, TimeUnit.MILLISECONDS)
        logd("设置字体大小：isChapterListPrepare:$isChapterListPrepare pageStatus:$pageStatus pageStatus == STATUS_FINISH:${pageStatus == STATUS_FINISH}")
        if (isChapterListPrepare && pageStatus == STATUS_FINISH) {
            if (!hasChapterData(mBookId, chapterPos)) {
                logd("本地书籍章节内容不存在 mBookId：$mBookId chapterPos:$chapterPos")
                parseCurChapter(false)
            } else {
                dealLoadPageList(chapterPos, false)
            }
            val tmpList = mCurPageList
            val tmpPage = mCurPage
            if (null != tmpList && null != tmpPage && tmpPage.position >= tmpList.size) {
                tmpPage.apply {
                    position = tmpList.size - 1
                }
            }
            if (null != tmpList && null != tmpPage && tmpPage.position >= 0 && tmpList.size > 0) {
                mCurPage = tmpList[tmpPage.position]
            }
        }
        mPageView.drawCurPage(false)
    }

    val contentTextSize: Float
        get() = mContentPaint.textSize

    val titleTextSize: Float
        get() = mTitlePaint.textSize

    /**
     * description，setTextParam：
     * <P>
     */
    private fun setUpTextParams(txtSize: Int, withContentParam: Boolean) {
        if (withContentParam) {
            mTextSize = txtSize
            mTitleSize = txtSize +  //被解析出来的标题字体形大小
                    DisplayUtils.dpToPx(EXTRA_TITLE_SIZE, context)
        } else {
            mTextSize = txtSize
            mTitleSize = txtSize
        }
        mTextInterval = mTextSize
        mTextPara = mTextInterval / 4
        mTitlePara = mTitleSize + mTitleMarginTop
    }

    @JvmOverloads
    fun hasNextChapter(notifyListener: Boolean = true, mCurTxtPage: CardTxtPage? = null): Boolean {
        // The count is reset to 1 before comparing, so chapterPos + 1 > 1 means any index of 1 or
        // more reports no next chapter and only index 0 passes.
        mChapterCount = 1
        val chapterPos = mCurTxtPage?.chapterIndex ?: chapterPos
        logi("chapterPos:$chapterPos mChapterCount:$mChapterCount 是否存在下一章：${(chapterPos + 1) <= mChapterCount}")
        if (chapterPos + 1 > mChapterCount) {
            if (notifyListener) {
                onPageChangeListener?.onNoNext()
            }
            return false
        }
        return true
    }

    /**
     * Uses the given page's chapter when one is passed. Index 1 or lower has no previous chapter:
     * chapter 2 gives 1 <= 0, which is false, so it returns true.
     */
    fun hasPrevChapter(notifyListener: Boolean = true, mCurTxtPage: CardTxtPage? = null): Boolean {
        //验证chapterPos
        val chapterPos = mCurTxtPage?.chapterIndex ?: chapterPos
        if (chapterPos - 1 <= 0) {
            if (notifyListener) {
                onPageChangeListener?.onNoPrev()
            }
            return false
        }
        return true
    }

    /**
     * Drops any running preload before moving, then opens at page 0 of the target chapter.
     */
    fun skipToChapter(targetCharterPos: Int, notifyListener: Boolean) {
        chapterPos = targetCharterPos
        DisposableHelper.set(mPreLoadDisp, null)
        LogUtils.logd("打开指定章节 chapterPos:$chapterPos")
        chapterPos = targetCharterPos
        curPagePostion = 0
        openChapter(notifyListener)
    }

    /**
     * description，Load Next Chapter， return：
     */
    internal open fun parseNextChapter(
        hasParseChaper: Boolean
    ): Boolean {
        mLastChapterPos = chapterPos
        chapterPos++
        logi("清理上一章缓存")
        dealLoadPageList(chapterPos, hasParseChaper)
        return mCurPageList != null
    }

    /**
     * description，Parse current chapter： return：
     */
    internal open fun parseCurChapter(notifyListener: Boolean): Boolean {
        dealLoadPageList(chapterPos, notifyListener)
        return mCurPageList != null
    }

    /**
     * Clears isChapterListPrepare first so canTurnPage refuses any further turns. It then shows
     * the erase state, drops the preload, and releases the shared view and text pools.
     */
    fun closeBook() {
        isChapterListPrepare = false
        isClose = true
        chapterErase()
        DisposableHelper.set(mPreLoadDisp, null)
        mCurPage = CardTxtPage.obtain()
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

    abstract fun refreshChapterList()

    /**
     * A null message makes drawContent fall back to loading_failed_text.
     */
    fun chapterError(errorMsg: String? = null) {
        pageStatus = STATUS_ERROR
        pageStateErrorMsg = errorMsg
        mPageView.drawCurPage(false)
        logi("reader error")
    }

    fun chapterEmpty() {
        pageStatus = STATUS_EMPTY
        mPageView.drawCurPage(false)
    }

    /**
     * Sends both the chapter index and the current page count, or 0 when there is no list.
     */
    private fun chapterChangeCallback(offset: Boolean) {
        onPageChangeListener?.onChapterChange(chapterPos)
        onPageChangeListener?.onPageCountChange(mCurPageList?.size ?: 0, offset)
    }

    fun chapterErase() {
        pageStatus = STATUS_ERASE
        mPageView.drawCurPage(false)
    }

    /**
     * A turn is refused while the chapter list is not ready or during parsing or parse errors.
     * Turning from the error state switches the status to loading.
     */
    private fun canTurnPage(): Boolean {
        if (!isChapterListPrepare) {
            return false
        }

        if (pageStatus == STATUS_PARSE_ERROR || pageStatus == STATUS_PARING) {
            return false
        } else if (pageStatus == STATUS_ERROR) {
            pageStatus = STATUS_LOADING
        }
        return true
    }

    fun bookOffline() {
        pageStatus = STATUS_OFFLINE
        mPageView.drawCurPage(false)
    }

    val pagePos: Int
        get() = mCurPage?.position ?: 0

    /**
     * Updates the record only when one exists, storing the chapter and current page position, or 0
     * with no page, and then hands it to SettingManager.
     */
    open fun saveRecord() {
        mBookRecord?.apply {
            bookId = mBookId
            chapter = chapterPos
            //暂时针对阅读进度进行存储
            pagePos = mCurPage?.position ?: 0
        }
        SettingManager.getInstance()?.saveReadProgress(mBookRecord)
    }

    internal fun pageCancel(isAnimation: Boolean) {
    }

    fun onShowPage(txtPage: CardTxtPage) {
        onPageChangeListener?.onShowPage(txtPage)
    }

    /**
     * In the finished or empty state, it first tries the previous page inside the current list.
     * With isDraw false it only probes: it returns whether a turn is possible without changing
     * mCurPage or drawing. Otherwise it falls back to the previous-chapter check.
     */
    internal fun prev(
        offset: Boolean, isDraw: Boolean = true, mCurTxtPage: CardTxtPage? = null
    ): Boolean {
        if (!canTurnPage()) {
            return false
        }
        when (pageStatus) {
            STATUS_FINISH -> {
                val prevPage = getPrevPage(offset, isDraw, mCurTxtPage)
                if (prevPage != null) {
                    if (!isDraw) {
                        return true
                    }
                    mCancelPage = mCurPage
                    mCurPage = prevPage
                    logi("mCurPage:${mCurPage?.position}  mCancelPage:${mCancelPage?.position}")
                    mPageView.drawNextPage()
                    return true
                }
            }
            STATUS_EMPTY -> {
                val prevPage = getPrevPage(offset, isDraw, mCurTxtPage)
                if (prevPage != null) {
                    if (!isDraw) {
                        return true
                    }
                    mCancelPage = mCurPage
                    mCurPage = prevPage
                    logi("mCurPage:${mCurPage?.position}  mCancelPage:${mCancelPage?.position}")
                    mPageView.drawNextPage()
                    return true
                }
            }
        }
        if (!hasPrevChapter(isDraw, mCurTxtPage)) return false
        if (!isDraw) {
            return true
        }
        mPageView.drawNextPage()
        return true
    }

    /**
     * Reloads the list if it is empty, then returns the page one position back. A page from
     * another chapter gives null. At position 0 the index is -1, so it returns null after
     * notifying the listener with -1.
     */
    private fun getPrevPage(
        hasPrevChapter: Boolean, isDraw: Boolean = true, mCurTxtPage: CardTxtPage? = null
    ): CardTxtPage? {
        loadAgainPageList()
        when {
            mCurTxtPage == null -> {
                val pos = mCurPage?.let { it.position - 1 } ?: 0
                if (isDraw) onPageChangeListener?.onPageChange(pos, hasPrevChapter)
                return mCurPageList?.elementAtOrNull(pos)
            }
            mCurTxtPage.chapterIndex == mCurPage?.chapterIndex -> {
                val pos = mCurTxtPage.position - 1
                if (isDraw) onPageChangeListener?.onPageChange(pos, hasPrevChapter)
                return mCurPageList?.elementAtOrNull(pos)
            }
        }
        return null
    }

    /**
     * Returns a page only when the index exists and the page belongs to the requested chapter.
     */
    fun getPage(chapterIndex: Int, pagerPos: Int): CardTxtPage? {
        // 变更页面与当前章节不一致，
        val page = mCurPageList?.elementAtOrNull(pagerPos)
        return if (page != null && page.chapterIndex == chapterIndex) page else null
    }

    /**
     * Mirror of getPrevPage going forward: position 4 in a 5-page list gives index 5 and returns
     * null, which sends next into the chapter check.
     */
    private fun getNextPage(
        hasNextChapter: Boolean, isDraw: Boolean = true, mCurTxtPage: CardTxtPage? = null
    ): CardTxtPage? {
        loadAgainPageList()
        when {
            mCurTxtPage == null -> {
                val pos = mCurPage?.let { it.position + 1 } ?: 0
                if (isDraw) onPageChangeListener?.onPageChange(pos, hasNextChapter)
                return mCurPageList?.elementAtOrNull(pos)
            }
            mCurTxtPage.chapterIndex == mCurPage?.chapterIndex -> {
                val pos = mCurTxtPage.position + 1
                if (isDraw) onPageChangeListener?.onPageChange(pos, hasNextChapter)
                return mCurPageList?.elementAtOrNull(pos)
            }
        }
        return null
    }

    /**
     * Unlike prev, only the finished state tries an in-chapter page first. When a next chapter
     * exists, mCancelPage is updated but mCurPage is left for the view's drawNextPage to handle.
     */
    internal fun next(
        offset: Boolean, isDraw: Boolean = true, mCurTxtPage: CardTxtPage? = null
    ): Boolean {
        if (!canTurnPage()) {
            logi("翻下一页：禁止翻页")
            return false
        }
        logi("翻下一页")
        if (pageStatus == STATUS_FINISH) {
            val nextPage = getNextPage(offset, isDraw, mCurTxtPage)
            if (nextPage != null) {
                if (!isDraw) {
                    return true
                }
                mCancelPage = mCurPage;
                mCurPage = nextPage;
                logi("直接翻下一页 mCurPage:${mCurPage?.position},${mCurPage?.chapterIndex}  mCancelPage:${mCancelPage?.position},${mCancelPage?.chapterIndex} txtPage:$mCurTxtPage mCurPageList.size:${mCurPageList?.size}")
                mPageView.drawNextPage()
                return true
            }
            logi("不存在下一页")
        }

        if (!hasNextChapter(isDraw, mCurTxtPage)) {
            logi("不存在下一章")
            return false
        }
        if (!isDraw) {
            return true
        }
        mCancelPage = mCurPage
        logi("绘制当前页面")
        mPageView.drawNextPage()
        return true
    }

    fun abortAnimation() {
        mPageView.abortAnimation()
    }

    /**
     * Chapter metadata comes from SettingManager by book id and index.
     */
    fun getSimpleChapterBean(chapterIndex: Int): SimpleChapterBean? {
        return SettingManager.getInstance().getSimpleChapterInfo(mBookId, chapterIndex)
    }

    /**
     * Chapter 0 is skipped because it holds the intro. A null list means no layout yet and gives
     * STATUS_LOADING. An empty list gets one blank page so index 0 stays valid. An exception
     * leaves an empty list with an error message. Listeners are always notified, and
     * notifyListener is forwarded only as the offset flag.
     */
    fun dealLoadPageList(chapterPos: Int, notifyListener: Boolean) {
        if (chapterPos != 0) {
            try {
                mCurPageList = loadPageList(chapterPos, true)
                logd("加载书籍分页 chapterPos:$chapterPos mCurPageList?.isEmpty() ==> ${mCurPageList?.isEmpty()}")
                if (mCurPageList != null) {
                    if (mCurPageList!!.isEmpty()) {
                        pageStatus = STATUS_EMPTY
                        mCurPageList!!.add(CardTxtPage.obtain())
                    } else {
                        pageStatus = STATUS_FINISH
                    }
                } else {
                    pageStatus = STATUS_LOADING
                }
            } catch (e: Exception) {
                logd("加载书籍分页出错 ：${e.message}", e)
                mCurPageList = ArrayList()
                pageStatus = STATUS_ERROR
                pageStateErrorMsg = context.getString(R.string.error_loading_paging_text)
            }
        }
        chapterChangeCallback(notifyListener)
    }

    /**
     * Repaginates only when Utils.isEmptyList reports the list empty. Failures are printed and
     * swallowed, and the list is never left null.
     */
    private fun loadAgainPageList() {
        if (Utils.isEmptyList(mCurPageList)) {
            try {
                mCurPageList = loadPageList(chapterPos, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (mCurPageList == null) mCurPageList = ArrayList()
        }
    }

    /**
     * Synchronized together with loadPageList on this loader, so two paginations cannot append to
     * mCurPageList at the same time.
     */
    @Synchronized
    private fun loadPages(curTxtChapter: ChapterLayout, cancelCache: Boolean): MutableList<CardTxtPage> {
        val source = curTxtChapter.txtChapter
        // Pages are appended to mCurPageList itself; when it is null a new list is created
        // and stored first.
        val chapterPages: MutableList<CardTxtPage>? =
            mCurPageList ?: ArrayList<CardTxtPage>().also { mCurPageList = it }
        // 将要生成的TxtPage临时存储
        val tmpPages = ArrayList<(CardTxtPage) -> CardTexts>()
        // 将要生成TxtPage的一些临时变量
        val tmpChapterLines = mutableListOf<CharSequence>()
        val contentHeight = disPlayParams.contentHeight
        var tmpHeight: Int
        if (source.title?.isNotEmpty() == true) {
            val title = curTxtChapter.title!!
            mTitlePaint.isSubpixelText = true
            val titleLayoutReuse = curTxtChapter.titleLayout!!
            val layout = titleLayoutReuse.layout
            // The first page reserves mTitlePara above the title.
            tmpHeight = contentHeight - mTitlePara
            // The whole title is one paragraph with index 0; typesetting numbers body paragraphs
            // from 2.
            val paragraphIndex = listOf(Paragraph(0, 0, title.length, 0, source.title?.length ?: 0))
            var lineIndex = 0
            // 此标题正文共使用了多少高度
            var titleTotalHeight = 0
            while (lineIndex < layout.lineCount) {
                // 只要tmpHeight小于行高，就塞入下一页
                if (tmpHeight <= getLineHeight(layout, lineIndex)) {
                    if (chapterPages != null) addCardPage(chapterPages, source, tmpPages, tmpChapterLines, 1)
                    tmpHeight = contentHeight
                }
                // 取剩余高度内能完整放下的最后一行
                val targetHeight = titleTotalHeight + tmpHeight
                var subLine = layout.getLineForVertical(targetHeight)
                if (layout.getLineBottom(subLine) > targetHeight)
                    subLine -= 1
                val line = title.subSequence(
                    layout.getLineStart(lineIndex),
                    layout.getLineEnd(subLine)
                )
                // 当前添塞到此页的高度
                val lineTotalHeight = layout.getLineBottom(subLine) - layout.getLineTop(lineIndex)
                tmpChapterLines.add(line)
                tmpPages.add(
                    createTexts(lineTotalHeight, tmpHeight, line, mTitlePaint, textStart = 0, paragraphIndex = paragraphIndex)
                )
                titleTotalHeight += lineTotalHeight
                tmpHeight -= lineTotalHeight
                lineIndex = subLine + 1
            }
            // 标题最后一段的底部留白
            val bottomPadding = min(mTitlePara, max(tmpHeight, 0))
            tmpPages.lastOrNull()?.let { lastTextFun ->
                tmpPages[tmpPages.size - 1] = { page ->
                    lastTextFun(page).apply {
                        setPadding(
                            disPlayParams.contentLeftEdge, paddingTop, disPlayParams.contentLeftEdge, bottomPadding
                        )
                    }
                }
            }
            tmpHeight -= bottomPadding
            // Starts a fresh page for the body when the space left after the title gap is not more
            // than one line.
            if (tmpHeight <= getLineHeight(layout, lineIndex) && tmpPages.isNotEmpty()) {
                if (chapterPages != null) addCardPage(chapterPages, source, tmpPages, tmpChapterLines, 1)
                tmpHeight = contentHeight
            }
            // Returns the title layout for reuse, so it must not be read after this point.
            titleLayoutReuse.recycle()
        } else {
            tmpHeight = contentHeight
        }
        // 必须加try catch 不然如果转换失败app会崩溃
        try {
            val paragraphIndex = curTxtChapter.contentParagraphIndex
            val content = curTxtChapter.content
            val layoutRu = curTxtChapter.contentLayout
            val layout = layoutRu.layout
            logi("""
                    加载章节：${source.title}
                    是否第一次开启：${!isChapterOpen} 阅读记录为位置 ${getPosCompatOldReader()}
                """.trimIndent()
            )
            var lineIndex = 0
            var start = 0
            while (lineIndex < layout.lineCount) {
                // 只要tmpHeight小于行高，就塞入下一页
                if (tmpHeight <= getLineHeight(layout, lineIndex)) {
                    if (chapterPages != null) addCardPage(chapterPages, source, tmpPages, tmpChapterLines, 1)
                    // Emptied after each emitted page so the next page starts with no slices.
                    tmpPages.clear()
                    tmpHeight = contentHeight
                }
                //如果窗体高度不够
                if (tmpHeight < getLineHeight(layout, lineIndex)) {
                    continue
                }
                // start is the layout y of the body lines already used, so start + tmpHeight is an
                // absolute y in the content layout. After a 1200 px page, the next page searches
                // up to 1200 + contentHeight.
                val targetHeight = start + tmpHeight
                var subLine = layout.getLineForVertical(targetHeight)
                if (layout.getLineBottom(subLine) > targetHeight)
                    subLine -= 1
                val lineStart = layout.getLineStart(lineIndex)
                val line = content.subSequence(lineStart, layout.getLineEnd(subLine))
                // 当前添塞到此页的高度
                val lineTotalHeight = layout.getLineBottom(subLine) - layout.getLineTop(lineIndex)
                tmpChapterLines.add(line)
                tmpPages.add(
                    createTexts(lineTotalHeight, tmpHeight, line, textStart = lineStart, paragraphIndex = paragraphIndex)
                )
                start += lineTotalHeight
                tmpHeight -= lineTotalHeight
                lineIndex = subLine + 1
            }
            layoutRu.recycle()
            // 如果 这些都处理完 还有剩余
            if (tmpPages.isNotEmpty() && chapterPages != null) {
                addCardPage(chapterPages, source, tmpPages, tmpChapterLines, 1)
            }
            maxOf((mContentPaint.textSize * 0.6).toInt(), 0)
        } catch (e: Exception) {
            loge("分页加载失败，${e.message}", e)
        }
        // chapterPages is never null here because it was set from mCurPageList or a new list
        // above.
        return chapterPages!!
    }

    /*
     * description，Load PageList of spec CategoryIndex， return：
     * <P>
     * */
    @Synchronized
    @Throws(Exception::class)
    private fun loadPageList(chapterPos: Int, cancelCache: Boolean): MutableList<CardTxtPage>? {
        val curTxtChapter = chapterLayouts.getChapterLayout(mBookId, chapterPos)
        curTxtChapter?.apply {
            logd("分页 chapterPos:$chapterPos")
            return loadPages(this, cancelCache)
        }
        return null
    }

    /**
     * A negative position returns null without notifying the listener. Any other position is
     * reported even if it is beyond the list, in which case the result is null.
     */
    private fun getCurPage(pos: Int, offset: Boolean): CardTxtPage? {
        if (pos < 0) return null else onPageChangeListener?.onPageChange(pos, offset)
        // 没数据
        return mCurPageList?.elementAtOrNull(pos)
    }

    /**
     * Uses the record only when it belongs to the current chapter. When its pagePos is 0 and
     * startPos is above 1000, the page is startPos / 1000: startPos 3500 gives page 3.
     */
    private fun getPosCompatOldReader(): Int {
        if (mBookRecord != null && mBookRecord?.chapter == chapterPos) {
            var recordPos: Int? = mBookRecord?.pagePos
            if (recordPos == 0 && ifNull(mBookRecord?.startPos, 0) > 1000) {
                recordPos = ifNull(mBookRecord?.startPos, 0) / 1000
            }
            return recordPos ?: 0
        }
        logd("mBookRecord?.chapter ${mBookRecord?.chapter} chapterPos:$chapterPos")
        return 0
    }

    /**
     * Spanned text is copied into a SpannableStringBuilder before binding, and originalText keeps
     * what the view ended up holding.
     */
    private fun setText(texts: CardTexts, text: CharSequence, page: CardTxtPage) {
        if (text is Spanned) {
            val spans = text.getSpans(0, text.length, URLSpan::class.java)
            val builder = SpannableStringBuilder(text)
            for (span in spans) {
                if (span != null) {
                    TextUtils.isEmpty(span.url)
                }
            }
            texts.setText(builder, TextView.BufferType.SPANNABLE)
        } else {
            texts.setText(text, TextView.BufferType.SPANNABLE)
        }
        texts.originalText = texts.text
    }

    /**
     * description，Prepare display content
     */
    internal fun prepareDisplay(w: Int, h: Int) {
        onSizeChange?.invoke()
        disPlayParams.displayWidth = w
        disPlayParams.displayHeight = h
        mPageView.setPageMode()
        logi("是否打开过章节 $isChapterOpen")
        if (!isChapterOpen) {
            mPageView.drawCurPage(false)
            logi("是否首次打开章节 $isFirstOpen 需要主动调用一次 openChapter")
            if (!isFirstOpen) openChapter(false)
        } else {
            clearList(NEXT_PAGE_LIST)
            clearList(PRE_PAGE_LIST)
            if (pageStatus == STATUS_FINISH) {
                if (!hasChapterData(mBookId, chapterPos)) {
                    logd("本地书籍章节内容不存在 mBookId：$mBookId chapterPos:$chapterPos")
                    parseCurChapter(false)
                } else dealLoadPageList(chapterPos, false)
                val tmpPos = mCurPage?.position ?: 0
                mCurPage = getCurPage(
                    min(
                        tmpPos + 1, mCurPageList?.size ?: tmpPos + 1
                    ) - 1, false
                ) ?: mCurPage

            }
            mPageView.drawCurPage(false)
        }
    }

    /**
     * The status values are matched in drawContent to choose between content and a message string.
     */
    companion object {

        //文章阅读界面状态
        const val STATUS_LOADING = 1
        const val STATUS_FINISH = 2
        const val STATUS_ERROR = 3
        const val STATUS_EMPTY = 4 // 当前页面内容为空
        const val STATUS_PARING = 5 //准备中
        const val STATUS_PARSE_ERROR = 6 //解析错误
        const val STATUS_CATEGORY_EMPTY = 7 //目录列表为空
        const val STATUS_OFFLINE = 8 //书籍下架
        const val STATUS_ERASE = 9 // 小说被抹杀了
        const val STATUS_BOOKINFO = 10 // 显示序章！

        private const val FORMAT_TIME = "HH:mm"

        private const val DEFAULT_TIP_SIZE = 12

        /**
         * In dp, added to the body size to get the title size in setUpTextParams.
         */
        private const val EXTRA_TITLE_SIZE = 4

        private const val HEAD_PAGE = 0

        private const val TAG = "PageLoader"
    }

    private fun clearList(type: Int) {
    }

    /**
     * Moves to a chapter without loading it; the loading status makes the next draw show the
     * loading message.
     */
    fun setCurChapterPos(chapterPos: Int) {
        this.chapterPos = chapterPos
        mCurPage = copy(mCurPage)
        clearList(PRE_PAGE_LIST)
        clearList(CUR_PAGE_LIST)
        clearList(NEXT_PAGE_LIST)
        pageStatus = STATUS_LOADING
    }

    /**
     * Saves progress while mBookId still names the old book. After the switch, the cleared record
     * is reloaded lazily for the new id, and prepareBook then overwrites chapterPos with that
     * record's chapter, or 0 when there is none.
     */
    fun resetBookId(bookId: String) {
        saveRecord()
        mBookId = bookId
        chapterPos = 1
        mBookTitle = SettingManager.getInstance()?.getBookTitle(bookId, 1)
        mBookRecord = null
        clearList(PRE_PAGE_LIST)
        clearList(CUR_PAGE_LIST)
        clearList(NEXT_PAGE_LIST)
        //----------------新增序章--------------------
        mBookIntroInfo = null
        //----------------新增序章--------------------
        prepareBook()
    }

    /**
     * Rebuilds the text in place as indented paragraphs and records each paragraph's ranges in
     * paragraphIndex. Link texts are mapped to their URLs first, because clearing the builder
     * drops every span.
     */
    @Throws(IOException::class)
    fun typesetting(text: SpannableStringBuilder, paragraphIndex: MutableList<Paragraph>): SpannableStringBuilder {
        val urls = text.getSpans(0, text.length, URLSpan::class.java)
        // 链接文字 -> 链接地址
        val urlMap = HashMap<String, String>(urls.size)
        urls.forEach {
            urlMap[text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString()] = it.url
        }
        // 按换行拆分出非空段落
        val paragraphs = ArrayList<CharSequence>()
        // Runs of newlines separate paragraphs; each piece is trimmed and blank pieces are
        // dropped.
        val matcher = Pattern.compile("\n+").matcher(text)
        var start = 0
        while (matcher.find()) {
            val paragraph = text.subSequence(start, matcher.start()).trim()
            if (!paragraph.isBlank()) {
                paragraphs.add(paragraph)
            }
            start = matcher.end()
        }
        if (start < text.length) {
            val paragraph = text.subSequence(start, text.length).trim()
            if (!paragraph.isBlank()) {
                paragraphs.add(paragraph)
            }
        }
        text.clear()
        // 段间距以空行字号体现
        val paragraphSpace = ((disPlayParams.paragraphLineSpacingMultiplier / disPlayParams.lineSpacingMultiplier
                - 1) * mContentPaint.textSize).toInt()
        paragraphs.forEachIndexed { index, sequence ->
            val paragraph = Paragraph()
            // Numbering starts at 2, after the title paragraph's index 0.
            paragraph.index = index + 2
            paragraph.start = text.length
            text.append("\u3000\u3000")
            paragraph.trimStart = text.length
            text.append(sequence)
            paragraph.trimEnd = text.length
            paragraph.end = text.length
            // The last paragraph gets no trailing newline or spacing line.
            if (index < paragraphs.size - 1) {
                text.appendLine()
                if (paragraphSpace > 0) {
                    paragraph.paragraphLnStart = text.length
                    val lnStart = paragraph.paragraphLnStart
                    text.appendLine()
                    text.setSpan(AbsoluteSizeSpan(paragraphSpace), lnStart, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    paragraph.paragraphLnEnd = text.length
                }
            }
            paragraphIndex.add(paragraph)
        }
        // 重新给链接文字挂上链接
        if (urlMap.size > 0) {
            val builder = StringBuilder()
            // Builds one alternation of quoted link texts, so every occurrence of a link text in
            // the new text is linked again. When two links share a text, the later one's URL is
            // the one kept.
            for ((key, _) in urlMap) {
                builder.append(Pattern.quote(key))
                builder.append("|")
            }
            builder.deleteCharAt(builder.length - 1)
            val urlMatcher = Pattern.compile(builder.toString()).matcher(text)
            while (urlMatcher.find()) {
                text.setSpan(URLSpan(urlMap[urlMatcher.group()]), urlMatcher.start(), urlMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }

    /**
     * Returns a deferred builder. The slice's top is contentHeight - remainHeight +
     * contentTopEdge: with a 1600 px content height and 1000 px remaining, it sits 600 px below
     * the top edge.
     */
    private fun createTexts(
        viewHeight: Int, remainHeight: Int, text: CharSequence, textPaint: TextPaint = mContentPaint,
        gravity: Int = Gravity.NO_GRAVITY, textStart: Int, paragraphIndex: List<Paragraph>,
    ): ((CardTxtPage) -> CardTexts) = { page ->
        CardTexts.obtain(context, viewHeight, disPlayParams.contentHeight - remainHeight + disPlayParams.contentTopEdge, pageStyle).apply {
            this@CardPageLoader.setText(this, text, page)
            this.textStart = textStart
            this.paragraphIndex = paragraphIndex
            this.gravity = gravity
            // The size is set in pixels from the chosen paint, so title slices get the title size
            // and body slices the content size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.textSize)
            setTextColor(textPaint.color)
            setLineSpacing(disPlayParams.lineSpacingExtra, disPlayParams.lineSpacingMultiplier)
            setPadding(disPlayParams.contentLeftEdge, paddingTop, disPlayParams.contentLeftEdge, paddingBottom)
        }
    }

    /**
     * Returns the default when the value is null.
     */
    fun <T : Any> ifNull(o: T?, def: T): T {
        return o ?: def
    }

    /**
     * Callbacks from the loader to its host for chapter and page changes, boundary hits and pages
     * being shown.
     */
    interface OnPageChangeListener {
        fun onChapterChange(pos: Int)

        fun onNoNext()

        fun onNoPrev()

        fun onPageChange(pos: Int, offset: Boolean)

        fun onPageCountChange(count: Int, offset: Boolean)

        fun onShowPage(txtPage: CardTxtPage)

        fun requestChapter(pos: Int, notifyListener: Boolean)
    }
}
