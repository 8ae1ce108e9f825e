/*
 * Writes a small TXT file into the app's files directory and registers it through
 * localBook/addBook. It then drives ShelfLocalFileActivity and LocalTxtBookReaderActivity.
 * Clicking the first row must start the reader with the file's path. That same intent then builds
 * the reader, whose first page must contain the file's text.
 */
package com.selnerex.panda.ui.shelf

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.LocalTxtBookReaderActivity
import com.selnerex.panda.ui.shelf.activity.ShelfLocalFileActivity
import com.selnerex.panda.ui.user.UserScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The shelf's local files: a TXT book imported to the shelf is listed and opens in the local TXT reader. */
@RunWith(RobolectricTestRunner::class)
class ShelfLocalFileTest {
    private lateinit var screens: UserScreens

    @Before fun setUp() { screens = UserScreens("localtxt") }
    @After fun tearDown() = screens.stop()

    @Test fun listsImportedTxtAndOpensIt() {
        // A real file on disk, because the reader later pages through its contents.
        val txt = File(screens.app.filesDir, "雨夜.txt").apply { writeText("第一章 雨夜\n窗外的雨下了一整夜。\n") }
        // One entry with address, net_name and file_type. Its address is the path the list later
        // hands to the reader as book_path.
        screens.post("localBook/addBook", mutableMapOf<String, Any>("localBookList" to listOf(mapOf("address" to txt.path, "net_name" to "雨夜.txt", "file_type" to "txt"))))

        // Built directly with an explicit intent rather than opened by route.
        val screen = Robolectric.buildActivity(ShelfLocalFileActivity::class.java, Intent(screens.app, ShelfLocalFileActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView_bookShelfEdit)
        UserScreens.await { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.constraintLayout_local_file_item).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(txt.path, next.getStringExtra("book_path"))

        // The started intent is reused as is, so the reader gets exactly the book_path checked
        // above.
        val reader = Robolectric.buildActivity(LocalTxtBookReaderActivity::class.java, next).setup().get()
        // pageLoader and its current page stay null until the text is loaded and paged, hence the
        // safe calls.
        UserScreens.await { reader.pageLoader?.getCurPage()?.textList?.isNotEmpty() == true }
        assertTrue(reader.pageLoader!!.getCurPage()!!.textList.joinToString("").contains("窗外的雨"))
    }
}
