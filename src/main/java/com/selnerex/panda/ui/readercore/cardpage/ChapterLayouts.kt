/*
 * Turns one chapter into a ChapterLayout. It checks that CardPageLoader has the chapter's data,
 * reads the raw text through the loader's reader and converts it to styled text. The loader's
 * typesetting step fills a paragraph index list, and the title and content are measured with
 * createCardLayoutTextView. Each missing piece returns null instead of throwing, and the reader is
 * closed on every path once it has been opened.
 */
package com.selnerex.panda.ui.readercore.cardpage

import android.text.Html
import android.text.SpannableStringBuilder

import com.alibaba.fastjson.util.IOUtils
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.page.TxtChapter
import com.selnerex.panda.ui.readercore.utils.Paragraph

 class ChapterLayouts(val pageLoader: CardPageLoader) {

    @Throws(Exception::class)
    fun createChapterLayout(bookId: String, chapterPos: Int): ChapterLayout? {
        // The new Exception() is passed only so the log records a stack trace; nothing is thrown
        // here.
        if (!pageLoader.hasChapterData(bookId, chapterPos)) {
            LogUtils.logd("本地书籍章节内容不存在 mBookId：$bookId chapterPos:$chapterPos", Exception())
            return null
        }
        LogUtils.logd("获取章节内容 chapterPos:$chapterPos")
        // A null chapter returns before any reader is opened, so nothing needs closing.
        val txtChapter: TxtChapter = pageLoader.getTxtChapter(chapterPos) ?: return null
        LogUtils.logd("获取章节的文本流 chapterPos:$chapterPos")
        val reader = pageLoader.getChapterReader(txtChapter)
        if (reader != null) {
            try {
                var title: SpannableStringBuilder? = null
                var titleLayout: Texts? = null
                val chapterTitle: String? = txtChapter.title
                // An empty or null title leaves both title values null, and the layout then
                // carries content only.
                if (!chapterTitle.isNullOrEmpty()) {
                    title = SpannableStringBuilder(chapterTitle)
                    titleLayout = createCardLayoutTextView(pageLoader.context, CardDisPlayParams, pageLoader.titleTextSize, title)
                }

                // Trims whitespace, then strips any trailing run of "<br/>" tags
                // or spaces, e.g. "text<br/> " becomes "text".
                val allString = reader.readText()
                    .trim()
                    .replace("(<br/>| )+$".toRegex(), "")

                val paragraphIndex = mutableListOf<Paragraph>()
                // Newlines become "<br/>" because Html.fromHtml treats them as plain whitespace.
                // The list starts empty and typesetting fills it, and that same list becomes the
                // layout's contentParagraphIndex.
                val content = pageLoader.typesetting(SpannableStringBuilder(Html.fromHtml(allString.replace("\n", "<br/>"))), paragraphIndex)

                val contentLayout = createCardLayoutTextView(pageLoader.context, CardDisPlayParams, pageLoader.contentTextSize, content)
                return ChapterLayout(titleLayout, title, contentLayout, content, txtChapter, paragraphIndex)
            } finally {
                // This runs after a successful return and after an exception, so the reader is
                // never left open.
                IOUtils.close(reader)
            }
        } else {
            return null
        }
    }

    /**
     * This calls createChapterLayout again each time, with no caching, and its exceptions pass
     * straight through.
     */
    @Throws(Exception::class)
    fun getChapterLayout(bookId: String, chapterPos: Int): ChapterLayout? {
        return createChapterLayout(bookId, chapterPos)
    }
}
