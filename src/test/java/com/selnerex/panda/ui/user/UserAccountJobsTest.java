package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.setting.UserAuthenticationActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Account security (/app/SettingUser): delete the account. */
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
