/*
 * Robolectric tests for two money screens as user 7501. Each compares the account info that s.post
 * returns for userAccount/getUserAccountInfo with what the screen did. One test creates a coin
 * order on the wallet screen and reports the payment as done, then expects the account text
 * unchanged and no dialog fragment left. The other types 1.5 on the cash screen, picks the zfb
 * target in its dialog and waits for the withdrawable balance to fall. A fresh UserScreens is
 * built before each test and stopped after it.
 */
package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.UserMyWalletActivity;
import com.selnerex.panda.ui.user.activity.illustration.UserCashActivity;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old wallet (/app/MyWallet): a coin recharge left unpaid grants nothing. The withdrawal screen
 * sends the amount typed (user 7501 has 3.00 to withdraw in the data set).
 */
@RunWith(RobolectricTestRunner.class)
public class UserWalletJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7501");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void unpaidCoinOrderGrantsNothing() throws Exception {
        // The whole reply text is kept, so any change to the account, not only the coin count,
        // fails the comparison at the end.
        String before = s.post("userAccount/getUserAccountInfo", new HashMap<>());
        UserMyWalletActivity screen = s.open("/app/MyWallet", new Bundle());
        RecyclerView list = screen.findViewById(R.id.recyclerView_charge);
        await(() -> list.getAdapter().getItemCount() > 0 && screen.getMChargeUserId() != null);

        screen.findViewById(R.id.userVip_zfbView).performClick();
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition(0) would return null; 1080 by 1920 gives room for the
        // first charge option.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintLayout_chargeView).performClick();
        // Tapping the first charge option creates the order; the order id showing up on the screen
        // marks that the server answered.
        await(() -> screen.getMOrderId() != null);
        assertNotNull(screen.getMOrderId());

        // the payment SDK's "paid" is only a claim: the screen asks the server, which says unpaid
        screen.zfbPaySuccess();
        await(() -> false);
        assertEquals(before, s.post("userAccount/getUserAccountInfo", new HashMap<>()));
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
    }

    private int withdrawable() throws Exception {
        // archBalance is read as a whole number: 150 matches the 3.00 balance less the 1.5 typed,
        // counted in hundredths.
        return JsonParser.parseString(s.post("userAccount/getUserAccountInfo", new HashMap<>()))
                .getAsJsonObject().getAsJsonObject("source").get("archBalance").getAsInt();
    }

    @Test
    public void withdrawalSendsTheTypedAmountToAlipay() throws Exception {
        UserCashActivity screen = Robolectric.buildActivity(UserCashActivity.class,
                new Intent(s.app, UserCashActivity.class).putExtra("account_balance", "3.00")).setup().get();
        screen.editTextInputCashNum.setText("1.5");
        screen.findViewById(R.id.textView_cashBtn).performClick();
        // The cash button opens a plain Dialog, not a fragment, so it is taken from Robolectric's
        // record of the latest dialog.
        Dialog payTo = ShadowDialog.getLatestDialog();
        await(payTo::isShowing); // ButterKnife lets one click through per frame
        payTo.findViewById(R.id.textView_zfbBtn).performClick();
        await(() -> {
            // withdrawable declares Exception, which this lambda may not throw; wrapping it in
            // AssertionError turns a failed call into a test failure rather than a false reading.
            try {
                return withdrawable() == 150;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(150, withdrawable());
    }
}
