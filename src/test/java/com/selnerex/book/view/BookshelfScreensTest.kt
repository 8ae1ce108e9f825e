/*
 * Drives the bookshelf tab fragment under Robolectric against a server seeded in setUp, then
 * checks what the tab and the lists it opens show after taps. setUp starts the BookScreens harness
 * for user 601 and posts one shelf entry (book 1002) and one read record (chapter 100101). Only
 * after that does it create the tab, so every test starts with that data in place; tearDown stops
 * the harness. Tests tap views by id and use await until the expected titles appear in the view
 * tree or leave it. They pick up activities the tab starts through BookScreens.next or startNext.
 */
package com.selnerex.book.view

import android.app.Activity
import com.selnerex.book.BookScreens
import com.selnerex.book.BookScreens.await
import com.selnerex.book.BookScreens.post
import com.selnerex.book.BookScreens.tap
import com.selnerex.book.BookScreens.texts
import com.selnerex.book.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bookshelf tab and the lists it opens, from the tab as HomeActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class BookshelfScreensTest {
    private lateinit var tab: BookshelfFragment

    @Before
    fun setUp() {
        BookScreens.start("601")
        // The shelf entry and the read record go in before the tab exists, so each test can count
        // on book 1002 being shelved and one record for user 601.
        post("reader/addBookCase", """{"userId":"601","bookId":"1002"}""")
        post("readRecord/addUserReadRecord", """{"userId":"601","chapterId":"100101","readTime":0}""")
        tab = BookScreens.fragment("/book/bookshelf_tab_fragment")
    }

    @After
    fun tearDown() = BookScreens.stop()

    @Test
    fun tabShowsRecentReadsAndShelfAndOpensABookInTheReader() {
        val root = tab.requireView()
        // The tab opens on the reading-record view, so the record's title showing is the sign that
        // its data has arrived before anything is tapped.
        await { "灯下的小城" in texts(root) }
        // the two tabs carry their words; a book tile carries no action word
        assertTrue(listOf("我的书架", "阅读记录").all { it in texts(root) } && "全部记录" !in texts(root))
        // Switching to the shelf view must swap the lists, so the shelved title appears and the
        // record's title leaves the tree.
        tap(root, R.id.view_bookshelf_click_area)
        await { "星河问剑" in texts(root) && "灯下的小城" !in texts(root) }
        tap(root, R.id.view_bookshelf_tab_book)
        // The reader lives in another package and is checked only by class name and by the shelved
        // book's id in the bookId extra.
        val reader = BookScreens.next()
        assertEquals("com.selnerex.read.view.ReadCoreActivity", reader.component!!.className)
        assertEquals("1002", reader.getStringExtra("bookId"))
    }

    @Test
    fun shelfListRemovesTheChosenBook() {
        // A second shelved book means the shelf list still has one book after the deletion.
        post("reader/addBookCase", """{"userId":"601","bookId":"1003"}""")
        tap(tab.requireView(), R.id.view_bookshelf_click_area)
        tap(tab.requireView(), R.id.view_edit_click_area)
        val list = BookScreens.startNext<Activity>()
        val root = list.window.decorView
        await { "春日来信" in texts(root) }
        // Index 0 picks the first book tile. The test expects it to hold 春日来信, so the other
        // shelved book stays.
        tap(root, R.id.view_book_area, 0)
        tap(root, R.id.tv_delete)
        await { "春日来信" !in texts(root) }
        assertTrue("星河问剑" in texts(root))
    }

    @Test
    fun readingHistoryAddsToShelfAndDeletes() {
        // Tapped without first switching to the shelf view, the same edit area opens the
        // reading-history list instead of the shelf list.
        tap(tab.requireView(), R.id.view_edit_click_area)
        val list = BookScreens.startNext<Activity>()
        val root = list.window.decorView
        await { "灯下的小城" in texts(root) }
        tap(root, R.id.view_edit_area) // out of edit mode: the shelf button shows
        tap(root, R.id.tv_bookshelf)
        await { "已在书架" in texts(root) }
        // Back in edit mode, tapping the tile selects the record for deletion.
        tap(root, R.id.view_edit_area)
        tap(root, R.id.view_book_area)
        tap(root, R.id.tv_delete)
        await { "灯下的小城" !in texts(root) }
        // Deleting the record does not undo the shelf entry made just before. The test switches to
        // the shelf view and calls onFragmentShow(true) as the host would when the tab becomes
        // visible, and the title must then appear there.
        tap(tab.requireView(), R.id.view_bookshelf_click_area)
        tab.onFragmentShow(true)
        await { "灯下的小城" in texts(tab.requireView()) }
    }

    @Test
    fun forYouRecommendationsGoOnTheShelfAtOnce() {
        // One tap on tv_add_bookshelf must shelve every recommendation, since three recommended
        // titles must then sit on the shelf beside 星河问剑.
        tap(tab.requireView(), R.id.cl_recommend_area)
        val list = BookScreens.startNext<Activity>()
        val root = list.window.decorView
        await { "雾港疑案" in texts(root) }
        tap(root, R.id.tv_add_bookshelf)
        tap(tab.requireView(), R.id.view_bookshelf_click_area)
        tab.onFragmentShow(true)
        await { listOf("雾港疑案", "春日来信", "月光下的约定", "星河问剑").all { it in texts(tab.requireView()) } }
    }
}
