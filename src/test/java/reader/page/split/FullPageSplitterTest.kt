/*
 * FullPageSplitter is run on a synthetic chapter whose rows and offsets are all known, with a
 * fixed 300f by 200f page, a do-nothing ReaderController and an extra-view factory that measures
 * every extra view as zero. chapter builds the rows and split supplies the fixed inputs, so each
 * test varies only the chapter's status and the book's free value. The first test checks that the
 * pages tile the chapter exactly and that the splitter sets line spacing on the rows. The second
 * checks which lock page ends the chapter for two free values.
 */
package reader.page.split

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.reader.chapter.ExtraPageType
import app.reader.chapter.ExtraViewFactory
import app.reader.controller.ReaderController
import com.selnerex.read.reader.PageInfo
import com.selnerex.read.reader.ReaderView
import com.selnerex.read.reader.config.ReaderConfig
import com.selnerex.read.reader.extra.ExtraView
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookRecommendItemResponseBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.RowBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Page split rules of the live reader: rows fill pages in order, and a priced chapter ends on a lock page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullPageSplitterTest {

    /**
     * Every member gives an empty or no-op answer; only the book passed in carries data, with the
     * size and free values that split sets.
     */
    private class Controller(override val book: BookBean) : ReaderController {
        override val chapters = mutableListOf<ChapterBean>()
        override val currentChapter: ChapterBean? = null
        override val currentPage = PageInfo()
        override fun getDesignatedLocationInfo(chapterIndex: Int, position: Int, forceRelayout: Boolean, onResult: (PageInfo, List<PageInfo>, List<PageInfo>) -> Unit) {}
        override fun initByBookNetId(bookId: String, onResult: (Boolean) -> Unit) {}
        override fun initByBookId(bookId: Long, onResult: (Boolean) -> Unit) {}
        override fun getRecommendItem(chapterDisplay: Int): BookRecommendItemResponseBean? = null
        override fun findNextPage(pageInfo: PageInfo): PageInfo? = null
        override fun findPrevPage(pageInfo: PageInfo): PageInfo? = null
        override fun turnPageToForward() = false
        override fun turnPageToBackward() = false
        override fun attachView(readerView: ReaderView) {}
        override fun release() {}
    }

    /**
     * Every extra view is measured as 0f and nothing is filled, so no real views are needed for
     * any extra page the splitter adds.
     */
    private val noExtras = object : ExtraViewFactory {
        override fun prepare() {}
        override fun measure(type: ExtraPageType, data: Any?, width: Float, height: Float) = 0f
        override fun fillView(type: ExtraPageType, data: Any?, width: Float, height: Float, view: ExtraView) {}
    }

    private fun chapter(status: Int) = ChapterBean().apply {
        title = "第一章"
        this.status = status
        // a title row, then 30 rows of 10 characters in paragraphs of 3 rows
        rows = (0..30).map { i ->
            RowBean().apply {
                isTitle = i == 0
                // Rows 1 to 3 form paragraph 1, rows 4 to 6 paragraph 2 and so on: i = 4 gives (4
                // - 1) / 3 + 1 = 2, making rows[4] the first row of paragraph 2.
                paragraph = if (i == 0) 0 else (i - 1) / 3 + 1
                // Offsets are contiguous: the title covers 0 to 3, and row i starts at 3 + (i - 1)
                // * 10, so row 1 starts at 3 and row 30 spans 293 to 303, the chapter end the
                // first test expects on the last page.
                start = if (i == 0) 0 else 3 + (i - 1) * 10
                end = if (i == 0) 3 else start + 10
            }
        }
    }

    /**
     * free defaults to 0; the lock test passes 2 to change which lock page ends the same chapter.
     */
    private fun split(chapter: ChapterBean, free: Int = 0): List<PageInfo> =
        FullPageSplitter(RuntimeEnvironment.getApplication())
            .split(chapter, 300f, 200f, Controller(BookBean().apply { size = 1000; this.free = free }), noExtras, ReaderConfig())

    @Test
    fun rowsFillConsecutivePagesWithParagraphSpacing() {
        val chapter = chapter(0)
        val pages = split(chapter)
        assertTrue(pages.size > 1)
        // Together with the next three lines this shows the pages tile the chapter with no gap or
        // overlap: the first starts at 0, each begins where the previous ends, the last ends at
        // 303, and every row appears once, in order.
        assertEquals(0, pages.first().start)
        assertEquals(chapter.rows.last().end, pages.last().end)
        pages.zipWithNext { a, b -> assertEquals(a.end, b.start) }
        assertEquals(chapter.rows, pages.flatMap { it.rows })
        // A chapter of status 0 gets no extra page at all.
        assertTrue(pages.all { it.pageType == ExtraPageType.NONE })
        // a row after the title gets 4 spacings, the first row of a new paragraph 2
        assertEquals(4, chapter.rows[1].lineSpaceMultiple)
        assertEquals(2, chapter.rows[4].lineSpaceMultiple)
    }

    @Test
    fun pricedChapterEndsOnLockPage() {
        // The chapter is the same status-102 one both times; only the book's free value changes, 0
        // giving CHAPTER_LOCK and 2 giving CHAPTER_AD_LOCK.
        assertEquals(ExtraPageType.CHAPTER_LOCK, split(chapter(102)).last().pageType)
        assertEquals(ExtraPageType.CHAPTER_AD_LOCK, split(chapter(102), free = 2).last().pageType)
    }
}
