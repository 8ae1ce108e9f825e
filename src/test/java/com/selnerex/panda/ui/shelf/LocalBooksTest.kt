/*
 * Drives FileImportHelper against a StubServer whose base URL is published through the app.baseUrl
 * system property. Each ImportEvent posted on the default EventBus is collected into a list, which
 * the tests poll with waitFor. Every test calls FileImportHelper.clear() and rebuilds the helper's
 * client in setUp before it acts. The import tests then read the server's localBook/bookList
 * directly over OkHttp to see what was stored. The rename test instead drives
 * ShelfEditLocalTitleDialog's views and records what reaches its HomeContract callback.
 */
package com.selnerex.panda.ui.shelf

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.event.ImportEvent
import com.selnerex.panda.ui.shelf.dialog.ShelfEditLocalTitleDialog
import com.selnerex.panda.ui.shelf.helper.FileImportHelper
import com.selnerex.panda.view.HomeContract
import com.google.gson.JsonParser
import com.selnerex.config.tool.toRequestBody
import com.tellefen.model.shelf.ImportRequstInfo
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.tellefen.common.network.RequestManager
import stubserver.StubServer

/** Local TXT files joined to the shelf through FileImportHelper (the back-end replacement keeps them), and renaming one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalBooksTest {
    companion object {
        // one server for the class: FileImportHelper keeps the base URL it was first built with
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The same string is stored as the device's ANDROID_ID in setUp, so keep the two
            // values equal when changing either.
            server = StubServer.start("0123456789abcdef")
            // Set here because @BeforeClass runs ahead of every @Before, so the property is in
            // place before setUp calls FileImportHelper.getClient().
            System.setProperty("app.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Removed before the server stops, so later test classes do not inherit a base URL for
            // a server that is gone.
            System.clearProperty("app.baseUrl")
            server.stop()
        }
    }

    /**
     * JUnit builds a new instance for every test method, so this list never carries events over
     * from another test.
     */
    private val events = ArrayList<ImportEvent>()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The default thread mode delivers on the posting thread, so events grows on whatever thread
     * the helper posts from.
     */
    @Subscribe
    fun onImport(event: ImportEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        // Robolectric gives each test a fresh Application, so MMKV is initialized again for every
        // test.
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ActivityMgr.init(app) { false }
        // The bookList request in the first test posts this same userId to read back the stored
        // books.
        AccountBean.accountId = "shelf-test"
        FileImportHelper.clear()
        // a client another test class built stays with that test's server: built again for this one
        RequestManager::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(FileImportHelper, null)
        // Called right after the field is nulled, so the client is built now, while app.baseUrl
        // points at this class's server.
        FileImportHelper.getClient()
        // Registered last and unregistered in tearDown, so only events posted during the test body
        // reach events.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Polls done up to 500 times, sleeping 10 ms and then idling the main looper each time, which
     * gives roughly 5 seconds. On timeout it returns silently and the following asserts fail; for
     * example, events[0] throws IndexOutOfBoundsException when nothing arrived.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
            // Robolectric's paused main looper runs posted callbacks only when idled, so work
            // posted to the main thread needs this call to make progress.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Builds a TXT import entry with a fixed size; address is the value isImported is later asked
     * about.
     */
    private fun file(path: String, name: String) = ImportRequstInfo().apply {
        address = path
        net_name = name
        file_type = "txt"
        fileSize = 2048
    }

    @Test
    fun checkedFilesJoinTheLocalShelfAndCountAsImported() {
        val wanted = file("/sdcard/Download/海风.txt", "海风")
        val skipped = file("/sdcard/Download/旧稿.txt", "旧稿")
        // The Boolean marks whether a file is checked, and linkedMapOf keeps insertion order. The
        // tag "import" and position 3 come back unchanged in the event.
        FileImportHelper.joinShelf(app, "import", linkedMapOf(wanted to true, skipped to false), 3)
        waitFor { events.isNotEmpty() }

        // errorDesc is passed as the assertion message, so a failed import shows the helper's
        // reason.
        assertEquals(events[0].errorDesc, ImportEvent.IMPORT_SUCCESS, events[0].code)
        assertEquals("import", events[0].tag)
        assertEquals(3, events[0].position)
        // A successful import gives a positive id; the failure test below expects -1 instead.
        assertTrue(events[0].bookLocalId > 0)
        assertTrue(FileImportHelper.isImported(wanted.address))
        assertFalse(FileImportHelper.isImported(skipped.address))

        // the list the local-file screen loads holds the imported book only
        val list = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "localBook/bookList")
                .post(hashMapOf<String, Any?>("userId" to "shelf-test").toRequestBody()).build()
        ).execute().body()!!.string()
        // The books come under source. Exactly one entry shows that the unchecked file was not
        // stored.
        val books = JsonParser.parseString(list).asJsonObject.getAsJsonArray("source")
        assertEquals(1, books.size())
        assertEquals("海风", books[0].asJsonObject["netName"].asString)
        // The event's bookLocalId matches the id the server lists for the stored book.
        assertEquals(events[0].bookLocalId, books[0].asJsonObject["id"].asInt)
    }

    @Test
    fun nothingCheckedIsRefusedAndReportedAsAFailedImport() {
        val skipped = file("/sdcard/Download/旧稿.txt", "旧稿")
        // With no file checked, the outcome is a failure event carrying id -1, a reason text and a
        // toast, all checked below.
        FileImportHelper.joinShelf(app, "import", mapOf(skipped to false), 0)
        waitFor { events.isNotEmpty() }

        assertEquals(ImportEvent.IMPORT_FAILURE, events[0].code)
        assertEquals(-1, events[0].bookLocalId)
        assertEquals("请选择书籍", events[0].errorDesc)
        assertEquals("导入书籍失败", ShadowToast.getTextOfLatestToast())
        assertFalse(FileImportHelper.isImported(skipped.address))
    }

    @Test
    fun renameReportsOnlyANewNonEmptyTitle() {
        // A plain Activity is enough to host the dialog; setup() drives it to the resumed state.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = ArrayList<String>()
        val dialog = ShelfEditLocalTitleDialog(activity, object : HomeContract.ShelfEditLocalTitleView {
            override fun editLocalTitle(title: String, id: Int?, position: Int) {
                calls.add("$title#$id#$position")
            }
        })
        // 7 travels as the id and 2 as the position, unchanged into editLocalTitle, as the final
        // "海风与灯塔#7#2" shows.
        dialog.setLocalTitle("海风", 7, 2)
        // ShadowDialog tracks the dialog that setLocalTitle displayed, so its views are looked up
        // on that window.
        val shown = ShadowDialog.getLatestDialog()
        val input = shown.findViewById<EditText>(R.id.editText_input_bookTitle)
        val ok = shown.findViewById<TextView>(R.id.textView_dialogRightBtn)

        // An empty title only raises a toast, and the unchanged title "海风" is ignored; neither
        // call reaches the callback, as calls.isEmpty() confirms.
        input.setText("")
        ok.performClick()
        assertEquals("请输入新书名", ShadowToast.getTextOfLatestToast())
        input.setText("海风")
        ok.performClick()
        assertTrue(calls.isEmpty())

        // Shown again so the final isShowing check proves the successful click is what closes it.
        dialog.show()
        input.setText("海风与灯塔")
        // The counter reads length/limit: "海风与灯塔" is 5 characters against a limit of 20.
        assertEquals("5/20", shown.findViewById<TextView>(R.id.textView_localTitleLimit).text.toString())
        ok.performClick()
        assertEquals(listOf("海风与灯塔#7#2"), calls)
        assertFalse(shown.isShowing)
    }
}
