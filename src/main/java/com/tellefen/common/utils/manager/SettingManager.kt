/*
 * Stores reader, purchase and book settings behind one lazily created singleton. Values are spread
 * across the default, user and per-book MMKV stores, two SharedPreferences files, a statistics
 * MMKV and DiskLruCacheUtils. Many keys carry the current UserUtils user id, so those values
 * differ per user. Reading progress and chapter counts are read through fallback chains that try
 * MMKV keys first and then other SharedPreferences keys. saveReaderInfo is the main write path
 * after a chapter loads, and getSimpleChapterInfo and the title getters read back the entry it
 * stores.
 */
package com.tellefen.common.utils.manager

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.UserUtils
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.bookstore.BookStoreCategoryBean
import com.tellefen.model.bookstore.StyleBean
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.common.BookRecordBean
import com.tellefen.model.common.BookMark
import com.tellefen.model.read.BookCommentBean
import com.tellefen.model.bookstore.TxtBookInfo
import com.tellefen.model.libraries.BookInfo
import com.tellefen.model.reader.ChapterContentBean
import com.tellefen.model.reader.SimpleChapterBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tencent.mmkv.MMKV

class SettingManager private constructor() {

    /**
     * In-memory copy of the shelf list. shelfInfos fills it on the first non-null disk load and
     * returns it from then on without reading disk again.
     */
    private var mBookInfos: List<BookInfo>? = null

    /**
     * Per-user balance with a default of -1 when nothing is stored. Writing null also stores -1,
     * so a cleared balance and a never-set balance read back the same.
     */
    var archBalance: Int?
        get() = MMKVDefaultManager.getInstance().getDefaultMMKV().getInt("userId_" + UserUtils.getUserId() + "_archBalance", -1)
        set(coinBalance) = MMKVDefaultManager.getInstance().getDefaultMMKV().putInt("userId_" + UserUtils.getUserId() + "_archBalance", coinBalance ?: -1).apply()

    /**
     * Returns an empty string when nothing was saved, and the Elvis guard also turns a null from
     * getString into "".
     */
    val aiCurrnetReadText: String
        get() {
            return MMKVDefaultManager.getInstance().getDefaultMMKV().getString(
                "ai_current_read_text", "") ?: ""
        }

    fun saveAiCurrnetReadText(text: String?) {
        MMKVDefaultManager.getInstance().getDefaultMMKV().putString("ai_current_read_text", text).apply()
    }

    /**
     * Night mode is kept in the "config" SharedPreferences, not in MMKV, so checkPreferencesRead
     * must run before the !! access.
     */
    val isNight: Boolean
        get() {
            checkPreferencesRead()
            return mPreferencesRead!!.getBoolean("isNight", false)
        }

    /**
     * 获取阅读字体大小
     */
    fun getReadFontSize(bookId: String): Int {
        // Per-book size keyed by getFontSizeKey, with a default of 24. For example, bookId "88"
        // reads "88" followed by the fixed suffix.
        checkPreferencesRead()
        return mPreferencesRead!!.getInt(getFontSizeKey(bookId), 24)
    }

    /**
     * Passes the empty book id, so the global size uses the key built from "" alone, which
     * saveFontSize(Int) also writes.
     */
    fun getReadFontSize(): Int {
        return getReadFontSize("")
    }

    /**
     * Reads the count that saveBookChapterCount writes under bookId@count, so book "88" uses
     * "88@count". It returns 0 when unset, which getChapterCount treats as unknown.
     */
    fun getBookChapterCount(bookId: String): Int {
        return MMKVDefaultManager.getInstance().getDefaultMMKV().getInt(bookId + "@" + "count",0)
    }

    /**
     * Opens the statistics MMKV once. setBookReportInfo and getBookReportInfo call this before
     * using the field with !!.
     */
    private fun checkStaticsBookInfoPreferences() {
        if (mStaticsBookInfoPreferences == null) {
            mStaticsBookInfoPreferences = MMKV.mmkvWithID("Statics_Book_Info_Preferences")
        }
    }

    /**
     * The theme list is stored as Gson JSON in the "config" preferences. With nothing stored the
     * getter parses "", which Gson turns into null rather than an empty list.
     */
    var pageStyleBean: List<StyleBean>?
        get() {
            checkPreferencesRead()
            val type = object : TypeToken<List<StyleBean>?>() {

            }.type
            return MMKVDefaultManager.gson.fromJson(mPreferencesRead!!.getString("readTheme_list", ""), type)
        }
        set(pageStyleBeans) {
            checkPreferencesRead()
            val json = MMKVDefaultManager.gson.toJson(pageStyleBeans)
            mPreferencesRead!!.edit().putString("readTheme_list", json).apply()
        }

