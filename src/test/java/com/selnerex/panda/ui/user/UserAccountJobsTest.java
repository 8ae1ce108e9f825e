package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.setting.UserAccountSafetyActivity;
import com.selnerex.panda.ui.user.activity.setting.UserAuthenticationActivity;
import com.selnerex.panda.ui.user.activity.setting.UserChangeMobileActivity;
import com.selnerex.panda.ui.user.activity.setting.UserLoginOutSuccessActivity;
import com.tellefen.common.utils.manager.MMKVUserManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account security (/app/SettingUser): sign out, change the mobile number, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7101");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private String bindPhone(String phone) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        s.post("user/phoneCode", body);
        body.put("code", s.server.lastSmsCode(phone));
        s.post("user/bindingPhone", body);
        MMKVUserManager.getInstance().saveUserPhone(phone);
        s.post("user/phoneCode", body);
        return s.server.lastSmsCode(phone);
    }

    @Test
    public void securityScreenShowsTheBindingsAndSignsOut() {
        UserAccountSafetyActivity screen = s.open("/app/SettingUser", new Bundle());
        await(() -> screen.textViewBindWxBtn.getVisibility() == View.VISIBLE);
        assertEquals("7101", screen.textViewUserId.getText().toString());
        assertEquals(s.app.getString(R.string.de_binding_text), screen.textViewBindWxBtn.getText().toString());

        screen.findViewById(R.id.textView_signOutBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        await(confirm::isShowing);
        confirm.findViewById(R.id.textView_dialogRightBtn).performClick();
        await(screen::isFinishing);
        assertEquals(0, AccountBean.INSTANCE.getUserLogin());
    }

    @Test
    public void changeMobileNeedsTheNewNumbersCode() throws Exception {
        bindPhone("13800000001");
        Map<String, Object> body = new HashMap<>();
        body.put("phone", "13900000002");
        s.post("user/phoneCode", body);
        String code = s.server.lastSmsCode("13900000002");
        UserChangeMobileActivity screen = Robolectric.buildActivity(UserChangeMobileActivity.class).setup().get();

        screen.editTextInputMobile.setText("13900000002");
        screen.editTextInputCode.setText(code.equals("000000") ? "111111" : "000000");
        screen.textViewChangeBtn.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(screen.isFinishing());
        assertEquals("13800000001", MMKVUserManager.getInstance().getUserPhone());

        screen.editTextInputCode.setText(code);
        screen.textViewChangeBtn.performClick();
        await(() -> "13900000002".equals(MMKVUserManager.getInstance().getUserPhone()));
        assertEquals("13900000002", MMKVUserManager.getInstance().getUserPhone());
        assertTrue(s.post("userSettings/getUserAccountNumberInfo", new HashMap<>()).contains("13900000002"));
    }

    @Test
    public void deleteAccountNeedsTheSmsCodeThenSaysGoodbye() throws Exception {
        String code = bindPhone("13800000003");
        UserAuthenticationActivity screen = Robolectric.buildActivity(UserAuthenticationActivity.class).setup().get();

        screen.editTextInputCode.setText(code.equals("000000") ? "111111" : "000000");
        screen.textViewYzzxBtn.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(screen.isFinishing());
        assertTrue(s.post("userSettings/getUserAccountNumberInfo", new HashMap<>()).contains("13800000003"));

        screen.editTextInputCode.setText(code);
        screen.textViewYzzxBtn.performClick();
        await(screen::isFinishing);
        assertEquals(UserLoginOutSuccessActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(0, AccountBean.INSTANCE.getUserLogin());
        assertFalse(s.post("userSettings/getUserAccountNumberInfo", new HashMap<>()).contains("13800000003"));
    }
}
