/*
 * Three settings screens of the Mine tab are opened by their routes through the shared
 * UserCentreScreens helpers, acted on through their views, and judged by what persists afterwards
 * or which activity starts next. Every test follows the same order: open the screen, find a
 * control by id, click it, call idle with a condition to wait on, then assert. setUp calls start
 * with loggedIn set before each test and tearDown calls stop after it, so no test relies on
 * another's session. AccountBean.userSite is shared static state, so the preference test sets it
 * before acting on it.
 */
package com.tellefen.usercenter.activity

import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.panda.R
import com.tellefen.usercenter.UserCentreScreens.app
import com.tellefen.usercenter.UserCentreScreens.idle
import com.tellefen.usercenter.UserCentreScreens.open
import com.tellefen.usercenter.UserCentreScreens.post
import com.tellefen.usercenter.UserCentreScreens.start
import com.tellefen.usercenter.UserCentreScreens.stop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tab's reading preference, push settings and help & feedback, each opened by its route as the tab opens it. */
@RunWith(RobolectricTestRunner::class)
class UserCenterSettingScreensTest {

    @Before
    fun setUp() = start("visitor-settings", loggedIn = true)

    @After
    fun tearDown() = stop()

    @Test
    fun readingPreferenceIsPickedByItsLabelledButtonsAndSaved() {
        // Starting at 1 means the final assertion of 2 can only pass if the girl button changed
        // the value, not if an earlier test left 2 behind.
        AccountBean.userSite = 1
        val screen = open("/userCenter/ReadingPreferences", UserPreferenceChoiceActivity::class.java)
        val girl = screen.findViewById<TextView>(R.id.userPreference_categoryGirl)
        val finish = screen.findViewById<TextView>(R.id.textView_finishBtn)
        assertEquals(app.getString(R.string.sex_choice_girl), girl.text.toString())
        assertEquals(app.getString(R.string.complete_text), finish.text.toString())
        // The category click must come before Finish, which saves the choice, closes the screen
        // and starts HomeActivity, as the assertions below check.
        girl.performClick()
        finish.performClick()
        idle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(2, AccountBean.userSite)
        // nextStartedActivity is read from the application's shadow, so it sees the HomeActivity
        // intent although the preference screen started it; reading it also takes that intent off
        // Robolectric's queue.
        assertEquals("com.tellefen.home.view.HomeActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    /** The switch of each row, once the rows show. */
    private fun switches(screen: SettingPushActivity): List<ImageView> {
        val rows = screen.findViewById<LinearLayout>(R.id.linearLayout_push_setting_bottom_layout)
        // The rows appear after the screen opens, so this waits for all four; callers then address
        // them by index, 3 being the last.
        idle { rows.childCount == 4 }
        // The same switch id is looked up inside each row, so the list order follows the row
        // order.
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById(R.id.autoPayCheckIv) }
    }

    /**
     * Reads the fill colour of the switch's current drawable state; the cast and the !! expect a
     * GradientDrawable with a colour set, and anything else fails the test with an exception.
     */
    private fun colour(switch: ImageView) = (switch.drawable.current as GradientDrawable).color!!.defaultColor

    @Test
    fun aPushSwitchTurnedOffShowsOffAndStaysOffAfterLeaving() {
        val screen = open("/userCenter/PushSetting", SettingPushActivity::class.java)
        val signIn = switches(screen)[3]
        // The last switch starts selected (on), so the click turns it off.
        assertTrue(signIn.isSelected)
        signIn.performClick()
        // The rows are looked up again on each check instead of reusing signIn, so the wait is on
        // whatever view row 3 currently shows.
        idle { !switches(screen)[3].isSelected }
        // Finishing and reopening proves the off state was kept outside this activity instance,
        // not only in its views.
        screen.finish()

        val again = open("/userCenter/PushSetting", SettingPushActivity::class.java)
        idle { again.findViewById<LinearLayout>(R.id.linearLayout_push_setting_bottom_layout).childCount == 4 }
        val shown = switches(again)
        // Expected on, on, on, off: only the switch that was clicked changes.
        assertEquals(listOf(true, true, true, false), shown.map { it.isSelected })
        // Beyond the selected flag, the drawn fill of an on switch and the off one must differ
        // too.
        assertNotEquals(colour(shown[0]), colour(shown[3]))
    }

    @Test
    fun feedbackIsSubmittedAndTheFeedbackListOpens() {
        val screen = open("/userCenter/HelpFeed", FeedBackActivity::class.java)
        val submit = screen.findViewById<TextView>(R.id.textView_commitText)
        assertEquals(app.getString(R.string.submit), submit.text.toString())
        // The same text is looked for in the server's feedback list below, so it must be
        // distinctive.
        screen.findViewById<EditText>(R.id.editText_input_questionDes).setText("翻页时偶尔卡顿")
        submit.performClick()
        idle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("com.selnerex.panda.ui.user.activity.UserMyFeedBackActivity", shadowOf(app).nextStartedActivity.component?.className)
        // Asks the feedback list for its first page of 10 and checks the reply holds the submitted
        // text, showing the submit reached the server side and not only the screen.
        assertTrue(post("userFeedBack/feedbackList", mapOf("pageNum" to 1, "pageSize" to 10)).contains("翻页时偶尔卡顿"))
    }
}
