/*
 * Opens the catalogue screen as book details would, for book 1001 with four chapters and one saved
 * bookmark, and drives both of the screen's pager pages. A row on the bookmark page and a row on
 * the chapter page each start ReaderBookActivity with the chapter as a string order extra. The
 * chapter click also finishes the catalogue.
 */
package com.selnerex.panda.ui.libraries.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.libraries.fragment.CatalogBookmarkFragment
import com.selnerex.panda.ui.libraries.fragment.CatalogFragment
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.user.UserScreens
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.common.BookMark
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The catalogue screen as book details opens it: a bookmark and a chapter each open the reader there. */
@RunWith(RobolectricTestRunner::class)
class CatalogActivityTest {
    private lateinit var screens: UserScreens

    @Before fun setUp() { screens = UserScreens("catalogue") }
    @After fun tearDown() = screens.stop()

    @Test fun bookmarkAndChapterOpenTheReader() {
        // a bookmark is made while reading, when the reader already knows the chapter count
        MMKVDefaultManager.getInstance().saveChapterCount("1001", 4)
        // The bookmark is at chapter 2, so its click below must send order "2"; its position 5 and
        // its title are stored with it but not checked.
        SettingManager.instance.addBookMark("1001", BookMark().apply { bookId = "1001"; chapter = 2; position = 5; title = "第二章 借书的女孩" })
        val intent = Intent(screens.app, CatalogActivity::class.java).putExtra("bookId", "1001").putExtra("catalogFrom", "BookDetailsActivity")
        val screen = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().get()
        val catalogue = screen.supportFragmentManager.fragments.filterIsInstance<CatalogFragment>().single()
        val rows: RecyclerView = catalogue.recyclerViewCatalogList
        // Waiting for the holder at adapter position 3, the fourth row, means all four chapter
        // rows are bound before the count text is read.
        UserScreens.await { rows.findViewHolderForAdapterPosition(3) != null }
        assertEquals("共4章", catalogue.textView_totalChapter.text.toString())

        // Pager page 1 holds the bookmark list and page 0 the chapter list.
        screen.viewPager_catalogList!!.currentItem = 1
        val marks = screen.supportFragmentManager.fragments.filterIsInstance<CatalogBookmarkFragment>().single().recyclerView_catalogBookMarkList
        UserScreens.await { marks.findViewHolderForAdapterPosition(0) != null }
        marks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue of started activities, so
        // the later read sees only the chapter click's intent.
        val toMark = shadowOf(screen).nextStartedActivity
        assertEquals(ReaderBookActivity::class.java.name, toMark.component!!.className)
        assertEquals("2", toMark.getStringExtra("order"))

        screen.viewPager_catalogList!!.currentItem = 0
        UserScreens.await { rows.findViewHolderForAdapterPosition(2) != null }
        // Adapter position 2 is the third chapter and its click sends order "3", one more than the
        // position.
        val third = rows.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("第三章 灯塔的故事", third.findViewById<TextView>(R.id.textView_drawerCatalogTitle).text.toString())
        third.performClick()
        assertEquals("3", shadowOf(screen).nextStartedActivity.getStringExtra("order"))
        assertTrue(screen.isFinishing)
    }
}
