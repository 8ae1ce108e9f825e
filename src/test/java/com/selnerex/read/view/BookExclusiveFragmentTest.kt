/*
 * Robolectric tests for the exclusive-books tab, run against a StubServer started for each test.
 * firstItem builds the tab from its ARouter route inside a visible FragmentActivity. It then waits
 * until the first book's row holds preview text, which preview gathers from the PageView children
 * of the row's reader list. The tests check the book, its preview and the start the read area asks
 * for. They also check that a larger text size narrows the preview's rows, and that a book on user
 * 604's shelf shows a different shelf icon. setUp gives each test a new visitor id and points
 * app.baseUrl at the server; tearDown undoes both.
 */
package com.selnerex.read.view

import android.provider.Settings
import android.view.View
import android.graphics.drawable.GradientDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.book.BookScreens
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadExclusiveItemBinding
import com.selnerex.read.databinding.ReadingExtraMiniBookInfoBinding
import com.selnerex.read.reader.PageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** The exclusive-books tab (/reading/exclusiveTab): books from the server, each with its first chapter as a page preview. */
@RunWith(RobolectricTestRunner::class)
class BookExclusiveFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A fixed ANDROID_ID, so the app reads the same device id in every test.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.clear()
        // nanoTime makes the visitor id unique, so server state kept for one visitor does not
        // carry into another test.
        AccountBean.visitorId = "exclusive-" + System.nanoTime()
    }

    @After
    fun tearDown() {
        System.clearProperty("app.baseUrl")
        server.stop()
    }

    /** The text of the pages the item's reader view holds. */
    private fun ReadExclusiveItemBinding.preview() = (0 until rvContent.childCount).map { rvContent.getChildAt(it) }
        .filterIsInstance<PageView>().joinToString("") { page -> page.pageInfo?.rows.orEmpty().joinToString("") { it.content } }

    /** The tab's first book once its pages show. */
    private fun firstItem(): ReadExclusiveItemBinding {
        val fragment = ARouter.getInstance().build("/reading/exclusiveTab").navigation() as Fragment
        // visible() attaches the window, so the list lays out and binds its rows.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Adapter position 1 holds the first book. The safe casts give null while that row is
        // unbound or of another type, which keeps the wait going.
        fun first() = (list.findViewHolderForAdapterPosition(1) as? BindingViewHolder<*>)?.binding as? ReadExclusiveItemBinding
        BookScreens.await { first()?.preview()?.isNotEmpty() == true }
        return first()!!
    }

    @Test
    fun listsTheBooksWithTheirFirstPagesAndTheReadAreaOpensTheReader() {
        // the most popular book first, its first chapter on the pages after the book's own page
        val item = firstItem()
        assertEquals("星河问剑", item.mBookBrief.title)
        assertTrue(item.preview(), item.preview().contains("山洪退去，河滩上露出半截锈迹斑斑的剑。"))

        item.root.findViewById<View>(R.id.view_read_area).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ReadCoreActivity::class.java.name, intent.component!!.className)
        assertEquals("1002", intent.getStringExtra("bookId"))
        // reading goes on after the chapter the preview showed
        assertEquals("100202", intent.getStringExtra("chapterId"))
    }

    /** A larger text size lays the preview's chapter out again: its rows hold fewer characters. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured at its size
    fun aNewTextSizeLaysThePreviewOutAgain() {
        val item = firstItem()
        // Longest row in characters over all pages, or 0 when no row exists yet.
        fun widest() = (0 until item.rvContent.childCount).map { item.rvContent.getChildAt(it) }.filterIsInstance<PageView>()
            .flatMap { it.pageInfo?.rows.orEmpty() }.maxOfOrNull { it.content.length } ?: 0
        val before = widest()
        item.rvContent.textSize = 20
        // The range 1 until before rejects both the empty moment while pages are rebuilt and an
        // unchanged layout: with before at 18, only a width from 1 to 17 ends the wait.
        BookScreens.await { widest() in 1 until before }
    }

    @Test
    fun aBookOnTheShelfShowsTheOnShelfMarkOnItsOwnPage() {
        AccountBean.accountId = "604"
        // The book is shelved for account 604 with a direct call through the app's OkHttpClient
        // before the tab loads, so the tab's first fetch already reports it; close releases the
        // response.
        com.selnerex.config.tool.network.RetrofitClient.okHttpClient.newCall(okhttp3.Request.Builder().url(server.baseUrl() + "reader/addBookCase")
            .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), """{"userId":"604","bookId":"1002"}""")).build()).execute().close()
        val info = DataBindingUtil.findBinding<ReadingExtraMiniBookInfoBinding>(firstItem().root.findViewById<View>(R.id.view_bookShelf_area))!!
        fun colour(d: android.graphics.drawable.Drawable?) = (d as GradientDrawable).color!!.defaultColor
        assertTrue(info.book!!.inBookShelf)
        // The shown shelf icon must not carry the add icon's colour.
        assertNotEquals(colour(app.getDrawable(R.drawable.bookstore_exclusive_add_icon)), colour(info.ivBookShelfIcon.drawable))
    }
}
