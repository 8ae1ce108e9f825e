/*
 * MiniDataProvider prepares one chapter of a mini book as pages for a ReaderView.
 * getDesignatedLocationInfo launches loadLocationInfo in a long-lived coroutine scope. That load
 * reuses chapter text already set by setExclusiveChapter, or else fetches chapter info and then
 * its content in two requests. rebuildPages then lays the chapter out, splits it into pages, and
 * lets emitPageWindow hand the current page and its neighbours to the caller on the main thread.
 * attachView must run before any location request, because page building reads readerConfig and
 * readerView. initByBookId or initByBookNetId must run after bookBrief is set, since they build
 * the typesetter and page cutter from book; without them every rebuild yields only the cover page.
 */
package app.reader.controller

import android.content.Context
import com.tellefen.common.utils.AesEncryptUtils
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookRecommendItemResponseBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.ExclusiveChapterBean
import com.tellefen.model.reader.ChapterContentBean
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.read.reader.PageInfo
import com.selnerex.read.reader.ReaderView
import com.selnerex.read.reader.config.ReaderConfig
import com.selnerex.read.reader.pagecutter.PageCutterFactory
import com.selnerex.read.reader.typesetter.TypesetterFactory
import app.db.reading.ReaderApi
import app.reader.chapter.ExtraPageType
import reader.page.split.PageSplitter
import app.reader.layout.Typesetter
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MiniDataProvider —— mini 书的阅读数据提供者。
 *
 * 把 mini 书的单章内容准备给阅读器视图 [com.selnerex.read.reader.ReaderView]：
 * - 章节内容由 [setExclusiveChapter] 注入，或在 [loadLocationInfo] 中通过网络拉取；
 * - 章节被 typesetter 排版成 `rows`、被 pageCutter 拆成 [PageInfo] 列表；
 * - 拆页结果通过回调交给 ReaderView 渲染。
 */
