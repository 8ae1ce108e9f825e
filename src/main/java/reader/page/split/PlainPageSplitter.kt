/*
 * Splits a chapter's rows into text-only pages by height, with no extra pages. Each row's height
 * plus its scaled gap is added to the running page height; when a row would overflow by more than
 * a small tolerance, it starts the next page. Each page records its chapter offset range, title
 * and progress through the book, and each row's lineSpaceMultiple is set as a side effect.
 */
package reader.page.split

import android.content.Context
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.RowBean
import com.selnerex.config.tool.dp2px
import com.selnerex.read.reader.PageInfo
import com.selnerex.read.reader.config.ReaderConfig
import app.reader.chapter.ExtraViewFactory
import app.reader.controller.ReaderController
import app.reader.settings.ShadowLevel

class PlainPageSplitter(private val context: Context) : PageSplitter {
    override fun split(
        chapter: ChapterBean,
        width: Float,
        height: Float,
        dataProvider: ReaderController,
        extraViewFactory: ExtraViewFactory,
        config: ReaderConfig
    ): List<PageInfo> {
        val pages = mutableListOf<PageInfo>()
        val lineH = dp2px(config.textSize, context)
        val titleH = dp2px(config.textSize * 3 / 2, context)
        // WITH_TEXT makes the gap three quarters of a line; other levels convert their own value
        // from dp.
        val lineSpan = when (config.lineSpace) {
            ShadowLevel.WITH_TEXT -> 3 * lineH / 4
            else -> dp2px(config.lineSpace.value, context)
        }
        var curPage = PageInfo().apply {
            chapterName = chapter.title
            progress = (chapter.beforeSize + 0).toDouble() / dataProvider.book!!.size
        }
        var curHeight = 0f
        var curSpan = 0f
        var firstRow = true
        var i = 0
        while (i < chapter.rows.size) {
            val row = chapter.rows[i]
            val lastRow: RowBean? = if (i > 0) chapter.rows[i - 1] else null
            val rowH = if (row.isTitle) titleH else lineH
            // Gap multiples: 1 on a page's first row, 4 after a title, 2 between two body rows of
            // different paragraphs, and 1 otherwise.
            val mult = when {
                firstRow -> {
                    firstRow = false
                    1
                }
                lastRow != null -> when {
                    lastRow.isTitle && !row.isTitle -> 4
                    !lastRow.isTitle && !row.isTitle && lastRow.paragraph != row.paragraph -> 2
                    else -> 1
                }
                else -> 1
            }
            row.lineSpaceMultiple = mult
            val span = row.lineSpaceMultiple * lineSpan
            curSpan += span
            val newH = rowH + span + curHeight
            if (newH > height) {
                val over = newH - height
                // The overflow is kept only when it is under half a line and under a fifth of the
                // page's gaps. With lineH 48 and over 10, the row stays if curSpan is 60 (limit
                // 12) but breaks the page if curSpan is 40 (limit 8).
                if (!(over < lineH / 2 && over < curSpan / 5)) {
                    curPage.end = row.start
                    curPage.extraSpace = height - curHeight
                    pages.add(curPage)
                    curPage = PageInfo().apply {
                        start = row.start
                        end = start
                        chapterName = chapter.title
                        // progress is the book offset of the page start divided by book size; for
                        // example, beforeSize 5000, start 1200 and size 62000 give 0.1.
                        progress = (chapter.beforeSize + start).toDouble() / dataProvider.book!!.size
                    }
                    curHeight = 0f
                    curSpan = 0f
                    firstRow = true
                    // The same row is retried as the first row of the new page.
                    continue
                }
            }
            curPage.rows.add(row)
            curHeight += rowH + span
            i++
        }
        // The trailing rows form the last page, and a chapter with no rows returns an empty list.
        if (curPage.rows.size > 0) {
            curPage.end = curPage.rows.last().end
            pages.add(curPage)
        }
        return pages
    }
}
