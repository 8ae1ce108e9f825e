package com.selnerex.panda.ui.readercore

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.Scroller
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.selnerex.book.BookScreens
import com.selnerex.panda.ui.shelf.helper.FileImportHelper
import com.tellefen.common.network.RequestManager
import com.tellefen.common.network.libraries.BookNestHttpClient
import com.tellefen.common.network.read.ReadBookHttpClient
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.animation.PageAnimation
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.selnerex.panda.ui.readercore.controllhelper.BookReaderAutoReadHelper
import com.selnerex.panda.ui.readercore.dialog.BookRecommendationDialog
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.view.PurchaseSectionView
import com.selnerex.reading.dialog.BookCurrencyPrepaidBottomDialogFragment
import com.selnerex.reading.view.AddBookshelfDialogFragment
import com.renmelio.books.fastread.doudou.module.reader.animation.SimulationPageAnim
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.libraries.BookInfo
import com.tencent.mmkv.MMKV
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The older reader, opened by its intent as the recommendation dialog, the shelf-import search and the catalogue
 * open it, against the back-end replacement; pages are turned by touches on the page, as a reader turns them.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderBookActivityTest {
    @Before fun setUp() {
        MMKV.initialize(BookScreens.app)
        BookScreens.start("reader-book-" + System.nanoTime())
        // the reader's clients, built for another test's server, are built again for this one
        RetrofitHelper.getInstance().clear()
        ReadBookHttpClient::class.java.getDeclaredField("readBookHttpClient").apply { isAccessible = true }.set(null, null)
        BookNestHttpClient::class.java.getDeclaredField("bookNestHttpClient").apply { isAccessible = true }.set(null, null)
        RequestManager::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(FileImportHelper, null)
        FileImportHelper.getClient()
    }

    @After fun tearDown() = BookScreens.stop()

    /** Chapter 1 opens on the book's head page; touches on the right turn through its text into chapter 2. */
    @Test fun pageTurnsGoThroughTheChapterIntoTheNext() {
        val reader = open("1001")
        assertTrue("海边小城里，一家旧书店和它的守店人。" in BookScreens.texts(reader.window.decorView))
        val loader = reader.pageLoader!!
        val texts = StringBuilder()
        for (i in 0 until 8) {
            if (loader.getChapterPos() == 2 && loader.getPageStatus() == PageLoader.STATUS_FINISH) break
            reader.touch(0.9f)
            loader.getCurPage()?.textList?.forEach { texts.append(it) }
        }
        assertTrue(texts.toString(), texts.contains("小城的清晨总是带着潮湿的海风。"))
        assertEquals("第二章 借书的女孩", loader.getCurPage()!!.title)
        val chapter2 = StringBuilder(loader.getCurPage()!!.textList.joinToString(""))
        reader.touch(0.9f)
        assertEquals(1, loader.getCurPage()!!.position)
        chapter2.append(loader.getCurPage()!!.textList.joinToString(""))
        assertTrue(chapter2.toString(), chapter2.contains("一个背着画板的女孩躲进店里") && chapter2.contains("陈默想了想"))
    }

    /**
     * A paid chapter with no coins offers the prepaid sheet with the server's recharge options; buying the chapter
     * stays refused (no coins move); leaving the unshelved book asks to shelve it, which puts it on the shelf.
     */
    @Test fun paidChapterOffersThePrepaidSheetAndLeavingOffersTheShelf() {
        val reader = open("1004", order = "3")
        val sheet = reader.await<BookCurrencyPrepaidBottomDialogFragment>()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView_charge)
        BookScreens.await { (options.adapter?.itemCount ?: 0) > 0 }
        assertTrue(BookScreens.texts(sheet.requireView()).containsAll(listOf("6元", "600书币", reader.getString(R.string.pay_wechat))))
        sheet.requireView().findViewById<View>(R.id.closeIv).performClick()
        reader.frames()

        // the paid page offers the purchase; with no coins it is refused and the chapter stays locked
        val purchase = BookScreens.views(reader.window.decorView, R.id.button_subscribeThisChapter).single()
        assertTrue(purchase.parent.parent is PurchaseSectionView)
        purchase.performClick()
        reader.frames()
        assertTrue(post("userAccount/getUserAccountInfo").contains("\"coinBalance\":0"))
        assertEquals(1, BookScreens.views(reader.window.decorView, R.id.button_subscribeThisChapter).size)

        reader.onBackPressed()
        val shelve = reader.await<AddBookshelfDialogFragment>()
        shelve.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        BookScreens.await { post("reader/myBookshelf").contains("\"bookId\":\"1004\"") }
        BookScreens.await { !shelve.isAdded }
    }

    /** The report info that a recommended book's page saves is read back by its id. */
    @Test fun bookReportInfoIsReadBackByItsId() {
        SettingManager.getInstance().setBookReportInfo(BookInfo().apply { bookId = "1002"; bookTitle = "灯下的小城" })
        assertEquals("灯下的小城", SettingManager.getInstance().getBookReportInfo("1002")?.bookTitle)
    }

    /** Leaving a free chapter of an unshelved book offers the server's recommendations; closing them leaves. */
    @Test fun leavingAFreeChapterOffersRecommendations() {
        val reader = open("1002")
        reader.touch(0.9f)
        reader.onBackPressed()
        val dialog = reader.await<BookRecommendationDialog>()
        BookScreens.await { "灯下的小城" in BookScreens.texts(dialog.requireView()) }
        assertTrue("林知夏" in BookScreens.texts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.iv_first_charge_close).performClick()
        assertTrue(reader.isFinishing)
    }

    /** A touch in the middle of a page opens the menu; a touch on its add-to-shelf button shelves the book and closes it. */
    @Test fun centreTouchOpensTheMenuWhoseShelfButtonShelvesTheBook() {
        val reader = open("1002")
        reader.touch(0.9f)
        reader.touch(0.5f)
        val menu = reader.findViewById<View>(R.id.llBookReadBottom)
        assertTrue(menu.isShown)
        val shelve = reader.findViewById<View>(R.id.textView_addBookBtn)
        val at = IntArray(2).also { shelve.getLocationInWindow(it) }
        reader.touchAt(at[0] + shelve.width / 2f, at[1] + shelve.height / 2f)
        BookScreens.await { post("reader/myBookshelf").contains("\"bookId\":\"1002\"") }
        BookScreens.await { !menu.isShown }
    }

    /**
     * Taps in the upper part of the page curl the corner on the edge that the touch runs along: the next page from
     * the top corner (the turn ends on the top edge), the previous page with the touch held to the bottom edge.
     */
    @Test fun upperTapsCurlTheCornerOnTheEdgeTheTouchRunsAlong() {
        val reader = open("1001")
        reader.touch(0.9f)
        val anim = reader.mPvPage!!.mPageAnim!!
        assertTrue(anim is SimulationPageAnim)
        val scroller = PageAnimation::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.get(anim) as Scroller
        val at = IntArray(2).also { anim.getLocationInWindow(it) }
        reader.touchAt(at[0] + anim.width * 0.9f, at[1] + anim.height * 0.1f)
        assertEquals(1, scroller.finalY)
        reader.touchAt(at[0] + anim.width * 0.1f, at[1] + anim.height * 0.1f)
        assertEquals(anim.height, scroller.finalY)
    }

    /** While auto-reading, the slow button steps the speed down and the fast button steps it up. */
    @Test fun autoReadSlowAndFastButtonsStepTheSpeed() {
        val reader = open("1001")
        reader.touch(0.5f)
        reader.findViewById<View>(R.id.constraint_autoReadContainer).performClick()
        val speed = reader.findViewById<SeekBar>(R.id.scroll_speed)
        reader.findViewById<View>(R.id.man).performClick()
        assertEquals(BookReaderAutoReadHelper.Speed.D2.ordinal, speed.progress)
        reader.findViewById<View>(R.id.kuai).performClick()
        reader.findViewById<View>(R.id.kuai).performClick()
        assertEquals(BookReaderAutoReadHelper.Speed.D4.ordinal, speed.progress)
    }

    /** Opens the book by its intent (at a chapter, as the catalogue does), waits for its page and taps the first-run guide away. */
    private fun open(bookId: String, order: String? = null): ReaderBookActivity {
        val intent = Intent(BookScreens.app, ReaderBookActivity::class.java).putExtra("book_id", bookId)
        order?.let { intent.putExtra("order", it) }
        val reader = Robolectric.buildActivity(ReaderBookActivity::class.java, intent).setup().visible().get()
        BookScreens.await { reader.pageLoader!!.getPageStatus() == PageLoader.STATUS_FINISH }
        reader.frames()
        reader.touch(0.5f)
        reader.touch(0.5f)
        return reader
    }

    /** A tap at that fraction of the width, half way down, then the frames that run the page animation. */
    private fun ReaderBookActivity.touch(x: Float) {
        touchAt(window.decorView.width * x, window.decorView.height / 2f)
        BookScreens.await { pageLoader!!.getPageStatus() != PageLoader.STATUS_LOADING }
        frames()
    }

    private fun ReaderBookActivity.touchAt(x: Float, y: Float) {
        BookScreens.touchAt(window.decorView, x, y)
        frames()
    }

    private fun ReaderBookActivity.frames() = BookScreens.frames(window.decorView)

    private inline fun <reified T : DialogFragment> ReaderBookActivity.await(): T {
        BookScreens.await { supportFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    /** A call to the back end for this reader, as another device of the same user makes it. */
    private fun post(path: String): String {
        val body = Gson().toJson(mapOf("userId" to AccountBean.accountId, "pageSize" to 50))
        val request = Request.Builder().url(BookScreens.server.baseUrl() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        return OkHttpClient().newCall(request).execute().body()!!.string()
    }
}
