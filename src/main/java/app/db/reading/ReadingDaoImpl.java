/*
 * Stores and loads books, chapters and bookmarks in a Room-managed SQLite database and exposes
 * them as suspend operations. The constructor builds each insert or delete adapter and each
 * reusable UPDATE statement once, against the given RoomDatabase. Each public method passes a
 * Callable to CoroutinesRoom.execute, which runs it through Room's executors and resumes the
 * continuation with the result. Writes wrap a single statement in beginTransaction,
 * setTransactionSuccessful and endTransaction. Reads open a cursor over a pooled RoomSQLiteQuery,
 * copy the first row or every row into beans, then close the cursor and release the query. The
 * shared DataConverter turns chapter paragraphs and sentences into strings on write and back on
 * read, so both directions must agree on its format.
 */
package app.db.reading;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tellefen.model.read.BookBean;
import com.tellefen.model.read.BookMarkBean;
import com.tellefen.model.read.ChapterBean;
import com.tellefen.model.read.ChapterBriefBean;
import com.selnerex.config.tool.DataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All state is final and set by the constructor. Every call reuses the same adapters and shared
 * statements instead of building them again.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class ReadingDaoImpl implements ChapterBookDao {
  // Every adapter, statement and query in this class runs against this database. It also supplies
  // the transaction calls and the executors that CoroutinesRoom.execute dispatches to.
  public final RoomDatabase database;

  // Writes whole book_info rows with INSERT OR REPLACE. Within this class it is used only by
  // insertBook.
  public final EntityInsertionAdapter<BookBean> bookInsertAdapter;

  // Writes whole chapter_info rows, including the paragraphs and sentence columns that the
  // converter serializes. Used by insertChapter.
  public final EntityInsertionAdapter<ChapterBean> chapterInsertAdapter;

  // Inserts book_mark_info rows with INSERT OR ABORT. Unlike books and chapters, a clashing key is
  // not overwritten; the insert aborts instead.
  public final EntityInsertionAdapter<BookMarkBean> bookMarkInsertAdapter;

  // Flattens ChapterBean paragraphs and sentence to text in chapterInsertAdapter.bind, and parses
  // them back in getChapterById and getChapterByNetId. One instance serves both directions.
  public final DataConverter converter = new DataConverter();

  // Deletes chapter_info rows matched only by id. The other fields of the bean passed in play no
  // part.
  public final EntityDeletionOrUpdateAdapter<ChapterBean> chapterDeleteOrUpdateAdapter;

  // The same id-only delete, for book_mark_info rows.
  public final EntityDeletionOrUpdateAdapter<BookMarkBean> bookMarkDeleteOrUpdateAdapter;

  // acquire hands out each SharedSQLiteStatement's compiled UPDATE and release takes it back, so
  // the SQL is prepared once and reused while not in use. This one rewrites
  // chapter_info.beforeSize by id.
  public final SharedSQLiteStatement updateChapterBeforeSizeStatement;

  // A reused UPDATE of chapter_info.status by id. It follows the same acquire and release cycle as
  // the other shared statements.
  public final SharedSQLiteStatement updateChapterStatusStatement;

  // A reused UPDATE of book_info.inBookShelf by id. updateBookInShelf binds the boolean as 1 or 0.
  public final SharedSQLiteStatement updateBookInBookShelfStatement;

  // A reused UPDATE of book_info.chapterIndexRecord by id, run by updateBookChapterIndexRecord.
  public final SharedSQLiteStatement updateBookChapterIndexStatement;

  // A reused UPDATE of book_info.wordIndexRecord by id, run by updateBookWordIndexRecord.
  public final SharedSQLiteStatement updateBookWordIndexStatement;

  // Builds every adapter and statement up front against __db. Each one supplies its SQL through
  // createQuery; the entity adapters also map bean getters to 1-based placeholders in bind. The
  // bind order must match the column list of the matching query exactly, because positions, not
  // names, connect the two.
  public ReadingDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.bookInsertAdapter = new EntityInsertionAdapter<BookBean>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is wrapped in nullif(?, 0), so an id of 0 reaches SQLite as NULL
        // rather than the key 0. Any other id is stored as given, and through OR REPLACE it
        // replaces a row that already holds that id. The thirty-four columns here pair with
        // placeholders 1 to 34 in bind.
        return "INSERT OR REPLACE INTO `book_info` (`id`,`type`,`title`,`introduce`,`cover`,`netId`,`localPath`,`language`,`authorId`,`authorName`,`authorHeadUrl`,`authorIntro`,`copyrightCompanyName`,`licensedCompanyName`,`updateTime`,`netUpdateTime`,`chapterCount`,`size`,`categoryId1`,`category1Name`,`siteType`,`schedule`,`onLineStatus`,`inBookShelf`,`chapterIndexRecord`,`wordIndexRecord`,`payChapterSort`,`scoreForPlot`,`scoreForCharacter`,`scoreForPunchline`,`scoreForWhole`,`bookUpdate`,`payChapterSortChange`,`free`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookBean value) {
        // Placeholder 1 is the id that feeds nullif: id 0 becomes NULL and id 42 stays 42. Numeric
        // fields are bound directly, with no null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        // Each String column takes a null branch, because a null must go through bindNull rather
        // than bindString. A null title is stored as SQL NULL and comes back as null from
        // getString in the readers.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIntroduce());
        }
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        if (value.getNetId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNetId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalPath());
        }
        stmt.bindLong(8, value.getLanguage());
        if (value.getAuthorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthorId());
        }
        if (value.getAuthorName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthorName());
        }
        if (value.getAuthorHeadUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuthorHeadUrl());
        }
        if (value.getAuthorIntro() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuthorIntro());
        }
        if (value.getCopyrightCompanyName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCopyrightCompanyName());
        }
        if (value.getLicensedCompanyName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLicensedCompanyName());
        }
        // Times, counts and sizes are written as 64-bit integers, and the book readers read them
        // back with getLong.
        stmt.bindLong(15, value.getUpdateTime());
        stmt.bindLong(16, value.getNetUpdateTime());
        stmt.bindLong(17, value.getChapterCount());
        stmt.bindLong(18, value.getSize());
        stmt.bindLong(19, value.getCategoryId1());
        if (value.getCategory1Name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCategory1Name());
        }
        stmt.bindLong(21, value.getSiteType());
        stmt.bindLong(22, value.getSchedule());
        stmt.bindLong(23, value.getOnLineStatus());
        // SQLite has no boolean type, so the shelf flag is stored as 1 or 0. The readers map it
        // back with != 0.
        final int inBookShelfValue;
        inBookShelfValue = value.getInBookShelf() ? 1 : 0;
        stmt.bindLong(24, inBookShelfValue);
        stmt.bindLong(25, value.getChapterIndexRecord());
        stmt.bindLong(26, value.getWordIndexRecord());
        stmt.bindLong(27, value.getPayChapterSort());
        // The four scores are written as REAL values through bindDouble and read back through
        // getDouble.
        stmt.bindDouble(28, value.getScoreForPlot());
        stmt.bindDouble(29, value.getScoreForCharacter());
        stmt.bindDouble(30, value.getScoreForPunchline());
        stmt.bindDouble(31, value.getScoreForWhole());
        // bookUpdate and payChapterSortChange use the same 1 or 0 encoding as inBookShelf.
        final int bookUpdateValue;
        bookUpdateValue = value.getBookUpdate() ? 1 : 0;
        stmt.bindLong(32, bookUpdateValue);
        final int payChapterSortChangeValue;
        payChapterSortChangeValue = value.getPayChapterSortChange() ? 1 : 0;
        stmt.bindLong(33, payChapterSortChangeValue);
        stmt.bindLong(34, value.getFree());
      }
    };
    this.chapterInsertAdapter = new EntityInsertionAdapter<ChapterBean>(__db) {
      @Override
      public String createQuery() {
        // Applies the same nullif id rule and REPLACE behavior as for books, over fifteen
        // chapter_info columns. Inserting a chapter again with a known id overwrites all its
        // columns, including content.
        return "INSERT OR REPLACE INTO `chapter_info` (`id`,`netId`,`bookId`,`bookNetId`,`beforeSize`,`size`,`editTime`,`sort`,`title`,`contentLoadComplete`,`status`,`price`,`content`,`paragraphs`,`sentence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getNetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNetId());
        }
        stmt.bindLong(3, value.getBookId());
        if (value.getBookNetId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookNetId());
        }
        stmt.bindLong(5, value.getBeforeSize());
        stmt.bindLong(6, value.getSize());
        stmt.bindLong(7, value.getEditTime());
        stmt.bindLong(8, value.getSort());
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        final int contentLoadCompleteValue;
        contentLoadCompleteValue = value.getContentLoadComplete() ? 1 : 0;
        stmt.bindLong(10, contentLoadCompleteValue);
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getPrice());
        if (value.getContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContent());
        }
        // paragraphs and sentence have no column type of their own, so the converter flattens each
        // one to a String first. A null result is stored as NULL. The format written here must be
        // the one that loadParagraphsFromString and loadSentenceFromString parse in the chapter
        // readers.
        final String paragraphsString = converter.saveParagraphsToString(value.getParagraphs());
        if (paragraphsString == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, paragraphsString);
        }
        final String sentenceString = converter.saveSentenceToString(value.getSentence());
        if (sentenceString == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, sentenceString);
        }
      }
    };
    this.bookMarkInsertAdapter = new EntityInsertionAdapter<BookMarkBean>(__db) {
      @Override
      public String createQuery() {
        // Bookmarks use INSERT OR ABORT. If a nonzero id clashes with an existing key, the
        // statement aborts instead of replacing the old row. An id of 0 still becomes NULL through
        // nullif.
        return "INSERT OR ABORT INTO `book_mark_info` (`id`,`bookId`,`chapterName`,`chapterIndex`,`chapterBeforeSize`,`markIndexInChapter`,`markName`,`generateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarkBean value) {
        stmt.bindLong(1, value.getId());
        // Here bookId is a String, unlike the long bookId of chapter_info, so it takes the null
        // branch like the other text fields.
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterName());
        }
        stmt.bindLong(4, value.getChapterIndex());
        stmt.bindLong(5, value.getChapterBeforeSize());
        stmt.bindLong(6, value.getMarkIndexInChapter());
        if (value.getMarkName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMarkName());
        }
        stmt.bindLong(8, value.getGenerateTime());
      }
    };
    this.chapterDeleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<ChapterBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. A bean whose id matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `chapter_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.bookMarkDeleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<BookMarkBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `book_mark_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarkBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateChapterBeforeSizeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A plain UPDATE by id with two placeholders: 1 is the new value and 2 is the id. Callers
        // must bind them in that order.
        final String _query = "UPDATE chapter_info SET beforeSize = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateChapterStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chapter_info SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateBookInBookShelfStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE book_info SET inBookShelf = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateBookChapterIndexStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE book_info SET chapterIndexRecord = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateBookWordIndexStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE book_info SET wordIndexRecord = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one book as a suspend call. Seen from Java, the returned Object is either
  // Unit or the coroutine suspension marker. Passing true sends the Callable down Room's
  // transaction path, and the transaction inside makes the single insert commit or roll back as a
  // unit.
  @Override
  public Object insertBook(final BookBean book, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction must be open before insert runs. setTransactionSuccessful marks it for
        // commit. endTransaction in finally commits if that mark was reached, or rolls back if
        // insert threw; the exception then reaches the waiting coroutine.
        database.beginTransaction();
        try {
          bookInsertAdapter.insert(book);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts one chapter in the same transactional way as insertBook. Its bind step also runs the
  // converter on paragraphs and sentence, so a converter failure aborts the insert and rolls it
  // back.
  @Override
  public Object insertChapter(final ChapterBean chapter, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          chapterInsertAdapter.insert(chapter);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes by the chapter's id inside a transaction. handle binds the id from the bean and runs
  // the DELETE; a missing row is not an error.
  @Override
  public Object deleteChapter(final ChapterBean chapter, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          chapterDeleteOrUpdateAdapter.handle(chapter);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets beforeSize for the chapter with chapterId. The new value is bound first and the id
  // second, matching placeholders 1 and 2 of the shared UPDATE. With the two swapped, the id would
  // be written into the beforeSize of whichever row has an id equal to the size.
  @Override
  public Object updateChapterBeforeSize(final long beforeSize, final long chapterId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts; only
        // executeUpdateDelete runs inside it.
        final SupportSQLiteStatement _stmt = updateChapterBeforeSizeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, beforeSize);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, chapterId);
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, and that count is discarded.
          // An unknown chapterId therefore completes normally with nothing changed.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // release runs after endTransaction in finally, so the statement goes back for reuse
          // whether the update succeeded or threw. Later acquire calls can then take the compiled
          // statement again.
          updateChapterBeforeSizeStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads one full chapter, or null when no row has this id. The query is acquired and bound on
  // the calling thread, before dispatch. The Callable then runs it, copies the single row into a
  // new ChapterBean, and parses paragraphs and sentence through the converter.
  @Override
  public Object getChapterById(final long id, final Continuation<? super ChapterBean> continuation) {
    // ? = id is equivalent to id = ?. LIMIT 1 caps the cursor at one row.
    final String _sql = "SELECT * FROM chapter_info WHERE ? = id LIMIT 1";
    // acquire takes a pooled RoomSQLiteQuery sized for one argument. It returns to the pool only
    // through release, which the finally below calls after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Passing false takes Room's non-transactional query path, because this is a single read.
    return CoroutinesRoom.execute(database, false, new Callable<ChapterBean>() {
      @Override
      public ChapterBean call() throws Exception {
        // DBUtil.query runs the statement without copying the cursor and without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column index is looked up by name once, before any row is read. A lookup throws
          // if its column is missing from the result, so a schema lacking any of these fifteen
          // columns fails here instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "netId");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNetId");
          final int _cursorIndexOfBeforeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "beforeSize");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentLoadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLoadComplete");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfParagraphs = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphs");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final ChapterBean _result;
          // moveToFirst returns false on an empty cursor. That is how a missing id becomes a null
          // result rather than an exception.
          if(_cursor.moveToFirst()) {
            _result = new ChapterBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpNetId;
            _tmpNetId = _cursor.getString(_cursorIndexOfNetId);
            _result.setNetId(_tmpNetId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _result.setBookId(_tmpBookId);
            final String _tmpBookNetId;
            _tmpBookNetId = _cursor.getString(_cursorIndexOfBookNetId);
            _result.setBookNetId(_tmpBookNetId);
            final long _tmpBeforeSize;
            _tmpBeforeSize = _cursor.getLong(_cursorIndexOfBeforeSize);
            _result.setBeforeSize(_tmpBeforeSize);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _result.setSize(_tmpSize);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
            _result.setEditTime(_tmpEditTime);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _result.setSort(_tmpSort);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            // contentLoadComplete is stored as an integer, and any nonzero value reads as true: 1
            // or 2 give true, 0 gives false.
            final boolean _tmpContentLoadComplete;
            final int contentLoadCompleteValue;
            contentLoadCompleteValue = _cursor.getInt(_cursorIndexOfContentLoadComplete);
            _tmpContentLoadComplete = contentLoadCompleteValue != 0;
            _result.setContentLoadComplete(_tmpContentLoadComplete);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _result.setContent(_tmpContent);
            final String paragraphsString;
            // The raw column string is passed to the converter to rebuild the paragraphs. It may
            // be null when NULL was stored, and how null is parsed depends on DataConverter.
            paragraphsString = _cursor.getString(_cursorIndexOfParagraphs);
            _result.setParagraphs(converter.loadParagraphsFromString(paragraphsString));
            final String sentenceString;
            sentenceString = _cursor.getString(_cursorIndexOfSentence);
            _result.setSentence(converter.loadSentenceFromString(sentenceString));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run on every exit path, including a column
          // lookup that throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Uses the same single-row chapter mapping as getChapterById, but keys on the netId text column
  // instead of the numeric id.
  @Override
  public Object getChapterByNetId(final String netId, final Continuation<? super ChapterBean> continuation) {
    final String _sql = "SELECT * FROM chapter_info WHERE ? = netId LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null netId is bound as SQL NULL. NULL = netId is never true in SQL, so no row matches and
    // the method returns null, even when stored chapters have a NULL netId.
    if (netId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, netId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<ChapterBean>() {
      @Override
      public ChapterBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "netId");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNetId");
          final int _cursorIndexOfBeforeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "beforeSize");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentLoadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLoadComplete");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfParagraphs = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphs");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final ChapterBean _result;
          if(_cursor.moveToFirst()) {
            _result = new ChapterBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpNetId;
            _tmpNetId = _cursor.getString(_cursorIndexOfNetId);
            _result.setNetId(_tmpNetId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _result.setBookId(_tmpBookId);
            final String _tmpBookNetId;
            _tmpBookNetId = _cursor.getString(_cursorIndexOfBookNetId);
            _result.setBookNetId(_tmpBookNetId);
            final long _tmpBeforeSize;
            _tmpBeforeSize = _cursor.getLong(_cursorIndexOfBeforeSize);
            _result.setBeforeSize(_tmpBeforeSize);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _result.setSize(_tmpSize);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
            _result.setEditTime(_tmpEditTime);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _result.setSort(_tmpSort);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final boolean _tmpContentLoadComplete;
            final int contentLoadCompleteValue;
            contentLoadCompleteValue = _cursor.getInt(_cursorIndexOfContentLoadComplete);
            _tmpContentLoadComplete = contentLoadCompleteValue != 0;
            _result.setContentLoadComplete(_tmpContentLoadComplete);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _result.setContent(_tmpContent);
            final String paragraphsString;
            paragraphsString = _cursor.getString(_cursorIndexOfParagraphs);
            _result.setParagraphs(converter.loadParagraphsFromString(paragraphsString));
            final String sentenceString;
            sentenceString = _cursor.getString(_cursorIndexOfSentence);
            _result.setSentence(converter.loadSentenceFromString(sentenceString));
          } else {
            // As in getChapterById, no matching row gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads a full book row, all thirty-four columns, into a new BookBean, or returns null when no
  // row has the id. It follows the same acquire, dispatch, map and release steps as the chapter
  // readers, but uses no converter.
  @Override
  public Object getBookById(final long id, final Continuation<? super BookBean> continuation) {
    final String _sql = "SELECT * FROM book_info WHERE ? = id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(database, false, new Callable<BookBean>() {
      @Override
      public BookBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each of the thirty-four names must be in the book_info result set. Otherwise the
          // lookup throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "netId");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfAuthorHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authorHeadUrl");
          final int _cursorIndexOfAuthorIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "authorIntro");
          final int _cursorIndexOfCopyrightCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "copyrightCompanyName");
          final int _cursorIndexOfLicensedCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "licensedCompanyName");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfNetUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "netUpdateTime");
          final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCategoryId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId1");
          final int _cursorIndexOfCategory1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "category1Name");
          final int _cursorIndexOfSiteType = CursorUtil.getColumnIndexOrThrow(_cursor, "siteType");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfOnLineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onLineStatus");
          final int _cursorIndexOfInBookShelf = CursorUtil.getColumnIndexOrThrow(_cursor, "inBookShelf");
          final int _cursorIndexOfChapterIndexRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndexRecord");
          final int _cursorIndexOfWordIndexRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "wordIndexRecord");
          final int _cursorIndexOfPayChapterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "payChapterSort");
          final int _cursorIndexOfScoreForPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreForPlot");
          final int _cursorIndexOfScoreForCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreForCharacter");
          final int _cursorIndexOfScoreForPunchline = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreForPunchline");
          final int _cursorIndexOfScoreForWhole = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreForWhole");
          final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
          final int _cursorIndexOfPayChapterSortChange = CursorUtil.getColumnIndexOrThrow(_cursor, "payChapterSortChange");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final BookBean _result;
          // A BookBean is created only when moveToFirst finds a row, and its setters are then
          // called in column order.
          if(_cursor.moveToFirst()) {
            _result = new BookBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpIntroduce;
            _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            _result.setIntroduce(_tmpIntroduce);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _result.setCover(_tmpCover);
            final String _tmpNetId;
            _tmpNetId = _cursor.getString(_cursorIndexOfNetId);
            _result.setNetId(_tmpNetId);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            _result.setLocalPath(_tmpLocalPath);
            final int _tmpLanguage;
            _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final String _tmpAuthorId;
            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
            _result.setAuthorId(_tmpAuthorId);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            _result.setAuthorName(_tmpAuthorName);
            final String _tmpAuthorHeadUrl;
            _tmpAuthorHeadUrl = _cursor.getString(_cursorIndexOfAuthorHeadUrl);
            _result.setAuthorHeadUrl(_tmpAuthorHeadUrl);
            final String _tmpAuthorIntro;
            _tmpAuthorIntro = _cursor.getString(_cursorIndexOfAuthorIntro);
            _result.setAuthorIntro(_tmpAuthorIntro);
            final String _tmpCopyrightCompanyName;
            _tmpCopyrightCompanyName = _cursor.getString(_cursorIndexOfCopyrightCompanyName);
            _result.setCopyrightCompanyName(_tmpCopyrightCompanyName);
            final String _tmpLicensedCompanyName;
            _tmpLicensedCompanyName = _cursor.getString(_cursorIndexOfLicensedCompanyName);
            _result.setLicensedCompanyName(_tmpLicensedCompanyName);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
            final long _tmpNetUpdateTime;
            _tmpNetUpdateTime = _cursor.getLong(_cursorIndexOfNetUpdateTime);
            _result.setNetUpdateTime(_tmpNetUpdateTime);
            // chapterCount, size and categoryId1 are read as long, matching the bindLong on
            // insert. Codes such as type, language and siteType are read with getInt, which keeps
            // only the low 32 bits if a larger value was stored.
            final long _tmpChapterCount;
            _tmpChapterCount = _cursor.getLong(_cursorIndexOfChapterCount);
            _result.setChapterCount(_tmpChapterCount);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _result.setSize(_tmpSize);
            final long _tmpCategoryId1;
            _tmpCategoryId1 = _cursor.getLong(_cursorIndexOfCategoryId1);
            _result.setCategoryId1(_tmpCategoryId1);
            final String _tmpCategory1Name;
            _tmpCategory1Name = _cursor.getString(_cursorIndexOfCategory1Name);
            _result.setCategory1Name(_tmpCategory1Name);
            final int _tmpSiteType;
            _tmpSiteType = _cursor.getInt(_cursorIndexOfSiteType);
            _result.setSiteType(_tmpSiteType);
            final int _tmpSchedule;
            _tmpSchedule = _cursor.getInt(_cursorIndexOfSchedule);
            _result.setSchedule(_tmpSchedule);
            final int _tmpOnLineStatus;
            _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
            _result.setOnLineStatus(_tmpOnLineStatus);
            // inBookShelf, bookUpdate and payChapterSortChange are turned back from 1 or 0
            // integers with != 0, mirroring the ternaries in bookInsertAdapter.bind.
            final boolean _tmpInBookShelf;
            final int inBookShelfValue;
            inBookShelfValue = _cursor.getInt(_cursorIndexOfInBookShelf);
            _tmpInBookShelf = inBookShelfValue != 0;
            _result.setInBookShelf(_tmpInBookShelf);
            final int _tmpChapterIndexRecord;
            _tmpChapterIndexRecord = _cursor.getInt(_cursorIndexOfChapterIndexRecord);
            _result.setChapterIndexRecord(_tmpChapterIndexRecord);
            final int _tmpWordIndexRecord;
            _tmpWordIndexRecord = _cursor.getInt(_cursorIndexOfWordIndexRecord);
            _result.setWordIndexRecord(_tmpWordIndexRecord);
            final int _tmpPayChapterSort;
            _tmpPayChapterSort = _cursor.getInt(_cursorIndexOfPayChapterSort);
            _result.setPayChapterSort(_tmpPayChapterSort);
            // Scores round-trip as doubles: a stored 4.5 reads back as 4.5 through getDouble.
            final double _tmpScoreForPlot;
            _tmpScoreForPlot = _cursor.getDouble(_cursorIndexOfScoreForPlot);
            _result.setScoreForPlot(_tmpScoreForPlot);
            final double _tmpScoreForCharacter;
            _tmpScoreForCharacter = _cursor.getDouble(_cursorIndexOfScoreForCharacter);
            _result.setScoreForCharacter(_tmpScoreForCharacter);
            final double _tmpScoreForPunchline;
            _tmpScoreForPunchline = _cursor.getDouble(_cursorIndexOfScoreForPunchline);
            _result.setScoreForPunchline(_tmpScoreForPunchline);
            final double _tmpScoreForWhole;
            _tmpScoreForWhole = _cursor.getDouble(_cursorIndexOfScoreForWhole);
            _result.setScoreForWhole(_tmpScoreForWhole);
            final boolean _tmpBookUpdate;
            final int bookUpdateValue;
            bookUpdateValue = _cursor.getInt(_cursorIndexOfBookUpdate);
            _tmpBookUpdate = bookUpdateValue != 0;
            _result.setBookUpdate(_tmpBookUpdate);
            final boolean _tmpPayChapterSortChange;
            final int payChapterSortChangeValue;
            payChapterSortChangeValue = _cursor.getInt(_cursorIndexOfPayChapterSortChange);
            _tmpPayChapterSortChange = payChapterSortChangeValue != 0;
            _result.setPayChapterSortChange(_tmpPayChapterSortChange);
            final int _tmpFree;
            _tmpFree = _cursor.getInt(_cursorIndexOfFree);
            _result.setFree(_tmpFree);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The book counterpart of getChapterByNetId: the same full-row mapping as getBookById, keyed on
  // netId.
  @Override
  public Object getBookByNetId(final String netId, final Continuation<? super BookBean> continuation) {
    final String _sql = "SELECT * FROM book_info WHERE ? = netId LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null netId binds NULL. Since a comparison with NULL is never true in SQL, no row matches
    // and the result is null.
    if (netId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, netId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<BookBean>() {
      @Override
      public BookBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "netId");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfAuthorHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authorHeadUrl");
          final int _cursorIndexOfAuthorIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "authorIntro");
          final int _cursorIndexOfCopyrightCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "copyrightCompanyName");
          final int _cursorIndexOfLicensedCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "licensedCompanyName");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfNetUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "netUpdateTime");
          final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCategoryId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId1");
          final int _cursorIndexOfCategory1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "category1Name");
          final int _cursorIndexOfSiteType = CursorUtil.getColumnIndexOrThrow(_cursor, "siteType");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfOnLineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onLineStatus");
          final int _cursorIndexOfInBookShelf = CursorUtil.getColumnIndexOrThrow(_cursor, "inBookShelf");
          final int _cursorIndexOfChapterIndexRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndexRecord");
          final int _cursorIndexOfWordIndexRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "wordIndexRecord");
          final int _cursorIndexOfPayChapterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "payChapterSort");
          final int _cursorIndexOfScoreForPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreForPlot");
          final int _cursorIndexOfScoreForCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreForCharacter");
          final int _cursorIndexOfScoreForPunchline = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreForPunchline");
          final int _cursorIndexOfScoreForWhole = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreForWhole");
          final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
          final int _cursorIndexOfPayChapterSortChange = CursorUtil.getColumnIndexOrThrow(_cursor, "payChapterSortChange");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final BookBean _result;
          if(_cursor.moveToFirst()) {
            _result = new BookBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpIntroduce;
            _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            _result.setIntroduce(_tmpIntroduce);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _result.setCover(_tmpCover);
            final String _tmpNetId;
            _tmpNetId = _cursor.getString(_cursorIndexOfNetId);
            _result.setNetId(_tmpNetId);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            _result.setLocalPath(_tmpLocalPath);
            final int _tmpLanguage;
            _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final String _tmpAuthorId;
            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
            _result.setAuthorId(_tmpAuthorId);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            _result.setAuthorName(_tmpAuthorName);
            final String _tmpAuthorHeadUrl;
            _tmpAuthorHeadUrl = _cursor.getString(_cursorIndexOfAuthorHeadUrl);
            _result.setAuthorHeadUrl(_tmpAuthorHeadUrl);
            final String _tmpAuthorIntro;
            _tmpAuthorIntro = _cursor.getString(_cursorIndexOfAuthorIntro);
            _result.setAuthorIntro(_tmpAuthorIntro);
            final String _tmpCopyrightCompanyName;
            _tmpCopyrightCompanyName = _cursor.getString(_cursorIndexOfCopyrightCompanyName);
            _result.setCopyrightCompanyName(_tmpCopyrightCompanyName);
            final String _tmpLicensedCompanyName;
            _tmpLicensedCompanyName = _cursor.getString(_cursorIndexOfLicensedCompanyName);
            _result.setLicensedCompanyName(_tmpLicensedCompanyName);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
            final long _tmpNetUpdateTime;
            _tmpNetUpdateTime = _cursor.getLong(_cursorIndexOfNetUpdateTime);
            _result.setNetUpdateTime(_tmpNetUpdateTime);
            final long _tmpChapterCount;
            _tmpChapterCount = _cursor.getLong(_cursorIndexOfChapterCount);
            _result.setChapterCount(_tmpChapterCount);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _result.setSize(_tmpSize);
            final long _tmpCategoryId1;
            _tmpCategoryId1 = _cursor.getLong(_cursorIndexOfCategoryId1);
            _result.setCategoryId1(_tmpCategoryId1);
            final String _tmpCategory1Name;
            _tmpCategory1Name = _cursor.getString(_cursorIndexOfCategory1Name);
            _result.setCategory1Name(_tmpCategory1Name);
            final int _tmpSiteType;
            _tmpSiteType = _cursor.getInt(_cursorIndexOfSiteType);
            _result.setSiteType(_tmpSiteType);
            final int _tmpSchedule;
            _tmpSchedule = _cursor.getInt(_cursorIndexOfSchedule);
            _result.setSchedule(_tmpSchedule);
            final int _tmpOnLineStatus;
            _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
            _result.setOnLineStatus(_tmpOnLineStatus);
            final boolean _tmpInBookShelf;
            final int inBookShelfValue;
            inBookShelfValue = _cursor.getInt(_cursorIndexOfInBookShelf);
            _tmpInBookShelf = inBookShelfValue != 0;
            _result.setInBookShelf(_tmpInBookShelf);
            final int _tmpChapterIndexRecord;
            _tmpChapterIndexRecord = _cursor.getInt(_cursorIndexOfChapterIndexRecord);
            _result.setChapterIndexRecord(_tmpChapterIndexRecord);
            final int _tmpWordIndexRecord;
            _tmpWordIndexRecord = _cursor.getInt(_cursorIndexOfWordIndexRecord);
            _result.setWordIndexRecord(_tmpWordIndexRecord);
            final int _tmpPayChapterSort;
            _tmpPayChapterSort = _cursor.getInt(_cursorIndexOfPayChapterSort);
            _result.setPayChapterSort(_tmpPayChapterSort);
            final double _tmpScoreForPlot;
            _tmpScoreForPlot = _cursor.getDouble(_cursorIndexOfScoreForPlot);
            _result.setScoreForPlot(_tmpScoreForPlot);
            final double _tmpScoreForCharacter;
            _tmpScoreForCharacter = _cursor.getDouble(_cursorIndexOfScoreForCharacter);
            _result.setScoreForCharacter(_tmpScoreForCharacter);
            final double _tmpScoreForPunchline;
            _tmpScoreForPunchline = _cursor.getDouble(_cursorIndexOfScoreForPunchline);
            _result.setScoreForPunchline(_tmpScoreForPunchline);
            final double _tmpScoreForWhole;
            _tmpScoreForWhole = _cursor.getDouble(_cursorIndexOfScoreForWhole);
            _result.setScoreForWhole(_tmpScoreForWhole);
            final boolean _tmpBookUpdate;
            final int bookUpdateValue;
            bookUpdateValue = _cursor.getInt(_cursorIndexOfBookUpdate);
            _tmpBookUpdate = bookUpdateValue != 0;
            _result.setBookUpdate(_tmpBookUpdate);
            final boolean _tmpPayChapterSortChange;
            final int payChapterSortChangeValue;
            payChapterSortChangeValue = _cursor.getInt(_cursorIndexOfPayChapterSortChange);
            _tmpPayChapterSortChange = payChapterSortChangeValue != 0;
            _result.setPayChapterSortChange(_tmpPayChapterSortChange);
            final int _tmpFree;
            _tmpFree = _cursor.getInt(_cursorIndexOfFree);
            _result.setFree(_tmpFree);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists every chapter of one book as lightweight ChapterBriefBean objects. The query leaves out
  // price, content, paragraphs and sentence, so it never runs the converter and never loads
  // chapter bodies. getChapterById returns those.
  @Override
  public Object getChapterBriefsByBookId(final long bookId,
      final Continuation<? super List<ChapterBriefBean>> continuation) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them. Callers that
    // rely on sequence have to order the list themselves.
    final String _sql = "SELECT id,netId,bookId,bookNetId,beforeSize,size,editTime,sort,title,contentLoadComplete,status FROM chapter_info WHERE bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    return CoroutinesRoom.execute(database, false, new Callable<List<ChapterBriefBean>>() {
      @Override
      public List<ChapterBriefBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These eleven lookups must match the SELECT list. A name that is not selected throws,
          // and a selected column with no lookup here is never read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "netId");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNetId");
          final int _cursorIndexOfBeforeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "beforeSize");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentLoadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLoadComplete");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // getCount sizes the list up front. When bookId has no chapters the count is 0, and an
          // empty list is returned, never null.
          final List<ChapterBriefBean> _result = new ArrayList<ChapterBriefBean>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. Three
          // matching chapters give three items, in cursor order.
          while(_cursor.moveToNext()) {
            final ChapterBriefBean _item;
            _item = new ChapterBriefBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpNetId;
            _tmpNetId = _cursor.getString(_cursorIndexOfNetId);
            _item.setNetId(_tmpNetId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpBookNetId;
            _tmpBookNetId = _cursor.getString(_cursorIndexOfBookNetId);
            _item.setBookNetId(_tmpBookNetId);
            final long _tmpBeforeSize;
            _tmpBeforeSize = _cursor.getLong(_cursorIndexOfBeforeSize);
            _item.setBeforeSize(_tmpBeforeSize);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
            _item.setEditTime(_tmpEditTime);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final boolean _tmpContentLoadComplete;
            final int contentLoadCompleteValue;
            contentLoadCompleteValue = _cursor.getInt(_cursorIndexOfContentLoadComplete);
            _tmpContentLoadComplete = contentLoadCompleteValue != 0;
            _item.setContentLoadComplete(_tmpContentLoadComplete);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Sets the shelf flag of one book. isInShelf is encoded as 1 or 0 before binding, matching how
  // bookInsertAdapter writes inBookShelf and how the book readers decode it.
  @Override
  public Object updateBookInShelf(final boolean isInShelf, final long bookId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands back the cached compiled statement when it is free, so the binds below
        // overwrite whatever values the previous call left in it.
        final SupportSQLiteStatement _stmt = updateBookInBookShelfStatement.acquire();
        int _argIndex = 1;
        final int inShelfValue;
        inShelfValue = isInShelf ? 1 : 0;
        _stmt.bindLong(_argIndex, inShelfValue);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookId);
        database.beginTransaction();
        try {
          // The changed-row count is ignored, so an unknown bookId finishes normally without
          // touching any row.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs first and release second, as in updateChapterBeforeSize, so the
          // statement goes back whether or not the update threw.
          database.endTransaction();
          updateBookInBookShelfStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Stores the chapter index for the book. The int is widened to long for bindLong and read back
  // with getInt in the book readers, so every int value round-trips unchanged. As in the other
  // updates, the value is placeholder 1 and bookId is placeholder 2.
  @Override
  public Object updateBookChapterIndexRecord(final int chapterIndex, final long bookId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateBookChapterIndexStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chapterIndex);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookId);
        // Uses the same one-statement transaction as the other updates: it commits on success and
        // rolls back if executeUpdateDelete throws.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateBookChapterIndexStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Stores the word index for the book in the same steps as updateBookChapterIndexRecord. A
  // negative or any other int is written as given; there is no range check here.
  @Override
  public Object updateBookWordIndexRecord(final int wordIndex, final long bookId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateBookWordIndexStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, wordIndex);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // The statement is released after the transaction ends, so the next
          // updateBookWordIndexRecord call can take the already compiled statement.
          updateBookWordIndexStatement.release(_stmt);
        }
      }
    }, continuation);
  }
}
