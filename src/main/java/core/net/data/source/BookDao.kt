package core.net.data.source

import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookMarkBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.ChapterBriefBean

/**
 * The local store of the reading module's repository (ReadingRepository): books, chapters and
 * bookmarks, by the local id (id) or the site id (netId). Only the members the repository calls.
 */
interface BookDao {
    suspend fun getBookByNetId(netId: String): BookBean?

    suspend fun getLocalBook(bookId: String): BookBean?

    suspend fun saveBook(book: BookBean)

    suspend fun updateBookChapterIndex(chapterIndex: Int, bookId: Long)

    suspend fun deleteBookRecord(chapterIndex: Int, bookId: Long)

    suspend fun getChapterBriefs(bookId: Long): List<ChapterBriefBean>?

    suspend fun getChapterByNetId(netId: String): ChapterBean?

    suspend fun getChapterById(id: Long): ChapterBean?

    suspend fun saveChapter(chapter: ChapterBean)

    suspend fun removeChapter(chapter: ChapterBean)

    suspend fun updateChapterBeforeSize(beforeSize: Long, id: Long)

    suspend fun getBookMarks(bookId: Long): List<BookMarkBean>?

    /** Returns the new mark's id. */
    suspend fun addBookMark(bookMark: BookMarkBean): Long

    suspend fun removeBookMark(bookMark: BookMarkBean)
}
