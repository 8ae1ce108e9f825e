package com.selnerex.panda.ui.readercore

import android.content.Intent
import com.selnerex.book.BookScreens
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The older reader opens a book from the back end, as the recommendation dialog opens it, and shows the chapter text decrypted. */
@RunWith(RobolectricTestRunner::class)
class ReaderBookActivityTest {
    @Before fun setUp() { MMKV.initialize(BookScreens.app); BookScreens.start("reader-book") }
    @After fun tearDown() = BookScreens.stop()

    @Test fun opensBookAndShowsDecryptedChapter() {
        val intent = Intent(BookScreens.app, ReaderBookActivity::class.java).putExtra("book_id", "1001")
        val activity = Robolectric.buildActivity(ReaderBookActivity::class.java, intent).setup().get()
        val loader = activity.pageLoader!!
        BookScreens.await { loader.getPageStatus() == PageLoader.STATUS_FINISH }
        // the chapter opens on its head page (title), the text follows on the next page
        assertEquals("第一章 旧书店", loader.getCurPage()!!.title)
        val text = loader.getPage(1, 1)!!.textList.joinToString("")
        assertTrue(text, text.contains("小城的清晨总是带着潮湿的海风。"))
    }
}
