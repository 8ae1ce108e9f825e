/*
 * Checks, as user 7201, that the VIP centre turns a chosen plan and payment option into a server
 * order. The payment SDK's success callback alone then leaves the user without membership. The
 * test reads and drives the fragment's own state directly instead of going through the pay button.
 */
package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.UserVipActivity;
import com.selnerex.panda.ui.user.fragment.UserVipFragment;
import com.tellefen.common.utils.manager.MMKVUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** VIP centre (/app/userVip): a plan is chosen and an order made, but an unpaid order grants nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserVipJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7201");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void unpaidVipOrderGrantsNothing() {
        UserVipActivity screen = s.open("/app/userVip", new Bundle());
        // The screen holds a single fragment, the VIP page, at index 0.
        UserVipFragment vip = (UserVipFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // mVipId is set once the plans have loaded and one is selected; before that there is
        // nothing to order.
        await(() -> vip.getMVipId() != null);
        View page = vip.requireView();
        // The payment option is chosen before the order starts, as a user would pick it first.
        page.findViewById(R.id.userVip_zfbView).performClick();
        // what the pay button starts (its click also reports to Umeng, whose jar the JVM cannot verify)
        vip.startZfJump();
        await(() -> !TextUtils.isEmpty(vip.getMOrderId()));
        // The stub server's order ids begin with "SO", so this proves the id came back from it.
        assertTrue(vip.getMOrderId().startsWith("SO"));

        // the payment SDK's "paid" is only a claim: the screen asks the server, which says unpaid
        vip.zfbPaySuccess();
        // Nothing on screen marks the server's unpaid answer, so the full roughly 8 s wait runs
        // before the state is checked.
        await(() -> false);
        assertEquals(0, AccountBean.INSTANCE.getMemberType());
        assertEquals(0, MMKVUserManager.getInstance().getUserIsBuyVip());
        // No success dialog was created, and the chosen plan is still kept.
        assertNull(vip.getUserVipChargeSuccessDialog());
        assertNotNull(vip.getMVipId());
    }
}
