/*
 * Holds the state of the reading screen as observable fields and moves it between the reader view
 * and ReadingRepository. updateBookInfo, updateChapterList, updateChapterInfo and updatePageInfo
 * are called as the reader moves through a book. Each call refreshes flags such as hasPrevChapter,
 * hasNextChapter and canScroll. updateBookInfo and updateChapterInfo also arm one-shot work
 * (needsReport, needsChapterUpdate), which the next updatePageInfo runs unless that page is the
 * book's first page. initData starts a one-second ticker that counts reading time while scrolling
 * is true. Bookmarks, loading overlays and animation windows are kept in memory and mirrored to
 * the repository on background dispatchers.
 */
package com.selnerex.reading.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import novel.reader.extra.type.ExtraViewType as PageType
import app.reader.settings.LoadState
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookMarkBean
import com.tellefen.model.read.ChapterBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchUI
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.SingleLiveEvent
import com.selnerex.config.tool.UMReportUtils
import com.selnerex.config.tool.get
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll
import com.selnerex.reading.R
import com.selnerex.reading.model.ReadingRepository
import com.selnerex.reading.reader.PageInfo
import com.selnerex.reading.reader.PageStyle
import com.selnerex.reading.sundry.ReaderConfigBean
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every coroutine here runs through launchUI, launchOnlyResult or viewModelScope, so pending work
 * is tied to this ViewModel's scopes.
 */
class ReadingViewModel constructor(private val repository: ReadingRepository) : BaseViewModel() {

    fun repository(): ReadingRepository = repository

    /**  逻辑控制  **/
    val showFirstPageTip = init(MutableLiveData(), false)
    val showSetting = init(MutableLiveData(), false)
    val showDialog = init(MutableLiveData(), false)
    val showCheckIn = init(MutableLiveData(), false)
    val loadingDialog = init(MutableLiveData(), true)
    val showBottomBar = init(MutableLiveData(), false)
    val showAddShelf = init(MutableLiveData(), false)
    val showAnimation = init(MutableLiveData(), false)
    val showNightMode = init(MutableLiveData(), false)
    val showAutoPlay = init(MutableLiveData(), false)
    /**
     * Posted by the initData ticker each time currentSecond reaches 60.
     */
    val openChapterEvent = SingleLiveEvent<Boolean>()
    val playEvent = SingleLiveEvent<Boolean>()
    /**
     * Set to false by updatePageInfo while the current page is an independent, inserted or
     * chapter-end ad page.
     */
    val canScroll = init(MutableLiveData(), true) //是否允许滑动自动阅读
    val showPayDialog = init(MutableLiveData(), false) //是否显示订阅对话框

    /**  数据对象  **/
    val hasPrevChapter = init(MutableLiveData(), false) //是否还有上一章节
    val hasNextChapter = init(MutableLiveData(), false) //是否还有下一章节
    val showLoadingAnim = init(MutableLiveData(), false) //是否正显示加载
    val brightnessValue = init(MutableLiveData(), 0) //亮度值
    val pageTurnMode = init(MutableLiveData(), 0) //翻页模式
    val textSizeValue = init(MutableLiveData(), 0) //字体大小
    val volumeKeyMode = init(MutableLiveData(), 0) //音量键翻页模式
    /**
     * Set to true by every updateChapterList call.
     */
    val chapterListChanged = init(MutableLiveData(), true) //章节列表是否改变
    val isAddedToShelf = init(MutableLiveData(), false)  //加入书架状态/网络书籍
    val isNetBook = init(MutableLiveData(), false)
    val bookInfo = init(MutableLiveData<BookBean?>(), null) //当前的书籍
    val chapterInfo = init(MutableLiveData<ChapterBean?>(), null) //当前的章节
    val pageInfo = init(MutableLiveData<PageInfo?>(), null) //当前页面信息
    /**
     * Position of chapterInfo within chapters, or -1 when that chapter is not in the list (see
     * updateChapterInfo).
     */
    val chapterIndex = init(MutableLiveData(), 0)
    val loadState = init(MutableLiveData(), LoadState.LOADING)
    val loadingText = init(MutableLiveData(), "")
    val readProgress = init(MutableLiveData(), 0.0) //阅读进度
    /**
     * Filled once at construction, from the same source that initData walks to apply style
     * resources.
     */
    val pageStyles = ObservableArrayList<PageStyle>().apply { addAll(ReaderConfigBean.getPageStyles()) } //阅读主题列表
    val chapters = ObservableArrayList<ChapterBean>() //小说章节列表
    /**
     * Kept equal to chapters by updateChapterList, which replaces both lists together.
     */
    val bookChapters = ObservableArrayList<ChapterBean>()
    val bookmarks = ObservableArrayList<BookMarkBean>() //书签列表数据

