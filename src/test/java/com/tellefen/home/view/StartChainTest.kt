/*
 * Launches SplashActivity from the launcher intent under Robolectric and follows each activity it
 * starts, checking where consent, a saved preference and the first-start flag lead. Every test
 * starts a fresh StubServer whose address goes into app.baseUrl, sets a fixed device id and makes
 * a new visitor id. A test that needs a returning user calls savePreferenceOnServer before launch.
 * Robolectric only records started activities, so follow takes the next started intent and builds
 * that activity itself. settle gives the server's threads time between steps.
 */
package com.tellefen.home.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selnerex.book.view.BookCityFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.panda.R
import com.tellefen.home.dialog.FinishAppDialogFragment
import com.tellefen.usercenter.activity.UserSexChoiceActivity

import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The start chain from the launcher (the app's Application, Koin and ARouter as the manifest starts them). */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e5ca1ab1e0001")
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.clear()
        // A visitor id, not an account id, made fresh per test from System.nanoTime.
        AccountBean.visitorId = "start-" + System.nanoTime()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    @Test
    fun firstStartWithConsentLandsOnHomeWithBookCityTab() {
        // Without this call the same flow leads to UserSexChoiceActivity, as
        // newUserGoesToSexChoice shows.
        savePreferenceOnServer()
        DeployBean.firstStart = true
        val splash = launch()
        click(splash, R.id.agree)
        val home = follow(splash) as HomeActivity
        settle()
        // Only visible, non-dialog fragments count, so a dialog over home is ignored; exactly one
        // must remain.
        val shown = home.supportFragmentManager.fragments.filter { it.isVisible && it !is DialogFragment }
        assertEquals(BookCityFragment::class.java, shown.single().javaClass)
    }

    @Test
    fun consentDeclinedTwiceEndsTheApp() {
        DeployBean.firstStart = true
        val splash = launch()
        // Declining opens a second dialog, whose left button ends the app.
        click(splash, R.id.disagree)
        click(splash, R.id.textView_dialogLeftBtn)
        assertTrue(splash.isFinishing)
        // Nothing was started, so the app ends without reaching another screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun returningUserSkipsConsentAndGoesHome() {
        savePreferenceOnServer()
        DeployBean.firstStart = false
        val splash = launch()
        // A returning user gets no dialog on the splash.
        assertTrue((splash as FragmentActivity).supportFragmentManager.fragments.none { it is DialogFragment })
        assertTrue(follow(splash) is HomeActivity)
    }

    @Test
    fun newUserGoesToSexChoice() {
        DeployBean.firstStart = true
        val splash = launch()
        click(splash, R.id.agree)
        assertEquals(UserSexChoiceActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun backOnHomeAsksBeforeExit() {
        savePreferenceOnServer()
        DeployBean.firstStart = false
        val home = follow(launch()) as HomeActivity
        settle()
        // Back is handed to onKeyDown directly as a key-down event.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        settle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<FinishAppDialogFragment>().single()
        assertFalse(home.isFinishing)
        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        settle()
        assertTrue(home.isFinishing)
    }

    /** The server keeps this device's account with a saved preference (a returning user). */
    private fun savePreferenceOnServer() {
        val request = Request.Builder().url(server.baseUrl() + "userpreference/saveUserPreference")
            .post(hashMapOf<String, Any?>("preferenceId" to 1).toRequestBody()).build()
        // use closes the response; an unsuccessful answer fails here, before any screen starts.
        RetrofitClient.okHttpClient.newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    /**
     * Uses the real launcher intent so the splash starts the way the manifest declares, then
     * settles for 300 ms.
     */
    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        settle()
        return splash
    }

    /** The intent of the activity the given one starts (after the splash delay and the server's answers). */
    private fun nextStarted(from: Activity): Intent {
        // Up to 100 rounds of 100 ms looper time, 10 s in all, for the splash delay and the
        // server's answers.
        for (i in 0 until 100) {
            settle(100)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        // from only names the activity in the failure message.
        throw AssertionError("$from started nothing")
    }

    /** Starts the activity the given one starts. */
    private fun follow(from: Activity): Activity {
        val next = nextStarted(from)
        // The class is loaded from the intent's component name, so any started screen can be
        // followed.
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        // Every dialog fragment's window is searched for the id. single requires exactly one shown
        // match, so zero or two matches fail, and a view in a hidden dialog is skipped.
        val dialogs = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        val view = dialogs.mapNotNull { it.dialog?.window?.decorView?.findViewById<View>(id) }.single { it.isShown }
        view.performClick()
        settle()
    }

    /** Runs the main looper for a while, letting the server answer on its own threads. */
    private fun settle(millis: Long = 300) {
        // Each round advances the looper 50 ms and sleeps 10 ms real time, e.g. 300 gives 6
        // rounds, then runs what is due.
        var t = 0L
        while (t < millis) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            t += 50
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
