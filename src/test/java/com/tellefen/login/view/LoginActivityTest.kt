/*
 * Opens LoginActivity the way the app does, through startFlashOrSimpleLogin from a bare
 * FragmentActivity. It then drives phone-and-SMS login, the QQ and WeChat buttons and touch input
 * against the StubServer shared through UserCentreScreens. The phone path taps the user-agreement
 * button first, then solves a slider puzzle by reading the picture's pixels, then types the SMS
 * code the server recorded through lastSmsCode. NATIVE graphics mode lets those pixels be read as
 * real colours.
 */
package com.tellefen.login.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import com.selnerex.book.BookScreens
import com.selnerex.panda.R
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.usercenter.UserCentreScreens.app
import com.tellefen.usercenter.UserCentreScreens.idle
import com.tellefen.usercenter.UserCentreScreens.server
import com.tellefen.usercenter.UserCentreScreens.start
import com.tellefen.usercenter.UserCentreScreens.stop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The login screen (/login/LoginHome) against the server replacement, under the app's own start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginActivityTest {

    @Before
    fun setUp() {
        start("visitor-login")
    }

    @After
    fun tearDown() = stop()

    private fun loginScreen(): LoginActivity {
        val mine = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        startFlashOrSimpleLogin(mine, "", 1)
        idle()
        // The intent is taken off the app's started queue and checked to name LoginActivity before
        // it is built.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
    }

    /** Looks at the puzzle picture for the dark gap and slides the piece there, as a user does. */
    private fun solvePuzzle(dialog: VerifyPuzzleDialogFragment) {
        val bg = dialog.requireView().findViewById<ImageView>(R.id.puzzle_bg)
        // Waits for both a bitmap and a laid-out width, since the scaling below needs both.
        idle { bg.drawable is BitmapDrawable && bg.width > 0 }
        val picture: Bitmap = (bg.drawable as BitmapDrawable).bitmap
        // The leftmost column that holds any pixel of exactly 0xFF26466E is taken as the gap's
        // edge; first throws if no column has one.
        val gapInPicture = (0 until picture.width).first { x ->
            (0 until picture.height).any { y -> picture.getPixel(x, y) == 0xFF26466E.toInt() }
        }
        val block = dialog.requireView().findViewById<View>(R.id.puzzle_block)
        val seekBar = dialog.requireView().findViewById<SeekBar>(R.id.control)
        // room is how far the block can travel inside the picture view's padding.
        val room = bg.width - bg.paddingLeft - bg.paddingRight - block.width
        // Maps picture pixels to view pixels, then to seek-bar units. Example: a 300 px picture
        // shown 600 wide with the gap at 100 gives 200 view px; with max 100 and room 500 that is
        // 200*100/500 = 40.
        seekBar.progress = Math.round(gapInPicture.toFloat() * bg.width / picture.width * seekBar.max / room)
        // Setting progress doesn't release the slider; the stop-tracking callback is what hands
        // the position on.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
    }

    /** Phone number, the puzzle, then the SMS code typed in and the login button. */
    private fun enterPhoneAndCode(screen: LoginActivity, phone: String) {
        screen.findViewById<EditText>(R.id.et_input_phone).setText(phone)
        // Tapping the send-code link opens the puzzle.
        screen.findViewById<View>(R.id.tv_verification_code_interval).performClick()
        // one task at a time, so that the first drag lands as the puzzle opens, before its picture has come
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 1000) {
            if (screen.supportFragmentManager.findFragmentByTag("addBookSelf")?.view != null) break
            // runOneTask runs a single task, so tasks queued behind it, such as the picture's
            // arrival, wait. At most 1000 rounds are run.
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        val dialog = screen.supportFragmentManager.findFragmentByTag("addBookSelf") as VerifyPuzzleDialogFragment
        // that drag leaves the slider for the next one
        val seekBar = dialog.requireView().findViewById<SeekBar>(R.id.control)
        // 50 is set while the picture is not yet there, so it cannot match the gap.
        seekBar.progress = 50
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertTrue(seekBar.isEnabled)
        solvePuzzle(dialog)
        // The server records the code on its own thread; if it never comes, the assert after the
        // wait fails.
        idle { server.lastSmsCode(phone) != null }
        assertNotNull(server.lastSmsCode(phone))
        screen.findViewById<EditText>(R.id.et_input_verification).setText(server.lastSmsCode(phone))
        screen.findViewById<View>(R.id.btn_login).performClick()
    }

    @Test
    fun oneKeyLoginFallsBackToPhoneAndSmsLoginWithThePuzzleThenLogOut() {
        val screen = loginScreen()
        screen.findViewById<View>(R.id.btn_user_agreement).performClick()
        enterPhoneAndCode(screen, "13800000077")
        idle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertTrue(UserUtils.isLogin())
        // The entered number is what ends up stored as the user's phone.
        assertEquals("13800000077", MMKVUserManager.getInstance().userPhone)

        // Clearing the stored user info is the log-out; afterwards isLogin reads false.
        MMKVUserManager.getInstance().clearAllUserInfo()
        assertFalse(UserUtils.isLogin())
    }

    @Test
    fun qqAndWechatButtonsReachTheirSdksAndStayOnThePhoneLogin() {
        val screen = loginScreen()
        screen.findViewById<View>(R.id.btn_user_agreement).performClick()
        screen.findViewById<View>(R.id.btn_login_by_qq).performClick()
        idle()
        // The QQ button ends in the login-fail toast and leaves the screen open.
        assertEquals(app.getString(R.string.login_fail_tips), ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.btn_login_by_wechat).performClick()
        idle()
        assertNotNull(screen.mViewModel.wxClient)
        // The WeChat client is created but reports its app as not installed.
        assertFalse(screen.mViewModel.wxClient!!.isWXAppInstalled)
        assertFalse(screen.isFinishing)
        assertFalse(UserUtils.isLogin())
    }

    /**
     * Goes through BookScreens.touch instead of performClick. idle with no condition then runs all
     * its rounds.
     */
    private fun touch(v: View) {
        BookScreens.touch(v)
        idle()
    }

    @Test
    fun theLoginButtonAndTheAgreementAreReachedByTouch() {
        val screen = loginScreen()
        touch(screen.findViewById(R.id.btn_login))
        // Tapping login with an empty phone field gives the enter-phone toast.
        assertEquals(app.getString(R.string.please_enter_phone_number_text), ShadowToast.getTextOfLatestToast())
        touch(screen.findViewById(R.id.btn_user_agreement))
        // The value is compared with true because it can be null.
        assertTrue(screen.mViewModel.agreeUserAgreement.value == true)
    }
}
