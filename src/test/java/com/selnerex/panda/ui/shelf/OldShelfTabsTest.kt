/*
 * Opens the shelf and read-record fragments by route through BookScreens, acting as user 7702 held
 * by a UserScreens. Each test first seeds the server state it needs with post calls, then waits
 * for the expected texts to appear on screen. After the UI acts, the test queries the server again
 * to confirm the change. Started activities are taken with BookScreens.next or startNext, and the
 * UserScreens is stopped after every test.
 */
package com.selnerex.panda.ui.shelf

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import com.selnerex.book.BookScreens
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.panda.R
import com.selnerex.panda.ui.user.UserScreens
import com.selnerex.panda.ui.user.activity.work.UserBookShelfListActivity
import com.selnerex.read.view.ReadCoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old shelf and read-record tabs as ARouter gives them (/app/main_bookcase, /app/main_record), against the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
class OldShelfTabsTest {
    private lateinit var s: UserScreens

    @Before
    fun setUp() {
        // The failed-load test empties AccountBean.accountId and later restores it to this same
        // id.
        s = UserScreens("7702")
    }

    @After
    fun tearDown() {
        s.stop()
    }

    /**
     * Spreads the pairs into a HashMap body and returns the response text. For example,
     * post("reader/addBookCase", "bookId" to "1002") sends {bookId=1002}.
     */
    private fun post(path: String, vararg body: Pair<String, Any>) = s.post(path, hashMapOf(*body))

    @Test
    fun shelfTabShowsTheShelfAndItsMarqueeOpensTheBookItNames() {
        // The book shelved here supplies 星河问剑, the title the await below looks for.
        post("reader/addBookCase", "bookId" to "1002")
        val root = BookScreens.fragment<Fragment>("/app/main_bookcase").requireView()
        BookScreens.await { "星河问剑" in BookScreens.texts(root) }

        // the marquee names a book that is not on the shelf; its jump (type 1) opens it in the reader
        val first = JsonParser.parseString(post("bookrack/selectBookRackBannerList")).asJsonObject["source"].asJsonArray[0].asJsonObject
        // The marquee shows the first banner's info text, and its jumpUrl is later expected as the
        // reader's bookId extra.
        BookScreens.await { first["info"].asString in BookScreens.texts(root) }
        BookScreens.tap(root, R.id.marqueeView_bookCenterIcon)
        // The activity that the marquee tap started.
        val reader = BookScreens.next()
        assertEquals(ReadCoreActivity::class.java.name, reader.component!!.className)
        assertEquals(first["jumpUrl"].asString, reader.getStringExtra("bookId"))
    }

    @Test
    fun recordTabShowsTheRecordsAndOpensTheShelfListThatDeletesACheckedBook() {
        // The read record on chapter 100101 gives the record tab 灯下的小城 to show, and the two
        // shelved books fill the list opened below.
        post("readRecord/addUserReadRecord", "chapterId" to "100101")
        post("reader/addBookCase", "bookId" to "1002")
        post("reader/addBookCase", "bookId" to "1003")
        val root = BookScreens.fragment<Fragment>("/app/main_record").requireView()
        BookScreens.await { "灯下的小城" in BookScreens.texts(root) }

        BookScreens.tap(root, R.id.shelf_readRecordIcon)
        val list = BookScreens.startNext<UserBookShelfListActivity>()
        val content = list.window.decorView
        BookScreens.await { BookScreens.texts(content).containsAll(listOf("星河问剑", "春日来信")) }

        // "manage" enters edit mode; a tap checks the latest shelved book, delete removes it
        BookScreens.tapText(content, list.getString(R.string.administration_text))
        // The first row is 春日来信 (1003), which was shelved after 1002, so the list puts the newest
        // book first.
        BookScreens.tap(content, R.id.constraintLayout_read_record_item)
        list.textViewDelText.performClick()
        BookScreens.await { "春日来信" !in BookScreens.texts(content) }
        val shelf = post("reader/myBookshelf")
        // Checked on the server as well as on screen: 1003 is gone and 1002 stays.
        assertFalse(shelf.contains("\"bookId\":\"1003\""))
        assertTrue(shelf.contains("\"bookId\":\"1002\""))
    }

    @Test
    fun shelfListShowsAFailedLoadAndItsButtonLoadsAgain() {
        post("reader/addBookCase", "bookId" to "1002")
        AccountBean.accountId = "" // the server refuses a caller without a user id
        // Opened by route after the id is emptied, so the very first load fails and shows the
        // retry button.
        val list = s.open<UserBookShelfListActivity>("/app/UserBookShelfList", Bundle())
        val content = list.window.decorView
        BookScreens.await { BookScreens.views(content, R.id.textView_agginLoad).isNotEmpty() }
        assertTrue(list.getString(R.string.main_nodata_txt) in BookScreens.texts(content))

        // The id is restored before tapping retry, so the second request succeeds and lists 星河问剑.
        AccountBean.accountId = "7702"
        BookScreens.tap(content, R.id.textView_agginLoad)
        BookScreens.await { "星河问剑" in BookScreens.texts(content) }
    }
}