    /**
     * Selected theme index. While readTheme_new has never been written, the default comes from
     * oldPageStyleIndex.
     */
    var pageStyleIndex: Int
        get() {
            checkPreferencesRead()
            return mPreferencesRead!!.getInt("readTheme_new", oldPageStyleIndex)
        }
        set(pageStyleIndex) {
            checkPreferencesRead()
            mPreferencesRead!!.edit().putInt("readTheme_new", pageStyleIndex).apply()
        }

    /**
     * Loads the shelf books from DiskLruCacheUtils under shelfBookKey, which includes the user id.
     * The first non-null result is cached, and a null result is looked up again on the next call.
     * Once the list is cached, the key is not recomputed, so the same list comes back whatever
     * user id is current.
     */
    val shelfInfos: List<BookInfo>?
        get() {
            if (mBookInfos == null) {
                val type = object : TypeToken<ArrayList<BookInfo?>?>() {

                }.type
                val key = shelfBookKey
                mBookInfos = DiskLruCacheUtils.get(key, type)
            }
            return mBookInfos
        }

    /**
     * The page-turn mode is stored as an enum ordinal in "config_read_progress", defaulting to
     * SIMULATION. values()[ordinal] indexes the enum directly, so reordering PageMode changes what
     * saved numbers mean, and a number past the last constant throws.
     */
    var pageMode: PageMode
        get() {
            checkSharedPreferences()
            // 读取 SharedPreferences 存储的配置信息
            val pageMode = mSharedPreferences!!.getInt(SHARED_READ_PAGE_MODE, PageMode.SIMULATION.ordinal)
            return PageMode.values()[pageMode]
        }
        set(pageMode) {
            checkSharedPreferences()
            mSharedPreferences!!.edit().putInt(SHARED_READ_PAGE_MODE, pageMode.ordinal).apply()
        }

    /**
     * Returns 0 when no report time was ever saved.
     */
    var lastReportReadTime: Long
        get() = MMKVDefaultManager.getInstance().getDefaultMMKV().getLong("last_report_read_time", 0L)
        set(lastReportReadTime) = MMKVDefaultManager.getInstance().getDefaultMMKV().putLong("last_report_read_time", lastReportReadTime).apply()

    /**
     * The key joins the user id, a field tag, the book id and the content id, with no separator
     * after the user id. User "42", book "7" and content "9" give "userId_42book_totalPrice_7_9".
     * A null book id becomes the text "null".
     */
    fun setTotalPrice(bookeId: String?, contentId: String, totalPrice: Int) {
        MMKVDefaultManager.getInstance().getDefaultMMKV().putInt("userId_" + UserUtils.getUserId() + "book_totalPrice_" + bookeId + "_" + contentId, totalPrice).apply()
    }

    /**
     * Returns -1 when nothing was stored for that user, book and chapter.
     */
    fun getTotalPrice(bookeId: String, chapterId: String?): Int {
        return MMKVDefaultManager.getInstance().getDefaultMMKV().getInt("userId_" + UserUtils.getUserId() + "book_totalPrice_" + bookeId + "_" + chapterId, -1)
    }

    fun setIsFree(bookId: String?, contentId: String, isFree: Int) {
        MMKVDefaultManager.getInstance().getDefaultMMKV().putInt("userId_" + UserUtils.getUserId() + "book_isFree_" + bookId + "_" + contentId, isFree).apply()
    }

    fun getIsFree(bookId: String?, chapterId: String?): Int {
        return MMKVDefaultManager.getInstance().getDefaultMMKV().getInt("userId_" + UserUtils.getUserId() + "book_isFree_" + bookId + "_" + chapterId, -1)
    }

    fun setIsBuy(bookId: String?, contentId: String, isBuy: Int) {
        MMKVDefaultManager.getInstance().getDefaultMMKV().putInt("userId_" + UserUtils.getUserId() + "book_isBuy_" + bookId + "_" + contentId, isBuy).apply()
    }

    /**
     * The caller chooses the default here, unlike getIsFree and getPrice, which fall back to -1.
     */
    fun getIsBuy(bookId: String?, chapterId: String?, def: Int): Int {
        return MMKVDefaultManager.getInstance().getDefaultMMKV().getInt("userId_" + UserUtils.getUserId() + "book_isBuy_" + bookId + "_" + chapterId, def)
    }

    /**
     * Non-null counterpart of archBalance, with a default of -1 when unset. saveReaderInfo
     * overwrites it with the balance carried by each chapter answer.
     */
    var coinBalance: Int
        get() = MMKVDefaultManager.getInstance().getDefaultMMKV().getInt("userId_" + UserUtils.getUserId() + "_coinBalance", -1)
        set(price) = MMKVDefaultManager.getInstance().getDefaultMMKV().putInt("userId_" + UserUtils.getUserId() + "_coinBalance", price).apply()