    // The reading screen's binding reads these as well; nothing in this version sets them, so
    // they keep their starting values.
    val showProgressTip = init(MutableLiveData(), false)
    val showOverlay = init(MutableLiveData(), false)
    val entryEnabled = init(MutableLiveData(), false)
    val entryHidden = init(MutableLiveData(), true)
    val alternateItem = init(MutableLiveData(), false)
    val catalogueShown = init(MutableLiveData(), false)
    val progressShown = init(MutableLiveData(), false)
    val pageBook = init(MutableLiveData(), false)
    val panelHeight = init(MutableLiveData(), 0)
    val statusInt = init(MutableLiveData(), 0)
    val count = init(MutableLiveData(), 0)
    val pageCount = init(MutableLiveData(), 0)
    val title = init(MutableLiveData(), "")

    /**
     * The pending delayed show started by showLoading; hideLoading cancels it so the dialog cannot
     * reappear after being hidden.
     */
    var loadingJob: Job? = null
    var pendingOffset = 0
    var pendingLength = 0
    /**
     * The initData ticker counts only while this is true.
     */
    var scrolling = false
    /**
     * Armed by updateBookInfo and consumed by the next updatePageInfo that is not on the book's
     * first page.
     */
    var needsReport = false
    /**
     * Armed by updateChapterInfo; the next updatePageInfo off the first page saves the chapter
     * index and then clears it.
     */
    var needsChapterUpdate = false
    /**
     * True only while the page shown is the BOOK_FIRST page found on a first render; it pauses
     * read counting and the deferred saves and reports.
     */
    var atBookStart = false
    var chapterReadCount = 0
    /**
     * Ticks once per second while scrolling; reaching 60 fires openChapterEvent and resets it to
     * 0.
     */
    var currentSecond = 0
    var pageCounter = 0
    var chapterClickCount = 0

    var loadedPages = 0

    /**
     * Hands the book and the callback to ChapterListLoader, which runs on the UI coroutine with
     * access to this ViewModel.
     */
    fun loadChapters(book: BookBean, onResult: (List<ChapterBean>) -> Unit) {
        launchUI(ChapterListLoader(this, book, onResult))
    }

    /**
     * Meant to run once per screen, because each call starts another endless ticker loop that
     * stops only when its coroutine is cancelled.
     */
    fun initData() {
        //可供选择的背景主题
        ReaderConfigBean.getPageStyles().forEach {
            // Only styles with a non-blank path get an ApplyPageStyleCoroutine.
            if (it.path.isNotBlank()) launchUI(ApplyPageStyleCoroutine(it))
        }
        //开启章节阅读进度记录协程
        launchUI {
            // The counters are bumped on Dispatchers.Default, while the event and pageCounter are
            // touched on Main.
            withContext(Dispatchers.Default) {
                while (true) {
                    delay(1000)
                    if (scrolling) {
                        // Read counts move only when a page is set and it is not the book's first
                        // page. For example, 60 such ticks post openChapterEvent once and put
                        // currentSecond back to 0.
                        pageInfo.value?.let {
                            if (!atBookStart) {
                                chapterReadCount++
                                chapterClickCount++
                            }
                            currentSecond++
                            withContext(Dispatchers.Main) {
                                if (currentSecond >= 60) {
                                    openChapterEvent.postValue(true)
                                    currentSecond = 0
                                }
                            }
                        }
                        // Unlike the counters above, pageCounter advances on every scrolling tick,
                        // even with no page set.
                        withContext(Dispatchers.Main) { pageCounter++ }
                    }
                }
            }
        }
    }

    //刷新加载章节内容
    suspend fun loadChapterDetail(chapter: ChapterBean): Boolean {
        // The repository fills chapter.content in place; success is judged only by the content
        // being non-empty afterwards.
        repository.loadChapterDetail(chapter)
        return chapter.content.isNotEmpty()
    }

    //页面状态重置
    fun resetPageState() {
        // Setting isFirstRender again makes the next updatePageInfo re-check for the BOOK_FIRST
        // page.
        isFirstRender = true
        atBookStart = false
        chapterClickCount = 0
        chapterReadCount = 0
    }

