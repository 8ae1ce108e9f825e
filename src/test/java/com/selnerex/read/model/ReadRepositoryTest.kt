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
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import android.os.Looper
import com.cyvanex.reading.viewmodel.ReadCommentDialogViewModel
import com.selnerex.read.reader.PageStyle
import com.selnerex.read.viewmodel.BookEndRecommendViewModel
import com.selnerex.read.viewmodel.ReadCoreViewModel
import com.selnerex.read.viewmodel.RewardDialogViewModel
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.ReadCommentItemBean
import com.tellefen.model.read.ReadCommentReplyItemBean
import com.tellefen.model.read.ReadRewardGiftItemBeans
import org.robolectric.Shadows.shadowOf

/** The reader's dialog and background jobs through their view models → ReadRepository → ReaderApi against the back-end replacement (the screen's own jobs are in view/ReadCoreScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repository: ReadRepository
    private lateinit var api: ReaderApi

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
        api = RetrofitClient.getRetrofit(RetrofitClient.okHttpClient, server.baseUrl()).create(ReaderApi::class.java)
        repository = ReadRepository(api, noDao, MmkvKeyValueMgr)
    }

    @After
    fun tearDown() = server.stop()

    /** The view models answer on the main looper: run it until the probe gives a value. */
    private fun <T> await(probe: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun coins() = runBlocking { repository.getUserAccountInfo().data()!!.coinBalance }

    /** An hour of reading (reported in minutes) earns the read-time rewards, which pay the coins. */
    private fun earnCoins() = runBlocking {
        repository.reportReadTime("1001", "100101", 60)
        for (sort in 1..2) {
            val claim = Request.Builder().url(server.baseUrl() + "readReward/receive")
                .post(hashMapOf<String, Any?>("sort" to sort).toRequestBody()).build()
            RetrofitClient.okHttpClient.newCall(claim).execute().close()
        }
    }

    @Test
    fun giftToTheAuthorCostsTheChosenGiftTimesTheCount() {
        earnCoins()
        val before = coins()
        val dialog = RewardDialogViewModel("1001", "author-1", "作者", "", repository)
        dialog.getRewardsList()
        val gift = await { dialog.rewards.firstOrNull() as ReadRewardGiftItemBeans? }
        gift.selected = true
        dialog.selectedTab.value = 2
        dialog.toRewardGift()
        assertEquals(before - 2 * gift.costCoin, await { coins().takeIf { it != before } })
    }

    @Test
    fun chapterCommentsArePostedListedLikedAndAnswered() {
        val comments = ReadCommentDialogViewModel("1001", "100101", repository)
        var listed: Boolean? = null
        comments.getDataListRefresh { listed = it }
        assertTrue(await { listed })
        var sent: Boolean? = null
        comments.sendComment("开头很抓人") { sent = it }
        assertTrue(await { sent })
        listed = null
        comments.getDataListRefresh { listed = it }
        assertTrue(await { listed })
        val mine = comments.commentList.filterIsInstance<ReadCommentItemBean>().first { it.commentContent == "开头很抓人" }
        assertEquals(1, comments.commentCount.value)
        var liked: Boolean? = null
        comments.addCommentLike(mine.id) { liked = it }
        assertTrue(await { liked })
        var replied: Boolean? = null
        comments.sendReplay("同感", comments.commentList.indexOf(mine), mine.id) { replied = it }
        assertTrue(await { replied })
        listed = null
        comments.getDataListRefresh { listed = it }
        assertTrue(await { listed })
        assertTrue(comments.commentList.filterIsInstance<ReadCommentReplyItemBean>().single().replyContent.endsWith("同感"))
        val again = comments.commentList.filterIsInstance<ReadCommentItemBean>().first { it.id == mine.id }
        assertEquals(1, again.likeNumber)
    }

    @Test
    fun readProgressIsReportedAndTheReadTimeRewardShownOnExit() {
        val reader = ReadCoreViewModel(repository)
        reader.reportReadRecord("1001", "100102")
        fun lastRead() = runBlocking { api.getBookDetail(hashMapOf("bookId" to "1001").toRequestBody()).data()!!.lastReadChapterId }
        assertEquals("100102", await { lastRead() })
        var first: Int? = null
        reader.requestReadTime { first = it!!.dayReadTime }
        await { first }
        runBlocking { repository.reportReadTime("1001", "100102", 10) }
        var after: Int? = null
        reader.requestReadTime { after = it!!.dayReadTime }
        assertEquals(first!! + 10, await { after })
    }

    @Test
    fun endOfBookRecommendsOtherBooksWithTheirFirstChapter() {
        val book = BookBean().apply { netId = "1001"; siteType = 1 }
        val end = BookEndRecommendViewModel(book, PageStyle(0xFFFFFFFF.toInt()), repository)
        var loaded = false
        end.getData { loaded = true }
        await { loaded.takeIf { it } }
        assertTrue(end.dataList.isNotEmpty())
        assertTrue(end.dataList.none { it.netId == "1001" })
        val first = end.dataList.first()
        val text = await { end.chapterContentMap[first.netId] }
        assertTrue(text.startsWith("\n\u3000\u3000"))
    }
}
