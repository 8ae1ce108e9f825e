package com.selnerex.book

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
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
        RetrofitClient.okHttpClient.newCall(Request.Builder().url(server.baseUrl() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close()
    }

    /** Shows the fragment that path routes to in a host activity, as HomeActivity shows its tabs. */
    fun <T : Fragment> fragment(path: String, args: Bundle = Bundle()): T {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val fragment = ARouter.getInstance().build(path).with(args).navigation() as T
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The intent of the screen the app asked for last. */
    fun next(): Intent {
        var intent: Intent? = null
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
        for (i in 0 until 300) {
            if (condition()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("condition not reached", condition())
    }

    /** The shown views with that id under root, in layout order. */
    fun views(root: View, id: Int): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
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
        await { views(root, id).size > index }
        views(root, id)[index].performClick()
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }
}
