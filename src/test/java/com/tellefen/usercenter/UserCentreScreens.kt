/*
 * Shared setup for the login, wallet and user-centre tests, kept in one object. start launches a
 * StubServer, points app.baseUrl at it and sets the device id and account; stop undoes the server
 * and the property. idle, post and open all work against whatever start last set. Because server
 * is lateinit in a singleton, reading it before the first start throws, and each start replaces
 * the server held from the previous test.
 */
package com.tellefen.usercenter

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.panda.R
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * What the login, wallet and user-centre tests share: the back-end replacement, a device id, the
 * account (a visitor or a signed-in user), screens opened by their routes as the app opens them.
 */
object UserCentreScreens {
    /**
     * A getter, so each read returns the running test's application rather than one kept from an
     * earlier test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var server: StubServer

    fun start(user: String, loggedIn: Boolean = false) {
        // The user name is part of the device id, so each name gets its own.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "c0ffee-$user")
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.accountId = user
        // 1 for a signed-in account, 0 for a visitor.
        AccountBean.userLogin = if (loggedIn) 1 else 0
    }

    fun stop() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    /** Runs the main looper until the condition holds (or about two seconds); the server answers on its own threads. */
    fun idle(until: () -> Boolean = { false }) {
        // If the condition never holds this returns silently, so callers assert afterwards. With
        // the default condition all 100 rounds run.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** A call to the back end as another screen of the app makes it; the answer's text. */
    fun post(path: String, body: Map<String, Any?> = emptyMap()): String = RetrofitClient.okHttpClient
        .newCall(Request.Builder().url(server.baseUrl() + path).post(body.toRequestBody()).build()).execute().use { it.body()!!.string() }

    /**
     * Opens the screen that route leads to, as ARouter starts it from the application (this test's:
     * ARouter keeps the context of its first init, which an earlier test may have made).
     */
    fun <T : Activity> open(route: String, screen: Class<T>): T {
        // Passing app as the context sends the start through the application, where Robolectric
        // records it.
        ARouter.getInstance().build(route).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        // Fails if the route leads to any other screen.
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }
}
