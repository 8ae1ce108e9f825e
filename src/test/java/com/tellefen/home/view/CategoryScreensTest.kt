/*
 * Robolectric tests open the category screens by route through BookScreens, wait until the
 * expected texts are on screen, tap a text and check which screen the app starts next. Before each
 * test, setUp starts BookScreens with "603" and sets AccountBean.userSite; tearDown stops
 * BookScreens afterwards, so every test begins from the same state. One test swaps in
 * ShadowAppLog, whose shared list collects the analytics page names that the pager's page changes
 * report.
 */
package com.tellefen.home.view

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnerex.book.BookScreens
import com.selnerex.book.BookScreens.await
import com.selnerex.book.BookScreens.tapText
import com.selnerex.book.BookScreens.texts
import com.selnerex.config.global.bean.AccountBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The category tab's rankings page, its filtered list and the single-category list, by their routes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CategoryScreensTest {
    @Before
    fun setUp() {
        BookScreens.start("603")
        AccountBean.userSite = 1
    }

    @After
    fun tearDown() = BookScreens.stop()

    /**
     * Call it right after the tap that opens a book: it takes the next started intent from
     * BookScreens.next() and checks both the reader activity's class name and the bookId extra.
     */
    private fun assertReaderOpens(bookId: String) {
        val reader = BookScreens.next()
        assertEquals("com.selnerex.read.view.ReadCoreActivity", reader.component!!.className)
        assertEquals(bookId, reader.getStringExtra("bookId"))
    }

    /** Keeps the page views the app reports to its analytics client. */
    @Implements(className = "com.bytedance.applog.AppLog")
    class ShadowAppLog {
        companion object {
            /**
             * Static, so it outlives a single test; eachTabReportsItsOwnPage clears it before
             * switching pages.
             */
            val pages = ArrayList<String>()

            @JvmStatic @Implementation
            fun onEventV3(event: String, params: JSONObject) {
                // Only "yw_pageview" events are kept; a missing page_category is added as an empty
                // string, since optString gives "" for it.
                if (event == "yw_pageview") pages.add(params.optString("page_category"))
            }
        }
    }

    /**
     * The result keeps this list's order, not the screen's, and ignores every other text: shown
     * texts "月光下的约定" then "春日来信" give ["春日来信", "月光下的约定"].
     */
    private fun books(shown: List<String>) = listOf("灯下的小城", "星河问剑", "春日来信", "雾港疑案", "创业三百天", "月光下的约定").filter { it in shown }

    @Test
    fun rankingsListTheChosenRankingsBooks() {
        val root = BookScreens.fragment<Fragment>("/home/categoryRanking").requireView()
        // Waits for all three ranking names and at least one known book before anything is tapped.
        await { listOf("人气榜", "字数榜", "新书榜").all { it in texts(root) } && books(texts(root)).isNotEmpty() }
        tapText(root, "新书榜")
        tapText(root, "灯下的小城")
        assertReaderOpens("1001")
    }

    @Test
    fun singleCategoryListsThatCategorysBooks() {
        val host = BookScreens.fragment<Fragment>("/home/categorySort").requireActivity()
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/CategoryContent")
            .with(Bundle().apply { putInt("type", 2); putInt("id", 21) }).navigation(host)
        // The screen that the route started is taken from BookScreens, and its whole window is
        // searched for texts.
        val root = BookScreens.startNext<Activity>().window.decorView
        await { books(texts(root)) == listOf("春日来信", "月光下的约定") }
        tapText(root, "月光下的约定")
        assertReaderOpens("1006")
    }

    @Test
    fun aChangedFilterChangesTheList() {
        val page = BookScreens.fragment<BookStoreCategoryFragment>("/home/categorySort")
        val root = page.requireView()
        // the screen drops a tap made while its first list loads (canLoad): wait for that load,
        // and for the category tabs to show the chosen one (set 500 ms after)
        await { "展开" in texts(root) && page.viewModel.canLoad.value == true }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        tapText(root, "都市")
        await { books(texts(root)) == listOf("灯下的小城", "创业三百天") }
        tapText(root, "展开")
        tapText(root, "完结")
        await { books(texts(root)) == listOf("灯下的小城") }
    }

    @Test
    @Config(shadows = [ShadowAppLog::class])
    fun eachTabReportsItsOwnPage() {
        // the ranking page first, then the category page, as a swipe or a tab's tap turns them
        val pager = BookScreens.fragment<CategoryFragment>("/home/main_category").bindingView.categoryViewPager
        ShadowAppLog.pages.clear()
        pager.currentItem = 1
        pager.currentItem = 0
        // The list was cleared after the fragment was built, so it must hold exactly one report
        // per page change, in the order the changes were made.
        assertEquals(listOf("fenlei_tab", "ranklist_tab"), ShadowAppLog.pages)
    }
}
