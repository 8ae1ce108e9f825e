/*
 * start() must run before anything else: it gives the device an id derived from the user, starts
 * the stub server, points the app.baseUrl property at it and signs the user in, and stop() clears
 * the property and stops the server. Screens open by route in a bare host activity or from the
 * intents the app fires. Every wait goes through await, and the view helpers see only shown views,
 * walked depth first.
 */
package com.selnerex.book

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.network.RetrofitClient
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * What the book screen tests share, under the app as the manifest starts it (Koin, ARouter): the
 * back-end replacement with a signed-in reader, screens opened by their routes, taps on shown views.
 */
object BookScreens {
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Calling stop() or post() before start() throws UninitializedPropertyAccessException.
     */
    lateinit var server: StubServer

    fun start(user: String) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "b00c$user")
        server = StubServer.start(app.getString(com.selnerex.panda.R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.accountId = user
    }

    fun stop() {
        System.clearProperty("app.baseUrl")
        server.stop()
    }

    /** A call to the back end as the reader's other screens (the reader) make it. */
    fun post(path: String, json: String) {
        // execute() blocks until the server answers, so the posted state exists before the test
        // goes on.
        RetrofitClient.okHttpClient.newCall(Request.Builder().url(server.baseUrl() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close()
    }

    /** Shows the fragment that path routes to in a host activity, as HomeActivity shows its tabs. */
    fun <T : Fragment> fragment(path: String, args: Bundle = Bundle()): T {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val fragment = ARouter.getInstance().build(path).with(args).navigation() as T
        // commitNow is synchronous, so requireView() works as soon as this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The intent of the screen the app asked for last. */
    fun next(): Intent {
        var intent: Intent? = null
        // Polls because the intent may follow a server reply; nextStartedActivity removes what it
        // returns, so each started screen is taken once.
        await { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Starts the screen the app asked for last (through ARouter or an intent). */
    fun <T : Activity> startNext(): T {
        val intent = next()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Runs the main looper (and its frames) until the condition holds; the server answers on its own threads. */
    fun await(condition: () -> Boolean) {
        // At most 300 rounds of 50 ms looper time plus 10 ms real sleep, about 15 s of looper
        // time, then a last check that fails the test.
        for (i in 0 until 300) {
            if (condition()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // Real sleep lets the server's threads, which ignore the looper clock, make progress.
            Thread.sleep(10)
        }
        assertTrue("condition not reached", condition())
    }

    /** The shown views with that id under root, in layout order. */
    fun views(root: View, id: Int): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            // isShown is false if this view or any ancestor is hidden, so the whole subtree is
            // skipped.
            if (!v.isShown) return
            if (v.id == id) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** The texts of the shown text views under root. */
    fun texts(root: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is android.widget.TextView) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Taps the index-th shown view with that id once it shows. */
    fun tap(root: View, id: Int, index: Int = 0) {
        // Waits for index + 1 matches: index 1 needs two shown views.
        await { views(root, id).size > index }
        views(root, id)[index].performClick()
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    /** Taps the shown text (or the tab or row holding it) once it shows. */
    fun tapText(root: View, text: String) {
        await { text in texts(root) }
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root)
        // Climbs to the nearest ancestor with a click listener, such as a tab or row; with none, v
        // ends null and !! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    /** A finger's tap at (x, y) of the window that holds root, as the screen delivers it (whatever view lies on top there gets it). */
    fun touchAt(root: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share one down time and go to the hierarchy's root, whose dispatch picks
            // the view on top.
            root.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    /** A finger's tap at the view's centre, through its window. */
    fun touch(view: View) {
        // A 200×50 view whose window location is (20, 100) is touched at (120, 125).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        touchAt(view, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** Draws the window's frames for a second, so that animations and work posted to the next frame run. */
    fun frames(root: View) {
        val decor = root.rootView
        // createBitmap throws IllegalArgumentException if the window is not laid out yet, with
        // width or height 0.
        val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        repeat(20) {
            decor.draw(frame)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }
}
