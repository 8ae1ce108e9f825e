package com.tellefen.home.reader

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.api.book.BookApi
import app.api.book.BookRepository
import app.api.book.LocalDao
import com.jdai.tts.TTSParam
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.selnerex.panda.util.HomeAiInterfaceImpl
import com.tellefen.common.network.read.ReadBookHttpClient
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.home.R
import com.tellefen.home.reader.AudioBookTimerUtil.TimerOption
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.home.reader.ai.SpeechAiUtils
import com.tellefen.home.reader.ai.SpeechAiUtils.PlayState
import com.tellefen.home.reader.service.ListenAiService
import com.tellefen.home.viewmodel.ListenAiViewModel
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Listening to a book through ListenAiPlayer (what the listen screen and the mini player call),
 * ListenAiService and SpeechAiUtils on the JD TTS stand-in, against the back-end replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListenAiPlayerTest {
    private lateinit var app: Application
    private lateinit var server: StubServer
    private lateinit var service: ListenAiService
    private val player get() = SpeechAiUtils.getInstance(app)

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ActivityMgr.init(app) { false }
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.accountId = "listen-" + System.nanoTime()
        AccountBean.visitorId = AccountBean.accountId
        // clients built for another test's server are built again for this one
        RetrofitHelper.getInstance().clear()
        ReadBookHttpClient::class.java.getDeclaredField("readBookHttpClient").apply { isAccessible = true }.set(null, null)
        HomeAiManager.init(HomeAiInterfaceImpl())
        // the service as Android runs it: created, and bound through its binder
        service = Robolectric.buildService(ListenAiService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ListenAiService::class.java), service.onBind(Intent())
        )
    }

    @After
    fun tearDown() {
        ListenAiPlayer.releaseAll()
        AudioBookTimerUtil.selectOption(TimerOption.CLOSE)
        System.clearProperty("app.baseUrl")
        server.stop()
    }

    /** Binds a screen to the player, hands it book 1001's chapters and waits until chapter 1 is read aloud. */
    private fun listen(): FragmentActivity {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var bound = false
        ListenAiPlayer.bindToService(screen, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) { bound = true }
            override fun onServiceDisconnected(name: ComponentName?) {}
        })
        waitFor("the service") { bound }
        player.activityRef = WeakReference(screen)
        val api = RetrofitClient.getRetrofit(RetrofitClient.okHttpClient, server.baseUrl()).create(BookApi::class.java)
        val noDao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalDao::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as LocalDao
        var chapters: List<ChapterByListSuccessBean>? = null
        ListenAiViewModel(BookRepository(api, noDao, MmkvKeyValueMgr)).getSimpleChapterList("1001") { isFail, result ->
            @Suppress("UNCHECKED_CAST")
            if (!isFail) chapters = result as List<ChapterByListSuccessBean>
        }
        waitFor("the chapter list") { chapters != null }
        ListenAiPlayer.setBookName("1001")
        ListenAiPlayer.setChapterIndex(0)
        ListenAiPlayer.setChapterList(chapters)
        waitFor("the first chapter playing") { player.playState == PlayState.PLAY }
        return screen
    }

    /** Runs the main thread (and with it the engine's clock) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun engineOption(key: String): String? {
        val field = SpeechAiUtils::class.java.getDeclaredField("ttsParam").apply { isAccessible = true }
        return (field.get(player) as TTSParam).getOpts(key)
    }

    @Test
    fun listeningReadsTheChaptersOneAfterAnotherWithItsNotification() {
        listen()
        assertEquals(0, player.chapterIndex)
        assertEquals("小城的清晨总是带着潮湿的海风。", player.aiPlayList[0].content)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(shadowOf(notifications).allNotifications.isNotEmpty())
        // the engine reads to the end of the chapter, then the next one is fetched and read
        waitFor("the second chapter") { player.chapterIndex == 1 && player.playState == PlayState.PLAY }
        assertEquals("午后下起了小雨。", player.aiPlayList[0].content)
    }

    @Test
    fun pauseResumeAndStop() {
        listen()
        ListenAiPlayer.refresh()
        assertEquals(PlayState.PAUSE, player.playState)
        ListenAiPlayer.refresh()
        waitFor("playing again") { player.playState == PlayState.PLAY }
        ListenAiPlayer.releaseAll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(PlayState.IDLE, player.playState)
        assertTrue(player.aiPlayList.isEmpty())
    }

    @Test
    fun speedAndVoiceReachTheEngine() {
        listen()
        ListenAiPlayer.setChapterName("1.5")
        assertEquals("1.5", engineOption("sp"))
        ListenAiPlayer.setTimbre("1")
        assertEquals("1", engineOption("tim"))
        waitFor("playing on") { player.playState == PlayState.PLAY }
    }

    @Test
    fun timerForOneChapterStopsAtItsEnd() {
        listen()
        AudioBookTimerUtil.selectOption(TimerOption.PLAY_1_CHAPTER)
        waitFor("the timer to close") { AudioBookTimerUtil.getCurrentOption() == TimerOption.CLOSE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(PlayState.IDLE, player.playState)
        assertEquals(0, player.chapterIndex)
    }

    @Test
    fun chosenChapterIsRead() {
        listen()
        ListenAiPlayer.playChapter(1)
        waitFor("the chosen chapter") { player.chapterIndex == 1 && player.aiPlayList.firstOrNull()?.content == "午后下起了小雨。" }
    }

    @Test
    fun pricedChapterStopsAtThePurchaseDialogWhenCoinsAreShort() {
        val screen = listen()
        ListenAiPlayer.playChapter(2)
        waitFor("the purchase dialog") {
            screen.supportFragmentManager.findFragmentByTag("PurchaseSectionDialogFragment") != null
        }
        // only the pay tip is read, never the chapter
        assertEquals(1, player.aiPlayList.size)
        assertTrue(player.aiPlayList[0].isBuyTips)
        val dialog = screen.supportFragmentManager.findFragmentByTag("PurchaseSectionDialogFragment") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.button_subscribeThisChapter).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "书币余额不足，请充值" }
        assertEquals(0, SettingManager.getInstance().getIsBuy("1001", "100103", -1))
        assertTrue(player.aiPlayList[0].isBuyTips)
    }
}
