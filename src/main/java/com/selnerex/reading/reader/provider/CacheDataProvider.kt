/*
 * Keeps a book, its ordered chapter list and a sliding window of paginated chapters for a reader
 * view, while subclasses supply the loading of books, chapter lists and chapter text. The usual
 * order is: open or openBook fills the book and chapters and builds the typesetter and page
 * cutter, attach supplies the config, then getDesignatedLocationInfo builds the window around a
 * position. getChapterPage loads, typesets and cuts one chapter into pages, and pagesInfoCache
 * keeps the result keyed by chapter. Page turns move currentPage through showingPages, pull
 * chapters in from nextCache or previousCache, push finished chapters out, and refresh the cache
 * with upDataPageCacheInfo. All loading runs in coroutineScope, the scope of a long-lived job that
 * the exception handler replaces after a failure.
 */
package com.selnerex.reading.reader.provider

import android.content.Context
import com.tellefen.model.reading.BookBean
import com.tellefen.model.read.ChapterBean
import com.selnerex.reading.reader.PageInfo
import com.selnerex.reading.reader.ReaderView
import com.selnerex.reading.reader.config.ReaderConfig
import com.selnerex.reading.reader.pagecutter.PageCutterFactory
import com.selnerex.reading.reader.typesetter.TypesetterFactory
import lib.reader.engine.core.pagecutter.PageCutter
import lib.reader.engine.core.provider.ReaderDataProvider
import lib.reader.engine.core.typesetter.Typesetter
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
 * Subclasses implement the four loaders. Because pageCutter, typesetter and config are lateinit, a
 * book must be opened with a non-null result and attach must run before any page is requested.
 */
abstract class CacheDataProvider(val context: Context) : ReaderDataProvider {
    abstract fun loadBook(bookId: String, call: (book: BookBean?) -> Unit)

    abstract fun requestBook(bookId: String, call: (book: BookBean?) -> Unit)

    abstract fun loadChapterList(
        book: BookBean,
        call: (chapters: List<ChapterBean>?) -> Unit
    )

    /**
     * getChapterPage ignores the Boolean result and checks chapterBean.content again afterwards,
     * so an implementation must fill content for the load to count.
     */
    abstract suspend fun loadChapterContent(chapterBean: ChapterBean): Boolean

    /**
     * Finds the chapter by indexOf on chapters and returns the one after it. It returns null for
     * null input, for a chapter not in the list, and for the last chapter: with 3 chapters and
     * index 2, nIndex is 3, which is not below size 3.
     */
    private fun findNextChapter(chapter: ChapterBean?): ChapterBean? {
        chapter ?: return null
        val index = chapters.indexOf(chapter)
        if (index < 0) return null
        val nIndex = index + 1
        if (nIndex >= 0 && chapters.size > nIndex)
            return chapters[nIndex]
        return null
    }

    /**
     * Mirror of findNextChapter: index 0 gives nIndex -1, so the first chapter has no previous
     * one.
     */
    private fun findPreviousChapter(chapter: ChapterBean?): ChapterBean? {
        chapter ?: return null
        val index = chapters.indexOf(chapter)
        if (index < 0) return null
        val nIndex = index - 1
        if (nIndex >= 0 && chapters.size > nIndex)
            return chapters[nIndex]
        return null
    }

    /**
     * Assigned in open or openBook, while config is assigned in attach; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pageCutter: PageCutter
    private lateinit var typesetter: Typesetter
    private lateinit var config: ReaderConfig
    /**
     * Last exception caught by ExceptionHandler; it is cleared only when errorHandler returns
     * true.
     */
    var error: Throwable? = null
    private var book: BookBean? = null
    private var chapter: ChapterBean? = null
    private lateinit var coroutineScope: CoroutineScope
    private var loadJob: Job? = null
    /**
     * Root job whose scope becomes coroutineScope; assigned in init and replaced by
     * initCoroutineScope.
     */
    private var coroutineJob: Job
    var errorHandler: ((Throwable) -> Boolean)? = null

    override fun getChapterList(): List<ChapterBean> {
        return chapters
    }

    override fun bookInfo(): BookBean? {
        return book
    }

