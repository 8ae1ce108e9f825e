/*
 * Plays a book aloud through the listen screen under Robolectric. Each test starts a StubServer,
 * points the app's clients at it and binds one ListenAiService instance into the application. It
 * then opens ListenAiActivity for a book and waits for SpeechAiUtils to report PLAY. Tests act
 * through views, dialogs found by fragment tag or direct player calls, then check the
 * SpeechAiUtils singleton, saved settings and server replies. Asynchronous work only advances
 * while a test idles the main looper, which is what waitFor does.
 */
package com.tellefen.home.reader

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jdai.tts.TTSParam
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.tellefen.common.network.read.ReadBookHttpClient
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.home.R
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.home.reader.ai.SpeechAiUtils
import com.tellefen.home.reader.ai.SpeechAiUtils.PlayState
import com.tellefen.home.reader.service.ListenAiService
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** Listening to a book from the listen screen (ListenAiService, the player and the JD TTS stand-in) under the app as the manifest starts it, against the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
class ListenAiJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var service: ListenAiService
    private lateinit var screen: ActivityController<ListenAiActivity>
    /**
     * This is a getter, so every read calls SpeechAiUtils.getInstance again instead of keeping one
     * instance from construction.
     */
    private val player get() = SpeechAiUtils.getInstance(app)

    @Before
    fun setUp() {
        // Code that reads Settings.Secure.ANDROID_ID gets the same value in every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The server is started with the app's data_key string resource. Its base URL is published
        // as the app.baseUrl property, which tearDown clears.
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        // Each test gets a fresh nanoTime-based account id, and the visitor id is kept equal to
        // it.
        AccountBean.accountId = "listen-" + System.nanoTime()
        AccountBean.visitorId = AccountBean.accountId
        // clients built for another test's server are built again for this one
        RetrofitHelper.getInstance().clear()
        // Nulls the static readBookHttpClient field by reflection so the next use builds a client
        // for this server. If the field is renamed, getDeclaredField throws NoSuchFieldException.
        ReadBookHttpClient::class.java.getDeclaredField("readBookHttpClient").apply { isAccessible = true }.set(null, null)
        // the service as Android runs it: created once, bound through its binder
        service = Robolectric.buildService(ListenAiService::class.java).create().get()
        // Ties the component name to this service's binder, so bindService from the screen reaches
        // the same instance that shadowOf(service) inspects in the notification test.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ListenAiService::class.java), service.onBind(Intent())
        )
    }

    @After
    fun tearDown() {
        // Player and timer state live outside the test object. Releasing the player and closing
        // the timer keeps a playing chapter or a pending timer from carrying into the next test.
        ListenAiPlayer.releaseAll()
        AudioBookTimerUtil.selectOption(AudioBookTimerUtil.TimerOption.CLOSE)
        System.clearProperty("app.baseUrl")
        server.stop()
    }

    /** Opens the listen screen for book 1001 and waits until its first chapter is read aloud. */
    private fun listen(): ListenAiActivity {
        // The controller is kept in screen. With bookId 1001 and progress 0, listening starts at
        // chapterIndex 0.
        screen = Robolectric.buildActivity(
            ListenAiActivity::class.java, Intent(app, ListenAiActivity::class.java).putExtra("bookId", "1001").putExtra("progress", 0)
        ).setup()
        waitFor("the first chapter playing") { player.playState == PlayState.PLAY }
        return screen.get()
    }

    /** Runs the main thread (and the engine's clock) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // There are 600 rounds of 200 ms of looper time plus 10 ms of real sleep, which is at most
        // 120 s virtual and about 6 s real before fail. The real sleep gives other threads time to
        // post results back to the main thread.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun dialog(activity: ListenAiActivity, tag: String): View {
        // Idling runs the show transaction queued by the preceding click. If no fragment has the
        // tag, the cast of null throws.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        return fragment.requireView()
    }

    private fun clickRow(root: View, position: Int) {
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        // An unlaid RecyclerView has no view holders. Measuring and laying it out at 1080x1920
        // binds the rows that fit, so the !! only fails for a row off that area.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun engineOption(key: String): String? {
        // Reads the player's private ttsParam by reflection. getOpts returns the option as a
        // string, for example "1.5" for sp after speed row 3.
        val field = SpeechAiUtils::class.java.getDeclaredField("ttsParam").apply { isAccessible = true }
        return (field.get(player) as TTSParam).getOpts(key)
    }

    @Test
    fun listeningReadsTheChaptersOneAfterAnotherWithItsNotification() {
        listen()
        assertEquals(0, player.chapterIndex)
        // The first play item holds the first chapter text of book 1001 as served. The second
        // chapter's text is checked below.
        assertEquals("小城的清晨总是带着潮湿的海风。", player.aiPlayList[0].content)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(shadowOf(notifications).allNotifications.isNotEmpty())
        // the engine reads to the end of the chapter, then the next one is fetched and read
        waitFor("the second chapter") { player.chapterIndex == 1 && player.playState == PlayState.PLAY }
        assertEquals("午后下起了小雨。", player.aiPlayList[0].content)
    }

    @Test
    fun playButtonPausesAndResumesAndTheMiniPlayerStops() {
        val activity = listen()
        activity.findViewById<View>(R.id.play_btn).performClick()
        // Pausing shows without waiting, but resuming needs looper time.
        assertEquals(PlayState.PAUSE, player.playState)
        activity.findViewById<View>(R.id.play_btn).performClick()
        waitFor("playing again") { player.playState == PlayState.PLAY }
        // The 30 virtual seconds let the stop complete, after which the state is IDLE and the play
        // list is empty.
        ListenPlayAiMini.showPopupAt(activity).stopAndDismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(PlayState.IDLE, player.playState)
        assertTrue(player.aiPlayList.isEmpty())
    }

    @Test
    fun anotherBookListenedAfterTheReleaseKeepsItsOwnProgress() {
        listen()
        // a fresh start from the reader releases the player before it opens the next book
        ListenAiPlayer.releaseAll()
        Robolectric.buildActivity(
            ListenAiActivity::class.java, Intent(app, ListenAiActivity::class.java).putExtra("bookId", "1002").putExtra("progress", 1)
        ).setup()
        waitFor("the other book playing") { player.bookId == "1002" && player.playState == PlayState.PLAY }
        // Book 1001, opened at progress 0, is saved as chapter 1, and book 1002, opened at
        // progress 1, as chapter 2. This shows the saved chapter is one above the progress extra
        // here.
        assertEquals(1, SettingManager.getInstance().getCurReadProgress("1001")?.chapter)
        assertEquals(2, SettingManager.getInstance().getCurReadProgress("1002")?.chapter)
    }

    @Test
    fun speedAndVoiceReachTheEngine() {
        val activity = listen()
        activity.findViewById<View>(R.id.speaking_rate_ll).performClick()
        // Row 3 of the speed list must set sp to 1.5.
        clickRow(dialog(activity, "ListenBookSpeedSelect"), 3)
        assertEquals("1.5", engineOption("sp"))

        activity.findViewById<View>(R.id.select_tone_tv).performClick()
        dialog(activity, "ListenTimbreSelect").findViewById<View>(R.id.man_timbre_layout).performClick()
        // Picking the male layout stores 1 in MMKV and also sets the engine's tim option to 1.
        assertEquals(1, MMKVDefaultManager.getInstance().currentSelectAiTim)
        assertEquals("1", engineOption("tim"))
    }

    @Test
    fun commentLikeLikesTheComment() {
        val activity = listen()
        fun call(path: String, vararg body: Pair<String, Any?>) = RetrofitClient.okHttpClient.newCall(
            Request.Builder().url(server.baseUrl() + path).post(hashMapOf(*body).toRequestBody()).build()
        ).execute().use { it.body()!!.string() }
        // Adds a comment through the shared OkHttp client and takes the numeric id from the JSON
        // reply. The id must fit an Int for addCommentLike.
        val id = Regex("\"id\":(\\d+)").find(call("reader/addComments", "bookId" to "1001", "content" to "好听"))!!.groupValues[1]
        // This stays null until the callback reports, so waitFor ends only after the like request
        // returns.
        var failed: Boolean? = null
        activity.bindingView.mViewModel.addCommentLike(id.toInt(), 2) { isFail, _ -> failed = isFail }
        waitFor("the like") { failed != null }
        assertEquals(false, failed)
        // The server's comment list must now mark the comment as liked.
        assertTrue(call("bookcomment/commentlists", "bookId" to "1001").contains("\"isLike\":1"))
    }

    @Test
    fun timerForOneChapterStopsAtItsEnd() {
        val activity = listen()
        activity.findViewById<View>(R.id.timing_layout).performClick()
        // The timer row is picked by ordinal, so the dialog's rows must follow TimerOption's
        // declaration order.
        clickRow(dialog(activity, "AudioBookTimer"), AudioBookTimerUtil.TimerOption.PLAY_1_CHAPTER.ordinal)
        assertEquals(AudioBookTimerUtil.TimerOption.PLAY_1_CHAPTER, AudioBookTimerUtil.getCurrentOption())
        waitFor("the timer to close") { AudioBookTimerUtil.getCurrentOption() == AudioBookTimerUtil.TimerOption.CLOSE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Five virtual seconds after the timer closes, the player is idle and still at chapter 0,
        // so the next chapter was never started.
        assertEquals(PlayState.IDLE, player.playState)
        assertEquals(0, player.chapterIndex)
    }

    @Test
    fun chapterPickedFromTheListIsRead() {
        val activity = listen()
        activity.findViewById<View>(R.id.list_layout).performClick()
        clickRow(dialog(activity, "ListenAiChapterList"), 1)
        waitFor("the picked chapter") { player.chapterIndex == 1 && player.aiPlayList.firstOrNull()?.content == "午后下起了小雨。" }
    }

    @Test
    fun pricedChapterStopsAtThePurchaseDialogWhenCoinsAreShort() {
        val activity = listen()
        // Index 2 is the third chapter, which is priced and beyond this fresh account's coins.
        ListenAiPlayer.playChapter(2)
        waitFor("the purchase dialog") {
            activity.supportFragmentManager.findFragmentByTag("PurchaseSectionDialogFragment") != null
        }
        // only the pay tip is read, never the chapter
        assertEquals(1, player.aiPlayList.size)
        assertTrue(player.aiPlayList[0].isBuyTips)
        dialog(activity, "PurchaseSectionDialogFragment").findViewById<View>(R.id.button_subscribeThisChapter).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "书币余额不足，请充值" }
        // The test expects 0 rather than the -1 passed as the default, so chapter 100103 has a
        // stored not-bought value.
        assertEquals(0, SettingManager.getInstance().getIsBuy("1001", "100103", -1))
        assertTrue(player.aiPlayList[0].isBuyTips)
        // After the refusal, the screen still shows a chapter name.
        assertFalse(activity.findViewById<TextView>(R.id.chapter_name_tv).text.isNullOrEmpty())
    }
}
