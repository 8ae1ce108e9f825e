/*
 * Keeps the reader screen's state for one book in LiveData fields and plain counters, and sends
 * shelf, purchase, account and read-time calls through ReadRepository. The reader feeds it through
 * setCurrentBook, replaceChapterList, updateCurrentChapter and updateCurrentPage. These set
 * one-shot flags (needFirstPageCheck, needBookReport, needRecordReport) that the next page update
 * uses up to write DeployBean and send reports. A loop started by loadInitialData ticks once a
 * second while readTimerRunning is true, adding to per-page, per-chapter and accumulated read
 * seconds, and it posts rewardEvent when secondCounter reaches 60. Analytics go out through
 * SLSReportUtils.reportReading, and each call also consumes the chapter-switch flag.
 */
package com.selnerex.read.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tellefen.common.utils.report.SLSReportUtils
import com.tellefen.model.book.ReadTimeRewardResponseBean
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.ChapterBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchUI
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.SingleLiveEvent
import com.selnerex.config.tool.get
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll
import com.selnerex.config.tool.showToast
import com.selnerex.read.R
import com.selnerex.read.model.ReadRepository
import com.selnerex.read.reader.PageInfo
import com.selnerex.read.reader.PageStyle
import com.selnerex.read.sundry.ReaderConfigBean

import app.reader.chapter.ExtraPageType
import app.reader.settings.LoadState

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository is the only dependency, and every network and database call in this class goes
 * through it.
 */
class ReadCoreViewModel(private val repository: ReadRepository) : BaseViewModel() {

    val readingGuideShown = MutableLiveData<Boolean>().init(false)
    val menuOpen = MutableLiveData<Boolean>().init(false)
    val settingsOpen = MutableLiveData<Boolean>().init(false)
    val catalogueOpen = MutableLiveData<Boolean>().init(false)

    val toolbarVisible = MutableLiveData<Boolean>().init(false)
    val animModeChanged = MutableLiveData<Boolean>().init(false)
    /**
     * Starts true, so the loading indicator shows until cancelLoading hides it.
     */
    var loadingVisible = MutableLiveData<Boolean>().init(true)
        private set
    val menusVisible = MutableLiveData<Boolean>().init(false)

    val settingsVisible = MutableLiveData<Boolean>().init(false)
    val catalogueVisible = MutableLiveData<Boolean>().init(false)
    private val autoPayEnabled = MutableLiveData<Boolean>().init(false)
    val rewardEvent = SingleLiveEvent<Boolean>()
    val chapterLockVisible = MutableLiveData<Boolean>().init(false)

    val hasPrevChapter = MutableLiveData<Boolean>().init(false)
    val hasNextChapter = MutableLiveData<Boolean>().init(false)
    val nightMode = MutableLiveData<Boolean>().init(false)

    val fontSize = MutableLiveData<Int>().init(0)
    val lineSpacing = MutableLiveData<Int>().init(0)
    private val paddingValue = MutableLiveData<Int>().init(0)

    /**
     * Starts true and is set true again each time replaceChapterList runs.
     */
    val chapterListLoaded = MutableLiveData<Boolean>().init(true)
    val bookInShelf = MutableLiveData<Boolean>().init(false)
    private val hasNetBook = MutableLiveData<Boolean>().init(false)

    /**
     * Starts true. consumeSwitchFlag reads and clears it, so the first reportReadingEvent call
     * passes true. While it is still set, updateCurrentChapter holds back the pending chapter
     * report.
     */
    private var chapterSwitchFlag = MutableLiveData<Boolean>().init(true)
    var currentBook = MutableLiveData<BookBean?>().init(null)
        private set
    var currentChapter = MutableLiveData<ChapterBean?>().init(null)
        private set
    var currentPage = MutableLiveData<PageInfo?>().init(null)
        private set
    var currentChapterIndex = MutableLiveData<Int>().init(0)
        private set
    var loadState = MutableLiveData<LoadState>().init(LoadState.LOADING)
        private set
    var bookTitle = MutableLiveData<String>().init("")
        private set
    var progress = MutableLiveData<Double>().init(0.0)
        private set