    fun setPrice(bookId: String?, contentId: String, price: Int) {
        MMKVDefaultManager.getInstance().getDefaultMMKV().putInt("userId_" + UserUtils.getUserId() + "book_price_" + bookId + "_" + contentId, price).apply()
    }


    fun getPrice(bookId: String?, chapterId: String?): Int {
        return MMKVDefaultManager.getInstance().getDefaultMMKV().getInt("userId_" + UserUtils.getUserId() + "book_price_" + bookId + "_" + chapterId, -1)
    }

    /**
     * 保存字体大小
     *
     * @param readFontSize
     */
    fun saveFontSize(bookId: String, readFontSize: Int) {
        checkPreferencesRead()
        mPreferencesRead!!.edit().putInt(getFontSizeKey(bookId), readFontSize).apply()
    }

    fun saveFontSize(readFontSize: Int) {
        saveFontSize("", readFontSize)
    }

    fun saveIsNight(isNight: Boolean) {
        checkPreferencesRead()
        mPreferencesRead!!.edit().putBoolean("isNight", isNight).apply()
    }

    /**
     * getBookTitle and getCurBookTitle read the same entry and behave alike. They return the book
     * title stored with the chapter entry at index chapterId, or "" when no entry exists.
     */
    fun getBookTitle(bookId: String?, chapterId: Int): String {
        val bookInfo = getSimpleChapterInfo(bookId, chapterId)
        if (null != bookInfo) {
            return bookInfo.bookTitle
        }

        return ""
    }

    fun getCurBookTitle(bookId: String, chapterId: Int): String {
        val bookInfo = getSimpleChapterInfo(bookId, chapterId)
        if (null != bookInfo) {
            return bookInfo.bookTitle
        }

        return ""
    }

    /**
     * Returns the chapter title from that same stored entry, or "" when there is no entry.
     */
    fun getCurBookChapterTitle(bookId: String, chapterId: Int): String {
        val bookInfo = getSimpleChapterInfo(bookId, chapterId)
        if (null != bookInfo) {
            return bookInfo.title
        }

        return ""
    }

    /**
     * 保存阅读进度
     *
     * @param bookRecordBean
     */
    @Synchronized
    fun saveReadProgress(bookRecordBean: BookRecordBean?) {
        // Records that are null, or that have no book id, are ignored. startPos on the record is
        // not saved, because the three-argument form writes only chapter and page position.
        if (bookRecordBean != null) {
            val bookId = bookRecordBean.bookId
            if (bookId != null) {
                saveReadProgress(bookId, bookRecordBean.chapter, bookRecordBean.pagePos)
            }
        }
    }

    /**
     * 保存阅读进度
     *
     * @param bookId
     * @param chapter
     * @param pagePos
     */
    @Synchronized
    fun saveReadProgress(bookId: String, chapter: Int, pagePos: Int) {
        // Both overloads and saveReadProgressByMMKV are @Synchronized on the same instance, so
        // this nested call re-enters the monitor the thread already holds.
        saveReadProgressByMMKV(bookId, chapter, pagePos)
    }

    fun isInShelf(bookId: String?): Boolean {
        // Null or empty ids return false without touching storage. The flag lives in the user MMKV
        // under a key built from the book id alone.
        if (bookId.isNullOrEmpty()) {
            return false
        }
        return MMKVDefaultManager.getInstance().getUserMMKV().getBoolean("book_in_user_shelf_user_id_bookId_" + bookId, false)
    }

    fun setInShelf(bookId: String, isInShelf: Boolean) {
        // Empty ids are skipped, which matches isInShelf returning false for them.
        if (TextUtils.isEmpty(bookId)) {
            return
        }
        MMKVDefaultManager.getInstance().getUserMMKV().edit().putBoolean("book_in_user_shelf_user_id_bookId_" + bookId, isInShelf).apply()
    }

    /**
     * Stores a boolean that getWritingProcess inverts, so storing true here makes that method
     * return 0.
     */
    fun setWritingProcess(bookId: String?, writingProcess: Boolean) {
        MMKVDefaultManager.getInstance().getBookMMKV(bookId).edit().putBoolean("writing_process", writingProcess).apply()
    }
    /**
     * Returns 0 or 1 from the first source that has data, in this order: 1. The per-book MMKV
     * flag, where stored true gives 0 and false gives 1. 2. The BookInfoJavaBean cached under
     * bookId+"simple", where process "0" gives 0 and anything else gives 1. 3. Otherwise, 1.
     */
    fun getWritingProcess(bookId: String?): Int {
        if (MMKVDefaultManager.getInstance().getBookMMKV(bookId).contains("writing_process")){
            return if (!MMKVDefaultManager.getInstance().getBookMMKV(bookId).getBoolean("writing_process",false)) 1 else 0
        }
        val book = DiskLruCacheUtils.get(bookId + "simple", BookInfoJavaBean::class.java)
        if (book != null){
            return if ("0" != book.process) 1 else 0
        }
        return 1
    }

