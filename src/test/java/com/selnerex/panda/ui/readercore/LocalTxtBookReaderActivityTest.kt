/*
 * Writes a small TXT book into the app's cache directory and opens LocalTxtBookReaderActivity on
 * it with the extras the local-file list uses. The first test waits for the page loader to finish
 * and checks that the opening chapter's text is on the current page. The second opens the menu
 * with a centre tap, opens the catalogue drawer from the progress view, and jumps to the second
 * chapter by touching its row.
 */
package com.selnerex.panda.ui.readercore

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.book.BookScreens
import com.selnerex.panda.R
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

    /**
     * The file is named after the book and rewritten on each call. The default text holds two
     * chapter headings, so the catalogue lists two entries.
     */
    private fun open(name: String = "海边来信", text: String = "第一章 来信\n邮差在雨里敲开了门。\n第二章 回信\n她把回信压在砚台下。\n"): LocalTxtBookReaderActivity {
        val file = File(BookScreens.app.cacheDir, "$name.txt")
        file.writeText(text)
        val intent = Intent(BookScreens.app, LocalTxtBookReaderActivity::class.java)
            .putExtra("book_path", file.absolutePath).putExtra("book_read_spend", 0.0)
            .putExtra("book_type", "txt").putExtra("book_local_id", 1)
        // visible() attaches the window, so the decor view gets a size that the touch helpers
        // below divide.
        return Robolectric.buildActivity(LocalTxtBookReaderActivity::class.java, intent).setup().visible().get()
    }

    /**
     * Joins the lines of the current page. The result is empty while the loader or its page is
     * still null, so a wait can poll it before loading ends.
     */
    private fun LocalTxtBookReaderActivity.shown() = pageLoader?.getCurPage()?.textList?.joinToString("").orEmpty()

    @Test fun opensLocalTxtFile() {
        val activity = open()
        BookScreens.await { activity.pageLoader?.getPageStatus() == PageLoader.STATUS_FINISH && activity.shown().isNotEmpty() }
        assertTrue(activity.shown(), activity.shown().contains("邮差在雨里敲开了门"))
    }

    /** The menu's catalogue tab opens the drawer with the file's chapters; a touch on one opens it. */
    @Test fun catalogueListsTheChaptersAndOpensTheOneTouched() {
        val activity = open("雨夜来信", "第一章 雨夜\n邮差在雨里敲开了门。\n第二章 回信\n她把回信压在砚台下。\n")
        BookScreens.await { activity.pageLoader?.getPageStatus() == PageLoader.STATUS_FINISH && activity.shown().isNotEmpty() }
        val decor = activity.window.decorView
        // Every touch is followed by frames on the decor view, so the menu and drawer animations
        // run before the next check.
        fun touch(view: View) { BookScreens.touch(view); BookScreens.frames(decor) }
        BookScreens.touchAt(decor, decor.width / 2f, decor.height / 2f)
        BookScreens.frames(decor)
        touch(activity.findViewById(R.id.progress))
        val chapters = activity.findViewById<RecyclerView>(R.id.chapterList)
        // The wait needs both the drawer shown and exactly two rows, one per heading in the file.
        BookScreens.await { chapters.isShown && chapters.childCount == 2 }
        touch(chapters.getChildAt(1))
        BookScreens.await { activity.shown().contains("她把回信压在砚台下") }
    }
}
