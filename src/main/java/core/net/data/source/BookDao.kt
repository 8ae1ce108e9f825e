/*
 * Room DAO for the reading module's books, chapters and bookmarks in the tables book_info,
 * chapter_info and book_mark_info. Lookups take either the local id or the network id. saveBook
 * and saveChapter use REPLACE, so saving a row whose key already exists overwrites it, while
 * addBookMark uses the default conflict handling. Every method suspends, so Room runs it off the
 * calling thread.
 */
package core.net.data.source

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookMarkBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.ChapterBriefBean

/**
 * The local store of the reading module's repository (ReadingRepository): books, chapters and
 * bookmarks, by the local id (id) or the site id (netId), in the app database's tables
 * (AppDatabase.readingBookDao). Only the members the repository calls.
 */
@Dao
interface BookDao {
    /**
     * LIMIT 1 makes these lookups return the first matching row, or null when none matches.
     */
    @Query("SELECT * FROM book_info WHERE netId = :netId LIMIT 1")
    suspend fun getBookByNetId(netId: String): BookBean?

    @Query("SELECT * FROM book_info WHERE id = :bookId LIMIT 1")
    suspend fun getLocalBook(bookId: String): BookBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBook(book: BookBean)

    /**
     * Keyed by the local id as a Long, while getLocalBook takes the same id as a String.
     */
    @Query("UPDATE book_info SET chapterIndexRecord = :chapterIndex WHERE id = :bookId")
    suspend fun updateBookChapterIndex(chapterIndex: Int, bookId: Long)

    /** The reading view model hands it the page's start: the word position in the chapter. */
    @Query("UPDATE book_info SET wordIndexRecord = :wordIndex WHERE id = :bookId")
    suspend fun deleteBookRecord(wordIndex: Int, bookId: Long)

    /**
     * Reads only the listed columns, so ChapterBriefBean gets no other chapter fields.
     */
    @Query("SELECT id,netId,bookId,bookNetId,beforeSize,size,editTime,sort,title,contentLoadComplete,status FROM chapter_info WHERE bookId = :bookId")
    suspend fun getChapterBriefs(bookId: Long): List<ChapterBriefBean>?

    @Query("SELECT * FROM chapter_info WHERE netId = :netId LIMIT 1")
    suspend fun getChapterByNetId(netId: String): ChapterBean?

    @Query("SELECT * FROM chapter_info WHERE id = :id LIMIT 1")
    suspend fun getChapterById(id: Long): ChapterBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveChapter(chapter: ChapterBean)

    /**
     * Room deletes by the entity's primary key, so the bean must have its id set.
     */
    @Delete
    suspend fun removeChapter(chapter: ChapterBean)

    @Query("UPDATE chapter_info SET beforeSize = :beforeSize WHERE id = :id")
    suspend fun updateChapterBeforeSize(beforeSize: Long, id: Long)

    /**
     * There is no ORDER BY, so the order of the marks is not fixed.
     */
    @Query("SELECT * FROM book_mark_info WHERE bookId = :bookId")
    suspend fun getBookMarks(bookId: Long): List<BookMarkBean>?

    /** Returns the new mark's id. */
    @Insert
    suspend fun addBookMark(bookMark: BookMarkBean): Long

    @Delete
    suspend fun removeBookMark(bookMark: BookMarkBean)
}
