/*
 * Starts as a logged-in account and opens screens by route through UserCentreScreens.open, then
 * tries to pay for a wallet package that is never actually paid. One test lets the home screen set
 * DeployBean.showPay from the server, pays by Alipay and gets the pay-fail toast. Then a WeChat
 * success callback still finds the order unpaid and leaves the balance alone. The other checks
 * that the pay-type buttons still respond after a failure.
 */
package com.tellefen.payment.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.DeployBean
import com.selnerex.panda.R
import com.selnerex.panda.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tellefen.home.view.HomeActivity
import com.tellefen.usercenter.UserCentreScreens.idle
import com.tellefen.usercenter.UserCentreScreens.open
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
import org.robolectric.shadows.ShadowToast

/** Recharge on the wallet (/payment/MyWallet): an order is made, nothing pays it, nothing is granted. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    @Before
    fun setUp() = start("wallet-user", loggedIn = true)

    @After
    fun tearDown() = stop()

    @Test
    fun payTypesShowAsTheConductSaysAndAPackagePaidForStaysUnpaid() {
        // the home screen stores the server's conduct (isShowPay 1), so the wallet offers the pay types
        DeployBean.showPay = false
        // With showPay reset to false above, the wait only ends once home has set it.
        open("/home/Home", HomeActivity::class.java)
        idle { DeployBean.showPay }
        val wallet = open("/payment/MyWallet", WalletActivity::class.java)
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.layoutPayStyle).visibility)

        val list = wallet.findViewById<RecyclerView>(R.id.recyclerView)
        // More than two rows are needed so that row 2 exists.
        idle { list.childCount > 2 }
        // Kept to show at the end that no coins were granted.
        val balance = AccountBean.accountBalance
        // Reset so that the latest toast can only come from this payment.
        ShadowToast.reset()
        wallet.findViewById<View>(R.id.userVip_zfbView).performClick()
        list.getChildAt(2).performClick() // 30元: the order goes to Alipay, which is not paid
        idle { ShadowToast.getLatestToast() != null }
        // This toast carries its own view; its second child holds the message.
        val failure = (ShadowToast.getLatestToast().view as ViewGroup).getChildAt(1) as TextView
        assertEquals(wallet.getString(R.string.main_pay_fail), failure.text.toString())

        // WeChat's callback screen reports a payment as done; the server still has the order unpaid
        Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
            .onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // A fresh toast is awaited after the callback.
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast())
        // No charge-success dialog is shown.
        assertNull(wallet.supportFragmentManager.findFragmentByTag("MoneyChargeSuccessDialog1Fragment"))
        assertEquals(balance, AccountBean.accountBalance)
    }

    @Test
    fun aFailedAlipayPaymentLeavesTheWalletAnswering() {
        val wallet = open("/payment/MyWallet", WalletActivity::class.java)
        val list = wallet.findViewById<RecyclerView>(R.id.recyclerView)
        idle { list.childCount > 2 }
        ShadowToast.reset()
        wallet.findViewById<View>(R.id.userVip_zfbView).performClick()
        list.getChildAt(2).performClick()
        // Waits for the failure toast before the next tap.
        idle { ShadowToast.getLatestToast() != null }
        // after 支付失败 the pay types answer again
        wallet.findViewById<View>(R.id.userVip_wxView).performClick()
        // Selecting WeChat after the failure still marks it selected.
        assertTrue(wallet.findViewById<View>(R.id.userVip_wxView).isSelected)
    }
}
