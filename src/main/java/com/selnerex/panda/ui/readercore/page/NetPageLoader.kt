/*
 * Loads chapter text from files kept by ChapterCacheManager. After each parse step in the base
 * loader, it asks for the current chapter to be fetched when pageStatus is 1. Each parse override
 * calls super first so that pageStatus reflects that parse, then returns super's result unchanged.
 */
package com.selnerex.panda.ui.readercore.page

import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.PopHelper
import com.tellefen.model.read.BookCommentBean
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ui.readercore.loader.PageLoader
import java.io.BufferedReader
import java.io.FileReader

class NetPageLoader(pageView: PageView, bookId: String) : PageLoader(pageView, bookId) {

    /**
     * Returns null when the cache manager, the file object or the file on disk is missing;
     * otherwise the caller owns closing the returned reader.
     */
    override fun getChapterReader(chapter: TxtChapter): BufferedReader? {
        val file = ChapterCacheManager.getInstance()?.getChapterFile(chapter.bookId, chapter.chapterIndex)
        file?.apply {
            if (!this.exists()) return null
        }
        return BufferedReader(FileReader(file ?: return null))
    }

    override fun refreshChapterList() {
    }

    override fun hasChapterData(bookId: String?, chapterPos: Int): Boolean {
        LogUtils.logd("NetPageLoader_getChapterReader_hasChapterData")
        // Checks only that a file object comes back, without testing exists() as getChapterReader
        // does.
        return ChapterCacheManager.getInstance()?.getChapterFile(bookId, chapterPos) != null
    }

    override fun onClick(input: PopHelper<BookCommentBean>, bean: PopHelper.Data<BookCommentBean>, comment: String) {

    }




    /**------------------------------章节加载逻辑--------------------------**/
    private fun loadCurrentChapter(force: Boolean) {
        getOnPageChangeListener()?.apply {
            // Skips the request when chapterPos is past mChapterCount; a position equal to the
            // count still goes through.
            if (chapterPos > mChapterCount) {
                LogUtils.logd("当前章节超过章节总数" + " chapterPos:$chapterPos mChapterCount:$mChapterCount")
                return
            }
            requestChapter(chapterPos, force)
        }
    }

    override fun parseCurChapter(force:Boolean): Boolean {
        val parseCurChapter = super.parseCurChapter(force)
        LogUtils.logd("是否需要加载当前章节 loading: ${pageStatus == 1}")
        if (pageStatus == 1) {
            // The current-chapter path forces the request, while the previous and next paths pass
            // false.
            loadCurrentChapter(true)
        }
        return parseCurChapter
    }

    override fun parsePrevChapter(force:Boolean): Boolean {
        val parsePrevChapter = super.parsePrevChapter(force)
        if (pageStatus == 2) {
        } else if (pageStatus == 1) {
            loadCurrentChapter(false)
        }
        return parsePrevChapter
    }

    override fun parseNextChapter(force:Boolean): Boolean {
        val parseNextChapter = super.parseNextChapter(force)
        if (pageStatus == 2) {
            LogUtils.logi("当前章节已加载，加载下2章")

        } else if (pageStatus == 1) {

            LogUtils.logi("当前当前章节")
            loadCurrentChapter(false)
        }
        return parseNextChapter
    }
}
