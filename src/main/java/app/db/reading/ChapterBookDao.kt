/*
 * Room DAO that reads and writes rows of book_info and chapter_info. Lookups by local id or netId
 * return null when no row matches. Inserts replace on conflict, and the updates each change one
 * column of one row chosen by id. Chapter briefs read only the listed columns, so the result maps
 * to ChapterBriefBean instead of the full ChapterBean.
 */
package app.db.reading

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.ChapterBriefBean

@Dao
interface ChapterBookDao {

    /**
     * With LIMIT 1 at most one row comes back; if several rows share a netId in the next query,
     * which one is returned is not fixed by the query.
     */
    @Query("SELECT * FROM book_info WHERE :id = id LIMIT 1")
    suspend fun getBookById(id: Long): BookBean?

    @Query("SELECT * FROM book_info WHERE :netId = netId LIMIT 1")
    suspend fun getBookByNetId(netId: String): BookBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(bookBean: BookBean)

    /**
     * An id with no row changes nothing and raises no error, since these updates return Unit.
     */
    @Query("UPDATE book_info SET inBookShelf = :inBookShelf WHERE id = :id")
    suspend fun updateBookInShelf(inBookShelf: Boolean, id: Long)

    @Query("UPDATE book_info SET chapterIndexRecord = :chapterIndexRecord WHERE id = :id")
    suspend fun updateBookChapterIndexRecord(chapterIndexRecord: Int, id: Long)

    @Query("UPDATE book_info SET wordIndexRecord = :wordIndexRecord WHERE id = :id")
    suspend fun updateBookWordIndexRecord(wordIndexRecord: Int, id: Long)

    @Query("SELECT * FROM chapter_info WHERE :netId = netId LIMIT 1")
    suspend fun getChapterByNetId(netId: String): ChapterBean?

    @Query("SELECT * FROM chapter_info WHERE :id = id LIMIT 1")
    suspend fun getChapterById(id: Long): ChapterBean?

    @Query("SELECT id,netId,bookId,bookNetId,beforeSize,size,editTime,sort,title,contentLoadComplete,status FROM chapter_info WHERE bookId = :bookId")
    suspend fun getChapterBriefsByBookId(bookId: Long): List<ChapterBriefBean>

    /**
     * REPLACE removes the conflicting row and inserts this one, so every column takes its value
     * from chapterBean, not only the changed ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChapter(chapterBean: ChapterBean)

    /**
     * Room matches the row to delete by the entity's primary key; the other fields are not
     * compared.
     */
    @Delete
    suspend fun deleteChapter(chapterBean: ChapterBean)

    /**
     * Sets beforeSize for a single chapter; getChapterBriefsByBookId reads it back with the other
     * brief columns.
     */
    @Query("UPDATE chapter_info SET beforeSize = :beforeSize WHERE id = :id")
    suspend fun updateChapterBeforeSize(beforeSize: Long, id: Long)

}