    //设置是否订阅
    fun saveSubscribeState(userId: String, state: Boolean) {
        // Keyed by the user id passed in rather than UserUtils, so the caller chooses whose state
        // is written or read; the getter defaults to false.
        MMKVDefaultManager.getInstance().getDefaultMMKV().putBoolean("subscribeState_"+ userId, state).apply()
    }
    //是否订阅
    fun getSubscribeState(userId: String): Boolean {
        return MMKVDefaultManager.getInstance().getDefaultMMKV().getBoolean("subscribeState_"+ userId, false)
    }

    fun saveEverbrightState(userId: String, state: Boolean){
        MMKVDefaultManager.getInstance().getDefaultMMKV().putBoolean("everbrightState_" + userId, state).apply()
    }
    /**
     * Defaults to true when nothing is stored, unlike getSubscribeState.
     */
    fun getEverbrightState(userId: String): Boolean{
        return MMKVDefaultManager.getInstance().getDefaultMMKV().getBoolean("everbrightState_" + userId, true)
    }

    /** Minutes the reader keeps the screen on when it is not always on; read in both call forms. */
    val screenOnParam: Int
        /**
         * The JVM getter is renamed so that it does not clash with the getScreenOnParam() function
         * below, which would otherwise have the same JVM signature. It returns 5 when unset.
         */
        @JvmName("screenOnParamMins") get() = MMKVDefaultManager.getInstance().getDefaultMMKV().getInt("screenOnParam", 5)

    fun getScreenOnParam(): Int = screenOnParam


    /**
     * Maps the stored readTheme value to a default for pageStyleIndex. Values 0 and 4 give 1, 2
     * gives 2, and 5 gives 3. Any other value gives 0, including the default 3 used when readTheme
     * is absent.
     */
    private val oldPageStyleIndex: Int
        private get() {
            checkPreferencesRead()
            val readTheme = mPreferencesRead!!.getInt("readTheme", 3)
            var index = 0
            when (readTheme) {
                0 -> index = 1
                2 -> index = 2
                4 -> index = 1
                5 -> index = 3
                else -> {}
            }
            return index
        }


    /**
     * 获取阅读进度
     *
     * @param bookId
     * @return
     */
    fun getCurReadProgress(bookId: String?): BookRecordBean? {
        // Both preference files are opened before any other step, so the fallback below can use
        // them with !!.
        checkSharedPreferences()
        checkPreferencesRead()
        if (bookId.isNullOrEmpty()) {
            return null
        }
        // The MMKV record is used as it is when its chapter is non-zero; chapter 0 is what
        // getCurReadProgressByMMKV returns for a book with nothing saved.
        var curReadProgressByMMKV = getCurReadProgressByMMKV(bookId)

        if (curReadProgressByMMKV.chapter == 0) {
            // Falls back to the "config" preferences, where the chapter defaults to 1 instead of
            // 0.
            var chapter = mPreferencesRead!!.getInt(getChapterKey(bookId), 1)
            var pagePos = mPreferencesRead!!.getInt(getPosKey(bookId), 0)
            var startPos = mPreferencesRead!!.getInt(getStartPosKey(bookId), 0)
            // With no page position and chapter 1, "config_read_progress" is tried, and its
            // chapter is taken only when it differs from 1. Example: config holds chapter 1, pos
            // 0, and config_read_progress holds chapter 7, so the result is chapter 7 with that
            // file's pos and startPos. If config_read_progress also says 1, the result stays at
            // chapter 1, pos 0.
            if ((pagePos <= 0)) {
                val s = mSharedPreferences!!.getInt(getChapterKey(bookId), 1)
                if (s != 1 && s != chapter && chapter == 1) {
                    chapter = s
                    pagePos = mSharedPreferences!!.getInt(getPosKey(bookId), 0)
                    startPos = mSharedPreferences!!.getInt(getStartPosKey(bookId), 0)
                }
            }
            // The fallback values overwrite the MMKV record's fields, so any non-empty bookId
            // yields a non-null record.
            curReadProgressByMMKV.bookId = bookId
            curReadProgressByMMKV.chapter = chapter
            curReadProgressByMMKV.pagePos = pagePos
            curReadProgressByMMKV.startPos = startPos
        }
        return curReadProgressByMMKV
    }

