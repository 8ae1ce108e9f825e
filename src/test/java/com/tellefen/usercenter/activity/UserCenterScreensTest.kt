package com.tellefen.usercenter.activity

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.panda.R
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The Mine tab's screens, each opened by its route as the tab opens it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class UserCenterScreensTest {
    private lateinit var app: Application
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "c0ffee00c0ffee03")
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.accountId = "visitor-centre"
        AccountBean.userLogin = 1
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    private fun idle(until: () -> Boolean = { false }) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun <T : Activity> open(route: String, screen: Class<T>): T {
        ARouter.getInstance().build(route).navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun post(path: String, body: Map<String, Any?>) =
        RetrofitClient.okHttpClient.newCall(Request.Builder().url(server.baseUrl() + path).post(body.toRequestBody()).build()).execute().use { it.body()!!.string() }

    @Test
    fun readingTimeEarnsCoinsOnTheRewardsScreen() {
        // what the reader reports after an hour of reading
        post("readTime/save", mapOf("readTime" to 3600))
        val screen = open("/userCenter/ReadingGiveCoins", ReadingGiveCoinsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        idle { list.childCount > 0 }
        list.getChildAt(0).performClick()
        idle { screen.supportFragmentManager.findFragmentByTag("ReadingRewardDialogFragment") != null }
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("ReadingRewardDialogFragment"))
        // a new reader starts with no coins; the reward is on the account now
        assertFalse(post("userAccount/getUserAccountInfo", emptyMap()).contains("\"coinBalance\":0"))
    }

    @Test
    fun readingSettingsKeepAutoUnlockAndShowNoRenewalToCancel() {
        com.selnerex.config.tool.DeployBean.readingUnLockAuto = false
        val screen = open("/userCenter/ReadingSetting", SettingReadActivity::class.java)
        screen.findViewById<View>(R.id.imageView_auto_read_check).performClick()
        assertTrue(com.selnerex.config.tool.DeployBean.readingUnLockAuto)
        // no auto-renew contract is signed here, so there is none to manage
        assertEquals(View.GONE, screen.findViewById<View>(R.id.autoPayCl).visibility)
    }

}
