package com.selnerex.read.model

import android.app.Application
import android.provider.Settings
import app.db.reading.ChapterBookDao
import app.db.reading.ReaderApi
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.read.R
import com.tellefen.common.utils.AesEncryptUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.lang.reflect.Proxy
import okhttp3.Request

/** Chapter text through ReadRepository → ReaderApi against the back-end replacement, and the paywall it keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repository: ReadRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ActivityMgr.init(app) { false }
        server = StubServer.start(app.getString(R.string.data_key))
        AccountBean.visitorId = "reader-test"
        // these calls never reach the local cache
        val noDao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChapterBookDao::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ChapterBookDao
        val api = RetrofitClient.getRetrofit(RetrofitClient.okHttpClient, server.baseUrl()).create(ReaderApi::class.java)
        repository = ReadRepository(api, noDao, MmkvKeyValueMgr)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun freeChapterArrivesEncryptedAndDecryptsToItsText() = runBlocking {
        val result = repository.getChapterText("1001", "100101")
        assertTrue(result.isSuccess())
        assertFalse(result.data().contains("小城"))
        val text = AesEncryptUtils.getChapterBean(result.data())!!.content
        assertTrue(text.startsWith("小城的清晨总是带着潮湿的海风。\n陈默推开旧书店的木门"))
    }

    @Test
    fun pricedChapterStaysLockedWhenCoinsAreShort() = runBlocking {
        val bought = repository.buyChapter("1001", "100103", 1)
        assertFalse(bought.isSuccess())
        assertEquals("书币余额不足，请充值", bought.msg())
        val text = AesEncryptUtils.getChapterBean(repository.getChapterText("1001", "100103").data())!!.content
        assertFalse(text.contains("\n"))
    }

    @Test
    fun pricedChapterOpensOnceBoughtWithEnoughCoins() = runBlocking {
        // an hour of reading earns the read-time rewards, which pay the coins
        repository.reportReadTime("1001", "100101", 3600)
        for (sort in 1..2) {
            val claim = Request.Builder().url(server.baseUrl() + "readReward/receive")
                .post(hashMapOf<String, Any?>("sort" to sort).toRequestBody()).build()
            RetrofitClient.okHttpClient.newCall(claim).execute().close()
        }
        assertTrue(repository.buyChapter("1001", "100103", 1).isSuccess())
        val text = AesEncryptUtils.getChapterBean(repository.getChapterText("1001", "100103").data())!!.content
        assertTrue(text.contains("\n"))
    }
}