    /**
     * Reads chapter, start position and page position from the user MMKV, each defaulting to 0,
     * and never returns null. For book "5" the keys are "5-chapter", "5-startPos" and "5pos".
     */
    fun getCurReadProgressByMMKV(bookId: String): BookRecordBean {
        val mmkv = MMKVDefaultManager.getInstance().getUserMMKV()
        val readChapter = mmkv.getInt(getChapterKey(bookId), 0)
        val startPos = mmkv.getInt(getStartPosKey(bookId), 0)
        val posKey = mmkv.getInt(getPosKey(bookId), 0)
        val bookRecordBean = BookRecordBean()
        bookRecordBean.bookId = bookId
        bookRecordBean.chapter = readChapter
        bookRecordBean.pagePos = posKey
        bookRecordBean.startPos = startPos
        return bookRecordBean
    }

    /**
     * 获取章节信息
     *
     * @param id
     * @param <T>
     * @return
     */
    fun <T : SimpleChapterBean?> getSimpleChapterInfo(id: String?, sort: Int, clz: Class<T>): T? {
        // Each book has its own MMKV store. The key is "simple_chapter" + id + "@" + sort, so book
        // "5", chapter 3 uses "simple_chapter5@3".
        val mmkv = MMKVDefaultManager.getInstance().getBookMMKV(id)
        val chapterString = mmkv.getString("simple_chapter" + id + "@" + sort, "")
        // An empty string, which is what saving a null entry writes, reads as no entry.
        if (null == chapterString || chapterString.isEmpty()) {
            return null
        }
        return JsonUtils.json2BeanByFastJson(chapterString, clz)
    }
    fun getSimpleChapterInfo(bookId: String?, curChapterId: Int): SimpleChapterBean? {
        return getSimpleChapterInfo(bookId, curChapterId, SimpleChapterBean::class.java)
    }

    /**
     * Builds the entry saved for a chapter, or null when no chapter content is given. The book id
     * comes from collBookBean, while the content id, price and links come from bookInfoBean.
     * Concatenating with "" stores the text "null" when a bean is missing. The previous-chapter,
     * next-chapter and book-title groups are copied only when their lead field is set.
     */
    private fun changeToSimpleChapter(chapter: ChapterContentBean?, bookInfoBean: SimpleChapterBean?, collBookBean: BookStoreBookListBean?): SimpleChapterBean? {
        var simpleChapterBean: SimpleChapterBean? = null
        if (null != chapter) {
            simpleChapterBean = SimpleChapterBean()
            simpleChapterBean.bookId = collBookBean?.bookId + ""
            simpleChapterBean.contentId = bookInfoBean?.contentId + ""
            simpleChapterBean.title = chapter.title
            simpleChapterBean.sort = chapter.sort
            simpleChapterBean.price = bookInfoBean?.price ?: 0
            if (bookInfoBean?.last_content_id != null) {
                simpleChapterBean.last_content_id = bookInfoBean?.last_content_id
                simpleChapterBean.last_order = bookInfoBean?.last_order + ""
            }
            if (bookInfoBean?.nextContentId != null) {
                simpleChapterBean.nextContentId = bookInfoBean?.nextContentId
                simpleChapterBean.nextOrder = bookInfoBean!!.nextOrder
            }
            if (bookInfoBean?.bookTitle != null) {
                simpleChapterBean.bookTitle = bookInfoBean?.bookTitle
                simpleChapterBean.chapterCount = bookInfoBean!!.chapterCount
            }
        }
        return simpleChapterBean
    }

    /**
     * 保存阅读章节信息
     */
    fun saveReaderInfo(mBookId: String, collBookBean: BookStoreBookListBean?, bookInfoBean: SimpleChapterBean, chapterContentBean: ChapterContentBean) {
        // The in-shelf flag is true only when collBookBean.isCollect is 1, and false when
        // collBookBean is null.
        instance.setInShelf(mBookId, collBookBean?.isCollect == 1)
        instance.setIsFree(mBookId, bookInfoBean.contentId, chapterContentBean.isFree)
        instance.setIsBuy(mBookId, bookInfoBean.contentId, chapterContentBean.isBuy)
        instance.setPrice(mBookId, bookInfoBean.contentId, chapterContentBean.price)
        instance.coinBalance = chapterContentBean.coinBalance
        instance.archBalance = chapterContentBean.archBalance
        instance.setAuthorId(mBookId, collBookBean?.userId)
        // Keyed by chapterContentBean.bookId, not mBookId. A writingProcess of 0 is stored as
        // true, which getWritingProcess then reports as 0.
        instance.setWritingProcess(chapterContentBean.bookId, collBookBean?.writingProcess == 0)
        // Stored under the chapter's sort, which is the index that getSimpleChapterInfo and the
        // title getters look up.
        instance.saveSimpleChapterInfoByMMKV(mBookId, chapterContentBean.sort, chapterContentBean, bookInfoBean, collBookBean)
    }

