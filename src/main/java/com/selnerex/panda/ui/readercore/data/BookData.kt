/*
 * Declares what the reader needs for one open book: identity, type and title fields, suspending
 * calls that load book info and chapters and report progress, and a destroy hook. It extends
 * CoroutineScope, so the launch helper in BookDataKtx runs its jobs in the implementation's own
 * scope.
 */
package com.selnerex.panda.ui.readercore.data

import android.content.Intent
import com.tellefen.model.reader.SimpleChapterBean
import com.renmelio.common.fastread.doudou.common.net.exception.InvalidDataException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

interface BookData : CoroutineScope {

    val bookId: String

    /**
     * 书籍类型
     */
    var bookType: String

    var bookTitle: String

    /**
     * 是否为连续阅读。
     */
    var continueRead: Boolean

    /**
     * 打开阅读器后需要初始化到的目标章节索引。
     */
    var targetChapterIndex: Int

    suspend fun initBookInfo()

    /**
     * 是否已加入到书架
     */
    var isInBookShelf : Boolean

    fun parseIntent(intent: Intent)

    suspend fun addBookShelf()

    /**
     * Callers must handle both checked exceptions listed, and count is 0 when omitted.
     */
    @Throws(InvalidDataException::class, IOException::class)
    suspend fun requestChapter(chapterIndex: Int, count: Int = 0)

    suspend fun checkChapterCache(chapterIndex: Int)

    /**
     * 书籍信息是否初始化成功。
     */
    var initBookSuccess: Boolean

    var chapterList: List<SimpleChapterBean>

    suspend fun getChapterList(): List<SimpleChapterBean>

    val chapterCount: Int

    suspend fun reportReadProgress(chapterIndex: Int)

    fun destroy()
}
