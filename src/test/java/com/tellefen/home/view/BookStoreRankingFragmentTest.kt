package com.tellefen.home.view

import android.app.Application
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.api.book.BookApi
import app.api.book.BookRepository
import app.api.book.LocalDao
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.config.tool.network.RetrofitClient
import com.tellefen.home.databinding.CategorySoaringlistItemBinding
import com.tellefen.home.viewmodel.BookStoreRankingViewModel
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.logger.AndroidLogger
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.lang.reflect.Proxy

/** The category tab's rankings page: its tabs and the first ranking's books, as the screen shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookStoreRankingFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = StubServer.start(app.getString(com.selnerex.panda.R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "b00e")
        ActivityMgr.init(app) { false }
        AccountBean.accountId = "503"
        val api = RetrofitClient.getRetrofit(RetrofitClient.okHttpClient, AppConfig.ENVIRONMENT.baseUrl).create(BookApi::class.java)
        val dao = Proxy.newProxyInstance(LocalDao::class.java.classLoader, arrayOf(LocalDao::class.java)) { _, _, _ -> null } as LocalDao
        val repository = BookRepository(api, dao, MmkvKeyValueMgr)
        StandAloneContext.startKoin(listOf(module { factory { BookStoreRankingViewModel(repository) } }), AndroidLogger())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.baseUrl")
        server.stop()
    }

    @Test
    fun rankingPageShowsItsTabsAndRankedBooks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BookStoreRankingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.bindingView.rankingListRecyclerView
        for (i in 0 until 200) {
            if ((list.adapter?.itemCount ?: 0) > 0) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        ShadowLooper.idleMainLooper()
        assertEquals(3, fragment.bindingView.tabLayoutRanking.tabCount)
        assertTrue(list.adapter!!.itemCount > 0)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = androidx.databinding.DataBindingUtil.getBinding<CategorySoaringlistItemBinding>(list.getChildAt(0))!!
        assertEquals("1", first.bookStoreSoarBookNum.text.toString())
        assertTrue(first.bookStoreSoarBookName.text.isNotEmpty())
    }
}