    /**
     * The contentId parameter becomes the entry index in the key. A null chapter turns into a null
     * entry, and a null bookId skips the save entirely.
     */
    fun saveSimpleChapterInfoByMMKV(bookId: String?, contentId: Int, chapter: ChapterContentBean?, bookInfoBean: SimpleChapterBean? = null, collBookBean: BookStoreBookListBean? = null) {
        var bookInfoBean: SimpleChapterBean? = bookInfoBean
        bookInfoBean = changeToSimpleChapter(chapter, bookInfoBean, collBookBean)
        if (null != bookId) {
            saveSimpleChapterInfoByMMKV(bookId, contentId, bookInfoBean)
        }
    }

    fun setAuthorId(bookId: String?, authorId: String?) {
        // getAuthorId falls back to the disk cache when this value reads back as null.
        MMKVDefaultManager.getInstance().getDefaultMMKV().putString("authorId_" + UserUtils.getUserId() + "_" + bookId, authorId).apply()
    }

    /**
     * Writes the entry and the book's chapter count in one edit. A null entry blanks both keys, so
     * later reads report no entry.
     */
    fun saveSimpleChapterInfoByMMKV(bookId: String?, contentId: Int, bookInfoBean: SimpleChapterBean?) {
        val mmkv = MMKVDefaultManager.getInstance().getBookMMKV(bookId)
        if (null == bookInfoBean) {
            mmkv.edit().putString("simple_chapter" + bookId + "@" + contentId, "").putString("chapter_count" + bookId, "").apply()
            return
        }
        mmkv.edit().putString("simple_chapter" + bookId + "@" + contentId, JsonUtils.bean2JsonByFastJson(bookInfoBean))
                .putString("chapter_count" + bookId, "" + bookInfoBean.chapterCount)
                .apply()
    }

    /**
     * 保存阅读进度
     *
     * @param bookId
     * @param chapter
     * @param pagePos
     */
    @Synchronized
    fun saveReadProgressByMMKV(bookId: String, chapter: Int, pagePos: Int) {
        // Writes the user MMKV keys that getCurReadProgressByMMKV reads. startPos is not written
        // here.
        val mmkv = MMKVDefaultManager.getInstance().getUserMMKV()
        mmkv.edit()
                .putInt(getChapterKey(bookId), chapter)
                .putInt(getPosKey(bookId), pagePos)
                .apply()
    }

    fun getShelfInfosFromSd(): List<BookInfo>? {
        return shelfInfos
    }

    /**
     * Returns the first non-zero count from four sources, tried in turn: 1.
     * MMKVDefaultManager.getChapterCount. 2. The "chapter_count@new" key in "config". 3. The
     * bookId@count key. 4. The chapterCount of the stored entry at index 1. If every source gives
     * 0, the result is 0.
     */
    fun getChapterCount(bookId: String): Int {
        checkPreferencesRead()
        var chapterCount = MMKVDefaultManager.getInstance().getChapterCount(bookId)
        if (chapterCount != 0) {
            return chapterCount
        }
        chapterCount = mPreferencesRead!!.getInt("chapter_count@new" + bookId, 0)
        if (chapterCount != 0) {
            return chapterCount
        }
        chapterCount = getBookChapterCount(bookId)
        if (chapterCount != 0) {
            return chapterCount
        }
        val chapter = getSimpleChapterInfo(bookId, 1)
        if (chapter != null) {
            return chapter.chapterCount
        }
        return 0
    }

    fun setBookReportInfo(bookInfo: BookInfo?) {
        if (bookInfo != null) {
            // Wraps the single book in a list so that both overloads share the same write.
            setBookReportInfo(listOf(bookInfo))
        }
    }

    fun setBookReportInfo(bookInfos: List<BookInfo>?) {
        if (bookInfos == null) {
            return
        }
        checkStaticsBookInfoPreferences()
        // All books go into one edit that is applied once after the loop. A book id that appears
        // twice keeps the last copy.
        val edit = mStaticsBookInfoPreferences!!.edit()
        for (bookInfo in bookInfos) {
            // Copies only the id, title, site, author and category name into a fresh BookInfo, so
            // the stored JSON holds just those fields.
            val bookInfo1 = BookInfo()
            bookInfo1.bookId = bookInfo.bookId
            bookInfo1.bookTitle = bookInfo.bookTitle
            bookInfo1.site = bookInfo.site
            bookInfo1.authorId = bookInfo.authorId
            bookInfo1.authorName = bookInfo.authorName
            bookInfo.category?.let {
                bookInfo1.category = BookStoreCategoryBean().apply {
                    name = it.name
                }
            }
            edit.putString("BookReportInfo_" + bookInfo.bookId, gson.toJson(bookInfo1))
        }
        edit.apply()
    }