    /**
     * Runs only from ExceptionHandler. When the old scope is no longer active, it launches a
     * replacement job. With Dispatchers.Main.immediate the body starts at once if already on the
     * main thread, so coroutineScope is replaced before this returns; from another thread the swap
     * waits for the main thread.
     */
    private fun initCoroutineScope() {
        if (!coroutineScope.isActive) {
            coroutineJob = GlobalScope.launch(Dispatchers.Main.immediate + exceptionHandler) {
                this@CacheDataProvider.coroutineScope = this
                // A failure recorded by the previous scope is offered to errorHandler on the main
                // thread; if there is no handler or it returns false, the failure stays recorded,
                // and error is cleared only when the handler returns true.
                error?.let {
                    withContext(Dispatchers.Main) {
                        if (errorHandler != null && errorHandler!!.invoke(it)) {
                            error = null
                        }
                    }
                }
                //保持作用域存活，每10秒检查一次是否仍处于活动状态
                withContext(Dispatchers.IO) {
                    while (isActive) {
                        delay(10 * 1000)
                    }
                }
            }
        }
    }


    /**
     * 加载指定章节位置的页信息
     */
    override fun getDesignatedLocationInfo(
        chapterIndex: Int,
        chapterOffset: Int,
        force: Boolean,
        onResult: (pageInfo: PageInfo?, prePages: List<PageInfo>, nextPages: List<PageInfo>) -> Unit
    ) {
        // Each call cancels the previous load and waits for it inside the new job, so the old job
        // stops before the new one clears and refills the shared lists.
        val temp = loadJob
        loadJob = coroutineScope.launch {
            temp?.cancelAndJoin()
            var index = chapterIndex
            var offset = chapterOffset
            //可用章节为0，直接显示为空
            if (book == null || chapters.isEmpty()) {
                // With nothing to show, all window state is reset and currentPage becomes an
                // invisible placeholder, which is passed back with empty neighbour lists.
                chapter = null
                currentPage = PageInfo().apply { visible = false }
                showingChapters.clear()
                previousCache.clear()
                nextCache.clear()
                showingPages.clear()
                pagesInfoCache.clear()
                withContext(Dispatchers.Main) {
                    onResult(currentPage, arrayListOf(), arrayListOf())
                }
                return@launch
            }
            //需要重新排版
            if (force)
                chapters.forEach { chapterBean ->
                    //清空排版缓存
                    if (chapterBean.rows.isNotEmpty())
                        chapterBean.rows = emptyList()
                }
            if (force)
                chapters.forEach { chapterBean ->
                    if (chapterBean.rows.isNotEmpty())
                        chapterBean.rows = emptyList()
                }
            // An index past the end falls back to the start of the first chapter: with 5 chapters
            // and chapterIndex 7, both index and offset become 0.
            if (index >= chapters.size) {
                index = 0
                offset = 0
            }
            val chapter = chapters[index]
            /**
             * 分章节：缓存当前章节
             */
            this@CacheDataProvider.chapter = chapter
            /**
             * 清理缓存
             */
            showingChapters.clear()
            previousCache.clear()
            nextCache.clear()
            showingPages.clear()
            /**
             * 加载当前章节所有页信息
             */
            showingChapters.add(chapter)
            val pages = getChapterPage(chapter)
            // getChapterPage may suspend while loading. If a newer call cancelled this job
            // meanwhile, it stops before writing pages that would replace the newer ones.
            if (!isActive) return@launch
            showingPages.addAll(pages)
            pagesInfoCache[chapter] = pages
            /**
             * 定位当前页
             */
            if (offset >= pages.last().end) offset = 0
            // Picks the page whose range [start, end) holds the offset. For pages [0,400) and
            // [400,800), offset 450 gives index 1. Offset 0 also matches a page ending at 0, and
            // no match falls back to page 0.
            var pageIndex = pages.indices.find {
                (pages[it].start <= offset && pages[it].end > offset) || (offset == 0 && pages[it].end == offset)
            } ?: 0
            /**
             * 缓存当前页
             */
            currentPage = pages[pageIndex]
            /**
             * 如果当前页是填充页，表示加载失败，不再加载上下页
             */
            val prePages = arrayListOf<PageInfo>()
            val nextPages = arrayListOf<PageInfo>()
            if (currentPage.visible) {
                /**
                 * 缓存偏移量页面：当前页前/后pageMargin页，不足则加载前后章节
                 */
                var count = config.pageMargin
                for (i in pageIndex - 1 downTo 0) {
                    if (count <= 0) break
                    count--
                    prePages.add(pages[i])
                }
                var preC: ChapterBean? = chapter
                // Each previous chapter is added whole to the front of showingChapters and
                // showingPages, even though only count of its pages go into prePages. A
                // placeholder page sets count to 0, so a chapter that failed to load ends the
                // walk.
                while (count > 0) {
                    preC = findPreviousChapter(preC)
                    preC ?: break
                    val cached = getChapterPage(preC)
                    pagesInfoCache[preC] = cached
                    if (!isActive) return@launch
                    showingChapters.add(0, preC)
                    showingPages.addAll(0, cached)
                    for (i in (cached.size - 1) downTo 0) {
                        if (count <= 0) break
                        if (cached[i].visible)
                            count--
                        else
                            count = 0
                        prePages.add(cached[i])
                    }
                }
                count = config.pageMargin
                for (i in pageIndex + 1 until pages.size) {
                    if (count <= 0) break
                    count--
                    nextPages.add(pages[i])
                }
                var nextC: ChapterBean? = chapter
                while (count > 0) {
                    nextC = findNextChapter(nextC) ?: break
                    val cached = getChapterPage(nextC)
                    pagesInfoCache[nextC] = cached
                    if (!isActive) return@launch
                    showingChapters.add(nextC)
                    showingPages.addAll(cached)
                    for (p in cached) {
                        if (count <= 0) break
                        if (p.visible)
                            count--
                        else
                            count = 0
                        nextPages.add(p)
                    }
                }
            }
            // The result is delivered on the main thread before neighbouring chapters are queued,
            // so the view can draw without waiting for the prefetch.
            withContext(Dispatchers.Main) {
                onResult(currentPage, prePages, nextPages)
            }
            /**
             * 缓存前N章
             * 缓存后N章
             */
            var i = 0
            // previousCache and nextCache each receive up to config.brightness chapters beyond the
            // window, nearest first. With a value of 2 and chapters 4 and 5 showing, previousCache
            // is [3, 2] and nextCache is [6, 7].
            var preC: ChapterBean? = showingChapters.first()
            val previousCount = config.brightness
            while (i < previousCount) {
                preC = findPreviousChapter(preC) ?: break
                previousCache.add(preC)
                i++
            }
            i = 0
            var nextC: ChapterBean? = showingChapters.last()
            val nextCount = config.brightness
            while (i < nextCount) {
                nextC = findNextChapter(nextC) ?: break
                nextCache.add(nextC)
                i++
            }
            // Paginates the queued chapters and drops cache entries for every other chapter.
            upDataPageCacheInfo()
        }
    }

