package com.selnerex.read.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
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
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.read.R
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
import org.robolectric.Shadows.shadowOf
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
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.clear()
        AccountBean.visitorId = "reader-" + System.nanoTime()
    }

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
        ARouter.getInstance().build("/reading/core").withString("bookId", bookId).withString("chapterId", chapterId).navigation(host)
        val intent = shadowOf(app).nextStartedActivity
        val reader = Robolectric.buildActivity(ReadCoreActivity::class.java, intent).also { opened += it }.setup().visible().get()
        settle { reader.bindingView.reader.pageInfo?.let { it.rows.isNotEmpty() || it.pageType != ExtraPageType.NONE } == true }
        return reader
    }

    private fun idleUntil(tries: Int, done: () -> Boolean): Boolean {
        repeat(tries) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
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

    /** A tap on the reader at the given fraction of its width, half way down. */
    private fun ReadCoreActivity.tap(x: Float) {
        val view = bindingView.reader
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width * x, view.height / 2f, 0))
        }
    }

    /** Menu animations hold clicks back while they play: click until the click takes effect. */
    private fun clickUntil(view: () -> View, done: () -> Boolean) {
        repeat(15) { view().performClick(); if (idleUntil(20, done)) return }
        throw AssertionError("the click took no effect")
    }

    private fun ReadCoreActivity.click(id: Int, done: () -> Boolean) = clickUntil({ findViewById(id) }, done)

    /** A tap at the edge starts the turn; the frames the screen draws play it to its end. */
    private fun ReadCoreActivity.turnTo(x: Float, chapterId: String) {
        tap(x)
        settle(drawing { chapter.netId == chapterId && pageText.isNotEmpty() })
    }

    /** The condition, checked after the screen draws a frame. */
    private fun ReadCoreActivity.drawing(done: () -> Boolean): () -> Boolean {
        val root = bindingView.rootReader
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        return { root.draw(frame); done() }
    }

    private fun shelfMark(bookId: String) = RetrofitClient.okHttpClient.newCall(
        Request.Builder().url(server.baseUrl() + "book/getBookDetail")
            .post(hashMapOf<String, Any?>("bookId" to bookId).toRequestBody()).build()
    ).execute().use { it.body()!!.string() }.contains("\"isBookRack\":1")

    @Test
    fun readsTurnsJumpsFromTheCatalogueAndPutsTheBookOnTheShelfOnExit() {
        val reader = open("1003")
        assertEquals("100301", reader.chapter.netId)
        assertTrue(reader.pageText, reader.pageText.contains("信封上的地址只差了一个门牌号。"))
        reader.turnTo(0.95f, "100302")
        reader.turnTo(0.05f, "100301")

        reader.tap(0.5f)
        settle { reader.bindingView.bottomMenu.visibility == View.VISIBLE }
        val list = reader.bindingView.listChapter
        reader.click(R.id.bottom_btn_catalogue) { reader.bindingView.viewModel!!.nightModeEnabled.value == true && list.childCount == 3 }
        clickUntil({ (0 until list.childCount).map { list.getChildAt(it) }.single { row -> (row as ViewGroup).getChildAt(0).let { it is android.widget.TextView && it.text.startsWith("第三章") } } },
            reader.drawing { reader.chapter.netId == "100303" && reader.pageText.isNotEmpty() })

        assertTrue(!shelfMark("1003"))
        // back is held back too while the menus slide away
        val back = View(reader).apply { setOnClickListener { reader.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) } }
        clickUntil({ back }) { reader.supportFragmentManager.findFragmentByTag("AddBookshelfDialogFragment") != null }
        val prompt = reader.supportFragmentManager.findFragmentByTag("AddBookshelfDialogFragment") as AddBookshelfDialogFragment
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
        reader.click(R.id.bottom_btn_setting) { reader.bindingView.viewModel!!.sidebarVisible.value == true }

        val size = view.textSize
        reader.click(R.id.iv_text_size_add_border) { view.textSize == size + 1 }
        reader.click(R.id.area_background2) { view.pageStyle == reader.bindingView.readerConfig!!.pageStyles[1] }
        val day = view.pageStyle
        reader.click(R.id.bottom_btn_daytime_mode) { view.pageStyle.dark != day.dark }
        reader.click(R.id.bottom_btn_daytime_mode) { view.pageStyle == day }
        reader.click(R.id.tv_slide_anim_mode) { view.pageAnimMode == PageTurnMode.SLIDE }
        reader.bindingView.readBrightnessProgress.progress = 51
        assertEquals(0.2f, reader.window.attributes.screenBrightness, 0.001f)
        assertTrue(reader.pageText.isNotEmpty())
    }

    private fun ReadCoreActivity.buyButton(): View {
        fun find(v: View): View? = if (v.id == R.id.rl_buy_chapter_btn) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(bindingView.reader)!!
    }

    private fun post(path: String, vararg body: Pair<String, Any?>) = RetrofitClient.okHttpClient.newCall(
        Request.Builder().url(server.baseUrl() + path).post(hashMapOf(*body).toRequestBody()).build()
    ).execute().close()

    @Test
    fun lockedChapterShowsTheLockPageAndOpensOnlyWhenTheCoinsCoverIt() {
        val short = open("1001", "100103")
        assertEquals(ExtraPageType.CHAPTER_LOCK, short.bindingView.reader.pageInfo!!.pageType)
        short.buyButton().performClick()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(com.tellefen.login.view.LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(102, short.chapter.status)

        // an hour of reading earns the read-time rewards, 40 coins
        post("readRecord/addUserReadRecord", "bookId" to "1001", "chapterId" to "100101", "readTime" to 60)
        post("readReward/receive", "sort" to 1)
        post("readReward/receive", "sort" to 2)
        val reader = open("1001", "100103")
        settle { AccountBean.accountBalance.toDouble() >= 12 }
        reader.buyButton().performClick()
        settle { reader.bindingView.reader.pageInfo?.pageType == ExtraPageType.NONE && reader.pageText.isNotEmpty() }
        assertTrue(reader.pageText, reader.pageText.contains("雨停的时候"))
        assertEquals(28.0, AccountBean.accountBalance.toDouble(), 0.0)
    }
}
