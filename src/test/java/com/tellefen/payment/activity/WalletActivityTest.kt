package com.tellefen.payment.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.panda.R
import com.selnerex.panda.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tellefen.usercenter.UserCentreScreens.app
import com.tellefen.usercenter.UserCentreScreens.idle
import com.tellefen.usercenter.UserCentreScreens.start
import com.tellefen.usercenter.UserCentreScreens.stop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recharge on the wallet (/payment/MyWallet): an order is made, nothing pays it, nothing is granted. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    @Before
    fun setUp() {
        start("visitor-wallet")
    }

    @After
    fun tearDown() = stop()

    @Test
    fun aRechargeLeftUnpaidGrantsNothingEvenWhenWechatReportsPaid() {
        ARouter.getInstance().build("/payment/MyWallet").navigation()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = wallet.findViewById<RecyclerView>(R.id.recyclerView)
        idle { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        val balance = AccountBean.accountBalance

        wallet.findViewById<View>(R.id.userVip_zfbView).performClick()
        list.getChildAt(0).performClick()
        idle()

        // WeChat's callback screen reports the payment as done; the server still has it unpaid
        val callback = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        callback.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        idle()
        assertNull(wallet.supportFragmentManager.findFragmentByTag("MoneyChargeSuccessDialog1Fragment"))
        assertEquals(balance, AccountBean.accountBalance)
        assertTrue(callback.isFinishing)
    }
}
