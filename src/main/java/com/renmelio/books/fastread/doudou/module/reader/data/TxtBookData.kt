/*
 * Opens a local plain-text book from a file path passed in an Intent, splits it into chapters and
 * serves chapter text through the BookData interface. parseIntent must run first to set the path
 * and reading options. initBookInfo then either reuses a chapter list cached on disk or re-reads
 * the file's metadata and rebuilds the chapters with cacheChapterList. Each chapter is stored as a
 * character range in the file, counted as summed line lengths without line terminators, and
 * requestChapter re-reads that range when a chapter's cached file is missing. The object acts as
 * its own coroutine scope, bound to the activity lifecycle, so ON_DESTROY cancels any work it
 * launched.
 */
package com.renmelio.books.fastread.doudou.module.reader.data

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tellefen.common.network.shelf.request.LocalBookReadRecordRequest
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.bookstore.TxtBookInfo
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.MD5Util
import com.selnerex.config.tool.showToast
import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.readercore.data.BookData
import com.selnerex.panda.ui.readercore.data.TxtChapterInfo
import com.selnerex.panda.ui.readercore.utils.CharsetDetector
import com.selnerex.panda.ui.readercore.utils.getCoroutineErrorHandler
import com.selnerex.panda.ui.readercore.utils.withIo
import com.renmelio.common.fastread.doudou.common.net.exception.InvalidDataException
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registers itself as a lifecycle observer in init, so the activity's ON_DESTROY reaches destroy
 * without the caller doing anything.
 */
