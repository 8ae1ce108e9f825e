/*
 * Robolectric tests for the reader screen. Each test opens a book through the /reading/core route,
 * or from the shelf, the book city or the recommendation screen. It then drives the reader with
 * taps on the page, clicks on menu controls and direct calls to the StubServer. Every reader built
 * through start is kept in opened, and tearDown destroys those still alive before stopping the
 * server. Waiting goes through idleUntil, which advances the main looper's clock in 50 ms steps
 * between checks. settle allows 300 steps, and clickUntil repeats a click up to 15 times with 20
 * steps each, since menu animations drop clicks while they play. Server state is read back with
 * call, so assertions cover what the server holds as well as what the screen shows.
 */
package com.selnerex.read.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.reader.chapter.ExtraPageType
import app.reader.settings.PageTurnMode
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.selnerex.read.databinding.ReadItemCommentCommentBinding
import com.selnerex.read.databinding.ReadItemCommentMoreBinding
import com.selnerex.read.adapter.MultiTypeAdapter
import com.tellefen.model.read.ReadCommentReplyItemBean
import com.cyvanex.reading.view.ReadCommentDialogFragment
import com.selnerex.book.BookScreens
import com.selnerex.config.tool.DeployBean
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.read.R
import com.selnerex.read.reader.PageView
import com.selnerex.read.reader.ReaderView
import app.reader.animation.PageAnimation2
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** The reader screen (/reading/core) under the app's Application, Koin and ARouter, against the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
class ReadCoreScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A fixed ANDROID_ID, so the app reads the same device id in every test.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.clear()
        // nanoTime makes each test a new visitor on the server.
        AccountBean.visitorId = "reader-" + System.nanoTime()
    }

    /**
     * Filled by start before setup runs, so a reader whose setup throws is still torn down.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<ReadCoreActivity>>()

    @After
    fun tearDown() {
        // readers left started would still observe the app-wide view model in later tests
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        System.clearProperty("app.baseUrl")
        server.stop()
    }

    /** Opens the reader through its route, as the shelf and the book city do, and waits for the first page. */
    private fun open(bookId: String, chapterId: String? = null): ReadCoreActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Under Robolectric, navigation only records the start intent; start then builds the
        // reader from it.
        ARouter.getInstance().build("/reading/core").withString("bookId", bookId).withString("chapterId", chapterId).navigation(host)
        return start(shadowOf(app).nextStartedActivity)
    }

    /** Starts the reader from the intent a screen asked for, and waits for the first page. */
    private fun start(intent: Intent): ReadCoreActivity {
        val reader = Robolectric.buildActivity(ReadCoreActivity::class.java, intent).also { opened += it }.setup().visible().get()
        // A page counts as shown when it has text rows or is an extra page such as the lock page,
        // which has none.
        settle { reader.bindingView.reader.pageInfo?.let { it.rows.isNotEmpty() || it.pageType != ExtraPageType.NONE } == true }
        return reader
    }

    private fun idleUntil(tries: Int, done: () -> Boolean): Boolean {
        // Each try moves the main looper's clock 50 ms, runs what is due, then checks; 300 tries
        // cover 15 s of looper time.
        repeat(tries) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // The real pause lets work on other threads, such as network replies, catch up before
            // the next try.
            Thread.sleep(10)
        }
        return false
    }

    private fun settle(done: () -> Boolean) {
        if (!idleUntil(300, done)) throw AssertionError("the screen did not settle")
    }

    private val ReadCoreActivity.chapter get() = bindingView.reader.chapterInfo!!

    private val ReadCoreActivity.pageText: String
        get() = bindingView.reader.pageInfo!!.rows.joinToString("") { it.content }

    /** A finger's tap on the page at the given fraction of its width, half way down, through the window (whatever lies on top there gets it). */
    private fun ReadCoreActivity.tap(x: Float) {
        val view = bindingView.reader
        val t = SystemClock.uptimeMillis()
        // Down and up share one timestamp, so the reader sees a tap, not a press. The tests tap at
        // 0.95 to turn forward, at 0.05 to turn back, and at 0.5 to open the menus.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width * x, view.height / 2f, 0))
        }
    }

    private fun touch(view: View) = BookScreens.touch(view)

    /** Menu animations hold clicks back while they play: click until the click takes effect. */
    private fun clickUntil(view: () -> View, done: () -> Boolean) {
        // Each attempt gives the click 20 looper steps, one second of looper time, before clicking
        // again.
        repeat(15) { view().performClick(); if (idleUntil(20, done)) return }
        throw AssertionError("the click took no effect")
    }

    private fun ReadCoreActivity.click(id: Int, done: () -> Boolean) = clickUntil({ findViewById(id) }, done)

    /** A tap at the edge starts the turn; the frames the screen draws play it to its end. */
    private fun ReadCoreActivity.turnTo(x: Float, chapterId: String) {
        tap(x)
        // The turn animation moves only as frames are drawn, so each check draws the screen first.
        settle(drawing { chapter.netId == chapterId && pageText.isNotEmpty() })
    }

    /** The condition, checked after the screen draws a frame. */
    private fun ReadCoreActivity.drawing(done: () -> Boolean): () -> Boolean {
        val root = bindingView.rootReader
        // The bitmap takes root's size at the moment drawing is called, so it must be called after
        // the first layout; every check draws into this one bitmap.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        return { root.draw(frame); done() }
    }

    /** The server's answer to a call made as this reader. */
    private fun call(path: String, vararg body: Pair<String, Any?>) = RetrofitClient.okHttpClient.newCall(
        Request.Builder().url(server.baseUrl() + path).post(hashMapOf(*body).toRequestBody()).build()
    ).execute().use { it.body()!!.string() }

    /**
     * Looks for the exact text "isBookRack":1 in the detail reply.
     */
    private fun shelfMark(bookId: String) = call("book/getBookDetail", "bookId" to bookId).contains("\"isBookRack\":1")

    @Test
    fun readsTurnsJumpsFromTheCatalogueAndPutsTheBookOnTheShelfOnExit() {
        val reader = open("1003", "100301")
        assertEquals("100301", reader.chapter.netId)
        assertTrue(reader.pageText, reader.pageText.contains("信封上的地址只差了一个门牌号。"))
        // Forward at the right edge into chapter 100302, then back at the left edge into 100301.
        reader.turnTo(0.95f, "100302")
        reader.turnTo(0.05f, "100301")

        reader.tap(0.5f)
        settle { reader.bindingView.bottomMenu.visibility == View.VISIBLE }
        val list = reader.bindingView.listChapter
        // Three rows, one for each chapter of book 1003; the rows exist only once the catalogue
        // has been laid out.
        reader.click(R.id.bottom_btn_catalogue) { reader.bindingView.viewModel!!.catalogueVisible.value == true && list.childCount == 3 }
        // The row is found by its first child's text starting with "第三章", and clicked until
        // chapter 100303 is drawn with text.
        clickUntil({ (0 until list.childCount).map { list.getChildAt(it) }.single { row -> (row as ViewGroup).getChildAt(0).let { it is android.widget.TextView && it.text.startsWith("第三章") } } },
            reader.drawing { reader.chapter.netId == "100303" && reader.pageText.isNotEmpty() })

        // the chapter reached is the read progress the server keeps
        settle { call("book/getBookDetail", "bookId" to "1003").contains("\"lastReadChapterId\":\"100303\"") }
        assertTrue(!shelfMark("1003"))
        // back is held back too while the menus slide away
        val back = View(reader).apply { setOnClickListener { reader.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) } }
        clickUntil({ back }) { reader.supportFragmentManager.findFragmentByTag("AddBookshelfDialogFragment") != null }
        val prompt = reader.supportFragmentManager.findFragmentByTag("AddBookshelfDialogFragment") as AddBookshelfDialogFragment
        // After confirming, the reader finishes and the server's detail must now report the book
        // as shelved.
        prompt.requireDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle { reader.isFinishing }
        assertTrue(shelfMark("1003"))
    }

    @Test
    fun settingsMenuChangesFontSizeBackgroundDayNightPageModeAndBrightness() {
        val reader = open("1003")
        val view = reader.bindingView.reader
        reader.tap(0.5f)
        settle { reader.bindingView.bottomMenu.visibility == View.VISIBLE }
        reader.click(R.id.bottom_btn_setting) { reader.bindingView.viewModel!!.settingsVisible.value == true }

        val size = view.textSize
        // Each click on the size control raises textSize by exactly 1.
        reader.click(R.id.iv_text_size_add_border) { view.textSize == size + 1 }
        // The second background control selects the style at index 1 of pageStyles.
        reader.click(R.id.area_background2) { view.pageStyle == reader.bindingView.readerConfig!!.pageStyles[1] }
        val day = view.pageStyle
        // The first click switches darkness; the second brings back the very same day style.
        reader.click(R.id.bottom_btn_daytime_mode) { view.pageStyle.dark != day.dark }
        reader.click(R.id.bottom_btn_daytime_mode) { view.pageStyle == day }
        reader.click(R.id.tv_slide_anim_mode) { view.pageAnimMode == PageTurnMode.SLIDE }
        reader.bindingView.readBrightnessProgress.progress = 51
        // Progress 51 gives a window brightness of 0.2, which is 51 out of 255.
        assertEquals(0.2f, reader.window.attributes.screenBrightness, 0.001f)
        assertTrue(reader.pageText.isNotEmpty())
        // a tap on the page above the menus closes them
        val model = reader.bindingView.viewModel!!
        // The tap goes through a click View, so clickUntil can retry it while the menus still
        // animate.
        clickUntil({ View(reader).apply { setOnClickListener { reader.tap(0.5f) } } }) { model.menusVisible.value == false && model.settingsVisible.value == false }
    }

    /** A tapped page turn runs the whole width in the reader's configured turn time. */
    @Test
    fun aTappedPageTurnTakesTheConfiguredTurnTime() {
        val reader = open("1003", "100301")
        reader.bindingView.reader.pageAnimMode = PageTurnMode.SIMULATION // an earlier test may keep another mode
        reader.turnTo(0.95f, "100302")
        // The animation is held in a declared field of ReaderView, so it is read by reflection
        // after the turn has run.
        val anim = ReaderView::class.java.getDeclaredField("mPageAnim").apply { isAccessible = true }.get(reader.bindingView.reader) as PageAnimation2
        // The scroller that ran the turn must have been given exactly the configured duration.
        assertEquals(anim.readerConfig.animDuration, anim.scroller.duration)
    }

    /** In scroll mode the reader view paints the page background itself: a background picked in the menu repaints it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBackgroundPickedInScrollModeRepaintsThePage() {
        val reader = open("1003")
        val view = reader.bindingView.reader
        reader.showMenu()
        reader.click(R.id.bottom_btn_setting) { reader.bindingView.viewModel!!.settingsVisible.value == true }
        reader.click(R.id.tv_scroll_anim_mode) { view.pageAnimMode == PageTurnMode.SCROLL }
        settle { reader.pageText.isNotEmpty() }
        // One bitmap the size of the reader view, drawn before and after the background change.
        val frame = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(frame))
        val style = reader.bindingView.readerConfig!!.pageStyles[2]
        reader.click(R.id.area_background3) { view.pageStyle == style }
        view.draw(Canvas(frame))
        // The bottom-left pixel (1, height − 1) must carry the new style's background colour; hex
        // strings make a failure readable.
        assertEquals(Integer.toHexString(style.backgroundColor), Integer.toHexString(frame.getPixel(1, view.height - 1)))
        // the turn mode is kept for the next reader: back to the page turn
        reader.click(R.id.tv_simulation_anim_mode) { view.pageAnimMode == PageTurnMode.SIMULATION }
    }

    /** The view with that id under root, shown or not (the lock page lives inside the reader view). */
    private fun find(root: View, id: Int): View? = if (root.id == id) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    private fun ReadCoreActivity.buyButton() = find(bindingView.reader, R.id.rl_buy_chapter_btn)!!

    /**
     * Drops the reply; used where only the server's state matters.
     */
    private fun post(path: String, vararg body: Pair<String, Any?>) { call(path, *body) }

    /** An hour of reading earns the read-time rewards, 40 coins. */
    private fun earnCoins() {
        post("readRecord/addUserReadRecord", "bookId" to "1001", "chapterId" to "100101", "readTime" to 60)
        post("readReward/receive", "sort" to 1)
        post("readReward/receive", "sort" to 2)
    }

    /**
     * First coinBalance in the account reply, digits only.
     */
    private fun coins() = Regex("\"coinBalance\":(\\d+)").find(call("userAccount/getUserAccountInfo"))!!.groupValues[1].toInt()

    private fun ReadCoreActivity.showMenu() {
        tap(0.5f)
        settle { bindingView.bottomMenu.visibility == View.VISIBLE }
    }

    /**
     * The cast fails at once if no fragment holds the tag, so callers wait for the tag first.
     */
    private inline fun <reified T : Fragment> ReadCoreActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as T

    @Test
    fun lockedChapterShowsTheLockPageAndOpensOnlyWhenTheCoinsCoverIt() {
        val short = open("1001", "100103")
        // For a fresh visitor, chapter 100103 of book 1001 opens on the lock page.
        assertEquals(ExtraPageType.CHAPTER_LOCK, short.bindingView.reader.pageInfo!!.pageType)
        // With no coins and no login, the buy button sends the visitor to the login screen and the
        // chapter stays locked.
        short.buyButton().performClick()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(com.tellefen.login.view.LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(102, short.chapter.status)

        earnCoins()
        val reader = open("1001", "100103")
        // The balance reaches the device after the reader opens, so the buy waits until it covers
        // the 12 the chapter costs.
        settle { AccountBean.accountBalance.toDouble() >= 12 }
        reader.buyButton().performClick()
        settle { reader.bindingView.reader.pageInfo?.pageType == ExtraPageType.NONE && reader.pageText.isNotEmpty() }
        assertTrue(reader.pageText, reader.pageText.contains("雨停的时候"))
        // 40 earned less 12 for the chapter leaves 28.
        assertEquals(28.0, AccountBean.accountBalance.toDouble(), 0.0)
    }

    @Test
    fun opensTheBookTappedOnTheShelfTabAndInTheBookCity() {
        // Shelving book 1002 first gives the shelf tab a book to tap.
        post("reader/addBookCase", "bookId" to "1002")
        val shelf = BookScreens.fragment<Fragment>("/book/bookshelf_tab_fragment").requireView()
        BookScreens.tap(shelf, R.id.view_bookshelf_click_area)
        BookScreens.await { "星河问剑" in BookScreens.texts(shelf) }
        BookScreens.tap(shelf, R.id.view_bookshelf_tab_book)
        // start builds the reader from the intent the shelf asked for, and waits for its first
        // page.
        assertTrue(start(BookScreens.next()).pageText.contains("山洪退去"))

        // the book city's header continues the book just read
        val city = BookScreens.fragment<Fragment>("/book/book_city_tab_fragment").requireView()
        BookScreens.await { "星河问剑" in BookScreens.texts(city) }
        BookScreens.tap(city, R.id.view_last_book_bg)
        assertTrue(start(BookScreens.next()).pageText.contains("山洪退去"))
    }

    @Test
    fun autoUnlockChosenOnTheLockPageBuysTheNextLockedChapterAsItOpens() {
        // Starts with auto-unlock off, since DeployBean is shared and an earlier test may have
        // left it on.
        DeployBean.readingUnLockAuto = false
        earnCoins()
        val reader = open("1001", "100103")
        settle { AccountBean.accountBalance.toDouble() >= 12 }
        // The auto-read choice on the lock page buys the shown chapter at once and turns
        // auto-unlock on.
        find(reader.bindingView.reader, R.id.layout_auto_read)!!.performClick()
        settle { reader.bindingView.reader.pageInfo?.pageType == ExtraPageType.NONE && reader.pageText.contains("雨停的时候") }
        assertTrue(DeployBean.readingUnLockAuto)
        reader.tap(0.95f)
        settle(reader.drawing { reader.chapter.netId == "100104" && reader.pageText.contains("没有寄出的信") })
        // 40 earned less 12 for chapter 100103 and 12 for 100104 leaves 16.
        assertEquals(16, coins())
    }

    @Test
    fun chapterCommentsAreListedLikedAnsweredAndPosted() {
        post("reader/addComments", "userId" to "reader-other", "bookId" to "1003", "content" to "开头很抓人")
        // Set before the reader opens, so the screen starts as a logged-in user.
        AccountBean.userLogin = 1
        val reader = open("1003")
        reader.showMenu()
        reader.click(R.id.bottom_btn_comment) { reader.supportFragmentManager.findFragmentByTag("ReadCommentDialogFragment") != null }
        val comments = reader.dialog<ReadCommentDialogFragment>("ReadCommentDialogFragment")
        val list = comments.bindingView.recyclerView2
        // One row: the comment the other user posted.
        settle { list.childCount == 1 }
        val row = DataBindingUtil.getBinding<ReadItemCommentCommentBinding>(list.getChildAt(0))!!
        touch(row.ivLike) // the like area lies over the like mark
        settle { call("bookcomment/commentlists", "bookId" to "1003").contains("\"totalLikeNum\":1") }

        // Waits for the input dialog by its tag among the comment dialog's child fragments, types,
        // sends, then waits for the input dialog to go away.
        fun send(tag: String, text: String) {
            settle { comments.childFragmentManager.findFragmentByTag(tag) != null }
            val input = comments.childFragmentManager.findFragmentByTag(tag) as ReadCommentSendDialogFragment
            settle { input.isResumed }
            input.bindingView.etComment.setText(text)
            input.requireDialog().findViewById<View>(R.id.tv_comment_send).performClick()
            settle { input.isRemoving || !input.isAdded }
        }
        row.tvCommentReply.performClick()
        send("ReadingCommentReplySendDialog", "同感")
        comments.requireDialog().findViewById<View>(R.id.tv_comment).performClick()
        send("ReadingCommentSendDialog", "期待后续")
        // The list grows to three items once the reply and the new comment are in.
        settle { list.adapter!!.itemCount == 3 }
        val server = call("bookcomment/commentlists", "bookId" to "1003")
        assertTrue(server, server.contains("同感") && server.contains("期待后续"))
    }

    @Test
    fun moreRepliesOfACommentOpenBelowItInTheServersOrder() {
        // The new comment's id is cut from the server's reply, then used as parentId for four
        // replies numbered 1 to 4.
        val id = Regex("\"id\":(\\d+)").find(call("reader/addComments", "userId" to "reader-other", "bookId" to "1003", "content" to "开头很抓人"))!!.groupValues[1]
        for (n in 1..4) post("reader/addComments", "userId" to "reader-other", "parentId" to id, "content" to "回复$n")
        val reader = open("1003")
        reader.showMenu()
        reader.click(R.id.bottom_btn_comment) { reader.supportFragmentManager.findFragmentByTag("ReadCommentDialogFragment") != null }
        val list = reader.dialog<ReadCommentDialogFragment>("ReadCommentDialogFragment").bindingView.recyclerView2
        val rows = (list.adapter as MultiTypeAdapter).list
        settle { rows.size == 4 } // the comment, the two replies it shows and its more row
        // Position 3 may lie below the visible rows; scrolling binds its holder before it is
        // looked up.
        list.scrollToPosition(3)
        settle { list.findViewHolderForAdapterPosition(3) != null }
        val more = DataBindingUtil.getBinding<ReadItemCommentMoreBinding>(list.findViewHolderForAdapterPosition(3)!!.itemView)!!
        touch(more.tvMoreReply)
        // The first three rows stay and the four fetched replies follow: 3 + 4 = 7.
        settle { rows.size == 7 }
        // the server answers the newest reply first
        assertEquals(listOf("回复4", "回复3", "回复2", "回复1"), rows.drop(3).map { (it as ReadCommentReplyItemBean).replyContent.substringAfter("</font>").trim() })
    }

    @Test
    fun theMenusAddToShelfPutsTheBookOnTheServersShelf() {
        val reader = open("1003")
        assertTrue(!shelfMark("1003"))
        reader.showMenu()
        reader.click(R.id.btn_add_bookshelf) { reader.bindingView.viewModel!!.bookInShelf.value == true }
        assertTrue(shelfMark("1003"))
    }

    @Test
    fun giftFromTheTopMenuPaysForTheChosenGiftsAndThanks() {
        earnCoins()
        val reader = open("1001")
        reader.showMenu()
        reader.click(R.id.btn_top_menu_gift) { reader.supportFragmentManager.findFragmentByTag("RewardDialogFragment") != null }
        val gift = reader.dialog<RewardDialogFragment>("RewardDialogFragment")
        val grid = gift.bindingView.recyclerView
        settle { grid.childCount == 3 }
        grid.getChildAt(0).performClick()
        val root = gift.requireDialog().window!!.decorView
        // One press on the increase control before confirming.
        root.findViewById<View>(R.id.iv_reward_num_increase).performClick()
        root.findViewById<View>(R.id.tv_reward_confirm).performClick()
        settle { reader.supportFragmentManager.findFragmentByTag("RewardSuccessfulDialogFragment") != null }
        // 40 earned less 20 spent on the chosen gifts leaves 20.
        settle { coins() == 20 }
        val thanks = reader.dialog<RewardSuccessfulDialogFragment>("RewardSuccessfulDialogFragment")
        settle { thanks.isResumed }
        touch(thanks.requireDialog().findViewById(R.id.tv_confirm))
        settle { !thanks.isAdded }
    }

    @Test
    fun theBooksFirstPageLeadsBackOutOfTheReader() {
        val reader = open("1003", "100301")
        reader.tap(0.05f)
        // From the first page of the first chapter, a left tap turns back to the book's own first
        // page.
        settle(reader.drawing { reader.bindingView.reader.pageInfo?.pageType == ExtraPageType.BOOK_FIRST })
        val back = find(reader.bindingView.reader, R.id.iv_book_first_back)!!
        // Each of up to 15 touches on the back control gets 20 looper steps to finish the reader.
        repeat(15) { if (!reader.isFinishing) { touch(back); idleUntil(20) { reader.isFinishing } } }
        assertTrue(reader.isFinishing)
    }

    @Test
    fun bookIntroSheetOpensFromTheTopMenu() {
        val reader = open("1003")
        reader.showMenu()
        reader.click(R.id.area_book_intro) { reader.supportFragmentManager.findFragmentByTag("BookMoreInfoDialogFragment") != null }
        val sheet = reader.dialog<BookMoreInfoDialogFragment>("BookMoreInfoDialogFragment")
        settle { sheet.isResumed }
        assertEquals("一封寄错的信，让两个陌生人开始了通信。", sheet.bindingView.dialogIntroductionContent.text.toString())
    }

    @Test
    fun leavingABookOnTheShelfOffersTheReadTimeRewardFirst() {
        post("reader/addBookCase", "bookId" to "1003")
        val reader = open("1003")
        // The reader learns from the server that the book is shelved; back is pressed only after
        // that.
        settle { reader.bindingView.viewModel!!.bookInShelf.value == true }
        val back = View(reader).apply { setOnClickListener { reader.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) } }
        clickUntil({ back }) { reader.supportFragmentManager.findFragmentByTag("StopReadingDialogFragment") != null }
        val stop = reader.dialog<StopReadingDialogFragment>("StopReadingDialogFragment")
        settle { stop.isResumed }
        assertEquals(app.getString(R.string.dyn_exit_reader_with_reward, "5", "10"), stop.bindingView.tvContent.text.toString())
        stop.requireDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle { reader.isFinishing }
    }

    @Test
    fun turningPastTheLastPageOpensTheRecommendationsAndTheirBook() {
        val reader = open("1003", "100303")
        // Right-edge taps on the last chapter, each followed by drawn frames, until a start is
        // recorded; peek leaves the intent for the next line to take.
        clickUntil({ View(reader).apply { setOnClickListener { reader.tap(0.95f) } } }, reader.drawing { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BookEndRecommendActivity::class.java.name, intent.component!!.className)
        val end = Robolectric.buildActivity(BookEndRecommendActivity::class.java, intent).setup().visible().get()
        val readWhole = end.findViewById<View>(R.id.tv_read_whole)
        settle { end.bindingView.vpRecommendBook.adapter != null && readWhole.isShown } // it shows with the chosen book's first chapter
        touch(readWhole)
        val next = BookScreens.next()
        assertEquals(ReadCoreActivity::class.java.name, next.component!!.className)
        // The recommendation leads to a different book.
        assertTrue(next.getStringExtra("bookId") != "1003")
    }

    @Test
    fun aChapterReadOnceOpensFromTheLocalCacheWithoutTheServer() {
        open("1004")
        // Destroyed and dropped from opened, so tearDown does not destroy them a second time.
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        // With the server stopped, the second open can only use what the first one saved.
        server.stop()
        assertTrue(open("1004").pageText.contains("那天夜里雾很浓"))
    }

    /**
     * No control of the reader's menus turns auto-read on (the app gives it no id, string or click branch),
     * so the test sets the reader config the screen binds, as such a control would.
     */
    @Test
    fun autoReadScrollsOnByItselfShowsTheToolbarOnACentreTapPausesWhenLeftAndStopsAtTheEnd() {
        // the scrolling page draws the battery level the device reports; frames come with the clock, as on a device
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        ShadowChoreographer.setPaused(true)
        // Starts on 100302, so auto-read has only one chapter to run through before the book's
        // end.
        val reader = open("1003", "100302")
        val view = reader.bindingView.reader
        val config = reader.bindingView.readerConfig!!
        config.autoRead = true
        settle { view.autoScrollAnim?.isRunning == true }
        view.autoScrollAnim!!.repeatCount = 100 // Robolectric plays an endless animator twice only
        // Collects the PageViews at any depth under v.
        fun pages(v: View): List<PageView> = if (v is PageView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pages(g.getChildAt(it)) } } ?: emptyList()
        // The page that shows the current pageInfo must have moved more than 10 px up, which shows
        // that scrolling runs.
        settle { pages(view).single { it.pageInfo == view.pageInfo }.offset < -10 }

        reader.tap(0.5f)
        val model = reader.bindingView.viewModel!!
        settle { model.toolbarVisible.value == true }
        assertTrue(model.menuOpen.value != true) // the menus stay away
        // Pausing the activity must pause the animator; resume lets it carry on to the end.
        opened.single().pause()
        assertTrue(view.autoScrollAnim!!.isPaused)
        opened.single().resume()
        // the book's last page stops it
        settle { reader.chapter.netId == "100303" && !config.autoRead && view.autoScrollAnim == null }
    }
}
