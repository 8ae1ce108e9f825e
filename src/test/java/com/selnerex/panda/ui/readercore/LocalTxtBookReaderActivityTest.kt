package com.selnerex.panda.ui.readercore

import android.content.Intent
import com.selnerex.book.BookScreens
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A TXT file from the phone opens in the local reader, as the shelf's local-file list opens it. */
@RunWith(RobolectricTestRunner::class)
class LocalTxtBookReaderActivityTest {
    @Before fun setUp() { MMKV.initialize(BookScreens.app); BookScreens.start("local-txt") }
    @After fun tearDown() = BookScreens.stop()

    @Test fun opensLocalTxtFile() {
        val file = File(BookScreens.app.cacheDir, "海边来信.txt")
        file.writeText("第一章 来信\n邮差在雨里敲开了门。\n第二章 回信\n她把回信压在砚台下。\n")
        val intent = Intent(BookScreens.app, LocalTxtBookReaderActivity::class.java)
            .putExtra("book_path", file.absolutePath).putExtra("book_read_spend", 0.0)
            .putExtra("book_type", "txt").putExtra("book_local_id", 1)
        val activity = Robolectric.buildActivity(LocalTxtBookReaderActivity::class.java, intent).setup().get()
        val shown = { activity.pageLoader?.getCurPage()?.textList?.joinToString("").orEmpty() }
        BookScreens.await { activity.pageLoader?.getPageStatus() == PageLoader.STATUS_FINISH && shown().isNotEmpty() }
        assertTrue(shown(), shown().contains("邮差在雨里敲开了门"))
    }
}
