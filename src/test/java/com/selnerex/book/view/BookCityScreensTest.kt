/*
 * Every test runs as user 602 against the stub server, records a read of chapter 100101 before the
 * book city fragment opens, and waits until both tab pages exist and a given text shows. Tests
 * then tap views or texts on the current page, a popup or a started screen, and check the intent
 * the app fires, mostly that the reader opens on a given book id.
 */
package com.selnerex.book.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.DialogFragment
import com.selnerex.book.BookScreens
import com.selnerex.book.BookScreens.await
import com.selnerex.book.BookScreens.post
import com.selnerex.book.BookScreens.tap
import com.selnerex.book.BookScreens.tapText
import com.selnerex.book.BookScreens.texts
import com.selnerex.book.BookScreens.views
import com.selnerex.book.R
import com.selnerex.book.databinding.BookPageBookRankBinding
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView
import com.tellefen.common.utils.manager.SettingManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The book city tab, its pages and what they open, from the tab as HomeActivity shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class BookCityScreensTest {
    private lateinit var city: BookCityFragment

    @Before
    fun setUp() {
        BookScreens.start("602")
        // Posted before the fragment opens, so the record is on the server before the screen first
        // asks for anything.
        post("readRecord/addUserReadRecord", """{"userId":"602","chapterId":"100101","readTime":0}""")
        city = BookScreens.fragment("/book/book_city_tab_fragment")
        await { city.bindingView.vpTabContent.adapter?.count == 2 && "灯下的小城" in texts(city.requireView()) }
    }

    @After
    fun tearDown() = BookScreens.stop()

    private fun assertReaderOpens(bookId: String) {
        // next() takes the started intent, so each assertReaderOpens call checks one screen the
        // app asked for.
        val reader = BookScreens.next()
        assertEquals("com.selnerex.read.view.ReadCoreActivity", reader.component!!.className)
        assertEquals(bookId, reader.getStringExtra("bookId"))
    }

    /** The page of the tab shown now (the server's default tab is the second, a module page). */
    private fun page() = city.childFragmentManager.fragments[city.bindingView.vpTabContent.currentItem].requireView()

    @Test
    fun tabsFromTheServerAndTheHeaderContinuesTheLastBook() {
        val root = city.requireView()
        assertEquals(1, city.bindingView.vpTabContent.currentItem)
        tap(root, R.id.view_last_book_bg)
        assertReaderOpens("1001")
    }

    @Test
    fun shownTabsTitleIsDrawnInTheServersSelectColour() {
        fun titles(v: android.view.View): List<TxtPagerTitleView> = when (v) {
            is TxtPagerTitleView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { titles(v.getChildAt(it)) }
            else -> emptyList()
        }
        // single fails unless exactly one title is marked as chosen.
        val shown = titles(city.requireView()).single { it.choose }
        val drawn = ArrayList<Int>()
        // The Canvas subclass draws nothing and only records each drawText paint colour, so the
        // assertion below also requires exactly one drawText call.
        shown.draw(object : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn.add(paint.color)
            }
        })
        assertEquals("推荐", shown.chooseText)
        assertEquals(listOf(Color.parseColor("#FF333333")), drawn)
    }

    @Test
    fun recentReadPopupListsTheReadBooksAndOpensThem() {
        tap(city.requireView(), R.id.iv_read_record)
        // The as cast fails the test if no fragment has this tag.
        val popup = city.childFragmentManager.findFragmentByTag("BookCityReadRecordDialog") as DialogFragment
        // The popup draws in its own window, so its views are searched from that dialog's decor
        // view rather than from the fragment's.
        val root = popup.requireDialog().window!!.decorView
        tapText(root, "灯下的小城")
        assertReaderOpens("1001")
    }

    @Test
    fun modulePageShowsItsModulesAndOpensTheirBooks() {
        await { listOf("主编力荐", "人气榜", "猜你喜欢").all { it in texts(page()) } }
        tap(page(), R.id.view_book_city_1_with_3_book1_click_area)
        assertReaderOpens("1002")

        // the ranking card's first page lists its books, and a tap opens the reader on that book
        await { views(page(), R.id.view_book_city_rank_book1_click_area).isNotEmpty() }
        // findBinding looks from the click area up through its parents to the root of a binding,
        // here the rank card's.
        val rank = DataBindingUtil.findBinding<BookPageBookRankBinding>(views(page(), R.id.view_book_city_rank_book1_click_area)[0])!!
        val first = rank.rankPageBean!!.books[0]
        await { rank.mFirstTitle.text.toString() == first.title }
        tap(page(), R.id.view_book_city_rank_book1_click_area)
        assertReaderOpens(first.netId)
    }

    @Test
    fun bannerShowsAndATouchAtItsCentreOpensTheBookItShows() {
        await { views(page(), R.id.banner).isNotEmpty() }
        val banner = views(page(), R.id.banner)[0]
        assertTrue("banner ${banner.width}x${banner.height}", banner.width > 0 && banner.height > 0)
        val at = IntArray(2).also { banner.getLocationInWindow(it) }
        val x = at[0] + banner.width / 2f
        val y = at[1] + banner.height / 2f
        // The banner's first child is its ViewPager, and currentItem picks the expected book: 0
        // gives 1002, 1 gives 1004.
        val shown = listOf("1002", "1004")[((banner as android.view.ViewGroup).getChildAt(0) as ViewPager).currentItem]
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // ACTION_DOWN is 0 and ACTION_UP is 1, so the up event is timed 40 ms after the down.
            val event = MotionEvent.obtain(time, time + 40L * action, action, x, y, 0)
            banner.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        assertReaderOpens(shown)
    }

    @Test
    fun moreListShowsAllOfTheModulesBooks() {
        tap(page(), R.id.view_book_city_more_click_area)
        // The list screen comes from the intent the tap fired, started as a plain Activity because
        // only its views are checked.
        val list = BookScreens.startNext<Activity>()
        val root = list.window.decorView
        await { listOf("猜你喜欢", "灯下的小城", "星河问剑", "春日来信", "雾港疑案", "创业三百天", "月光下的约定").all { it in texts(root) } }
    }

    @Test
    fun exclusiveFeedShowsFirstChaptersShelvesAndOpensBooks() {
        // Switches to the first tab directly instead of tapping its title.
        city.bindingView.vpTabContent.currentItem = 0
        await { texts(page()).any { it.startsWith("小城的清晨") } }
        tap(page(), com.selnerex.panda.R.id.bookStore_leftView)
        await { "已在书架" in texts(page()) }
        // the shelved book gets the local on-shelf mark the listen player reads
        assertTrue(SettingManager.getInstance().isInShelf("1002"))
        tap(page(), com.selnerex.panda.R.id.bookStore_rightView)
        assertReaderOpens("1002")
    }
}
