/*
 * The Mine tab is built the way the app builds it, by its ARouter route inside a bare
 * FragmentActivity, and each test clicks one of its rows and checks the toast, dialog or next
 * activity that follows. mineTab does the building and returns the fragment's view, which every
 * test starts from. setUp runs start for a visitor, then resets the stored show-recharge flag;
 * tearDown calls stop.
 */
package com.tellefen.usercenter.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.utils.manager.MMKVUserManager
import com.selnerex.panda.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Mine tab (/userCenter/main_mine) against the server replacement, under the app's own start. */
@RunWith(RobolectricTestRunner::class)
class UserCenterFragmentTest {

    @Before
    fun setUp() {
        start("visitor-mine")
        MMKVUserManager.getInstance().saveShowRecharge(0) // an earlier test's server config may have allowed charging logged out
    }

    @After
    fun tearDown() = stop()

    /** The tab as HomeActivity makes it (its route) in a host activity. */
    private fun mineTab(): View {
        // setup() takes the host through create, start and resume, so a fragment added to it gets
        // its view right away.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/userCenter/main_mine").navigation() as Fragment
        // commitNow runs the transaction before returning, so requireView on the next line finds
        // the view; with commit the transaction would still be pending and requireView would throw
        // IllegalStateException.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab.requireView()
    }

    @Test
    fun mineTabShowsTheVisitorClearsCacheAndSendsCoinsToLogin() {
        val view = mineTab()
        // The user id text is filled asynchronously, so the test waits until it holds the visitor
        // name passed to start.
        idle { view.findViewById<TextView>(R.id.tv_user_id).text.contains("visitor-mine") }
        assertTrue(view.findViewById<TextView>(R.id.tv_user_id).text.contains("visitor-mine"))

        view.findViewById<View>(R.id.layout_clear_cache).performClick()
        // Robolectric clears recorded toasts between tests, so a non-null latest toast can only
        // come from this click.
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.user_setting_clear_cache_tips), ShadowToast.getTextOfLatestToast())
        // a visitor's coins lead to login first (no charging while logged out here)
        view.findViewById<View>(R.id.iv_coins).performClick()
        idle()
        assertEquals("com.tellefen.login.view.LoginActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun checkVersionSaysTheAppIsCurrentWhenTheServerHasNoNewerVersion() {
        val view = mineTab()
        view.findViewById<View>(R.id.layout_check_version).performClick()
        // The version check goes to the server replacement asynchronously, so the test waits for
        // its answering toast before comparing the text.
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.current_is_new_version), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog()) // no update dialog
    }
}
