package com.tellefen.login.model

import android.app.Application
import android.provider.Settings
import app.feature.login.data.LoginApi
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.panda.R
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Phone login against the server replacement: the slider puzzle, the SMS code, and the login state it leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repository: LoginRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        ActivityMgr.init(app) { false }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.accountId = "501"
        AccountBean.userLogin = 0
        val api = RetrofitClient.getRetrofit(RetrofitClient.okHttpClient, AppConfig.ENVIRONMENT.baseUrl).create(LoginApi::class.java)
        repository = LoginRepository(api, MmkvKeyValueMgr)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    @Test
    fun phoneLoginNeedsThePuzzleAndTheSmsCode() = runBlocking {
        val phone = "13800000001"
        val wrong = repository.getVerificationImg().data()
        assertNotEquals(1, repository.getPhoneVerificationCode(phone, (wrong.x + 40) % wrong.width).code)

        val puzzle = repository.getVerificationImg().data()
        assertEquals(1, repository.getPhoneVerificationCode(phone, puzzle.x).code)
        assertNotEquals(1, repository.loginByPhone(phone, "000000x").data().state)
        val login = repository.loginByPhone(phone, server.lastSmsCode(phone)).data()
        assertEquals(1, login.state)
        assertEquals(1, login.isLogin)
    }
}
