/*
 * Forwards reading calls to one ReaderDataSource that init sets: comment counts, chapter text,
 * read progress, saving chapters and paragraphs, and buying chapters. Until init runs, every call
 * does nothing and its callback is never invoked, while getChapterContent returns an empty string.
 */
package com.tellefen.home.reader

import app.reader.ReaderDataSource
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean
import com.tellefen.common.network.libraries.request.ReadBookCommentBean
import com.tellefen.model.read.BookCommentBean

object HomeAiManager {
    /**
     * The private setter makes init the only way to set the source, and a later init call replaces
     * the earlier one.
     */
    var homeAiInterface: ReaderDataSource? = null
        private set

    fun requestCommentNum(
        bean: ParagraphChapterNumRequestBean,
        onResult: (fail: Boolean, list: List<BookCommentBean>?) -> Unit
    ) {
        homeAiInterface?.chapterCommentNum(bean, onResult)
    }

    fun getChapterContent(bookId: String?, index: Int): String {
        // Also gives an empty string when the source itself returns null.
        return homeAiInterface?.getChapterContentFromFile(bookId, index) ?: ""
    }

    fun init(homeAiInterface: ReaderDataSource) {
        this.homeAiInterface = homeAiInterface
    }

    fun notifyServerReadChapter(
        bookId: String?,
        chapterId: String?,
        isOver: Int,
        position: Int
    ) {
        homeAiInterface?.notifyServerReadedChapter(bookId, chapterId, isOver, position)
    }

    fun saveChapter(bookId: String, chapterId: String?, index: Int, onResult: (resultContent: String?) -> Unit) {
        homeAiInterface?.saveChapterFile(bookId, chapterId, index, onResult)
    }

    fun saveParagraph(
        bookDuanReviewRequestBean: BookDuanReviewRequestBean,
        onResult: (bean: ReadBookCommentBean?) -> Unit
    ) {
        homeAiInterface?.saveParagraph(bookDuanReviewRequestBean, onResult)
    }

    /**
     * buyBookChapter is passed through unchanged, so both of its values come from the source.
     */
    fun buyChapter(bookId: String, contentId: String, chapterNum: Int, price: Int, autoBuy: Boolean, buyBookChapter: (String?, Int?) -> Unit) {
        homeAiInterface?.toBuyChapter(bookId,  contentId, chapterNum, price, autoBuy, buyBookChapter)
    }

}
