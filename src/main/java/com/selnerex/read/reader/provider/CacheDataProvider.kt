/*
 * Supplies a paged reader with the pages of a book by loading chapters from a repository, laying
 * them out and splitting them into pages, and keeping a sliding window of pages around the one on
 * screen. A book is loaded first through initByBookId or initByBookNetId, and attachView must
 * supply the view and config before getDesignatedLocationInfo places the reader at a chapter and
 * offset. That call fills the shared lists of shown chapters, their joined pages and the cached
 * neighbouring chapters, and both page-turn methods then slide this window one chapter at a time.
 * The page list for each chapter lives in one map, which upDataPageCacheInfo refills and prunes to
 * the chapters still held in the window.
 */
package com.selnerex.read.reader.provider

import android.annotation.SuppressLint
import app.reader.controller.ReaderController
import app.reader.layout.Typesetter
import reader.page.split.PageSplitter
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookRecommendItemResponseBean
import com.tellefen.model.read.ChapterBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchUI
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.read.model.ReadRepository
import com.selnerex.read.reader.PageInfo
import com.selnerex.read.reader.ReaderView
import com.selnerex.read.reader.config.ReaderConfig
import com.selnerex.read.reader.pagecutter.PageCutterFactory
import com.selnerex.read.reader.typesetter.TypesetterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The reading window is parallel state. shownChapters lists the chapters whose pages are joined in
 * order in pages, prevChapters and nextChapters hold up to chapterCacheSize chapters on either
 * side nearest first, and pagesInfoCache maps each of those chapters to its page list. Layout runs
 * in the coroutine tracked by job, while the page-turn methods change the same lists directly from
 * the caller.
 */
class CacheDataProvider(private val repository: ReadRepository) : BaseViewModel(), ReaderController {
    //当前书籍数据
    override var book: BookBean? = null
        /**
         * Set only by handlerBookInfo, which also sets it when given null.
         */
        private set

    //当前书籍的章节
    override var chapters: MutableList<ChapterBean> = mutableListOf()
        /**
         * Cleared and refilled by handlerBookInfo; the navigation helpers find neighbours by their
         * position in this list.
         */
        private set

    //当前显示在第一个页面的章节，仅用于绘制界面使用
    override var currentChapter: ChapterBean? = null
        /**
         * Moved by getDesignatedLocationInfo, and by the page-turn methods when currentPage leaves
         * this chapter's cached pages.
         */
        private set

    //当前显示的第一个页，仅用于绘制界面使用
    override var currentPage: PageInfo = PageInfo().apply { isPageVisible = false }
        /**
         * Starts as a hidden page. The page-turn methods locate it in pages by indexOf, so it must
         * be an element of that list for them to move it.
         */
        private set

    //具体的排版实现类
    private lateinit var typesetter: Typesetter

    /**
     * Created by handlerBookInfo together with typesetter, and getChapterPage uses both, so a book
     * must be loaded before any page is built.
     */
    private lateinit var pageCutter: PageSplitter

    //配置的具体样式
    private lateinit var config: ReaderConfig

    //显示的章节，这里是View显示出来的对应章节
    private val shownChapters: MutableList<ChapterBean?> = mutableListOf()

    //前一章节的缓存
    private val prevChapters: MutableList<ChapterBean> = mutableListOf()

    //后一章的缓存
    private val nextChapters: MutableList<ChapterBean> = mutableListOf()

    //显示章节的页面
    private val pages: MutableList<PageInfo> = mutableListOf()

    //章节对应的页面信息
    private val pagesInfoCache: HashMap<ChapterBean, List<PageInfo>> by lazy { hashMapOf<ChapterBean, List<PageInfo>>() }

    //异常处理的回调
    var exceptionHandler: ((Exception) -> Boolean)? = null

    //推荐的书籍部分数据
    private val recommendItems = mutableListOf<BookRecommendItemResponseBean>()

    //页面的显示视图
    @SuppressLint("StaticFieldLeak")
    private var readerView: ReaderView? = null

