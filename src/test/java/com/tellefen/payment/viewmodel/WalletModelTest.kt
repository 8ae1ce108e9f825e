package com.tellefen.payment.viewmodel

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.payment.PaymentApi
import app.payment.PaymentRepository
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.panda.R
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The wallet's order flow against the server replacement, where nothing pays an order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        ActivityMgr.init(app) { false }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d5")
        server = StubServer.start(app.getString(R.string.data_key))
        System.setProperty("app.baseUrl", server.baseUrl())
        AccountBean.accountId = "601"
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    private fun <T> await(result: () -> T?): T {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun aRechargeLeftUnpaidGrantsNothing() {
        val api = RetrofitClient.getRetrofit(RetrofitClient.okHttpClient, AppConfig.ENVIRONMENT.baseUrl).create(PaymentApi::class.java)
        val model = WalletModel(PaymentRepository(api, MmkvKeyValueMgr))
        var done: Boolean? = null
        model.getUserAccountInfo { done = true }
        await { done }
        val balance = AccountBean.accountBalance

        model.getAccountChargeList { _, _ -> }
        val charge = await { model.selectedCharge.value }
        var created: Boolean? = null
        model.createOrder(AccountBean.accountId, "1", "2", charge.rechargeId.toString(), -1) { created = !it }
        assertTrue(await { created })
        val order = model.orderInfo.value
        assertNotNull(order?.orderId)

        // the payment SDK gave no payment, so the server's check answers unpaid
        var failed: Boolean? = null
        model.checkOrder(order!!.orderId, "1", "2") { isFail, _ -> failed = isFail }
        assertTrue(await { failed })
        done = null
        model.getUserAccountInfo { done = true }
        await { done }
        assertEquals(balance, AccountBean.accountBalance)
        assertEquals(0, AccountBean.memberType)
    }
}