    private val pageStyles = ObservableArrayList<PageStyle>().apply {
        addAll(ReaderConfigBean.instance.pageStyles)
    }
    /**
     * Both lists get the same contents in replaceChapterList. Index lookups, progress maths and
     * prev/next flags use only chapterList.
     */
    val chapterList = ObservableArrayList<ChapterBean>()
    val fullChapterList = ObservableArrayList<ChapterBean>()

    // --- Internal book-tracking state ---
    private var menuAnimJob: Job? = null
    private var loadingJob: Job? = null
    /**
     * Epoch milliseconds at which the current menu-animation window ends; startPlayAnim compares
     * new requests against it.
     */
    private var menuAnimEnd = System.currentTimeMillis()
    var menuAnimActive = false
    var chapterIndex = 0
    var pageIndex = 0
    var readTimerRunning = false
        private set
    private var needFirstPageCheck = true
    private var needBookReport = false
    private var needRecordReport = false
    var isBookFirstPage = false
        private set
    private var skipNextReport = false
    private var secondsOnPage = 0   // seconds spent on the current page
    private var chapterReadCount = 0   // seconds read on the current chapter
    /**
     * reportReadRecord sends this in whole minutes and keeps the remainder here, so partial
     * minutes carry over to the next report.
     */
    private var readSeconds = 0   // accumulated read time in seconds
    /**
     * syncSecondCounter seeds this with the wall-clock second, so the reward fires when the minute
     * turns: seeded at 45, it fires after 15 ticks.
     */
    private var secondCounter = 0   // one-minute tick counter
    var chapterChangeCount = 0
        private set

    /**
     * Follows the book on the server and sets bookInShelf only on success. Unlike
     * addBookToBookshelfNet, it does not mark the local record.
     */
    fun addBookToBookSelf() {
        if (currentBook.value == null) return
        launchOnlyResult({
            repository.followBook(currentBook.value!!.netId)
        }, { bookInShelf.value = true })
    }

    fun reportReadRecord(bookNetId: String, chapterNetId: String) {
        // Example: 135 accumulated seconds send 2 minutes and leave 15. If the call fails, 120 is
        // added back, which restores 135 plus any seconds counted in the meantime.
        val recordSeconds = readSeconds / 60
        readSeconds %= 60
        launchOnlyResult(
            { repository.reportReadTime(bookNetId, chapterNetId, recordSeconds) },
            { /* no-op on success */ },
            { readSeconds += recordSeconds * 60 }
        )
    }


    /** Add book to shelf — local or network depending on book type */
    fun addBookToShelfByType() {
        // Both network types go through the server first. Local books are handled locally. Any
        // other type, or no book, does nothing.
        if (currentBook.value?.type in arrayOf(BookBean.TYPE_NET_AD, BookBean.TYPE_NET_FEE)) {
            addBookToBookshelfNet()
        } else if (currentBook.value?.type == BookBean.TYPE_LOCAL) {
            addBookToBookshelfLocal()
        }
    }