    companion object {
        /**
         * Paired with the double-checked lock in instance, so a thread that sees a non-null
         * sManager sees it fully constructed.
         */
        @Volatile
        private var sManager: SettingManager? = null

        /**
         * A null id becomes "null" in the key. The position key has no hyphen, so book "5" gives
         * "5pos".
         */
        private fun getChapterKey(bookId: String?): String {
            return bookId + "-chapter"
        }

        private fun getPosKey(bookId: String?): String {
            return bookId + "pos"
        }

        private fun getStartPosKey(bookId: String?): String {
            return bookId + "-startPos"
        }

        private fun getFontSizeKey(id: String?): String {
            return id + "-readFontSize_new_410_def_700"
        }

        /**
         * Java entry point. The property below is renamed to instance() on the JVM, so its getter
         * does not clash with this method.
         */
        @JvmStatic
        fun getInstance(): SettingManager = instance

        @get:JvmName("instance")
        val instance: SettingManager
            get() {
                // The outer check skips the lock once the instance exists. The inner check keeps
                // two threads that both saw null from building two instances.
                if (sManager == null) {
                    synchronized(SettingManager::class.java) {
                        if (sManager == null) {
                            sManager = SettingManager()
                        }
                    }
                }
                return sManager!!
            }
        val shelfBookKey: String
            get() = UserUtils.getUserId()+"shelf_collect"

        /**
         * The same Gson that MMKVDefaultManager exposes, used for every Gson read and write here.
         */
        val gson: Gson = MMKVDefaultManager.gson

        const val SHARED_READ_PAGE_MODE = "shared_read_mode"

        val READ_BOOK_SP = "config" + "tmp"
        val BOOK_COMMENT_PRAISE_SP = "config" + "BOOK_COMMENT_PRAISE_SP"
        val BOOK_TXT_PREFERENCES = "config" + "BOOK_TXT_PREFERENCES"
    }

    /**
     * The "config" file, opened lazily; use it only after checkPreferencesRead.
     */
    private var mPreferencesRead: SharedPreferences? = null

    /**
     * The "config_read_progress" file, opened lazily; use it only after checkSharedPreferences.
     */
    private var mSharedPreferences: SharedPreferences? = null

    private var mStaticsBookInfoPreferences: SharedPreferences? = null

    private fun checkSharedPreferences() {
        if (null == mSharedPreferences) {
            mSharedPreferences = ActivityMgr.getContext().getSharedPreferences("config" + "_read_progress", Context.MODE_PRIVATE)
        }
    }

    private fun checkPreferencesRead() {
        if (null == mPreferencesRead) {
            mPreferencesRead = ActivityMgr.getContext().getSharedPreferences("config", Context.MODE_PRIVATE)
        }
    }


    // Members the readercore reader (panda.ui.readercore), its catalogue screens and the TXT
    // importer call. Each keeps its value in the default MMKV store (per book where the key says so).
    private val kv: MMKV get() = MMKVDefaultManager.getInstance().getDefaultMMKV()

    /**
     * Returns the content id of the stored entry at that index, or "" when there is none.
     */
    fun getCurBookChapterId(bookId: String?, chapterIndex: Int): String =
        getSimpleChapterInfo(bookId, chapterIndex)?.contentId ?: ""

    fun saveSimpleChapterInfo(bookId: String?, chapterIndex: Int, chapter: SimpleChapterBean?) =
        saveSimpleChapterInfoByMMKV(bookId, chapterIndex, chapter)

    /** The chapter's entry, as getSimpleChapterInfo reads it, updated from a chapter answer (what the catalogue stored stays). */
    fun saveSimpleChapterContentInfo(bookId: String?, chapterIndex: Int, chapter: ChapterContentBean?) =
        saveSimpleChapterInfoByMMKV(bookId, chapterIndex, chapter?.let {
            (getSimpleChapterInfo(bookId, chapterIndex) ?: SimpleChapterBean()).apply {
                // Starts from the stored entry when one exists, so fields the answer lacks, such
                // as links to other chapters, are kept; otherwise it starts from a blank entry. A
                // null chapter saves a null entry, which blanks the stored one.
                this.bookId = it.bookId; contentId = it.contentId; title = it.title; sort = it.sort; price = it.price
                // chapterCount keeps its old value when the answer's bookInfo has none.
                it.bookInfo?.let { info -> bookTitle = info.bookTitle; chapterCount = info.chapterCount ?: chapterCount }
            }
        })