    /**
     * Looks up pageInfo with indexOf and returns null at the end of the window or when the page is
     * not in it.
     */
    override fun nextPage(pageInfo: PageInfo): PageInfo? {
        val index = showingPages.indexOf(pageInfo)
        if (index >= 0 && index + 1 < showingPages.size)
            return showingPages[index + 1]
        return null
    }

    /**
     * Page lists for the window and the queued chapters. getChapterPage removes a chapter's entry
     * when its rows are empty, so the chapter is cut again after retypesetting.
     */
    private val pagesInfoCache: HashMap<ChapterBean, List<PageInfo>> by lazy {
        HashMap<ChapterBean, List<PageInfo>>()
    }

    /**
     * Returns true when the new currentPage lies outside the current chapter's pages. When the old
     * index plus pageMargin reaches the last showing page and that page is visible, the first
     * nextCache chapter is appended if its pages are cached: with pageMargin 2 and 10 showing
     * pages, index 7 triggers it. The chapter after the last queued one is added to keep the queue
     * filled.
     */
    override fun turnPageToForward(): Boolean {
        var changed = false
        var chapterChanged = false
        var index = showingPages.indexOf(currentPage)
        if (index >= 0) {
            if (index + 1 < showingPages.size) {
                currentPage = showingPages[index + 1]
            }
            if (index + config.pageMargin == showingPages.size - 1 && showingPages.last().visible) {
                if (nextCache.isNotEmpty()) {
                    val firstNext = pagesInfoCache[nextCache.first()]
                    if (!firstNext.isNullOrEmpty()) {
                        findNextChapter(nextCache.last())?.let { nextCache.add(it) }
                        val chapter = nextCache.first()
                        showingChapters.add(chapter)
                        showingPages.addAll(pagesInfoCache[chapter]!!)
                        nextCache.remove(chapter)
                        changed = true
                    }
                }
            }
            // index + 1 is the new position, so the checked page lies pageMargin pages behind it.
            // Once that page is no longer in the first showing chapter, the chapter leaves the
            // window and goes to the front of previousCache.
            if (index - config.pageMargin >= 0) {
                val firstShow = pagesInfoCache[showingChapters.first()]
                if (firstShow != null) {
                    if (!firstShow.contains(showingPages[index - config.pageMargin + 1])) {
                        val first = showingChapters.first()
                        showingChapters.remove(first)
                        showingPages.removeAll(pagesInfoCache[first]!!)
                        previousCache.add(0, first)
                        // previousCache is capped at config.brightness, and a refresh is scheduled
                        // only when an entry is dropped here or a chapter is appended above.
                        if (previousCache.size > config.brightness) {
                            previousCache.removeLast()
                            changed = true
                        }
                    }
                }
            }
        }
        // Requires chapter and its cache entry, both set by getDesignatedLocationInfo, before the
        // first turn.
        if (!pagesInfoCache[chapter!!]!!.contains(currentPage)) {
            chapter = findNextChapter(chapter)
            chapterChanged = true
        }
        if (changed)
            // Cache refresh runs on coroutineScope, on the main thread as the page turns do.
            coroutineScope.launch {
                upDataPageCacheInfo()
            }
        return chapterChanged
    }