    //当前正在排版的任务
    private var job: Job? = null

    /**
     * 到下一章
     * @param [bean] 当前章节
     */
    private fun findNextChapter(bean: ChapterBean?): ChapterBean? {
        // The lookup is by position in chapters, so a chapter missing from the list, or the last
        // one, gives null.
        bean ?: return null
        var index: Int = chapters.indexOf(bean)
        if (index < 0) return null
        index += 1
        return if (index in 0 until chapters.size) {
            chapters[index]
        } else {
            null
        }
    }

    /**
     *  到上一章
     * @param [bean] 当前章节
     */
    private fun findPrevChapter(bean: ChapterBean?): ChapterBean? {
        // Mirrors findNextChapter: a chapter absent from chapters, or the first one, gives null.
        bean ?: return null
        var index: Int = chapters.indexOf(bean)
        if (index == -1) return null
        index -= 1
        return if (index in 0 until chapters.size) {
            chapters[index]
        } else {
            null
        }
    }

    /**
     * 初始化书籍目录章节信息
     *
     * @param [bookBean] 要加载的书籍信息
     * @param [onResult] 结果回调
     */
    suspend fun handlerBookInfo(bookBean: BookBean?, onResult: (Boolean) -> Unit) {
        // The book and chapter list are reset before the null check, so a null book leaves an
        // empty chapter list and reports false.
        book = bookBean
        chapters.clear()
        bookBean ?: return onResult.invoke(false)
        // Both factories read the current activity, which must exist here or the non-null
        // assertion throws.
        typesetter = TypesetterFactory.createTypesetter(bookBean, ActivityMgr.currentActivity()!!)
        pageCutter = PageCutterFactory.createPageCutter(bookBean, ActivityMgr.currentActivity()!!)
        //查询目录信息
        val responseChapters = repository.getChapterList(bookBean)
        if (responseChapters.isNotEmpty()) {
            chapters.addAll(responseChapters)
        }
        //回调结果
        onResult.invoke(chapters.isNotEmpty())

        //存储章节信息
        repository.saveChapterList(bookBean, responseChapters)

        //查询书籍推荐
        val siteType = if (bookBean.siteType == 1) 1 else 2
        // siteType maps 1 to 1 and every other value to 2 before the recommendation request.
        val responseBookBeans = repository.getRecommendBooks(bookBean.netId, siteType)
        recommendItems.clear()
        // A null source leaves the recommendation list empty, since it was cleared just above.
        responseBookBeans.source?.let {
            recommendItems.addAll(it)
        }
    }