    /** Add book to local shelf */
    fun addBookToBookshelfLocal() {
        // The flag is set on the held BookBean object before the id is persisted. The shelf state
        // and toast update right away, without waiting for the launched call.
        currentBook.value?.inBookShelf = true
        // With no current book, id 0 is passed.
        launchUI { repository.setBookRead(currentBook.value?.id ?: 0L) }
        bookInShelf.value = true
        defUI.toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.main_join_book_shelf_success))
    }

    /** Add book to shelf on network, then add to local shelf */
    fun addBookToBookshelfNet() {
        // Expects a current book, since netId is read with !!. The local shelf update runs only
        // after the server follow succeeds.
        launchOnlyResult(
            { repository.followBook(currentBook.value!!.netId) },
            { addBookToBookshelfLocal() },
            { defUI.toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.main_join_book_shelf_fail)) }
        )
    }

    /** Add a specific book to shelf by network ID */
    fun addOtherBookToBookSelf(bookId: String, onResult: ((Boolean) -> Unit)) {
        // The caller's callback runs before the toast on both success and failure.
        launchOnlyResult(
            { repository.followBook(bookId) },
            {
                onResult.invoke(true)
                defUI.toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.main_join_book_shelf_success))
            },
            {
                onResult.invoke(false)
                defUI.toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.main_join_book_shelf_fail))
            }
        )    }

    /** Show the loading indicator (with optional delay) */
    fun showLoading(delayMs: Long = 0L) {
        // A zero or negative delay shows the indicator at once. Otherwise a job waits first, and
        // cancelLoading can cancel it before it fires.
        if (delayMs <= 0L) {
            loadingVisible.value = true
        } else {
            loadingJob = viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    delay(delayMs)
                    // The wait runs off the main thread, and the switch back is needed because
                    // LiveData.value may only be set on the main thread.
                    withContext(Dispatchers.Main) {
                        loadingVisible.value = true
                    }
                }
            }
        }
    }

    /** Find the chapter containing the given progress ratio and the offset inside it */
    fun locateChapterByProgress(progressRatio: Double, onResult: (Int, Int) -> Unit) {
        if (currentBook.value == null || chapterList.isEmpty()) return

        // Turns the ratio into an absolute character position. Example: size 10000 and ratio 0.35
        // give 3500.
        val totalSize = ((currentBook.value?.size ?: 0L) * progressRatio).toLong()
        var matchIndex = -1
        var innerOffset = -1

        for (i in chapterList.indices) {
            val ch = chapterList[i]
            val chStart = ch.beforeSize
            val chEnd = ch.beforeSize + ch.size
            // Chapters cover the half-open range [beforeSize, beforeSize + size). A chapter with
            // beforeSize 3000 and size 800 matches 3500, giving offset 500.
            if (chStart <= totalSize && chEnd > totalSize) {
                matchIndex = i
                innerOffset = (totalSize - ch.beforeSize).toInt()
                break
            }
        }

        // No chapter matched, for example when the ratio is 1.0 and the position equals the book
        // size. The result falls back to the last character of the last chapter.
        if (matchIndex < 0) {
            matchIndex = chapterList.lastIndex
            innerOffset = (chapterList.last().size - 1).toInt()
        }

        onResult.invoke(matchIndex, innerOffset)
    }

    /** Hide loading indicator and stop any pending delay job */
    fun cancelLoading() {
        loadingJob?.cancel()
        loadingVisible.value = false
    }

    /** Keep the animation flag set until the delay has elapsed */
    fun startPlayAnim(delayMs: Long) {
        // A non-positive delay is ignored and leaves the flag unchanged.
        if (delayMs <= 0L) return
        // A request that would end no later than the active window is ignored, so a shorter delay
        // never cuts a longer window short. Example: with the end at now+500, a 300 ms request
        // does nothing.
        if (menuAnimActive && System.currentTimeMillis() + delayMs <= menuAnimEnd) return

        menuAnimEnd = System.currentTimeMillis() + delayMs
        menuAnimActive = true
        // The earlier job is cancelled so its delay cannot clear menuAnimActive before the new end
        // time.
        menuAnimJob?.cancel()
        menuAnimJob = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                delay(delayMs)
                withContext(Dispatchers.Main) {
                    menuAnimActive = false
                }
            }
        }
    }

    /** Toggle reading guide visibility */
    fun toggleReadingGuide() {
        // If the guide is showing, bit 0 of readingGuideState is set and the guide is hidden
        // below.
        val shownGuide = if (readingGuideShown.get(true)) {
            AccountBean.readingGuideState = AccountBean.readingGuideState or 1
            readingGuideShown
        } else {
            null
        }
        // An even state means bit 0 is clear, so the guide has not been dismissed and is shown
        // when it is hidden. Once dismissed, the odd state keeps it hidden on later toggles.
        if (AccountBean.readingGuideState % 2 == 0) {
            readingGuideShown.value = true
            shownGuide?.value = false
        } else {
            shownGuide?.value = false
        }
    }

    /** Unlock a paid chapter */
    fun requestUnlockChapter(bookId: String, chapter: ChapterBean, onResult: ((Boolean) -> Unit)) {
        // Buys one chapter by its netId. The trailing true is passed through to launchOnlyResult
        // unchanged.
        launchOnlyResult(
            { repository.buyChapter(bookId, chapter.netId, 1) },
            { onResult.invoke(true) },
            { onResult.invoke(false) },
            { /* no-op on complete */ },
            true
        )
    }

    /** Sync local second counter from system clock */
    fun syncSecondCounter() {
        // Example: at 12:00:45 the counter becomes 45.
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        secondCounter = cal.get(Calendar.SECOND)
    }

    /** Set current book and reset reporting flags */
    fun setCurrentBook(book: BookBean?) {
        // A null book clears currentBook but leaves the report flags and shelf state as they were.
        currentBook.value = book
        if (book != null) {
            needFirstPageCheck = true
            needBookReport = true
            hasNetBook.value = book.netId.isBlank()
            bookInShelf.value = book.inBookShelf
        }
    }

    /** Update current chapter and handle chapter-switch analytics */
    fun updateCurrentChapter(chapter: ChapterBean?) {
        // This block settles the previous chapter before currentChapter is replaced, so any report
        // here still describes the old chapter.
        if (currentChapter.value != null && currentBook.value != null) {
            if (chapter != null && chapter.status == 102) {
                // For a status-102 chapter, the count is dropped only when it is the same chapter
                // or a skip is pending. Any other new chapter counts as a chapter change.
                if (currentChapter.value!!.netId == chapter.netId || skipNextReport) chapterReadCount = 0
            } else {
                chapterChangeCount++
            }

            // Pending seconds are reported only if some were counted, the book still owns the
            // chapter, no skip was requested and the switch flag has been consumed.
            if (chapterReadCount > 0
                && currentBook.value!!.netId == currentChapter.value!!.bookNetId
                && !skipNextReport
                && !chapterSwitchFlag.get(false)
            ) {
                reportReadingEvent(chapterReadCount)
            }
            // The skip applies to one chapter change only.
            skipNextReport = false
        }

        // Checks the index still held from the previous chapter, before it is updated below.
        if (chapter != null && currentBook.value != null) {
            val lastIndex = chapterList.lastIndex
            val idx = currentChapterIndex.get(0)
            if (idx >= 0 && lastIndex >= idx) {
                needRecordReport = true
            }
        }

        currentChapter.value = chapter
        // Uses ChapterBean equality. A chapter not in the list leaves the index and the prev/next
        // flags unchanged.
        val idx = chapterList.indexOf(currentChapter.value)
        if (idx != -1) {
            currentChapterIndex.value = idx
            val lastIndex = chapterList.lastIndex
            // Example with 10 chapters: index 0 gives prev false and next true, and index 9 gives
            // prev true and next false.
            hasPrevChapter.value = currentChapterIndex.get(-1) in 1..lastIndex
            hasNextChapter.value = !(currentChapterIndex.get(-1) < 0 || chapterList.lastIndex <= currentChapterIndex.get(-1))
        }

        bookTitle.value = chapter?.title ?: ""

        // Passes the new chapter index and the book to the repository on the Default dispatcher.
        currentBook.value?.let { book ->
            launchUI {
                withContext(Dispatchers.Default) {
                    repository.markBookOnShelf(currentChapterIndex.get(0), book)
                }
            }
        }

        // Starts the new chapter's count from zero and sends a zero-count event for the chapter
        // just set.
        chapterReadCount = 0
        reportReadingEvent(0)
    }

    /** Replace chapter list with new data */
    fun replaceChapterList(newChapterList: List<ChapterBean>) {
        chapterList.replaceAll(newChapterList)
        fullChapterList.replaceAll(newChapterList)
        chapterListLoaded.value = true
    }

    /** Update current page and handle shelf management */
    fun updateCurrentPage(page: PageInfo?) {
        currentPage.value = page
        // isBookFirstPage stays true for at most one page: any later page update clears it.
        if (isBookFirstPage) isBookFirstPage = false

        // Only the first page after setCurrentBook or resetReadState is checked. If that page is
        // BOOK_FIRST, the reports below are held back until the reader leaves it.
        if (currentPage.value != null && needFirstPageCheck) {
            needFirstPageCheck = false
            if (currentPage.value!!.pageType == ExtraPageType.BOOK_FIRST) {
                isBookFirstPage = true
            }
        }

        if (needRecordReport && !isBookFirstPage && currentChapter.value != null) {
            // Only network books send a read record. For other types, needRecordReport stays set.
            if (currentBook.value?.type in arrayOf(BookBean.TYPE_NET_AD, BookBean.TYPE_NET_FEE)) {
                reportReadRecord(
                    currentChapter.value?.bookNetId ?: "",
                    currentChapter.value?.netId ?: ""
                )
                needRecordReport = false
            }
        }

        // Runs once per book, after the first real page. It records the latest book in DeployBean
        // and sends an event only when the book has a netId.
        if (needBookReport && !isBookFirstPage) {
            val book = currentBook.value
            if (book != null) {
                if (!book.netId.isBlank()) {
                    DeployBean.latestReadingBookId = book.id
                    DeployBean.latestReadingNetBookId = book.netId
                    reportReadingEvent(0)
                } else {
                    DeployBean.latestReadingBookId = book.id
                    DeployBean.latestReadingNetBookId = ""
                }
            }
            needBookReport = false
        }

        // For every page except the two recommendation types, the page start and the book go to
        // the repository on the Default dispatcher.
        currentPage.value?.let { page ->
            if (page.pageType != ExtraPageType.RECOMMEND_BOOK_ALONE
                && page.pageType != ExtraPageType.RECOMMEND_BOOK_COMPLEX
            ) {
                currentBook.value?.let {
                    launchUI {
                        withContext(Dispatchers.Default) { repository.removeBookFromShelf(page.start, it) }
                    }
                }
            }
        }

        // Restarts the per-page count, so the 3-second threshold in the timer loop applies afresh
        // to each page.
        secondsOnPage = 0
        if (currentPage.value?.pageType == ExtraPageType.BOOK_FIRST) {
            reportReadingEvent(0)
        }
    }

    /** Query backend for read-time reward */
    fun requestReadTime(onResult: (ReadTimeRewardResponseBean?) -> Unit) {
        launchOnlyResult(
            { repository.getReadTimeReward() },
            { onResult.invoke(it) },
            { onResult.invoke(null) }
        )
    }

    /** 章节状态改变后重新发布当前章节，观察者据此刷新 */
    fun refreshChapterStatus() {
        currentChapter.value = currentChapter.value
    }

    /** Refresh user account info and update AccountBean */
    fun refreshUserAccoutnInfo() {
        launchOnlyResult(
            { repository.getUserAccountInfo() },
            {
                // Missing isVip and dueTime fall back to 0 and an empty string.
                AccountBean.accountBalance = it?.coinBalance.toString()
                AccountBean.memberType = it?.isVip ?: 0
                AccountBean.membershipExpiration = it?.dueTime ?: ""
            },
            { showToast(it.errMsg) }
        )
    }

    // ---- Reading timer loop ----
    // Runs every second while the timer is on; counts reading seconds and triggers the reward every 60 s.

    /** Start the per-second reading timer */
    fun loadInitialData() {
        // The loop has no exit condition and runs until its coroutine is cancelled.
        launchUI {
            withContext(Dispatchers.Default) {
                delay(1000L)
                while (true) {
                    // Seconds are counted only while readTimerRunning is true. resumeReading sets it and
                    // finishChapterRead clears it.
                    if (readTimerRunning && currentPage.value != null) {
                        // Time on the book's first page adds nothing to the page or chapter
                        // counts, but secondCounter still advances toward the reward.
                        if (!isBookFirstPage) {
                            secondsOnPage++
                            chapterReadCount++
                        }
                        secondCounter++
                        withContext(Dispatchers.Main) {
                            // The reward check and the readSeconds update run on the main thread.
                            if (secondCounter >= 60) {
                                rewardEvent.postValue(true)
                                secondCounter = 0
                            }
                            // A page adds nothing until its 3rd second, then 3 at once, then 1 a
                            // second up to 60. So 10 s on a page adds 10, 90 s adds 60 and 2 s
                            // adds 0.
                            when (secondsOnPage) {
                                3 -> readSeconds += 3
                                in 4..60 -> readSeconds += 1
                            }
                        }
                    }
                    delay(1000L)
                }
            }
        }
    }

    /** Consume and clear the chapter-switch flag; returns whether it was set */
    fun consumeSwitchFlag(): Boolean {
        // Reads with false as the fallback, and clears only if set, so repeated calls return true
        // at most once.
        val wasSet = chapterSwitchFlag.get(false)
        if (wasSet) chapterSwitchFlag.value = false
        return wasSet
    }

    /** Reset all reading state and flush accumulated read time */
    fun resetReadState() {
        // Read time for network books is flushed while the chapter ids are still available, before
        // the state below is cleared.
        if (currentBook.value?.type in arrayOf(BookBean.TYPE_NET_AD, BookBean.TYPE_NET_FEE) && currentChapter.value != null) {
            reportReadRecord(
                currentChapter.value?.bookNetId ?: "",
                currentChapter.value?.netId ?: ""
            )
        }
        needFirstPageCheck = true
        isBookFirstPage = false
        chapterReadCount = 0
        secondsOnPage = 0
        // needBookReport and needRecordReport are left as they are; setCurrentBook sets
        // needBookReport again for the next book.
        currentBook.value = null
        currentChapter.value = null
        currentPage.value = null
        currentChapterIndex.value = 0
        bookTitle.value = ""
        progress.value = 0.0
    }


    /** Stop the reading timer and flush pending chapter read count */
    fun finishChapterRead() {
        // Stops the timer loop's counting until resumeReading runs.
        readTimerRunning = false
        if (currentChapter.value != null) {
            // Expects a current book whenever a chapter is set, since the book is read with !!.
            // Seconds are reported only when the book's netId matches the chapter's bookNetId.
            if (chapterReadCount > 0 && currentBook.value!!.netId == currentChapter.value!!.bookNetId) {
                reportReadingEvent(chapterReadCount)
            }
            chapterReadCount = 0
        }
    }


    /** Let the reading timer count again — resets chapter read count */
    fun resumeReading() {
        // Drops any seconds counted before the pause, so a resumed chapter counts from zero.
        chapterReadCount = 0
        readTimerRunning = true
    }

    /** Calculate reading progress as a ratio of the book size */
    fun calculateProgress(chapterIndex: Int, charOffset: Int): Double {
        // Example: beforeSize 3000, offset 500 and book size 10000 give 0.35. An out-of-range
        // index or a missing book throws, and the catch returns 0.0.
        return try {
            (chapterList[chapterIndex].beforeSize + charOffset) * 1.0 / currentBook.value!!.size
        } catch (e: Exception) {
            0.0
        }
    }


    /** Report reading analytics event */
    fun reportReadingEvent(readCount: Int) {
        if (currentBook.value == null) return
        // Only book types 3 and 2 are reported; every other type returns without an event.
        if (currentBook.value!!.type !in arrayOf(3, 2)) return

        // Status 102 always sends a zero read count. The last argument consumes the chapter-switch
        // flag, so only the first event after it is set reports true.
        SLSReportUtils.reportReading(
            currentBook.value!!.netId,
            currentPage.value?.pageType == ExtraPageType.BOOK_FIRST,
            currentBook.value!!.title,
            currentBook.value!!.authorName,
            currentBook.value!!.siteType,
            currentBook.value!!.categoryId1.toString(),
            "",
            0,
            currentChapter.value?.netId ?: "",
            currentChapter.value?.title ?: "",
            currentChapter.value?.sort ?: -1,
            currentChapter.value?.status == 101,
            currentChapter.value?.status == 103 || currentChapter.value?.status == 104,
            if (currentChapter.value?.status == 102) 0L else readCount.toLong(),
            consumeSwitchFlag()
        )
    }

    /** Skip the next reading report (one-shot) */
    fun skipNextReportOnce() {
        // Also drops the current chapter's count. updateCurrentChapter clears the skip after one
        // chapter change.
        skipNextReport = true
        chapterReadCount = 0
    }
}
