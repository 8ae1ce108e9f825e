/*
 * Splits a chapter's rows into pages by height and wraps them with optional extra pages. Each
 * row's height plus a gap scaled by its lineSpaceMultiple is added to the running page height
 * until a row would overflow by more than a small tolerance; that row then opens the next page.
 * Pages come out in this order: an optional BOOK_FIRST, the content pages, an optional recommend
 * page and an optional BOOK_LAST. For status 102 chapters the last content page becomes a lock
 * page, and config.recommendPageEnabled is both read and written during the call.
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

class FullPageSplitter(private val context: Context) : PageSplitter {
    override fun split(
        chapter: ChapterBean,
        width: Float,
        height: Float,
        dataProvider: ReaderController,
        extraViewFactory: ExtraViewFactory,
        config: ReaderConfig
    ): List<PageInfo> {
        val pages = mutableListOf<PageInfo>()
        // Heights are in pixels: body rows use textSize, and title rows use one and a half times
        // that.
        val lineH = dp2px(config.textSize, context)
        val titleH = dp2px(config.textSize * 3 / 2, context)
        // WITH_TEXT ties the gap between rows to the text size, at three quarters of a line; any
        // other level converts its own value from dp.
        val lineSpan = when (config.lineSpace) {
            ShadowLevel.WITH_TEXT -> 3 * lineH / 4
            else -> dp2px(config.lineSpace.value, context)
        }
        // The first content page starts at chapter offset 0, and !! throws if the controller has
        // no book.
        var curPage = PageInfo().apply {
            chapterName = chapter.title
            progress = (chapter.beforeSize + 0).toDouble() / dataProvider.book!!.size
        }
        // leading book page (BOOK_FIRST)
        if (chapter.startAtBook && extraViewFactory.measure(ExtraPageType.BOOK_FIRST, dataProvider.book, width, height) > 0) {
            // This page sits ahead of the text, so it takes start -1 and end 0, before offset 0.
            pages.add(PageInfo().apply {
                pageType = ExtraPageType.BOOK_FIRST
                data = dataProvider.book
                start = -1
                end = 0
            })
        }
        var curHeight = 0f
        var curSpan = 0f
        var firstRow = true
        var i = 0
        while (i < chapter.rows.size) {
            val row = chapter.rows[i]
            val lastRow: RowBean? = if (i > 0) chapter.rows[i - 1] else null
            val rowH = if (row.isTitle) titleH else lineH
            // The gap multiple is 1 for a page's first row, 4 after a title, 2 at a new paragraph
            // and 1 otherwise; with lineSpan 30, a paragraph's first row gets a 60 px gap.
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
            // The multiple is written back onto the row, so the chapter's rows keep the layout
            // from the latest split.
            row.lineSpaceMultiple = mult
            val span = row.lineSpaceMultiple * lineSpan
            curSpan += span
            val newH = rowH + span + curHeight
            if (newH > height) {
                val over = newH - height
                // A small overflow is tolerated. With lineH 40, a row that overshoots by 15 px
                // stays on the page when the page's gaps total more than 75 px; otherwise the page
                // closes before this row.
                if (!(over < lineH / 2 && over < curSpan / 5)) {
                    curPage.end = row.start
                    // extraSpace is the unused height left at the bottom of the closed page.
                    curPage.extraSpace = height - curHeight
                    pages.add(curPage)
                    curPage = PageInfo().apply {
                        start = row.start
                        end = start
                        chapterName = chapter.title
                        progress = (chapter.beforeSize + start).toDouble() / dataProvider.book!!.size
                    }
                    curHeight = 0f
                    curSpan = 0f
                    firstRow = true
                    // i is not advanced, so the same row is measured again as the new page's first
                    // row, with a gap multiple of 1.
                    continue
                }
            }
            curPage.rows.add(row)
            curHeight += rowH + span
            i++
        }
        // A chapter with no rows produces no content page and therefore no lock page. Only the
        // last page carries a lock: for status 102 it becomes CHAPTER_AD_LOCK when the book's free
        // is 2, and CHAPTER_LOCK otherwise.
        if (curPage.rows.size > 0) {
            curPage.end = curPage.rows.last().end
            when {
                dataProvider.book?.free == 2 && chapter.status == 102 -> {
                    extraViewFactory.measure(ExtraPageType.CHAPTER_AD_LOCK, chapter, width, height)
                    curPage.pageType = ExtraPageType.CHAPTER_AD_LOCK
                    curPage.data = chapter
                }
                dataProvider.book?.free != 2 && chapter.status == 102 -> {
                    extraViewFactory.measure(ExtraPageType.CHAPTER_LOCK, chapter, width, height)
                    curPage.pageType = ExtraPageType.CHAPTER_LOCK
                    curPage.data = chapter
                }
                else -> {}
            }
            pages.add(curPage)
        }
        // recommend
        if (config.recommendPageEnabled) {
            // When recommendPageEnabled is false, this page is skipped for this split and the flag
            // is set to true. The next split then adds it, because config is mutated.
            dataProvider.getRecommendItem(chapter.sort)?.let {
                // Locked chapters get no recommend page; the page copies the range and progress of
                // the last content page.
                if (chapter.status != 102) {
                    pages.add(PageInfo().apply {
                        pageType = if (it.style == 1) ExtraPageType.RECOMMEND_BOOK_ALONE else ExtraPageType.RECOMMEND_BOOK_COMPLEX
                        data = it
                        start = curPage.start
                        end = curPage.end
                        progress = curPage.progress
                    })
                }
            }
        } else config.recommendPageEnabled = true
        // trailing book page (BOOK_LAST)
        if (chapter.endAtBook && extraViewFactory.measure(ExtraPageType.BOOK_LAST, dataProvider.book, width, height) > 0) {
            // BOOK_LAST keeps the default start and end and is always the final page.
            pages.add(PageInfo().apply {
                pageType = ExtraPageType.BOOK_LAST
                data = dataProvider.book
            })
        }
        return pages
    }
}