    override fun prePage(pageInfo: PageInfo): PageInfo? {
        val index = showingPages.indexOf(pageInfo)
        if (index > 0)
            return showingPages[index - 1]
        return null
    }

    /**
     * Mirror of turnPageToForward. It prepends the first previousCache chapter when index minus
     * pageMargin is 0 and the first page is visible (pageMargin 2, index 2). It moves the last
     * showing chapter to nextCache when the checked page after the position is no longer in it,
     * and returns true when currentPage leaves the current chapter.
     */
    override fun turnPageToBackward(): Boolean {
        var changed = false
        var chapterChanged = false
        var index = showingPages.indexOf(currentPage)
        if (index > 0) {
            currentPage = showingPages[index - 1]
            if (index - config.pageMargin == 0 && showingPages.first().visible) {
                if (previousCache.isNotEmpty()) {
                    val firstPre = pagesInfoCache[previousCache.first()]
                    if (!firstPre.isNullOrEmpty()) {
                        findPreviousChapter(previousCache.last())?.let { previousCache.add(it) }
                        val chapter = previousCache.first()
                        showingChapters.add(0, chapter)
                        showingPages.addAll(0, pagesInfoCache[chapter]!!)
                        previousCache.remove(chapter)
                        changed = true
                    }
                }
            }
            if (index + config.pageMargin < showingPages.size) {
                val lastShow = pagesInfoCache[showingChapters.last()]
                if (lastShow != null) {
                    if (!lastShow.contains(showingPages[index + config.pageMargin - 1])) {
                        val last = showingChapters.last()
                        showingChapters.remove(last)
                        showingPages.removeAll(pagesInfoCache[last]!!)
                        nextCache.add(0, last)
                        if (nextCache.size > config.brightness) {
                            nextCache.removeLast()
                            changed = true
                        }
                    }
                }
            }
        }
        if (!pagesInfoCache[chapter!!]!!.contains(currentPage)) {
            chapter = findPreviousChapter(chapter)
            chapterChanged = true
        }
        if (changed)
            coroutineScope.launch {
                upDataPageCacheInfo()
            }
        return chapterChanged
    }


    /**
     * config comes from the view here, and getChapterPage and both page turns read it, so this
     * must run before any loading.
     */
    override fun attach(readerView: ReaderView) {
        this.readerView = readerView
        config = readerView.readerConfig
    }

    /**
     * Waits for both jobs on a background coroutine so the caller is not blocked. Cancelling
     * coroutineJob also cancels every child of coroutineScope, and readerView is cleared only
     * after both have finished.
     */
    override fun onDetachedFromReadView() {
        GlobalScope.launch {
            loadJob?.cancelAndJoin()
            coroutineJob.cancelAndJoin()
            this@CacheDataProvider.readerView = null
        }
    }

    override fun currentChapter(): ChapterBean? {
        return chapter
    }

    override fun currentPageInfo(): PageInfo {
        return currentPage
    }

    /**
     * chapters is cleared first, so repeated opens do not add duplicates. onResult runs from the
     * chapter-list callback and is true only if at least one chapter arrived.
     */
    override fun open(
        bookId: String,
        onResult: (Boolean) -> Unit
    ) {
        requestBook(bookId) { book1 ->
            this.book = book1
            this.chapters.clear()
            if (book1 != null) {
                this.typesetter = TypesetterFactory.instance.createTypesetter(book1, context)
                this.pageCutter = PageCutterFactory.instance.createCutter(book1, context)
                loadChapterList(book1) {
                    it?.let { ca -> this.chapters.addAll(ca) }
                    onResult.invoke(this.chapters.isNotEmpty())
                }
            } else {
                onResult(false)
            }
        }
    }

    /**
     * onResult runs right after loadChapterList returns. It reports true only if that callback has
     * already added chapters by then.
     */
    override fun openBook(bookId: String, onResult: (Boolean) -> Unit) {
        loadBook(bookId) { book1 ->
            this.book = book1
            this.chapters.clear()
            if (book1 != null) {
                this.typesetter = TypesetterFactory.instance.createTypesetter(book1, context)
                this.pageCutter = PageCutterFactory.instance.createCutter(book1, context)
                loadChapterList(book1) {
                    it?.let { ca -> this.chapters.addAll(ca) }

                }
                onResult.invoke(this.chapters.isNotEmpty())
            } else {
                onResult(false)
            }
        }
    }

