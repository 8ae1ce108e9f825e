/*
 * Describes the reader's data operations: reading a chapter's text from local storage, downloading
 * and saving chapters, buying chapters, reporting reading progress, and loading or posting
 * paragraph comments. Only getChapterContentFromFile returns its result directly. The others
 * either return nothing or deliver their result through a callback lambda.
 */
package app.reader

import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean
import com.tellefen.common.network.libraries.request.ReadBookCommentBean
import com.tellefen.model.read.BookCommentBean

interface ReaderDataSource {

    /**
     * Returns a non-null String synchronously, so an implementation has to block on the file read.
     */
    fun getChapterContentFromFile(bookId: String?, chapterIndex: Int): String
    /**
     * The callback receives the saved chapter content and may receive null.
     */
    fun saveChapterFile(bookId: String, chapterId: String?, chapterIndex: Int, callback: (content: String?) -> Unit)
    /**
     * The callback receives a nullable String result together with the chapter index it applies
     * to.
     */
    fun toBuyChapter(
        bookId: String,
        chapterId: String,
        chapterIndex: Int,
        i: Int,
        buyChapter: Boolean,
        callback: (success: String?, chapterIndex: Int?) -> Unit
    )

    fun notifyServerReadedChapter(bookId: String?, chapterId: String?, isOver: Int, position: Int)
    /**
     * The callback reports an error flag alongside a comment list that may be null.
     */
    fun chapterCommentNum(
        chapterNumRequestBean: ParagraphChapterNumRequestBean,
        callback: (isError: Boolean, comments: List<BookCommentBean>?) -> Unit
    )

    fun saveParagraph(requestBean: BookDuanReviewRequestBean, callback: (bookCommentBean: ReadBookCommentBean?) -> Unit)
}
