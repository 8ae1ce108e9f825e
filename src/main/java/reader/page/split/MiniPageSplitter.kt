/*
 * Splits a chapter into mini-book pages: an optional BOOK_MINI_FIRST page, then BOOK_MINI_CONTENT
 * pages, and a final page retyped as BOOK_MINI_LAST. A measured extra view reduces the text height
 * available on each content page. Row heights, gaps and the overflow tolerance follow the same
 * rules as the full splitter, and each row's lineSpaceMultiple is written during the split. The
 * ExtraViewFactory's measure results decide both which pages exist and how much text fits on each.
 */
package reader.page.split

import android.content.Context
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.RowBean
import com.selnerex.config.tool.dp2px
import com.selnerex.read.reader.PageInfo
import com.selnerex.read.reader.config.ReaderConfig
import app.reader.chapter.ExtraPageType
import app.reader.chapter.ExtraViewFactory
import app.reader.controller.ReaderController
import app.reader.settings.ShadowLevel

class MiniPageSplitter(private val context: Context) : PageSplitter {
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
        val lineSpan = when (config.lineSpace) {
            ShadowLevel.WITH_TEXT -> 3 * lineH / 4
            else -> dp2px(config.lineSpace.value, context)
        }
        // Every content page starts as BOOK_MINI_CONTENT; only the last one is retyped after the
        // loop.
        var curPage = PageInfo().apply {
            pageType = ExtraPageType.BOOK_MINI_CONTENT
            chapterName = chapter.title
            progress = (chapter.beforeSize + 0).toDouble() / dataProvider.book!!.size
        }
        // Unlike the full splitter, this opening page ignores chapter.startAtBook and depends only
        // on a positive measure.
        if (extraViewFactory.measure(ExtraPageType.BOOK_MINI_FIRST, dataProvider.book, width, height) > 0)
            pages.add(PageInfo().apply {
                pageType = ExtraPageType.BOOK_MINI_FIRST
                data = dataProvider.book
            })
        // With no rows, a single page carrying the book stands in for the content, and no
        // BOOK_MINI_LAST page is produced.
        if (chapter.rows.isEmpty()) pages.add(PageInfo().apply {
            pageType = ExtraPageType.BOOK_MINI_CONTENT
            data = dataProvider.book
        })
        else {
            // the extra view's height is taken from every content page
            var curHeight = extraViewFactory.measure(ExtraPageType.BOOK_MINI_CONTENT, chapter, width, height)
            var curSpan = 0f
            var firstRow = true
            var i = 0
            while (i < chapter.rows.size) {
                val row = chapter.rows[i]
                val lastRow: RowBean? = if (i > 0) chapter.rows[i - 1] else null
                val rowH = if (row.isTitle) titleH else lineH
                // The gap rules match the full splitter: 1 on a page's first row, 4 after a title,
                // 2 between paragraphs.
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
                    // Because curHeight already includes the extra view, the tolerance applies to
                    // the space left below that view.
                    if (!(over < lineH / 2 && over < curSpan / 5)) {
                        curPage.end = row.start
                        // This is the leftover height after both the extra view and the rows.
                        curPage.extraSpace = height - curHeight
                        pages.add(curPage)
                        curPage = PageInfo().apply {
                            pageType = ExtraPageType.BOOK_MINI_CONTENT
                            start = row.start
                            end = start
                            chapterName = chapter.title
                            progress = (chapter.beforeSize + start).toDouble() / dataProvider.book!!.size
                        }
                        curHeight = extraViewFactory.measure(ExtraPageType.BOOK_MINI_CONTENT, chapter, width, height)
                        curSpan = 0f
                        firstRow = true
                        // The row is not consumed, so it is measured again as the first row of the
                        // new page.
                        continue
                    }
                }
                curPage.rows.add(row)
                curHeight += rowH + span
                i++
            }
        }
        if (curPage.rows.size > 0) {
            curPage.end = curPage.rows.last().end
            // The final page with rows becomes BOOK_MINI_LAST and carries the chapter as its data.
            if (curPage.pageType == ExtraPageType.BOOK_MINI_CONTENT) {
                curPage.pageType = ExtraPageType.BOOK_MINI_LAST
                curPage.data = chapter
            }
            pages.add(curPage)
        }
        return pages
    }
}