class MiniDataProvider(
    private val context: Context,
    private val viewWidth: Float,
    private val viewHeight: Float
) : ReaderController {

    /** mini 书简介；设置时同步生成 [book]，也用作 cover 占位页的数据。 */
    var bookBrief: BookBriefBean = BookBriefBean()
        set(value) {
            // Every assignment replaces book with a fresh BookBean flagged miniBook = 1, which
            // initByBookId and initByBookNetId then read.
            field = value
            book = BookBean(value).apply { miniBook = 1 }
        }

    /** 当前正在阅读的章节 */
    private var chapter: ChapterBean = ChapterBean()

    /** 定位下标（[setExclusiveChapter] 时重置） */
    private var chapterIndex: Int = -1

    /** 当前页信息；初始为不可见的空页。 */
    override var currentPage = PageInfo().apply { isPageVisible = false }

    /** 当前章节切出的页 */
    private val pages = ArrayList<PageInfo>()

    /** 章节列表：mini 只含初始章节一项 */
    override val chapters: MutableList<ChapterBean> = mutableListOf(chapter)

    /** 协程异常处理器：记录异常并重建协程作用域 */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)

    /** 维持 [coroutineScope] 的常驻协程 */
    private var coroutineJob: Job = GlobalScope.launch(
        Dispatchers.Main.immediate + exceptionHandler
    ) {
        // Dispatchers.Main.immediate runs this body at once when the provider is built on the main
        // thread, so coroutineScope is set before the constructor returns; otherwise
        // getDesignatedLocationInfo checks isInitialized before using it.
        this@MiniDataProvider.coroutineScope = this
        withContext(Dispatchers.IO) {
            // The loop keeps this job, and so coroutineScope, active until it is cancelled; the 10
            // s delay only keeps it idle, and location jobs launched in the scope are its
            // children.
            while (isActive) delay(10 * 1000L)
        }
    }

    /** 由 [bookBrief] 生成的书目对象 */
    override var book: BookBean? = null

    /** 当前专属章节；章节内容加载成功后记录下一章 id。 */
    private var exclusiveChapter: ExclusiveChapterBean? = null

    /** typesetter 负责把章节排版成行 */
    private var typesetter: Typesetter? = null

    /** 把排版后的章节切成页 */
    private var pageCutter: PageSplitter? = null

    /** 当前挂载的阅读视图；detach 后置空 */
    private var readerView: ReaderView? = null

    /** 阅读器的配置 */
    private lateinit var readerConfig: ReaderConfig

    /** 当前的定位加载任务 */
    private var locationJob: Job? = null

    /** 常驻协程的作用域；加载任务在其中 launch */
    private lateinit var coroutineScope: CoroutineScope

    /** 是否已挂载到阅读视图 */
    var attached = false

    fun isAttached(): Boolean = attached

    /** 最近一次协程异常；交给 [errorHandler] 处理后置 null */
    var error: Throwable? = null

    /** 异常处理钩子：返回 true 表示已处理（抑制重抛） */
    var errorHandler: ((Throwable) -> Boolean)? = null

    /** 章节内容加载成功后的回调 */
    var onChapterLoaded: ((BookBriefBean, ExclusiveChapterBean) -> Unit)? = null

    /** 外部注入的章节内容拉取入口 */
    var chapterContentLoader: ((String, String, (ChapterContentBean?) -> Unit) -> Unit)? = null

    /** 协程异常处理器 */
    private inner class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        /** 记录异常并重建协程作用域 */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // initCoroutineScope starts a new resident coroutine, and that coroutine passes this
            // stored error to errorHandler.
            this@MiniDataProvider.error = exception
            initCoroutineScope()
        }
    }

    /**
     * 重建分页数据：
     * - 无正文 → 放 cover 占位页；
     * - 有正文 → rows 为空时先排版，再切页；切页无结果时降级为 cover 占位页；
     * - 末尾始终调 [emitPageWindow] 吐当前窗口。
     */
    private suspend fun rebuildPages(onResult: (PageInfo, List<PageInfo>, List<PageInfo>) -> Unit) {
        // Clearing first means the old chapter's pages never mix with new ones; findPrevPage and
        // findNextPage search this same list.
        pages.clear()
        // Empty content covers both a failed load and a chapter set without text.
        if (0 == chapter.getChapterContent().length) {
            // 无 content：cover 占位页
            val coverPage = PageInfo().apply {
                pageType = ExtraPageType.BOOK_MINI_FIRST
                data = bookBrief
            }
            pages.add(coverPage)
        } else {
            // rows 为空时先排版
            if (chapter.rows.isEmpty()) {
                // Rows are laid out only while chapter.rows is empty, so later rebuilds reuse
                // them unless forceRelayout cleared them. The layout width is the view width
                // minus 32dp.
                val contentWidth = viewWidth - 32.dp2px()
                typesetter?.layoutChapter(chapter, contentWidth, readerConfig)
            }
            // The non-null assertions require attachView to have run and release not to have
            // cleared readerView; with no pageCutter the list stays empty and the cover fallback
            // below applies.
            pageCutter?.split(
                chapter,
                viewWidth,
                viewHeight,
                this,
                readerView!!.extraViewFactory!!,
                readerConfig
            )?.forEach { pages.add(it) }
            // 切页无结果 → 降级 cover 占位
            if (pages.isEmpty()) {
                val coverPage = PageInfo().apply {
                    pageType = ExtraPageType.BOOK_MINI_FIRST
                    data = bookBrief
                }
                pages.add(coverPage)
            }
        }
        // Both branches leave at least one page, which emitPageWindow needs for pages.last().
        emitPageWindow(onResult)
    }

    /**
     * 延迟 100ms 后加载章节：已有正文时直接重新切页；否则依次请求章节信息与正文，
     * 解密成功后记录专属章节并回调 [onChapterLoaded]，最后重建分页。
     */
    suspend fun loadLocationInfo(onResult: (PageInfo, List<PageInfo>, List<PageInfo>) -> Unit) {
        // delay is cancellable, so a newer location request that cancels this job during the wait
        // stops the load before any request is sent.
        delay(100)

        // 已有章节内容：直接重新切页
        if (0 != chapter.getChapterContent().length) {
            // Content is already present when setExclusiveChapter supplied it or an earlier load
            // succeeded, so no network call is made.
            rebuildPages(onResult)
            return
        }

        val contentInfoResult = try {
            RetrofitClient.getRetrofit(
                RetrofitClient.okHttpClient,
                AppConfig.ENVIRONMENT.baseUrl
            ).create(ReaderApi::class.java).getContentInfo(
                hashMapOf<String, Any>(
                    "bookId" to (book?.netId ?: ""),
                    "sort" to 1
                ).toRequestBody()
            )
        } catch (e: Exception) {
            // Any request failure becomes null here.
            null
        }
        // On failure the method returns without calling onResult, so the caller gets no page
        // callback for this request.
        val chapterInfo = contentInfoResult?.data() ?: return

        val contentId = chapterInfo.result.data.contentId
        val nextContentId = chapterInfo.result.data.nextContentId
        // Ids and title are stored before the content request, so the chapter carries them even if
        // the content cannot be decoded.
        chapter.bookNetId = book?.netId ?: ""
        chapter.netId = contentId
        chapter.title = chapterInfo.result.data.title ?: ""

        // The second request depends on contentId from the first one.
        val chapterContent = try {
            RetrofitClient.getRetrofit(
                RetrofitClient.okHttpClient,
                AppConfig.ENVIRONMENT.baseUrl
            ).create(ReaderApi::class.java).getChapterDetails(
                hashMapOf<String, Any>(
                    "bookId" to (book?.netId ?: ""),
                    "contentId" to (contentId)
                ).toRequestBody()
            )
        } catch (e: Exception) {
            null
        }?.data()

        // A null chapterDetail skips setContentInfo and onChapterLoaded; the rebuild below then
        // finds no text and produces the cover page.
        val chapterDetail = AesEncryptUtils.getChapterBean(chapterContent)
        if (null != chapterDetail) {
            chapter.setContentInfo(chapterDetail)

            // 记录下一章 id
            val loadedChapter = ExclusiveChapterBean(chapter).apply {
                // An absent next id is stored as an empty string.
                nextId = nextContentId ?: ""
            }
            exclusiveChapter = loadedChapter

            onChapterLoaded?.invoke(bookBrief, loadedChapter)
        }

        // The rebuild runs whether or not the content was decoded.
        rebuildPages(onResult)
    }

    override fun release() {
        GlobalScope.launch {
            // Cancelling and joining coroutineJob also cancels locationJob, since location jobs
            // are launched in its scope; readerView is cleared only after that join returns.
            attached = false
            coroutineJob.cancelAndJoin()
            readerView = null
        }
    }

    override fun findPrevPage(pageInfo: PageInfo): PageInfo? {
        val index = pages.indexOf(pageInfo)
        // indexOf matches by equals; a page that is not in the list (-1) or the first page (0)
        // gives null.
        return if (index > 0) pages[index - 1] else null
    }

    override fun initByBookNetId(bookId: String, onResult: (Boolean) -> Unit) {
        // With book still null nothing is created, yet onResult still reports true.
        book?.let { it ->
            if (null == typesetter)
                typesetter = TypesetterFactory.createTypesetter(it, context)
            if (null == pageCutter)
                pageCutter = PageCutterFactory.createPageCutter(it, context)
        }

        onResult(true)
    }

    override fun initByBookId(bookId: Long, onResult: (Boolean) -> Unit) {
        book?.let { it ->
            if (null == typesetter)
                typesetter = TypesetterFactory.createTypesetter(it, context)
            if (null == pageCutter)
                pageCutter = PageCutterFactory.createPageCutter(it, context)
        }

        onResult(true)
    }

    override val currentChapter: ChapterBean
        get() = chapter

    override fun findNextPage(pageInfo: PageInfo): PageInfo? {
        val index = pages.indexOf(pageInfo)
        // For example, with 3 pages, index 1 returns page 2, while index 2 or -1 returns null.
        return if (index in 0 until pages.size - 1) pages[index + 1] else null
    }

    override fun getDesignatedLocationInfo(
        chapterIndex: Int,
        position: Int,
        forceRelayout: Boolean,
        onResult: (PageInfo, List<PageInfo>, List<PageInfo>) -> Unit
    ) {
        // position is a content offset that emitPageWindow matches against each page's start and
        // end.
        this.chapterIndex = position
        // Clearing rows makes rebuildPages lay the chapter out again.
        if (forceRelayout) chapter.rows = listOf()
        try {
            // Both branches load once the previous location job has ended; the second first
            // recreates the scope.
            if (::coroutineScope.isInitialized && coroutineScope.isActive) {
                // 作用域仍活跃：取消上一次定位任务后加载
                val job = locationJob
                // The previous job is captured before it is replaced, and cancelAndJoin waits for
                // it to finish, so two loads never fill pages at the same time.
                locationJob = coroutineScope.launch {
                    job?.cancelAndJoin()
                    loadLocationInfo(onResult)
                }
            } else {
                // This branch runs when the scope was never set or has ended; the old resident job
                // is cancelled before a new one takes its place.
                coroutineJob.cancel()
                coroutineJob = GlobalScope.launch(Dispatchers.Main.immediate + exceptionHandler) {
                    // 记录新的协程作用域
                    coroutineScope = this

                    val job = locationJob
                    locationJob = coroutineScope.launch {
                        // 等上一次任务结束后再加载章节数据
                        job?.cancelAndJoin()
                        loadLocationInfo(onResult)
                    }

                    // 异常处理
                    error?.let {
                        withContext(Dispatchers.Main) {
                            val handler = errorHandler
                            // Rethrowing fails this coroutine, which cancels the location job just
                            // started; exceptionHandler then records the error and
                            // initCoroutineScope starts over.
                            if (null == handler || !handler(it)) throw it
                            error = null
                        }
                    }

                    // 保持作用域存活
                    withContext(Dispatchers.IO) {
                        while (isActive) delay(10 * 1000L)
                    }
                }
            }
        } catch (e: IOException) {
            errorHandler?.invoke(e)
        }
    }

    override fun turnPageToBackward(): Boolean {
        // 当前页前移一页
        findPrevPage(currentPage)?.let { page ->
            currentPage = page
        }

        // The result is false even when currentPage moved.
        return false
    }

    override fun getRecommendItem(chapterDisplay: Int): BookRecommendItemResponseBean? {
        return null
    }

    override fun attachView(readerView: ReaderView) {
        this@MiniDataProvider.attached = true
        this@MiniDataProvider.readerView = readerView
        // readerConfig is lateinit, so this must happen before any rebuild reads it.
        this@MiniDataProvider.readerConfig = readerView.readerConfig
    }

    override fun turnPageToForward(): Boolean {
        // 当前页后移一页
        findNextPage(currentPage)?.let { page ->
            currentPage = page
        }

        return false
    }

    /**
     * 注入专属章节：重置当前章节与定位下标。
     */
    fun setExclusiveChapter(exclusiveChapter: ExclusiveChapterBean?) {
        this.exclusiveChapter = exclusiveChapter
        if (null != exclusiveChapter) {
            chapterIndex = 0
            // chapterIndex 0 makes the next page window start at the first page.
            chapter = ChapterBean(exclusiveChapter)
        } else {
            chapterIndex = -1
            chapter = ChapterBean()
        }
        // mini 只有单章：始终视为书的首尾
        chapter.startAtBook = true
        chapter.endAtBook = true
    }

    /**
     * 共用窗口派发：校正 chapterIndex → 定位 currentPage 下标 → 收集 leftPages/rightPages
     * → onResult 一次回调。
     */
    private suspend fun emitPageWindow(onResult: (PageInfo, List<PageInfo>, List<PageInfo>) -> Unit) {
        // Out-of-range positions fall back to the start; for example, a last page ending at 5000
        // and a position of 6000 give chapterIndex 0.
        if (chapterIndex >= pages.last().end) chapterIndex = 0

        // 定位 chapterIndex 落在 [start, end) 内的页；chapterIndex 为 0 时也接受 end 为 0 的页
        var index = 0
        // For example, with pages [0, 1200) and [1200, 2400), chapterIndex 1500 picks index 1;
        // when no page matches, index stays 0.
        for (i in pages.indices) {
            if ((pages[i].start <= chapterIndex && pages[i].end > chapterIndex)
                || (0 == chapterIndex && 0 == pages[i].end)
            ) {
                index = i
                break
            }
        }
        currentPage = pages[index]

        // 当前页可见时，按配置数量收集前后相邻页
        val left = ArrayList<PageInfo>()
        val right = ArrayList<PageInfo>()
        // An invisible current page yields empty left and right lists.
        if (currentPage.isPageVisible) {
            // pageCacheSize caps the pages taken on each side, nearest first. For example, with
            // pageCacheSize 2, index 3 and 6 pages, left is pages 2 and 1 and right is pages 4 and
            // 5.
            var spreadCount = readerConfig.pageCacheSize
            var leftIndex = index - 1
            while (leftIndex >= 0 && 0 < spreadCount) {
                spreadCount--
                left.add(pages[leftIndex])
                leftIndex--
            }
            spreadCount = readerConfig.pageCacheSize
            var rightIndex = index + 1
            while (rightIndex < pages.size && 0 < spreadCount) {
                spreadCount--
                right.add(pages[rightIndex])
                rightIndex++
            }
        }
        // The reader view builds its page views from the result, so it is handed over on the main thread.
        withContext(Dispatchers.Main) { onResult(currentPage, left, right) }
    }

    /**
     * 作用域失效时重新启动常驻协程
     */
    private fun initCoroutineScope() {
        // Unlike the branch in getDesignatedLocationInfo, the error here goes to errorHandler and
        // is cleared whatever the handler returns, and it is never rethrown.
        if (!coroutineScope.isActive) {
            coroutineJob = GlobalScope.launch(Dispatchers.Main.immediate + exceptionHandler) {
                coroutineScope = this

                // 异常处理
                error?.let {
                    withContext(Dispatchers.Main) {
                        val handler = errorHandler
                        handler?.invoke(it)
                        error = null
                    }
                }

                // 保持作用域存活
                withContext(Dispatchers.IO) {
                    while (isActive) delay(10 * 1000L)
                }
            }
        }
    }
}