    /** The catalogue's chapter order for the book: 0 first to last, 1 last to first. */
    fun getReadOrderByMMKV(bookId: String?): Int = kv.getInt("read_order_$bookId", 0)

    fun saveReadOrderByMMKV(bookId: String?, orderBy: Int) {
        kv.putInt("read_order_$bookId", orderBy)
    }

    fun saveBookChapterCount(bookId: String, count: Int) {
        // Feeds getBookChapterCount and the third step of getChapterCount.
        kv.putInt(bookId + "@" + "count", count)
    }

    /**
     * Returns null when no marks were saved, because Gson turns the "" default into null.
     */
    fun getBookMarks(bookId: String?): MutableList<BookMark>? =
        gson.fromJson(kv.getString("book_marks_$bookId", ""), object : TypeToken<MutableList<BookMark>?>() {}.type)

    fun updateBookMark(bookId: String?, bookMarks: List<BookMark>?) {
        // Null is saved as an empty JSON array, so once anything has been written, getBookMarks
        // returns a list.
        kv.putString("book_marks_$bookId", gson.toJson(bookMarks ?: emptyList<BookMark>()))
    }

    /** Adds a mark unless one is already on that chapter and position; true when it was added. */
    fun addBookMark(bookId: String?, bookMark: BookMark): Boolean {
        // Example: with a mark already at chapter 2, position 10, adding (2, 10) returns false and
        // saves nothing. Adding (2, 11) appends it and rewrites the whole list.
        val marks = getBookMarks(bookId) ?: mutableListOf()
        if (marks.any { it.chapter == bookMark.chapter && it.position == bookMark.position }) return false
        marks.add(bookMark)
        updateBookMark(bookId, marks)
        return true
    }

    fun getBookChapterComment(bookId: String?, contentId: String?): List<BookCommentBean>? =
        gson.fromJson(kv.getString("chapter_comment_${bookId}_$contentId", ""), object : TypeToken<List<BookCommentBean>?>() {}.type)

    fun setBookChapterComment(bookId: String?, contentId: String?, comments: List<BookCommentBean?>?) {
        kv.putString("chapter_comment_${bookId}_$contentId", gson.toJson(comments))
    }

    /** True while the book is still being written (getWritingProcess gives 0 for that). */
    fun isWritingProcess(bookId: String?): Boolean = getWritingProcess(bookId) == 0

    /**
     * Prefers the id that saveReaderInfo stored for the current user, then userId from the
     * BookInfoJavaBean cached under bookId+"simple", then "".
     */
    fun getAuthorId(bookId: String?): String =
        kv.getString("authorId_" + UserUtils.getUserId() + "_" + bookId, null)
            ?: DiskLruCacheUtils.get(bookId + "simple", BookInfoJavaBean::class.java)?.userId ?: ""

    fun getBookReportInfo(bookId: String?): BookInfo? {
        checkStaticsBookInfoPreferences()
        // Returns null when no report entry was saved, because Gson gives null for a null string.
        return gson.fromJson(mStaticsBookInfoPreferences!!.getString("BookReportInfo_" + bookId, null), BookInfo::class.java)
    }

    fun saveReadBook(bookId: String?, read: Boolean) {
        kv.putBoolean("read_book_$bookId", read)
    }

    fun saveReadedBookId(bookId: String?) {
        kv.putString("readed_book_id", bookId)
    }

    fun setTodayReadTime(time: Long) {
        kv.putLong("today_read_time_" + UserUtils.getUserId(), time)
    }

    /**
     * Returns 50 when unset.
     */
    fun getReadBrightness(): Int = kv.getInt("read_brightness", 50)

    fun saveReadBrightness(brightness: Int) {
        kv.putInt("read_brightness", brightness)
    }

    /**
     * Defaults to true when nothing is stored.
     */
    fun isReaderGuide(): Boolean = kv.getBoolean("reader_guide", true)

    fun saveReaderGuide(show: Boolean) {
        kv.putBoolean("reader_guide", show)
    }

    fun saveCommentsGuideReader(shown: Boolean) {
        kv.putBoolean("comments_guide_reader", shown)
    }

    fun saveRewardGuideReader(shown: Boolean) {
        kv.putBoolean("reward_guide_reader", shown)
    }

    /**
     * Keyed by file path; returns null when nothing was saved for that path.
     */
    fun getTxtBookInfo(path: String): TxtBookInfo? =
        gson.fromJson(kv.getString("txt_book_info_$path", ""), TxtBookInfo::class.java)

    fun setTxtBookInfo(path: String, bookInfo: TxtBookInfo?) {
        kv.putString("txt_book_info_$path", gson.toJson(bookInfo))
    }
}