    //添加书签
    fun addBookMark(): Boolean {
        //书签可用类型
        val availablePageTypes = arrayOf(PageType.NONE
            , PageType.INSERTED_AD, PageType.CHAPTER_END_AD, PageType.CHAPTER_END_COMMENT, PageType.SUBSCRIBE_NEED)
        // Only plain, ad, chapter-end comment and subscription pages can be bookmarked; on other
        // pages, or with no chapter or page set, it returns false without a toast.
        if (chapterInfo.value != null && pageInfo.value != null && pageInfo.value!!.type in availablePageTypes) {
            val chapterIndex = chapterIndex.get(0)
            val start = pageInfo.value!!.start
            //当前章节该页面是否已经存在书签
            var exitsIndex = -1
            // A bookmark already exists when both its chapter index and its start offset match the
            // current page.
            for (index in bookmarks.indices) {
                val bookmark = bookmarks[index]
                if (bookmark.chapterIndex == chapterIndex && bookmark.markIndexInChapter == start.toLong()) {
                    exitsIndex = index
                    break
                }
            }
            if (exitsIndex < 0) {
                //新建书签记录对象
                val bookmark = BookMarkBean()
                bookmark.bookId = bookInfo.value?.id?.toString() ?: ""
                bookmark.chapterName = chapterInfo.value!!.title
                bookmark.chapterIndex = chapterIndex
                bookmark.chapterBeforeSize = chapterInfo.value!!.beforeSize
                bookmark.markIndexInChapter = start.toLong()
                // The label is the chapter title, two spaces, then the content of the first
                // non-title row with text.
                bookmark.markName = bookmark.chapterName + "  " + pageInfo.value!!.rows.firstOrNull { !it.isTitle && it.content.toString().isNotEmpty() }?.content
                bookmark.generateTime = System.currentTimeMillis()
                // The bookmark is added to the in-memory list at once, and the write to storage
                // follows on Dispatchers.Default.
                bookmarks.add(bookmark)
                launchUI {
                    withContext(Dispatchers.Default) {
                        repository.addBookMark(bookmark)
                    }
                }
                getDefUI().toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.main_addBookMark_success_text))
                return true
            } else getDefUI().toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.main_addBookMark_exits_text))
        }
        return false
    }

    /**
     * The one effect outside the empty branch is to reset chapterClickCount to 0, and only when
     * both a book and a chapter are set.
     */
    fun reportReadingProgress() {
        if (chapterInfo.value != null && bookInfo.value != null) {
            val integers = arrayOf(3, 2)
            val bookBean = bookInfo.value!!
            val chapterBean = chapterInfo.value!!
            if (bookBean.type in integers && chapterClickCount > 0) {
                if (bookBean.netId == chapterBean.bookNetId) {
                }
            }
            chapterClickCount = 0
        }
    }

    //添加书籍至书架
    fun addBookToBookSelf() {
        // After the repository call returns, isAddedToShelf is set to true; failures go to
        // AddBookToBookSelfErrorHandler.
        if (bookInfo.value != null) launchOnlyResult({
            repository.getBookShelfStatus(bookInfo.value!!.netId)
        }, {
            isAddedToShelf.value = true
        }, AddBookToBookSelfErrorHandler)
    }

    //计算阅读进度
    fun calcReadProgress(chapterIndex: Int, beforeSize: Int): Double {
        // Progress is the chapter's beforeSize plus the offset, divided by the book size. For
        // example, (1000 + 200) / 4000 = 0.3. An exception, such as a bad index or no book, leaves
        // 0.0.
        var progress = 0.0
        try {
            progress = ((chapters[chapterIndex].beforeSize + beforeSize) * 1.0) / bookInfo.value!!.size
        } catch (e: Exception) {
        }
        return progress
    }

    //根据阅读进度定位读取位置
    fun seekToProgress(progress: Double, onResult: (chapterIndex: Int, beforeSize: Int) -> Unit) {
        if (bookInfo.value != null && chapters.isNotEmpty()) {
            // For example, a size of 4000 and progress 0.3 give a target of 1200. A chapter with
            // beforeSize 1000 and size 500 contains it, so the callback gets that index and offset
            // 200.
            val target = ((bookInfo.value?.size ?: 0L) * progress).toLong()
            var curChapterIndex = -1
            var beforeSizeInChapter = -1
            for (index in chapters.indices) {
                val chapter = chapters[index]
                if (chapter.beforeSize <= target && (chapter.beforeSize + chapter.size) > target) {
                    curChapterIndex = index
                    beforeSizeInChapter = (target - chapter.beforeSize).toInt()
                    break
                }
            }
            // When no chapter range holds the target, for example at progress 1.0, it falls back
            // to the last character of the last chapter.
            if (curChapterIndex < 0) {
                curChapterIndex = chapters.lastIndex
                beforeSizeInChapter = (chapters.last().size - 1).toInt()
            }
            // The callback is skipped completely when no book is set or the chapter list is empty.
            onResult(curChapterIndex, beforeSizeInChapter)
        }
    }

    //移除书架的书籍
    fun removeBookFromBookSelf() {
        // After the repository call returns, isAddedToShelf is set to false; failures go to
        // RemoveBookFromBookSelfErrorHandler.
        if (bookInfo.value != null) launchOnlyResult({
            repository.getBookStatus(bookInfo.value!!.netId)
        }, {
            isAddedToShelf.value = false
        }, RemoveBookFromBookSelfErrorHandler)
    }

    //隐藏加载动画
    fun hideLoading() {
        loadingJob?.cancel()
        loadingDialog.value = false
    }

    /**
     * True from the start of a window set by startPlayAnim until its delay runs out.
     */
    var animPlaying = false

    var animJob: Job? = null

    fun updateCurrentSecond() {
        // Sets the counter to the wall-clock second (0 to 59), so the next openChapterEvent comes
        // after the rest of the minute, not after a full 60 ticks.
        currentSecond = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.SECOND)
    }

    fun deleteBookMark(bookmark: BookMarkBean) {
        // Removal is by equality from the in-memory list, then from storage on
        // Dispatchers.Default.
        bookmarks.remove(bookmark)
        launchUI {
            withContext(Dispatchers.Default) {
                repository.removeBookMark(bookmark)
            }
        }
    }

    fun showLoading(delayMillis: Long = 0) {
        // Zero or a negative delay shows the dialog at once; this path does not cancel an earlier
        // pending delayed show.
        if (delayMillis <= 0) {
            loadingDialog.value = true
        } else {
            loadingJob = viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    delay(delayMillis)
                    withContext(Dispatchers.Main) {
                        loadingDialog.value = true
                    }
                }
            }
        }
    }

    /**
     * Wall-clock time when the current animation window ends.
     */
    var nextAnimTime = System.currentTimeMillis()

    fun startPlayAnim(delayMillis: Long) {
        if (delayMillis <= 0) return
        // A running window is only ever extended. For example, with 500 ms left, a call with 200
        // ms is ignored, while a call with 800 ms restarts the timer to end 800 ms from now.
        if (animPlaying) {
            if (System.currentTimeMillis() + delayMillis > nextAnimTime) {
                nextAnimTime = System.currentTimeMillis() + delayMillis
                animPlaying = true
                animJob?.cancel()
                animJob = viewModelScope.launch {
                    withContext(Dispatchers.Default) {
                        delay(delayMillis)
                        withContext(Dispatchers.Main) {
                            animPlaying = false
                        }
                    }
                }
            }
        } else {
            nextAnimTime = System.currentTimeMillis() + delayMillis
            animPlaying = true
            animJob?.cancel()
            animJob = viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    delay(delayMillis)
                    withContext(Dispatchers.Main) {
                        animPlaying = false
                    }
                }
            }
        }
    }

    /**
     * Cleared by the first non-null page after a reset, so the BOOK_FIRST check runs once per book
     * or reset.
     */
    var isFirstRender = true

    //更新书籍信息
    fun updateBookInfo(bean: BookBean?) {
        // A non-null book re-arms the first-render check and the report; the bookmark reload below
        // runs even for null.
        bookInfo.value = bean
        if (bean != null) {
            isFirstRender = true
            needsReport = true
            //默认书籍是否为本地书籍
            isNetBook.value = bean.netId.isBlank()
        }
        launchUI {
            val bookmarkList: List<BookMarkBean> = withContext(Dispatchers.Default) {
                // The book is read again inside the coroutine, so the bookmarks belong to whatever
                // book is set when it runs; with none set, the list becomes empty.
                if (bookInfo.value == null) arrayListOf()
                else repository.getBookMarksByBook(bookInfo.value!!)
            }
            bookmarks.replaceAll(bookmarkList)
        }
    }

    fun getBookDetailById(bookId: String, onResult: (bookBean: BookBean?) -> Unit) {
        // The local lookup runs on Dispatchers.IO, and the callback runs back on the launching
        // coroutine's context.
        launchUI {
            val bookDetail = withContext(Dispatchers.IO) {
                repository.getLocalBook(bookId)
            }
            onResult.invoke(bookDetail)
        }
    }

    //更新章节信息
    fun updateChapterInfo(bean: ChapterBean?) {
        if (chapterInfo.value != null && bookInfo.value != null) {
            val integers = arrayOf(3, 2)
            val bookBean = bookInfo.value!!
            val chapterBean = chapterInfo.value!!
            if (bookBean.type in integers && chapterClickCount > 0) {
                if (bookBean.netId == chapterBean.bookNetId) {
                }
            }
        }
        // Checked against the chapter index from before this update. Any position inside chapters
        // arms the index save for the next page change.
        if (bean != null && bookInfo.value != null) {
            val totalChapters = chapters.lastIndex
            val currentChapterIndex = chapterIndex.get(0)
            if (currentChapterIndex in 0..totalChapters) {
                needsChapterUpdate = true
            }
            chapterInfo.value
        }
        chapterClickCount = 0
        chapterInfo.value = bean
        // indexOf gives -1 when the new chapter is not in chapters, or when it is null.
        chapterIndex.value = chapters.indexOf(chapterInfo.value)
        // With 5 chapters, index 0 has no previous and has next, index 4 has previous and no next,
        // and -1 has neither.
        hasPrevChapter.value = chapters.lastIndex >= chapterIndex.get(-1) && 1 <= chapterIndex.get(-1)
        hasNextChapter.value = chapters.lastIndex > chapterIndex.get(-1) && 0 <= chapterIndex.get(-1)
    }


    fun getBookDetailByNetId(bookNetId: String, onResult: (bookBean: BookBean?) -> Unit) {
        // The net lookup runs on Dispatchers.IO with the flag true; the callback may get null.
        launchUI {
            val bookDetail = withContext(Dispatchers.IO) {
                repository.getBookDetailByNetId(bookNetId, true)
            }
            onResult.invoke(bookDetail)
        }
    }

    //更新章节列表
    fun updateChapterList(newChapterList: List<ChapterBean>) {
        // Both lists get the same contents, so chapter indices mean the same position in either.
        chapters.replaceAll(newChapterList)
        bookChapters.replaceAll(newChapterList)
        chapterListChanged.value = true
    }

    //更新页面信息
    fun updatePageInfo(info: PageInfo?) {
        pageInfo.value = info
        // atBookStart is cleared on every call and set again only on a first render of BOOK_FIRST,
        // so it lasts for exactly one page.
        if (atBookStart) atBookStart = false
        if (pageInfo.value != null && isFirstRender) {
            isFirstRender = false
            if (pageInfo.value!!.type == PageType.BOOK_FIRST) {
                showFirstPageTip.value = true
                atBookStart = true
            }
        }
        if (needsChapterUpdate && !atBookStart) {
            //更新章节索引
            launchUI {
                withContext(Dispatchers.Default) {
                    // Relies on chapterInfo and bookInfo being non-null; updateChapterInfo arms
                    // this flag only when both were set.
                    repository.updateBookChapterIndexRecord(chapterIndex.get(0), chapterInfo.value!!, bookInfo.value!!)
                }
            }
            needsChapterUpdate = false
        }
        if (needsReport && !atBookStart) {
            bookInfo.value?.let {
                if (!it.netId.isBlank()) {
                    // A result of 1 means the book is on the shelf; failures go to
                    // UpdatePageInfoErrorHandler.
                    launchOnlyResult({ fetchBookCount(this@ReadingViewModel, it) }, {
                        isAddedToShelf.value = it == 1
                    }, UpdatePageInfoErrorHandler)
                    // Site type 11 is reported as 1 and any other as 2; books with a blank netId
                    // are not reported.
                    UMReportUtils.umReadingReport(it.title, //书名
                        it.netId, //书籍ID
                        it.authorName, //作者
                        if (it.siteType == 11) 1 else 2,
                        it.category1Name, //小说分类名称
                        "" //小说子分类名称 (the book model holds no second category)
                    )
                }
            }
            // Cleared even when nothing was reported, so the report runs at most once per
            // updateBookInfo.
            needsReport = false
        }
        // Runs on every page change with the page's start offset, once both a page and a book are
        // set when the coroutine runs.
        launchUI {
            withContext(Dispatchers.Default) {
                if (pageInfo.value != null && bookInfo.value != null) {
                    repository.removeBookRecord(pageInfo.value!!.start, bookInfo.value!!)
                }
            }
        }
        chapterReadCount = 0
        val independentAds = arrayOf(PageType.INDEPENDENT_AD, PageType.INSERTED_AD, PageType.CHAPTER_END_AD)
        // A null page leaves scrolling allowed, because null is not in the ad type list.
        canScroll.value = pageInfo.value?.type !in independentAds
        if (pageInfo.value != null && pageInfo.value!!.type == PageType.BOOK_FIRST && bookInfo.value != null) {
            bookInfo.value!!.type in arrayOf(3, 2)
        }
    }

    fun onStart() {
    }

    fun onStop() {
    }

    var delayMillis: Long = -1
    val shareInfo = init(MutableLiveData<ShareBean?>(), null)

}