class TxtBookData(bookReaderActivity: BaseActivity<Any>) : BookData, CoroutineScope, LifecycleObserver {
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and the handler catches
     * failures thrown by launch. Work starts on Main, so file access is wrapped in withIo.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main + getCoroutineErrorHandler())

    val activity: BaseActivity<Any> = bookReaderActivity

    /**
     * Delegating to scope makes launch inside this class run in scope, which is what destroy
     * cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override var bookType: String = "txt"

    override var bookTitle: String = ""

    override var continueRead: Boolean = true

    /**
     * -1 means no target chapter. It is set from the "order" extra in parseIntent and reassigned
     * from readSpend in initBookInfo.
     */
    override var targetChapterIndex: Int = -1

    /**
     * Sent as the request id in reportReadProgress; parseIntent stores 0 when the extra is absent.
     */
    var localBookId: Int? = 0
        private set

    private var bookPath: String? = null

    private var bookInfo: TxtBookInfo? = null

    override var chapterList: List<SimpleChapterBean> = emptyList()

    /**
     * A percentage from 0 to 100 of the book already read. initBookInfo converts it into
     * targetChapterIndex.
     */
    private var readSpend: Double? = 0.0

    /**
     * Starts at -1 so the first report is never skipped as a repeat.
     */
    private var lastReportedIndex = -1

    private var autoAddShelf: Boolean = false

    /**
     * Compiled once per instance from string resources. matchChapterTitle tries them in list order
     * and the first hit wins.
     */
    private val titlePatterns = listOf(
        ActivityMgr.context.getString(R.string.name_pattern_list_first_text),
        ActivityMgr.context.getString(R.string.name_pattern_list_second_text),
        ActivityMgr.context.getString(R.string.name_pattern_list_third_text),
        ActivityMgr.context.getString(R.string.name_pattern_list_fourth_text)
    ).map { Pattern.compile(it) }

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Every extra except book_local_id and book_read_spend is read as a string. A missing
     * continue_read becomes false, a non-numeric order keeps the previous index, and only the
     * exact string "1" turns on autoAddShelf.
     */
    override fun parseIntent(intent: Intent) {
        bookPath = intent.getStringExtra("book_path")
        bookTitle = intent.getStringExtra("book_title") ?: bookTitle
        continueRead = intent.getStringExtra("continue_read")?.toBoolean() ?: false
        targetChapterIndex =
            intent.getStringExtra("order")?.toIntOrNull()
                ?: targetChapterIndex
        localBookId = intent.getIntExtra("book_local_id", 0)
        readSpend = intent.getDoubleExtra("book_read_spend", 0.0)
        autoAddShelf = intent.getStringExtra("auto_add_shelf") == "1"
    }

    /**
     * Membership is kept in an in-memory set keyed by bookPath, so the value lasts only as long as
     * this instance. With a null path the setter leaves the set unchanged.
     */
    override var isInBookShelf: Boolean
        get() = bookPath in shelfBookIds
        set(value) {
            this.inBookShelf = value
            bookPath?.let { if (value) shelfBookIds.add(it) else shelfBookIds.remove(it) }
        }

    private val shelfBookIds = mutableSetOf<String>()

    override var initBookSuccess: Boolean = false


    private var inBookShelf: Boolean = false


    /**
     * Called from onDestroy. After scope.cancel, launch on this object starts no new work.
     */
    override fun destroy() {
        activity.lifecycle.removeObserver(this)
        scope.cancel()
    }

    /**
     * Before bookInfo is loaded this falls back to a resource string, so cache keys built from
     * bookId depend on bookInfo being assigned first, as initBookInfo does.
     */
    override val bookId: String
        get() = bookInfo?.bookId ?: ActivityMgr.context.getString(R.string.unknown_text)

    override val chapterCount: Int
        get() = chapterList.size

    override suspend fun getChapterList(): List<SimpleChapterBean> {
        return chapterList
    }

    /**
     * 確保章節列表已經就緒
     * 對於TXT书籍，這是無操作的
     */
    suspend fun ensureChaptersReady() {
    }


    /**
     * Runs entirely on the IO dispatcher and sets initBookSuccess only when it reaches the end;
     * any InvalidDataException thrown earlier leaves it false.
     */
    override suspend fun initBookInfo() = withIo {
        LogUtils.logi("解析导入书籍数据")
        if (bookPath.isNullOrBlank()) throw InvalidDataException(11, "txt文件路径不能为空")
        val currentFile = File(bookPath!!)
        val savedBookInfo = SettingManager.instance.getTxtBookInfo(bookPath!!)
        bookInfo = savedBookInfo
        // A saved record marked chapterCreated is trusted only if the cached chapter list is
        // non-empty and chapter 1's content file still exists. Otherwise the flag is cleared,
        // which forces a rebuild below.
        if (savedBookInfo != null && savedBookInfo.chapterCreated) {
            val diskBookInfo = DiskLruCacheUtils.getArray<TxtChapterInfo>(
                "all_simple_chapters@${bookId}",
                TxtChapterInfo::class.java
            )
            if (diskBookInfo.isNullOrEmpty()) {
                savedBookInfo.chapterCreated = false
            } else {
                // Chapter files are numbered from 1, matching the sort values assigned in
                // buildChapterInfo.
                val chapterFile =
                    ChapterCacheManager.getInstance()?.getChapterFile(bookId, 1)

                //  校驗章節文件是否存在，不存在就需要重新創建章節緩存文件
                if (chapterFile?.isFile == true) {
                    chapterList = diskBookInfo
                } else {
                    savedBookInfo.chapterCreated = false
                }
            }
        }
        LogUtils.logi(
            "exists:${currentFile.exists()}" +
                    " isFile:${currentFile.isFile}" +
                    " chapterCreated:${bookInfo?.chapterCreated}"
        )
        // A missing file is tolerated when chapters are already cached, because chapter text can
        // then come from the cache files.
        if (!currentFile.exists() && bookInfo?.chapterCreated != true) {
            throw InvalidDataException(11, "文件不存在，请重新导入")
        }
        if (!currentFile.isFile && bookInfo?.chapterCreated != true) throw InvalidDataException(
            11, "文件路径：${bookPath} 是一个目录，无法打开"
        )

        launch {
            ensureChaptersReady()
        }
        // With no saved record, both comparisons below are true, so readTextBookInfo creates the
        // first record.
        if (currentFile.exists() && currentFile.isFile) {
            //  获取文件修改时间，并和记录的文件修改时间作比較
            val fileEditTime = currentFile.lastModified()
            val isEditModified = bookInfo?.fileEditTime != fileEditTime
            //  获取文件大小，并和记录的文件大小作比較
            val fileLength = currentFile.length()
            val isChangeSize = bookInfo?.fileLength != fileLength
            LogUtils.logi("文件是否修改过:$isEditModified 文件大小是否不相等:$isChangeSize")
            //  如果有文件被修改过，會将章节属性恢復默認
            if (isEditModified || isChangeSize) {
                readTextBookInfo(currentFile, bookInfo)
            }
        }
        //  创建章节列表
        //  如果文件变更了，创建章节列表也要重新变更，重新检测编码，章节已缓存就不再进行缓存了
        if (bookInfo == null || !bookInfo!!.chapterCreated) {
            cacheChapterList(currentFile)
            bookInfo?.chapterCreated = true

            // Saved only under the earlier record's path. A record built by readTextBookInfo has
            // already saved itself under its own path.
            savedBookInfo?.path?.let {
                SettingManager.instance.setTxtBookInfo(it, bookInfo)
            }
        }

        // Example: readSpend 37.5 with 40 chapters gives 40 * 0.375 = 15, so chapter index 15. A
        // value of 100 gives chapterCount itself.
        readSpend?.toFloat()?.let { percent ->
            targetChapterIndex = (chapterCount * (percent / 100)).roundToInt()
        }
        LogUtils.logi("导入书籍数据解析完成")
        initBookSuccess = true
    }

    /**
     * Rebuilds the book record from the file and persists it. bookInfo is replaced only at the
     * end, so during the method it still refers to the old record.
     */
    suspend fun readTextBookInfo(file: File, oldBookInfo: TxtBookInfo?) {
        if (bookTitle.isBlank()) {
            val fileName = file.name
            // indexOf finds the first dot, so "my.book.txt" becomes the title "my". A name that
            // starts with a dot is used whole.
            val lastDotIndex = fileName.indexOf(".")
            bookTitle = if (lastDotIndex > 0) {
                fileName.substring(0, lastDotIndex)
            } else {
                file.name
            }
        }

        val txtBookInfo = TxtBookInfo().apply {
            bookTitle = this@TxtBookData.bookTitle
            localFileName = file.name
            path = file.path
            fileLength = file.length()
            fileEditTime = file.lastModified()
            // The id comes from a hash of the file's contents, so the same text under a new path
            // keeps its chapter caches.
            bookId = "txtFileBookId_${getFileMD5(file)}"
            charset = withIo { CharsetDetector.detectCharset(file) }
        }
        val oldBookId = oldBookInfo?.bookId
        // The chapters-created flag carries over only when the content hash is unchanged.
        // Otherwise it stays at TxtBookInfo's default.
        if (txtBookInfo.bookId == oldBookId) {
            txtBookInfo.chapterCreated = oldBookInfo != null && oldBookInfo.chapterCreated
        }
        // When chapters must be rebuilt, the old id's chapter files and cached list are deleted so
        // stale chapters cannot be served.
        if (!txtBookInfo.chapterCreated && oldBookId != null) {
            ChapterCacheManager.getInstance()?.deleteBookChapterFile(oldBookId)
            // bookInfo still holds the old record here because it is replaced only at the end, so
            // bookId names the old chapter list key.
            DiskLruCacheUtils.remove("all_simple_chapters@${bookId}")
        }
        txtBookInfo.path?.let {
            SettingManager.instance.setTxtBookInfo(
                it,
                txtBookInfo
            )
        }
        bookInfo = txtBookInfo
    }


    /**
     * BigInteger reads the bytes as a signed number, so the text may begin with "-" and has no
     * leading zeros. The same bytes always give the same string.
     */
    private fun toHexString(data: ByteArray?): String? =
        if (data == null || data.isEmpty()) null else BigInteger(data).toString(16)

    /**
     * Reads the file in 1 KB blocks, and every read runs on the IO dispatcher. Returns null for a
     * non-file or for any exception, and the finally block closes the stream in every case.
     */
    suspend fun getFileMD5(file: File): String? {
        if (!file.isFile) return null
        var digest: MessageDigest? = null
        var `in`: FileInputStream? = null
        try {
            digest = MessageDigest.getInstance("MD5")
            `in` = withIo { FileInputStream(file) }
            var len: Int
            val buffer = ByteArray(1024)
            len = withIo { `in`!!.read(buffer) }
            while (len != -1) {
                digest.update(buffer, 0, len)
                len = withIo { `in`!!.read(buffer) }
            }
            return toHexString(digest.digest())
        } catch (e: Exception) {
            LogUtils.logi("获取文件MD5失败", e)
            return null
        } finally {
            withIo { `in`?.close() }
        }
    }

    /**
     * Does nothing for a null record. Otherwise it builds a one-element JSON array that describes
     * the file, keyed by an MD5 of its path.
     */
    private suspend fun postBookShelfRecord(bookInfo: TxtBookInfo?) {
        if (bookInfo == null) {
            return
        }
        val jsonArray = JSONArray()
            .put(
                JSONObject()
                    .put("hash_key", MD5Util.md5(bookInfo.path))
                    .put("local_name", bookInfo.localFileName)
                    .put("address", bookInfo.path)
                    .put("file_type", "txt")
            )
            .toString()
    }

    /**
     * Example: chapter index 5 of 40 gives 12.5 percent, formatted as "12.5" with at most two
     * decimals.
     */
    override suspend fun reportReadProgress(chapterIndex: Int) {
        withIo {
            // Reporting the same index twice in a row is skipped.
            if (lastReportedIndex == chapterIndex) return@withIo
            val percent = (chapterIndex * 100f) / chapterCount
            try {
                // With no known path the method returns before the request, and lastReportedIndex
                // stays unchanged.
                val hashKey = MD5Util.md5(bookInfo?.path ?: return@withIo)
                val spend = DecimalFormat("0.##").format(percent)
                val request = LocalBookReadRecordRequest()
                request.hash_key = hashKey
                request.spend = spend.toDouble()
                request.id = localBookId
                UserHttpClient.getInstance().addLocalBookReadCount(
                    activity,
                    activity.listCompositeDisposable,
                    activity,
                    false,
                    request
                )
                // Updated only after the request call returns without throwing, so a failed report
                // is retried on the next call with the same index.
                lastReportedIndex = chapterIndex
            } catch (e: Exception) {
                LogUtils.logi("阅读记录上报失败", e)
            }
        }
    }

    /**
     * Ensures a chapter's text file exists in ChapterCacheManager and returns nothing. Readers
     * load the text from that cache afterwards.
     */
    override suspend fun requestChapter(chapterIndex: Int, chapterCount: Int) {
        if (chapterIndex >= chapterList.size) {
            throw InvalidDataException(
                11,
                "章节索引超出最大章节数 chapterIndex:${chapterIndex} chapterCount:${chapterCount}"
            )
        }
        // The in-memory list is tried first and the per-chapter record in SettingManager second.
        // Whichever is found is written back when the disk copy was absent.
        var chapterInfo: SimpleChapterBean? = chapterList.getOrNull(chapterIndex)
        val diskChapterInfo = SettingManager.instance.getSimpleChapterInfo(
            bookId,
            chapterIndex,
            TxtChapterInfo::class.java
        )
        if (chapterInfo == null) chapterInfo = diskChapterInfo
        if (chapterInfo == null) throw InvalidDataException(11, "未获取到章节信息")
        if (diskChapterInfo == null) {
            SettingManager.instance.saveSimpleChapterInfo(bookId, chapterIndex, chapterInfo)
        }
        // Offsets exist only on TxtChapterInfo, so any other SimpleChapterBean is rejected.
        if (chapterInfo !is TxtChapterInfo) {
            throw InvalidDataException(
                11, "章节信息类型错误 class:${chapterInfo.javaClass.simpleName}"
            )
        }
        LogUtils.logd("解析章节内容文件 $chapterInfo")
        // A blank path yields a null file, which skips the two checks below.
        val currentFile: File? = if (bookPath.isNullOrEmpty()) null else File(bookPath!!)
        if (currentFile != null && !currentFile.isFile) {
            throw InvalidDataException(11, "小说书籍格式错误")
        }
        if (currentFile != null && !currentFile.exists()) {
            throw InvalidDataException(11, "书籍不存在")
        }
        // Zero offsets at both ends mark a chapter whose range was never computed, so the whole
        // list is rebuilt instead of extracting one chapter.
        if (chapterInfo.startPos == 0L && chapterInfo.endPos == 0L) {
            LogUtils.logd("缓存整本书章节列表")
            cacheChapterList(currentFile!!)
            return
        }
        LogUtils.logd("TxtBookData_requestChapter_getChapterFile")
        val chapterFile = ChapterCacheManager.getInstance()?.getChapterFile(bookId, chapterIndex)
        LogUtils.logd("解析特定章节内容 exists:${chapterFile?.exists()} isFile:${chapterFile?.isFile} ")
        // A cached file already exists, so nothing needs to be read.
        if (chapterFile != null && chapterFile.exists() && chapterFile.isFile) {
            LogUtils.logd("解析章节内容文件")
        } else {
            var streamF: FileInputStream? = null
            var bufferedReader: BufferedReader?
            val charset = bookInfo?.charset ?: "utf-8"
            var words: StringBuilder? = null
            try {
                streamF = FileInputStream(currentFile)
                bufferedReader = BufferedReader(InputStreamReader(streamF, charset))
                var readLine = bufferedReader.readLine()
                // Example: startPos 120 with line lengths 50, 40 and 30 skips all three lines
                // (total 120) and begins at the fourth.
                var skipped = 0L
                // Lines are skipped by their lengths without terminators, as cacheChapterList counts them.
                while (readLine != null && skipped < chapterInfo.startPos) {
                    skipped += readLine.length
                    readLine = bufferedReader.readLine()
                }
                words = StringBuilder()
                var start = chapterInfo.startPos
                // Stops at the first line that would pass endPos. Blank lines still advance
                // start, matching how cacheChapterList counts them.
                while (readLine != null && (start + readLine.length) <= chapterInfo.endPos) {
                    start += readLine.length
                    if (readLine.isBlank()) {
                        readLine = bufferedReader.readLine()
                        continue
                    }
                    if (words.isNotEmpty()) words.appendLine()
                    words.append(readLine)
                    readLine = bufferedReader.readLine()
                }
                // A range holding only blank lines produces no file.
                if (words.isNotBlank()) {
                    LogUtils.logi("保存一章节文件 words:${words}")
                    ChapterCacheManager.getInstance()?.saveChapterFile(bookId, chapterIndex, words.toString());
                }
            } finally {
                // A failure while closing the stream is reported as a chapter parse error.
                try {
                    streamF?.close()
                } catch (e: Exception) {
                    throw InvalidDataException(11, "章节内容解析失败")
                }
            }
        }

    }

    /**
     *  创建书籍目录
     */
    suspend fun cacheChapterList(c: File) {
        // Scans the file once, line by line, building TxtChapterInfo entries with their character
        // ranges and writing each chapter's text to ChapterCacheManager as it closes.
        withIo {
            LogUtils.logi("创建章节列表")
            var bufferedReader: BufferedReader? = null
            val charset: String = bookInfo?.charset ?: "utf-8"
            try {
                bufferedReader = BufferedReader(InputStreamReader(FileInputStream(c), charset))
                var chapterName: String? = null
                // This local list is published to the chapterList property only after the scan
                // succeeds.
                val chapterList: MutableList<TxtChapterInfo> = ArrayList()
                var chapterStartPos: Long = 0
                var words = StringBuilder()
                var lastContent: String? = null
                var fileLine: String? = bufferedReader.readLine()
                // A running total of line lengths. Blank lines are counted too, so offsets match
                // the loops in requestChapter.
                var startPos: Long = 0L
                var lastChapterEndPos: Long = 0
                var position = 0

                while (fileLine != null) {
                    startPos += fileLine.length
                    if (fileLine.isBlank()) {
                        fileLine = bufferedReader.readLine()
                        continue
                    }
                    var nextChapterName = matchChapterTitle(fileLine, titlePatterns)
                    // A chapter closes when a new title line appears or when its collected text
                    // exceeds 20000 characters.
                    if (words.isNotEmpty() && (!nextChapterName.isNullOrBlank() || words.length > 20000)
                    ) {
                        if (!nextChapterName.isNullOrBlank()) {
                            // The title line is excluded from both chapters. The old one ends
                            // before it, and the next starts after it because startPos already
                            // includes the title line.
                            lastChapterEndPos = startPos - fileLine.length
                            position = 0
                        } else {
                            // In an oversized split the current line stays with the closing
                            // chapter, and the continuation is named after it. Example: "Intro"
                            // splits into "Intro", then "Intro(1)", then "Intro(2)". Unnamed text
                            // stays unnamed, and buildChapterInfo names it.
                            if (!chapterName.isNullOrBlank()) {
                                position++
                                nextChapterName = "${chapterName}(${position})"
                            } else {
                                nextChapterName = chapterName
                            }
                            if (words.isNotEmpty()) words.appendLine()
                            words.append(fileLine)
                            lastChapterEndPos = startPos
                        }
                        lastContent = words.toString()

                        //  保存章節内容开始
                        buildChapterInfo(
                            chapterList,
                            chapterName,
                            lastContent,
                            chapterStartPos,
                            lastChapterEndPos
                        )
                        LogUtils.logi(
                            "保存一章节文件 chapterName:${chapterName}" +
                                    " words:${words.length}" +
                                    " startPos:${startPos}" +
                                    " contentEndPos:${lastChapterEndPos}" +
                                    " contentStr:${lastContent}"
                        )

                        // After buildChapterInfo adds the entry, chapterList.size equals the new
                        // chapter's 1-based sort, which is the index requestChapter and
                        // initBookInfo use to look up the file.
                        ChapterCacheManager.getInstance()
                            ?.saveChapterFile(bookId, chapterList.size, lastContent);
                        words.clear()
                        // chapterStartPos is set after the current line has been counted, so the
                        // next range never overlaps the previous one.
                        chapterStartPos = startPos
                        chapterName = nextChapterName
                    } else if (words.isEmpty() && !nextChapterName.isNullOrBlank()) {
                        // a title line before any text names the first chapter, as later titles do
                        chapterStartPos = startPos
                        chapterName = nextChapterName
                    } else {
                        if (words.isNotEmpty()) words.appendLine()
                        words.append(fileLine)
                    }
                    // 读取下一行
                    fileLine = bufferedReader.readLine()
                }
                // Text left after the last line becomes the final chapter, which ends at the total
                // counted length.
                if (words.isNotBlank()) {
                    lastContent = words.toString()
                    buildChapterInfo(
                        chapterList,
                        chapterName,
                        lastContent,
                        chapterStartPos,
                        startPos
                    )
                    words.clear()
                    //  保存章節内容开始

                    ChapterCacheManager.getInstance()
                        ?.saveChapterFile(bookId, chapterList.size, lastContent)
                }
                // chapterCount is known only once the scan ends, so it is set here on every entry
                // before each entry is saved under its sort.
                chapterList.forEach {
                    it.chapterCount = chapterList.size
                    SettingManager.instance.saveSimpleChapterInfo(
                        bookId,
                        it.sort,
                        it
                    )
                }
                // Uses the same key that initBookInfo reads back when reopening the book.
                DiskLruCacheUtils.put(
                    "all_simple_chapters@${bookId}",
                    chapterList,
                    false
                )
                this@TxtBookData.chapterList = chapterList
                LogUtils.logi("章节列表创建成功")
            } finally {
                bufferedReader?.close()
            }
        }
    }

    /**
     * Appends one entry with a 1-based contentId and sort, and links the previous entry forward
     * through nextContentId and nextOrder.
     */
    private fun buildChapterInfo(
        chapterList: MutableList<TxtChapterInfo>,
        chapterName: String?,
        lastContent: String?,
        chapterStartPos: Long,
        lastChapterEndPos: Long
    ): TxtChapterInfo {
        var catalogName = chapterName
        // Untitled chapters are named from resource strings plus their 1-based number, followed by
        // up to the first five characters of their trimmed text.
        if (catalogName.isNullOrBlank()) {
            catalogName =
                ActivityMgr.context.getString(R.string.the_text) + (chapterList.size + 1) + ActivityMgr.context.getString(
                    R.string.main_unit_chapter
                )
            if (!lastContent.isNullOrBlank()) {
                val trimmedContent = lastContent.trim()
                catalogName += " " + trimmedContent
                    .subSequence(0, 5.coerceAtMost(trimmedContent.length))
            }
        }
        val chapterInfo = TxtChapterInfo()
        chapterInfo.bookId = bookInfo?.bookId
        chapterInfo.bookTitle = bookInfo?.bookTitle
        chapterInfo.contentId = "${1 + chapterList.size}"
        chapterInfo.title = catalogName
        chapterInfo.sort = (1 + chapterList.size)
        chapterInfo.startPos = chapterStartPos
        chapterInfo.endPos = lastChapterEndPos
        val lastChapter = chapterList.lastOrNull()
        chapterInfo.last_content_id = lastChapter?.last_content_id
        chapterInfo.last_order = lastChapter?.last_order
        lastChapter?.nextContentId = chapterInfo.contentId
        lastChapter?.nextOrder = chapterInfo.sort
        chapterList.add(chapterInfo)
        return chapterInfo
    }

    /**
     * Matches anywhere in the line (find, not a full match). When the pattern has groups, group 1
     * is returned trimmed; if group 1 matched nothing, the line is returned untrimmed.
     */
    private fun matchChapterTitle(line: String?, patterns: List<Pattern>): String? {
        if (line == null || line.isBlank()) return null
        for (pattern in patterns) {
            val matcher = pattern.matcher(line)
            if (matcher.find()) {
                return if (matcher.groupCount() < 1) {
                    line.trim() // 无分组则返回原字符(去空格)
                } else {
                    matcher.group(1)?.trim() ?: line // 返回分组内容
                }
            }
        }
        return null
    }

    /**
     * Bridges the lifecycle ON_DESTROY event to destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        destroy()
    }

    /**
     * Shows the success toast unless postBookShelfRecord throws, in which case the exception's
     * message is shown instead.
     */
    override suspend fun addBookShelf() {
        val catalog = bookInfo

        try {
            postBookShelfRecord(catalog)
            ToastUtils.showShort(ActivityMgr.context.getString(R.string.main_join_book_shelf_success))
        } catch (e: Exception) {
            showToast(
                e.message
            )
        }
    }

    /**
     * Only checks the range; an index equal to chapterCount passes. No cache is read or written
     * here.
     */
    override suspend fun checkChapterCache(index: Int) {
        if (index > chapterCount) {
            throw InvalidDataException(
                11,
                "章节索引超出 chapterIndex:${index}" +
                        " chapterCount:${chapterCount}"
            )
        }
        return
    }

}
