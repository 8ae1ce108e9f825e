/*
 * Builds a ChapterLayout from one chapter's stored text. A non-empty title is measured at the
 * title size. The content is read whole, parsed as HTML, passed through the page loader's
 * typesetting (which fills a fresh paragraph list) and measured at the content size. Both
 * measurements use the shared DisPlayParams.
 */
package com.selnerex.panda.ui.readercore.utils

import android.text.Html
import android.text.SpannableStringBuilder
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ApplicationContext
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.DisPlayParams
import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.page.TxtChapter
import com.selnerex.panda.ui.readercore.page.createLayoutTextView

/**
 * Reads a chapter of the page loader's book and lays out its title and its typeset content.
 */
class ChapterLayouts(val pageLoader: PageLoader) {

    /**
     * Null when the chapter has no data or no reader; the reader is closed in every case.
     */
    @Throws(Exception::class)
    fun getChapterLayout(bookId: String, chapterPos: Int): ChapterLayout? {
        // The data check comes before a reader is opened, so a missing chapter only logs and
        // returns null.
        if (!pageLoader.hasChapterData(bookId, chapterPos)) {
            LogUtils.logd("章节内容不存在 mBookId：$bookId chapterPos:$chapterPos")
            return null
        }
        val txtChapter: TxtChapter = pageLoader.getTxtChapter(chapterPos) ?: return null
        val reader = pageLoader.getChapterReader(txtChapter) ?: return null
        // An exception from reading, parsing or layout still reaches the caller after the reader
        // is closed.
        reader.use {
            val context = ApplicationContext.context()
            var title: SpannableStringBuilder? = null
            var titleLayout: Texts? = null
            val chapterTitle: String? = txtChapter.title
            if (!chapterTitle.isNullOrEmpty()) {
                title = SpannableStringBuilder(chapterTitle)
                titleLayout = createLayoutTextView(context, DisPlayParams, pageLoader.getTitleTextSize(), title)
            }
            // Trailing <br/> runs and spaces are dropped; newlines become <br/> so Html keeps them.
            val allString = it.readText().trim().replace("(<br/>| )+$".toRegex(), "")
            val paragraphIndex = mutableListOf<Paragraph>()
            // The typeset text, not the parsed HTML, is what gets measured and stored beside the
            // paragraph list.
            val content = pageLoader.typesetting(
                txtChapter,
                SpannableStringBuilder(Html.fromHtml(allString.replace("\n", "<br/>"))),
                paragraphIndex
            )
            val contentLayout = createLayoutTextView(context, DisPlayParams, pageLoader.getContentTextSize(), content)
            return ChapterLayout(titleLayout, title, contentLayout, content, txtChapter, paragraphIndex)
        }
    }
}
