/*
 * Exercises the account-security screens as user 7101 against the UserScreens server: signing out,
 * unbinding WeChat, changing the bound mobile and deleting the account. bindPhone sets a number up
 * through the server's own code flow and stores it locally. typeCodeAfterPuzzle drives the
 * puzzle-then-SMS step that both the change and delete flows share, reading each code from the
 * server rather than guessing it. Screens reached by a click are taken with s.startNext. Results
 * are checked in AccountBean's login flag, the phone stored by MMKVUserManager and the account
 * info the server returns.
 */
package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.setting.UserAccountSafetyActivity;
import com.selnerex.panda.ui.user.activity.setting.UserAuthenticationActivity;
import com.selnerex.panda.ui.user.activity.setting.UserChangeMobileActivity;
import com.selnerex.panda.ui.user.activity.setting.UserLoginOutSuccessActivity;
import com.selnerex.panda.ui.user.activity.setting.UserSafetyVerifyActivity;
import com.tellefen.common.utils.manager.MMKVUserManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account security (/app/SettingUser): sign out, unbind WeChat, change the mobile number and delete the account through the puzzle and SMS code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the puzzle is solved by looking at its picture
public class UserAccountJobsTest {
    /**
     * Replaced for every test by setUp and stopped in tearDown; it opens screens, posts to the
     * server and exposes the SMS codes the server sent.
     */
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7101");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * The same body map is reused, so the bind request carries both the phone and the code the
     * server recorded for it; the phone is then saved locally so the screens read it as bound.
     */
    private void bindPhone(String phone) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        s.post("user/phoneCode", body);
        body.put("code", s.server.lastSmsCode(phone));
        s.post("user/bindingPhone", body);
        MMKVUserManager.getInstance().saveUserPhone(phone);
    }

    /** Asks for a code through the puzzle and types in the one the server sent to phone. */
    private void typeCodeAfterPuzzle(FragmentActivity screen, int sendButton, String phone, EditText codeField) {
        // Remembered so that the wait below accepts only a newly sent code; when none was sent
        // yet, before is null, equals(null) is false, and any code passes.
        String before = s.server.lastSmsCode(phone);
        shadowOf(Looper.getMainLooper()).idle(); // the last tap's debounce ends
        screen.findViewById(sendButton).performClick();
        // The puzzle is solved on the same screen right after the send tap; the server records a
        // new code only once that has been done.
        UserScreens.solvePuzzle(screen);
        await(() -> s.server.lastSmsCode(phone) != null && !s.server.lastSmsCode(phone).equals(before));
        codeField.setText(s.server.lastSmsCode(phone));
    }

    @Test
    public void securityScreenShowsTheBindingsAndSignsOut() {
        UserAccountSafetyActivity screen = s.open("/app/SettingUser", new Bundle());
        // Bindings load after the screen opens; the de-binding label is the unbound state, as the
        // unbinding test shows when its label returns to it.
        await(() -> screen.textViewBindWxBtn.getVisibility() == View.VISIBLE);
        assertEquals("7101", screen.textViewUserId.getText().toString());
        assertEquals(s.app.getString(R.string.de_binding_text), screen.textViewBindWxBtn.getText().toString());

        screen.findViewById(R.id.textView_signOutBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        await(confirm::isShowing);
        assertEquals("确定要退出登录吗？", ((TextView) confirm.findViewById(R.id.textView_dialogContent)).getText().toString());
        confirm.findViewById(R.id.textView_dialogRightBtn).performClick();
        // Confirming the sign-out dialog finishes the screen and sets the login flag to 0.
        await(screen::isFinishing);
        assertEquals(0, AccountBean.INSTANCE.getUserLogin());
    }

    @Test
    public void boundWeChatIsUnboundFromItsButton() throws Exception {
        Map<String, Object> wx = new HashMap<>();
        wx.put("openid", "wx-7101");
        s.post("user/bindingWeChat", wx);
        UserAccountSafetyActivity screen = s.open("/app/SettingUser", new Bundle());
        await(() -> screen.textViewBindWxBtn.getVisibility() == View.VISIBLE);
        assertEquals(s.app.getString(R.string.un_bundling_text), screen.textViewBindWxBtn.getText().toString());

        screen.findViewById(R.id.textView_bindWxBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        await(() -> confirm != null && confirm.isShowing());
        assertEquals(s.app.getString(R.string.unbind_wechat_hint_text),
                ((TextView) confirm.findViewById(R.id.textView_dialogContent)).getText().toString());
        confirm.findViewById(R.id.textView_dialogRightBtn).performClick();
        await(() -> s.app.getString(R.string.de_binding_text).contentEquals(screen.textViewBindWxBtn.getText()));
        assertEquals(s.app.getString(R.string.de_binding_text), screen.textViewBindWxBtn.getText().toString());
        // After unbinding, the server reports the WeChat open id as the string "0".
        assertTrue(s.post("userSettings/getUserAccountNumberInfo", new HashMap<>()).contains("\"wxOpenId\":\"0\""));
    }

    @Test
    public void changeMobileThroughThePuzzleAndBothNumbersCodes() throws Exception {
        bindPhone("13800000001");
        UserAccountSafetyActivity security = s.open("/app/SettingUser", new Bundle());
        security.findViewById(R.id.relativeLayout_changeMobile).performClick();
        UserSafetyVerifyActivity verify = s.startNext(security);
        // The first code goes to the old number, proving ownership before the next screen lets a
        // new number be entered.
        typeCodeAfterPuzzle(verify, R.id.textView_sendCode, "13800000001", verify.editTextInputCode);
        // a solved puzzle starts the send button's countdown
        assertEquals(s.app.getString(R.string.resend_text) + "60s", verify.textViewSendCode.getText().toString());
        verify.findViewById(R.id.textView_nextBtn).performClick();
        // The next step starts another activity; the test waits for it to exist before taking it.
        await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        UserChangeMobileActivity screen = s.startNext(verify);

        screen.editTextInputMobile.setText("13900000002");
        typeCodeAfterPuzzle(screen, R.id.textView_sendCode, "13900000002", screen.editTextInputCode);
        String code = screen.editTextInputCode.getText().toString();
        // Types whichever of two six-digit strings differs from the real code (a real "000000"
        // becomes "111111"), so the change is refused with a toast and the stored phone stays the
        // old number.
        screen.editTextInputCode.setText(code.equals("000000") ? "111111" : "000000");
        screen.textViewChangeBtn.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("13800000001", MMKVUserManager.getInstance().getUserPhone());

        // Retyping the real code succeeds: both the local store and the server now show the new
        // number.
        screen.editTextInputCode.setText(code);
        screen.textViewChangeBtn.performClick();
        await(() -> "13900000002".equals(MMKVUserManager.getInstance().getUserPhone()));
        assertEquals("13900000002", MMKVUserManager.getInstance().getUserPhone());
        assertTrue(s.post("userSettings/getUserAccountNumberInfo", new HashMap<>()).contains("13900000002"));
    }

    @Test
    public void deleteAccountThroughTheConfirmationThePuzzleAndTheSmsCode() throws Exception {
        bindPhone("13800000003");
        UserAccountSafetyActivity security = s.open("/app/SettingUser", new Bundle());
        security.findViewById(R.id.textView_loginOutBtn).performClick();
        // Confirming the delete dialog leads to the authentication screen, whose send button is
        // textView_getCode instead of textView_sendCode.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogConfirm).performClick();
        UserAuthenticationActivity screen = s.startNext(security);

        typeCodeAfterPuzzle(screen, R.id.textView_getCode, "13800000003", screen.editTextInputCode);
        screen.textViewYzzxBtn.performClick();
        await(screen::isFinishing);
        // Deleting finishes the screen, starts the sign-out success screen, clears the login flag,
        // and leaves the number out of the server's account info.
        assertEquals(UserLoginOutSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AccountBean.INSTANCE.getUserLogin());
        assertFalse(s.post("userSettings/getUserAccountNumberInfo", new HashMap<>()).contains("13800000003"));
    }
}
