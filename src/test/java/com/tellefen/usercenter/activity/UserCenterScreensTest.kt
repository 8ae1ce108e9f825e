/*
 * Opens the Mine tab's screens by route as a logged-in account against a fresh StubServer and
 * drives each one: reading rewards, reading settings, income and cash, and the activities screen's
 * recharge tiers. State is set up on the server by posting as other screens would, and locally
 * through MMKVUserManager, SettingManager and DeployBean. The identity set to 1 for the author
 * test is put back to 0 before its assertions. idle never fails on its own, so each wait is
 * followed by a plain assertion.
 */
package com.tellefen.usercenter.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.panda.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.usercenter.UserCentreScreens.app
import com.tellefen.usercenter.UserCentreScreens.idle
import com.tellefen.usercenter.UserCentreScreens.open
import com.tellefen.usercenter.UserCentreScreens.post
import com.tellefen.usercenter.UserCentreScreens.start
import com.tellefen.usercenter.UserCentreScreens.stop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Mine tab's screens, each opened by its route as the tab opens it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class UserCenterScreensTest {

    @Before
    fun setUp() = start("visitor-centre", loggedIn = true)

    @After
    fun tearDown() = stop()

    @Test
    fun readingTimeEarnsCoinsOnTheRewardsScreen() {
        // what the reader reports after an hour of reading
        post("readTime/save", mapOf("readTime" to 3600))
        // The read time is posted before the screen opens, so the screen's first load already
        // includes it.
        val screen = open("/userCenter/ReadingGiveCoins", ReadingGiveCoinsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        idle { list.childCount > 0 }
        // Taps the first reward row; the reward dialog is awaited by its tag.
        list.getChildAt(0).performClick()
        idle { screen.supportFragmentManager.findFragmentByTag("ReadingRewardDialogFragment") != null }
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("ReadingRewardDialogFragment"))
        // a new reader starts with no coins; the reward is on the account now
        assertFalse(post("userAccount/getUserAccountInfo", emptyMap()).contains("\"coinBalance\":0"))
    }

    @Test
    fun readingSettingsTogglesShowAndKeepTheirState() {
        // Both settings start off, so the toggles below begin unselected.
        com.selnerex.config.tool.DeployBean.readingUnLockAuto = false
        SettingManager.instance.saveEverbrightState(AccountBean.accountId, false)
        val screen = open("/userCenter/ReadingSetting", SettingReadActivity::class.java)
        val autoUnlock = screen.findViewById<View>(R.id.imageView_auto_read_check)
        val light = screen.findViewById<View>(R.id.imageView_readLight_check)
        idle()
        // Heights above zero show that the toggles were laid out, not just present.
        assertTrue(autoUnlock.height > 0 && light.height > 0 && !autoUnlock.isSelected && !light.isSelected)
        autoUnlock.performClick()
        light.performClick()
        // After the two taps the auto-read text is shown.
        assertTrue(screen.findViewById<View>(R.id.textView_autoRead).isShown)
        // no auto-renew contract is signed here, so there is none to manage
        assertEquals(View.GONE, screen.findViewById<View>(R.id.autoPayCl).visibility)

        // A second screen opened by the same route reads both toggles as selected, so the state
        // was stored rather than held only by the first screen's views.
        val again = open("/userCenter/ReadingSetting", SettingReadActivity::class.java)
        assertTrue(again.findViewById<View>(R.id.imageView_auto_read_check).isSelected)
        assertTrue(again.findViewById<View>(R.id.imageView_readLight_check).isSelected)
        assertTrue(com.selnerex.config.tool.DeployBean.readingUnLockAuto)
    }

    @Test
    fun incomeScreenKeepsTheCashButtonShutWithNothingToWithdrawAndTheCashScreenAsksForATier() {
        val profit = open("/userCenter/MyProfit", MyProfitActivity::class.java)
        idle() // the account and the income detail load from the server
        // With nothing to withdraw the cash button starts no screen.
        profit.findViewById<View>(R.id.text_view_profit_cash_btn).performClick()
        assertNull(shadowOf(app).nextStartedActivity)

        val cash = open("/userCenter/MyCash", CashActivity::class.java)
        // Tapping the WeChat cash button with no tier chosen gives the select-tier toast.
        cash.findViewById<View>(R.id.text_view_cash_wx_btn).performClick()
        assertEquals(app.getString(R.string.user_cash_select_gear_txt), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAuthorsIncomeScreenTurnedWhileItsPagesLoadShowsAndRefreshesItsPages() {
        MMKVUserManager.getInstance().saveUserIdentity(1) // an author: the income screen has the rewards page too
        // Posted before the screen opens, so the sign-in is on the server when the pages first
        // load.
        post("sign/addUserSign")
        var crash: Throwable? = null // what would end the app on a device
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // The thread's handler is swapped so that an uncaught exception is kept in crash instead
        // of ending the run. The old handler is restored after the wait.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        ARouter.getInstance().build("/userCenter/MyProfit").navigation(app)
        // The controller is kept so that the activity can be recreated below.
        val controller = Robolectric.buildActivity(MyProfitActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        controller.recreate() // turned before the pages' lists arrive: the pager shows the restored pages
        // Views are looked up on controller.get() after recreate, because the first activity's
        // views are gone.
        val rewards = controller.get().findViewById<RecyclerView>(R.id.recyclerView_profitReward)
        // Waits until the rewards page lists exactly one item.
        idle { rewards.adapter?.itemCount == 1 }
        Thread.currentThread().uncaughtExceptionHandler = handler
        MMKVUserManager.getInstance().saveUserIdentity(0)
        assertNull(crash)
        assertEquals(1, rewards.adapter?.itemCount)
        // the sign-in's coins buy a chapter: a pull to refresh lists the purchase in the detail
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerView_profitDetail)
        // With no adapter yet, before counts as 0.
        val before = list.adapter?.itemCount ?: 0
        post("book/buyChapter", mapOf("bookId" to "1005", "chapterId" to "100503"))
        controller.get().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_baseList).autoRefresh()
        // Exactly one more row is expected, e.g. 3 before gives 4.
        idle { list.adapter?.itemCount == before + 1 }
        assertEquals(before + 1, list.adapter?.itemCount)
    }

    @Test
    fun activitiesScreenOffersTheRechargeTiersAndFirstChoosesTheFirst() {
        val screen = open("/userCenter/Activities", ActivitiesActivity::class.java)
        val tiers = screen.findViewById<RecyclerView>(R.id.selectTaskRv)
        // Waits for the three tiers to load.
        idle { tiers.adapter?.itemCount == 3 }
        assertEquals(3, tiers.adapter?.itemCount)
        // the first tier is chosen and seeds the order's recharge type
        assertTrue(screen.mViewModel.activitiesTaskList.value!![0].check)
        // The chosen first tier sets the recharge type to 1.
        assertEquals(1, screen.mViewModel.mRechargeType.value)
    }
}
