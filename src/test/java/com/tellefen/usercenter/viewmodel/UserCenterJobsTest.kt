package com.tellefen.usercenter.viewmodel

import android.app.Application
import android.os.Looper
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.tellefen.model.user.UserPushSettingInfoBean
import com.tellefen.usercenter.model.UserCenterDao
import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.model.UserCenterService
import com.tencent.mmkv.MMKV
import com.tellefen.usercenter.UserCentreScreens.app
import com.tellefen.usercenter.UserCentreScreens.post
import com.tellefen.usercenter.UserCentreScreens.start
import com.tellefen.usercenter.UserCentreScreens.stop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy

/** The Mine tab's jobs through their view models against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCenterJobsTest {
    private lateinit var repository: UserCenterRepository

    @Before
    fun setUp() {
        MMKV.initialize(app)
        ActivityMgr.init(app) { false }
        start("701")
        // these jobs never reach the local table
        val noDao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserCenterDao::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as UserCenterDao
        val service = RetrofitClient.getRetrofit(RetrofitClient.okHttpClient, AppConfig.ENVIRONMENT.baseUrl).create(UserCenterService::class.java)
        repository = UserCenterRepository(service, noDao, MmkvKeyValueMgr)
    }

    @After
    fun tearDown() = stop()

    private fun <T> await(result: () -> T?): T {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun checkVersionHandsTheServersVersionToTheTab() {
        var answer: Pair<Boolean, Int?>? = null
        UserCenterViewModel(repository).getNewsAppVersion { isLastVersion, data -> answer = isLastVersion to data?.versionNumber }
        // the tab compares this number with the installed version code
        assertEquals(false to 1, await { answer })
    }

    @Test
    fun readingPreferenceIsSaved() {
        AccountBean.userSite = 1
        var failed: Boolean? = null
        UserPreferenceChoiceViewModel(repository).saveUserPreference(2) { failed = it }
        assertFalse(await { failed })
        assertEquals(2, AccountBean.userSite)
    }

    @Test
    fun aPushSwitchTurnedOffStaysOff() {
        val model = SettingPushViewModel(repository)
        var saved: Any? = null
        model.updatePushSetting(0, 1, 1, 1, 1) { _, data -> saved = data }
        assertEquals(0, (await { saved } as UserPushSettingInfoBean).signReminder)
        var read: UserPushSettingInfoBean? = null
        model.getUserSettingInfo { _, data -> read = data }
        assertEquals(0, await { read }.signReminder)
        assertEquals(1, read!!.socialNotification)
    }

    @Test
    fun feedbackWithAPictureIsSentAndListed() {
        val model = FeedbackViewModel(repository)
        val picture = File(app.cacheDir, "shot.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        var urls: ArrayList<String>? = null
        model.userFileUpload(listOf(picture.path)) { _, list -> urls = list }
        assertEquals(1, await { urls }.size)
        var failed: Boolean? = null
        model.addFeedBack("翻页时偶尔卡顿", urls!![0], "", "", "test") { failed = it }
        assertFalse(await { failed })
        val list = post("userFeedBack/feedbackList", mapOf("pageNum" to 1, "pageSize" to 10))
        assertTrue(list.contains("翻页时偶尔卡顿") && list.contains(urls!![0]))
    }

    @Test
    fun welfareSignsTodayIn() {
        val model = WelfareViewModel(repository)
        var loaded: Boolean? = null
        model.getUserSigninInfos { loaded = !it }
        assertTrue(await { loaded })
        assertTrue(model.daySignsList.none { it.isSign == 1 })
        var signed: Boolean? = null
        model.addUserSign { isError, _ -> signed = !isError }
        assertTrue(await { signed })
        loaded = null
        model.getUserSigninInfos { loaded = !it }
        await { loaded }
        assertEquals(1, model.daySignsList.count { it.isSign == 1 })
    }
}
