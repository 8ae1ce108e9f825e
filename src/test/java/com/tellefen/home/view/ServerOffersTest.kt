/*
 * Drives the home, Mine, reader-discount and splash screens under Robolectric against a StubServer
 * started with offers on, and checks what each screen shows from the server's answers. Each test
 * gets a fresh server, a fixed device id and a new account id, and app.baseUrl is set to the
 * stub's address. tearDown stops the server and clears both system properties. The server answers
 * on its own threads, so every result is reached through await or settle. Both helpers mix short
 * real sleeps with advancing the main looper's clock.
 */
package com.tellefen.home.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.panda.R
import com.tellefen.home.dialog.MemberLimitDiscountsDialogFragment
import okhttp3.Request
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** The offers the back-end replacement makes under -Dstubserver.offers=true, on the screens that show them. */
@RunWith(RobolectricTestRunner::class)
class ServerOffersTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0ffe55ca1ab1e001")
        // System properties outlive a test in the same JVM, which is why tearDown clears this one
        // again.
        System.setProperty("stubserver.offers", "true")
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.clear()
        // System.nanoTime gives each test an id the earlier tests never used, e.g.
        // "offers-123456789", after AccountBean.clear has dropped the previous account.
        AccountBean.accountId = "offers-" + System.nanoTime()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
        System.clearProperty("stubserver.offers")
    }

    @Test
    fun aNewerVersionIsOfferedWithItsNotesAtStartAndFromMine() {
        // The version dialog opens on its own as home starts; updateDialog only waits for it.
        val home = home()
        val update = updateDialog()
        assertTrue("1. 书城新增排行榜" in texts(update.window!!.decorView).joinToString())
        // Some visible text must begin with the offered version string.
        assertTrue(texts(update.window!!.decorView).any { it.startsWith("V1.1.0") })
        update.findViewById<View>(R.id.imageView_isClose).performClick()
        assertTrue(!update.isShowing)

        // The Mine tab holds the check-version row; settle lets the tab show before the row is
        // looked up.
        home.findViewById<View>(R.id.ll_tab_mine).performClick()
        settle()
        home.findViewById<View>(R.id.layout_check_version).performClick()
        // updateDialog keeps only a showing dialog, so this is the one opened from Mine, not the
        // start dialog closed above.
        assertTrue("1. 书城新增排行榜" in texts(updateDialog().window!!.decorView).joinToString())
    }

    @Test
    fun aReaderOfAPaidChapterIsOfferedTheMemberDiscountAtItsTrueRate() {
        // The read record is posted straight to the server before home is built, so it is already
        // stored when home makes its first calls.
        post("readRecord/addUserReadRecord", mapOf("chapterId" to "100103", "readTime" to 0))
        val home = home()
        // Every home start here shows the version dialog, which is closed before the discount
        // dialog is looked for.
        updateDialog().findViewById<View>(R.id.imageView_isClose).performClick()
        val dialog = await { home.supportFragmentManager.fragments.filterIsInstance<MemberLimitDiscountsDialogFragment>().firstOrNull() }
        // The fragment can exist before its price arrives, so await retries until the discounted
        // price is among the visible texts.
        val shown = await { texts(dialog.requireView()).takeIf { "24.0元" in it } }
        // 24 of 30 is 8 tenths
        assertTrue(shown.containsAll(listOf("限时8折", "24.0元", "原价30.00元")))
    }

    @Test
    fun theCoinDiscountCountsDownOnHomeAndItsDialogOffersTheDiscountedCoins() {
        // the first home screen learns of the offer (the user's conduct); the next one shows its countdown
        home()
        updateDialog().findViewById<View>(R.id.imageView_isClose).performClick()
        settle()
        // A second home screen, built after the first has settled.
        val home = home()
        val float = home.findViewById<View>(R.id.limitedTimePreferentialFv)
        val countdown = float.findViewById<TextView>(R.id.countDownTv)
        // Waits until the float is shown and its countdown begins with "29:".
        await { countdown.text.toString().takeIf { float.isShown && it.startsWith("29:") } }
        val before = countdown.text.toString()
        // Two seconds of looper time must change the countdown text.
        settle(2000)
        assertNotEquals(before, countdown.text.toString())

        float.performClick()
        val dialog = await { home.supportFragmentManager.findFragmentByTag("LimitedTimePreferential") as DialogFragment? }
        // Waits for a text holding 3000; the joined texts then serve as the failure message if 18
        // or 30 is missing.
        val shown = await { texts(dialog.requireView()).takeIf { it.any { t -> "3000" in t } } }
        assertTrue(shown.joinToString(), shown.any { "18" in it } && shown.any { "30" in it })
        // The seconds are split over two TextViews, e.g. "5" and "9" join to "59". They are read
        // before and after 1200 ms of looper time.
        val seconds = listOf(R.id.secondsLeftTv, R.id.secondsRightTv).joinToString("") { dialog.requireView().findViewById<TextView>(it).text }
        settle(1200)
        assertNotEquals(seconds, listOf(R.id.secondsLeftTv, R.id.secondsRightTv).joinToString("") { dialog.requireView().findViewById<TextView>(it).text })
    }

    @Test
    fun aNewUsersStartJumpOpensTheDataSetsBook() {
        // With firstStart true the splash shows its consent dialog, and single() needs it to be
        // the only DialogFragment.
        DeployBean.firstStart = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get() as FragmentActivity
        settle()
        val consent = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        consent.requireDialog().findViewById<View>(R.id.agree).performClick()
        // The first started intent is built as an activity so that its own start jump runs; the
        // jump then queues the reader's intent.
        val home = start(nextStarted())
        assertTrue(home is HomeActivity)
        val reader = nextStarted()
        assertEquals("com.selnerex.read.view.ReadCoreActivity", reader.component!!.className)
        assertEquals("1002", reader.getStringExtra("bookId"))
    }

    /**
     * Sends the body through the app's own OkHttp client and closes the response unread.
     */
    private fun post(path: String, body: Map<String, Any?>) {
        val request = Request.Builder().url(server.baseUrl() + path).post(body.toRequestBody()).build()
        RetrofitClient.okHttpClient.newCall(request).execute().close()
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Builds whichever activity the intent names, loaded by its class name.
     */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * Waits until the application has a started intent; each call takes the next one off the
     * queue.
     */
    private fun nextStarted(): Intent = await { shadowOf(app).nextStartedActivity }

    /** The version dialog (a plain Dialog) once it shows. */
    private fun updateDialog(): Dialog = await {
        // Keeps the latest dialog only while it is showing and holds the update-content view, so
        // closed or other dialogs are waited past.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.textView_updateContent) != null }
    }

    /**
     * Collects the text of every shown TextView under root, depth first. A view that isn't shown
     * cuts off its whole subtree.
     */
    private fun texts(root: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Runs the main looper until the value is there; the server answers on its own threads. */
    private fun <T> await(value: () -> T?): T {
        // 300 rounds of 50 ms looper time and a 10 ms real sleep give about 15 s of looper time
        // before giving up.
        for (i in 0 until 300) {
            value()?.let { return it }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // One last look after the loop; null there fails with AssertionError.
        return value() ?: throw AssertionError("not reached")
    }

    /**
     * Advances the main looper by millis in 50 ms steps, e.g. 300 gives 6 steps, with a 10 ms real
     * sleep in each for the server's threads. It then runs whatever is due.
     */
    private fun settle(millis: Long = 300) {
        var t = 0L
        while (t < millis) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            t += 50
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