    /**
     * 封装同一个协程，页面出现异常时候直接回调界面
     * @param block 具体的执行逻辑
     * @param onError 错误处理，这里默认直接回调前台界面，由前台界面自行处理异常
     * @param onFinally 执行完毕回调
     */
    private fun launchData(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Exception) -> Unit = { exceptionHandler?.invoke(it) },
        onFinally: suspend CoroutineScope.() -> Unit = {}
    ): Job =
        launchUI {
            // coroutineScope keeps the block, the error handling and the cleanup in one scope, so
            // onFinally runs after the block ends whether it finished or threw.
            coroutineScope {
                try {
                    block()
                } catch (e: Exception) {
                    // The default onError hands the exception to exceptionHandler and ignores its
                    // Boolean result; with no handler set, the exception is dropped.
                    onError.invoke(this, e)
                } finally {
                    onFinally.invoke(this)
                }
            }
        }

    /**
     * 根据要显示的信息，创建页面信息，这里直接进行排版
     *
     * @param [chapterIndex] 显示的章节位置
     * @param [position] 显示的首个字节位置
     * @param [forceRelayout] 是否重新排版
     * @param [onResult] 结果回调 第一个为当前页，第二个为上一页的视图结果，第三个为下一页的视图结果
     */
    override fun getDesignatedLocationInfo(
        chapterIndex: Int,
        position: Int,
        forceRelayout: Boolean,
        onResult: (PageInfo, List<PageInfo>, List<PageInfo>) -> Unit
    ) {
        // The previous job is captured before job is replaced. The new coroutine cancels it and
        // waits for it, so this layout starts only after the one launched here before it has
        // stopped.
        val lastJob = job
        job = launchData({
            //先等待上一次的排版任务取消
            lastJob?.cancelAndJoin()
            var indexOfCurrentChapterInCache = chapterIndex
            var indexOfCurrentByteInChapter = position

            val curBook: BookBean? = book
            // Without a book or chapters, the whole window and the cache are reset and the caller
            // gets a hidden page with no neighbours.
            if (curBook == null || chapters.isEmpty()) {
                currentChapter = null
                currentPage = PageInfo().apply { isPageVisible = false }
                shownChapters.clear()
                prevChapters.clear()
                nextChapters.clear()
                pages.clear()
                pagesInfoCache.clear()
                withContext(Dispatchers.Main) {
                    onResult(
                        currentPage,
                        mutableListOf(),
                        mutableListOf()
                    )
                }
                return@launchData
            }
            // Clearing rows makes getChapterPage lay each chapter out again and drop its cached
            // pages.
            if (forceRelayout) {
                for (chapter in chapters) {
                    if (chapter.rows.isNotEmpty()) {
                        chapter.rows = listOf()
                    }
                }
            }
            // An out-of-range chapter index falls back to the first chapter. Offset -1 then
            // matches no page whose start is at least 0, so the search below leaves the first page
            // selected.
            if (indexOfCurrentChapterInCache !in 0..chapters.lastIndex) {
                indexOfCurrentChapterInCache = 0
                indexOfCurrentByteInChapter = -1
            }
            // The window is rebuilt from scratch around this chapter, while the cache map is kept
            // so chapters that are already split can be reused.
            currentChapter = chapters[indexOfCurrentChapterInCache]
            shownChapters.clear()
            prevChapters.clear()
            nextChapters.clear()
            pages.clear()
            shownChapters.add(currentChapter)

            val curChapterInfo = currentChapter!!
            val currentChapterPages = getChapterPage(curChapterInfo)
            // This check stops a cancelled layout before it writes its result into the window.
            if (!isActive) return@launchData
            pages.addAll(currentChapterPages)
            pagesInfoCache[currentChapter!!] = currentChapterPages

            // getChapterPage returns at least one page in every branch, so last() has an element.
            // An offset at or past the chapter's end is pulled back to end - 1, which keeps it on
            // the last page: with pages ending at 300, offset 450 becomes 299.
            val clampedPosition =
                if (indexOfCurrentByteInChapter >= currentChapterPages.last().end) {
                    currentChapterPages.last().end - 1
                } else {
                    indexOfCurrentByteInChapter
                }
            var currentPageIndex = 0
            if (currentChapterPages.lastIndex >= 0) {
                for (childIndex in 0..currentChapterPages.lastIndex) {
                    // Picks the page whose half-open range [start, end) holds the offset. With
                    // pages [0,100) and [100,200), offset 150 selects index 1, and no match keeps
                    // index 0.
                    if (currentChapterPages[childIndex].start <= clampedPosition && currentChapterPages[childIndex].end > clampedPosition) {
                        currentPageIndex = childIndex
                        break
                    }
                }
            }
            currentPage = currentChapterPages[currentPageIndex]
            // 当前页面显示之前，需要回调的视图
            val prevPages = mutableListOf<PageInfo>()
            // 当前页后面需要显示的视图
            val nextPages = mutableListOf<PageInfo>()

            // Neighbours are gathered only around a visible page; a hidden page gets empty lists.
            if (currentPage.isPageVisible) {
                // 当前页前面需要的页数
                var prevCacheSize = config.pageCacheSize
                // prevPages is filled going backwards, nearest page first.
                for (childIndex in currentPageIndex - 1 downTo 0) {
                    if (prevCacheSize <= 0) break
                    prevCacheSize -= 1
                    prevPages.add(currentChapterPages[childIndex])
                }
                var prevChapter: ChapterBean? = currentChapter
                // Pages still missing are taken from earlier chapters. Each such chapter is
                // prepended whole to pages and shownChapters, even if only some of its pages are
                // reported.
                while (prevCacheSize > 0) {
                    prevChapter = findPrevChapter(prevChapter)
                    if (prevChapter == null) {
                        prevCacheSize = 0
                        break
                    }
                    val prevPage: List<PageInfo> = getChapterPage(prevChapter)
                    pagesInfoCache[prevChapter] = prevPage
                    if (!isActive) return@launchData
                    shownChapters.add(0, prevChapter)
                    pages.addAll(0, prevPage)

                    // A hidden page in an earlier chapter is still reported but ends the search.
                    // With pageCacheSize 2 on page 0 and a previous chapter of five visible pages,
                    // that chapter's pages 4 and 3 are added.
                    for (childIndex in prevPage.size - 1 downTo 0) {
                        if (prevCacheSize > 0) {
                            if (prevPage[childIndex].isPageVisible) {
                                prevCacheSize -= 1
                            } else {
                                prevCacheSize = 0
                            }
                            prevPages.add(prevPage[childIndex])
                        }
                    }
                }

                // 当前页后面需要显示的页数
                var nextCacheSize = config.pageCacheSize
                // Forward collection mirrors the backward one and fills nextPages in reading
                // order.
                for (childIndex in currentPageIndex + 1 until currentChapterPages.size) {
                    if (nextCacheSize <= 0) break
                    nextCacheSize -= 1
                    nextPages.add(currentChapterPages[childIndex])
                }
                var nextChapter: ChapterBean? = currentChapter
                while (nextCacheSize > 0) {
                    nextChapter = findNextChapter(nextChapter)
                    if (nextChapter == null) {
                        nextCacheSize = 0
                        break
                    }
                    val nextPage: List<PageInfo> = getChapterPage(nextChapter)
                    pagesInfoCache[nextChapter] = nextPage
                    if (!isActive) return@launchData
                    shownChapters.add(nextChapter)
                    pages.addAll(nextPage)

                    // As above, a hidden page is added and then stops further collection.
                    for (childIndex in 0..nextPage.lastIndex) {
                        if (nextCacheSize <= 0) break
                        if (nextPage[childIndex].isPageVisible) {
                            nextCacheSize -= 1
                        } else {
                            nextCacheSize = 0
                        }
                        nextPages.add(nextPage[childIndex])
                    }
                }
            }
            //回调
            withContext(Dispatchers.Main) {
                // The result is delivered on the main thread before the neighbouring chapters are
                // cached, so the view can draw without waiting for them.
                onResult(currentPage, prevPages, nextPages)
            }
            // 缓存当前显示章节前面的章节信息
            var prevPageChapter = shownChapters.first()
            // prevChapters holds up to config.chapterCacheSize chapters before the first shown
            // one, nearest first.
            for (index in 0 until config.chapterCacheSize) {
                // The walk stops early at the start of the book.
                prevPageChapter = findPrevChapter(prevPageChapter) ?: break
                prevChapters.add(prevPageChapter)
            }

            // 缓存当前显示章节后面的章节信息
            var nextPageChapter = shownChapters.last()
            for (index in 0 until config.chapterCacheSize) {
                // nextChapters is filled the same way, nearest first, stopping at the end of the
                // book.
                nextPageChapter = findNextChapter(nextPageChapter) ?: break
                nextChapters.add(nextPageChapter)
            }
            // Loads pages for the cached neighbours and drops the cache entries of every chapter
            // outside the new window.
            upDataPageCacheInfo()
        })
    }

    override fun initByBookNetId(bookId: String, onResult: (Boolean) -> Unit) {
        launchData({
            // Loading goes through handlerBookInfo, which calls onResult itself; an exception
            // thrown before that reaches exceptionHandler, and onResult is not called.
            handlerBookInfo(repository.getBookDetailByNetId(bookId), onResult)
        })
    }

    override fun initByBookId(bookId: Long, onResult: (Boolean) -> Unit) {
        launchData({
            // Same flow as initByBookNetId, but the book is looked up by its local id.
            handlerBookInfo(repository.getBookById(bookId), onResult)
        })
    }

    override fun getRecommendItem(chapterDisplay: Int): BookRecommendItemResponseBean? {
        // Iterates over a copy and returns the first item for this chapterDisplay, skipping a
        // style 1 item whose book id equals this book's netId; gives null when no item qualifies.
        recommendItems.toList().forEach {
            if (it.chapterDisplay != chapterDisplay) return@forEach
            //样式为1且推荐的就是当前书籍时跳过
            if (it.style == 1 && it.book?.bookId == book?.netId) return@forEach
            return it
        }
        return null
    }

    /**
     * 查找下一页
     * @param [pageInfo] 页面信息
     * @return [PageInfo?]
     */
    override fun findNextPage(pageInfo: PageInfo): PageInfo? {
        // Looks only inside the current window: a page not in pages, or the last one, gives null.
        val indexOf = pages.indexOf(pageInfo)
        if (indexOf in 0 until pages.size - 1) {
            return pages[indexOf + 1]
        }
        return null
    }

    /**
     * 查找上一页
     * @param [pageInfo] 页面信息
     * @return [PageInfo?]
     */
    override fun findPrevPage(pageInfo: PageInfo): PageInfo? {
        // indexOf gives -1 for a page outside the window and 0 for the first page, and both give
        // null.
        val indexOf = pages.indexOf(pageInfo)
        if (indexOf > 0) {
            return pages[indexOf - 1]
        }
        return null
    }

    /**
     * 加载具体的章节页面信息
     * @param [chapter] 要加载的章节
     * @return [List<PageInfo>]
     */
    suspend fun getChapterPage(chapter: ChapterBean): List<PageInfo> {
        // Content is loaded only when missing. If it is still empty afterwards, the chapter
        // becomes one hidden page.
        if (chapter.getChapterContent().isEmpty()) {
            //章节内容为空，首先加载章节内容
            repository.loadChapterDetail(chapter)
        }
        if (!chapter.getChapterContent().isEmpty()) {
            // Empty rows mean the chapter needs layout, so any cached pages for it are stale and
            // are removed first. Layout needs readerView attached and config set by attachView.
            if (chapter.rows.isEmpty()) {
                //需要重新排版，移除对应的缓存信息
                pagesInfoCache.remove(chapter)
                //页面排版
                typesetter.layoutChapter(chapter, readerView!!.wordsWidth, config)
            }
            // A chapter that lays out to no rows is also shown as a single hidden page, so every
            // return is a non-empty list.
            if (chapter.rows.isEmpty()) {
                return mutableListOf<PageInfo>().apply {
                    add(PageInfo().apply {
                        isPageVisible = false
                    })
                }
            } else {
                // Cached pages are reused. Otherwise the split result is returned without being
                // stored, and callers put it into pagesInfoCache.
                return if (pagesInfoCache.containsKey(chapter)) {
                    pagesInfoCache.get(chapter)!!
                } else {
                    //页面分割
                    pageCutter.split(
                        chapter,
                        readerView!!.pageContentWidth,
                        readerView!!.pageContentHeight,
                        this,
                        readerView!!.extraViewFactory!!, config
                    ).let {
                        if (it.isEmpty()) {
                            arrayListOf(PageInfo().apply { isPageVisible = false })
                        } else {
                            it
                        }
                    }
                }
            }
        } else {
            return mutableListOf<PageInfo>().apply {
                add(PageInfo().apply {
                    isPageVisible = false
                })
            }
        }
    }

    /**
     * 更新章节缓存，在跟换章节的时候
     */
    suspend fun upDataPageCacheInfo() {
        // This local list shadows the chapters field and collects the chapters of the window:
        // previous, shown and next.
        val chapters = mutableListOf<ChapterBean?>()
        // Copies are iterated, so a change to the lists while getChapterPage is suspended does not
        // disturb the iteration.
        prevChapters.toList().forEach {
            val bookFlow = getChapterPage(it)
            pagesInfoCache[it] = bookFlow
            chapters.add(it)
        }
        shownChapters.toList().forEach {
            chapters.add(it)
        }
        nextChapters.toList().forEach {
            val bookFlow = getChapterPage(it)
            pagesInfoCache[it] = bookFlow
            chapters.add(it)
        }
        // The keys are copied first because removing from a HashMap while iterating its key set
        // would throw.
        val removeCache = mutableListOf<ChapterBean>()
        pagesInfoCache.keys.forEach {
            removeCache.add(it)
        }
        // Every cached chapter outside the window is evicted, so afterwards the map keys are a
        // subset of the window's chapters.
        removeCache.forEach { bean ->
            if (!chapters.contains(bean)) {
                pagesInfoCache.remove(bean)
            }
        }
    }

    /**
     * 向后翻一页
     * @return 当前章节是否发生了变化
     */
    override fun turnPageToForward(): Boolean {
        try {
            var updateShow = false
            // The index is taken before currentPage moves, so the checks below count from the page
            // that was on screen.
            val indexOfCurPage = pages.indexOf(currentPage)
            if (indexOfCurPage >= 0) {
                // On the last page of the window, currentPage stays where it is.
                if (indexOfCurPage + 1 < pages.size) {
                    currentPage = pages[indexOfCurPage + 1]
                }

                // This triggers when the current page is pageCacheSize pages before the end and the
                // last page is real. For example, with 10 pages and pageCacheSize 2 it triggers at
                // index 7. The next chapter is appended only if its pages are already cached.
                if (indexOfCurPage + config.pageCacheSize == pages.lastIndex && pages.last().isPageVisible) {
                    // Appending needs the next chapter already split into pagesInfoCache;
                    // otherwise the window waits for a later turn. The chapter after the last
                    // cached one is queued first, so nextChapters keeps its length when such a
                    // chapter exists.
                    if (nextChapters.isNotEmpty() && !pagesInfoCache[nextChapters.first()].isNullOrEmpty()) {
                        updateShow = true
                        //把后一章的缓存加入显示
                        findNextChapter(nextChapters.last())?.let { nextChapters.add(it) }
                        val addShowCacheChapter = nextChapters.first()
                        shownChapters.add(addShowCacheChapter)
                        pages.addAll(pagesInfoCache[addShowCacheChapter]!!)
                        nextChapters.remove(addShowCacheChapter)
                    }
                }

                // Once the page pageCacheSize back no longer belongs to the first shown chapter,
                // that chapter leaves pages and goes to the front of prevChapters.
                if (indexOfCurPage - config.pageCacheSize >= 0) {
                    val firstChapterPages = pagesInfoCache[shownChapters.first()]
                    // With pageCacheSize 2 and a turn from index 5 to 6, pages[4] is checked. Once
                    // it no longer belongs to the first shown chapter, that chapter's pages are
                    // removed from the front, and currentPage, held by reference, still points at
                    // the right page.
                    if (firstChapterPages != null && !firstChapterPages.contains(pages[indexOfCurPage - config.pageCacheSize + 1])) {
                        //移除已经翻过的首个显示章节
                        val removeShowCacheChapter = shownChapters.first()!!
                        shownChapters.remove(removeShowCacheChapter)
                        pages.removeAll(pagesInfoCache[removeShowCacheChapter]!!)
                        prevChapters.add(0, removeShowCacheChapter)
                        // Trimming prevChapters to config.chapterCacheSize is what schedules the
                        // cache refresh.
                        if (prevChapters.size > config.chapterCacheSize) {
                            prevChapters.removeLast()
                            updateShow = true
                        }
                    }
                }
            }
            var isShowCurrentChapter = true
            // The !! assertions need the current chapter to be cached, and a failure is caught
            // below. If the new page lies outside the current chapter's pages, the chapter
            // advances by one and the method reports a change.
            if (!pagesInfoCache[currentChapter!!]!!.contains(currentPage)) {
                currentChapter = findNextChapter(currentChapter)
                isShowCurrentChapter = false
            }
            // The refresh runs in its own coroutine, not tracked by job, after the window has
            // already moved.
            if (updateShow) {
                launchData({
                    upDataPageCacheInfo()
                })
            }
            return !isShowCurrentChapter
        } catch (e: Exception) {
            // Any exception goes to exceptionHandler, and the turn reports no chapter change.
            exceptionHandler?.invoke(e)
            return false
        }
    }

    /**
     * 绑定阅读视图
     * @param [readerView] 阅读页面
     */
    override fun attachView(readerView: ReaderView) {
        // Must run before getDesignatedLocationInfo or getChapterPage, since layout reads config
        // and the view's sizes.
        this.readerView = readerView
        this.config = readerView.readerConfig
    }

    /**
     * 向前翻一页
     * @return 当前章节是否发生了变化
     */
    override fun turnPageToBackward(): Boolean {
        try {
            var updateShow = false
            // Index of the page that was on screen. From the first page of the window nothing
            // moves, and only the chapter check below runs.
            val indexOfCurPage = pages.indexOf(currentPage)
            if (indexOfCurPage > 0) {
                currentPage = pages[indexOfCurPage - 1]

                // This mirrors the forward case. When the current page is pageCacheSize pages after
                // the start and the first page is real, the cached previous chapter is prepended.
                if (indexOfCurPage - config.pageCacheSize == 0 && pages.first().isPageVisible) {
                    // Prepending mirrors the forward case: the chapter before the last cached one
                    // is queued before the nearest previous chapter enters the window.
                    if (prevChapters.isNotEmpty() && !pagesInfoCache[prevChapters.first()].isNullOrEmpty()) {
                        updateShow = true
                        //把前一章的缓存加入显示
                        findPrevChapter(prevChapters.last())?.let { prevChapters.add(it) }
                        val addShowCacheChapter = prevChapters.first()
                        shownChapters.add(0, addShowCacheChapter)
                        pages.addAll(0, pagesInfoCache[addShowCacheChapter]!!)
                        prevChapters.remove(addShowCacheChapter)
                    }
                }
                //去掉尾部章节
                if (indexOfCurPage + config.pageCacheSize < pages.size) {
                    val lastChapterPages = pagesInfoCache[shownChapters.last()]
                    // With pageCacheSize 2 and indexOfCurPage 5, pages[6] is checked. If the last
                    // shown chapter no longer holds it, that chapter leaves the end of pages and
                    // goes to the front of nextChapters, and trimming nextChapters past
                    // chapterCacheSize schedules the refresh.
                    if (lastChapterPages != null && !lastChapterPages.contains(pages[indexOfCurPage + config.pageCacheSize - 1])) {
                        val removeShowCacheChapter = shownChapters.last()!!
                        shownChapters.remove(removeShowCacheChapter)
                        pages.removeAll(pagesInfoCache[removeShowCacheChapter]!!)
                        nextChapters.add(0, removeShowCacheChapter)
                        if (nextChapters.size > config.chapterCacheSize) {
                            nextChapters.removeLast()
                            updateShow = true
                        }
                    }
                }
            }
            var isShowCurrentChapter = true
            // If the page has moved back out of the current chapter, the chapter steps to the
            // previous one and a change is reported; a missing cache entry throws and is caught
            // below.
            if (!pagesInfoCache[currentChapter!!]!!.contains(currentPage)) {
                currentChapter = findPrevChapter(currentChapter)
                isShowCurrentChapter = false
            }
            if (updateShow) {
                launchData({
                    upDataPageCacheInfo()
                })
            }
            return !isShowCurrentChapter
        }catch (e:Exception){
            exceptionHandler?.invoke(e)
            return false
        }

    }

    override fun release() {
        // Only the view is dropped; getChapterPage needs attachView again before it can lay out or
        // split a chapter.
        readerView =null
    }

}