    private var readerView: ReaderView? = null
    /**
     * Reading order of the book; both find functions and getDesignatedLocationInfo index into it.
     */
    private var chapters: MutableList<ChapterBean> = mutableListOf()
    /**
     * Consecutive chapters in reading order whose pages make up showingPages.
     */
    private val showingChapters = mutableListOf<ChapterBean>()
    /**
     * Chapters before the window, nearest first; nextCache holds those after it, also nearest
     * first.
     */
    private val previousCache = mutableListOf<ChapterBean>()
    private val nextCache = mutableListOf<ChapterBean>()
    private val showingPages = mutableListOf<PageInfo>()
    private var currentPage = PageInfo().apply { visible = false }
    /**
     * Declared before init because init passes it to the first launch.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    init {
        // The keep-alive loop never ends on its own, so the root job stays active and its scope
        // can start work until it is cancelled or fails. If the constructor runs off the main
        // thread, coroutineScope stays unset until the main thread starts this job.
        coroutineJob = GlobalScope.launch(Dispatchers.Main.immediate + exceptionHandler) {
            this@CacheDataProvider.coroutineScope = this
            //保持作用域存活，每10秒检查一次是否仍处于活动状态
            withContext(Dispatchers.IO) {
                while (isActive) {
                    delay(10 * 1000)
                }
            }
        }
    }


    /**
     * Paginates the queued chapters, reusing cached pages when rows are present, keeps the entries
     * of showing chapters and removes all other entries. It iterates copies because getChapterPage
     * suspends while page turns may change the lists. Any Exception, cancellation included, ends
     * the refresh here without reaching the exception handler.
     */
    suspend fun upDataPageCacheInfo() {
        try {
            val cached = mutableListOf<ChapterBean>()
            previousCache.toList().forEach {
                pagesInfoCache[it] = getChapterPage(it)
                cached.add(it)
            }
            cached.addAll(showingChapters.toList())
            nextCache.toList().forEach {
                pagesInfoCache[it] = getChapterPage(it)
                cached.add(it)
            }
            // Keys are copied first because removing entries while iterating the live key set
            // would throw ConcurrentModificationException.
            val keys = arrayListOf<ChapterBean>()
            pagesInfoCache.keys.forEach {
                keys.add(it)
            }
            keys.forEach { key ->
                if (!cached.contains(key)) {
                    pagesInfoCache.remove(key)
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * 初始化加载章节页信息：
     * 1.如果章节内容没有，则调用loadChapterContent方法加载章节内容；
     * 2.rows为空，通过Typesetter进行排版（需已绑定ReaderView）；
     * 3.如果页信息有缓存，就使用缓存，没有则使用PageCutter分页
     */
    suspend fun getChapterPage(chapter: ChapterBean): List<PageInfo> {
        // Text is loaded once when missing. If it is still empty, the chapter becomes one
        // invisible placeholder page, which callers treat as a failed load.
        if (chapter.content.isEmpty()) loadChapterContent(chapter)
        if (chapter.content.isEmpty()) return arrayListOf(PageInfo().apply { visible = false })
        // Empty rows mean the chapter needs layout, so any old pages are dropped. Without an
        // attached readerView nothing is typeset, and the next check returns the placeholder.
        if (chapter.rows.isEmpty()) {
            pagesInfoCache.remove(chapter)
            readerView?.let { typesetter.typeset(chapter, it, config) }
        }
        if (chapter.rows.isEmpty()) {
            return arrayListOf(PageInfo().apply { visible = false })
        }
        // A chapter that keeps its rows reuses its stored pages instead of being cut again.
        if (pagesInfoCache.containsKey(chapter)) {
            return pagesInfoCache[chapter]!!
        }
        // Requires an attached readerView with a non-null extraViewFactory, and cuts to its page
        // content width and height.
        val pages = pageCutter.cut(
            chapter, readerView!!.pageContentWidth,
            readerView!!.pageContentHeight, this, readerView!!.extraViewFactory!!, config
        )
        if (pages.isEmpty()) return arrayListOf(PageInfo().apply { visible = false })
        return pages
    }

    /**
     * Installed on each root job. By the time it runs, the failed root job is no longer active, so
     * initCoroutineScope launches a replacement after the error is recorded.
     */
    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            error = exception
            //重启协程作用域
            initCoroutineScope()
        }
    }
}
