package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.UserWalletRecordActivity;
import com.selnerex.panda.ui.user.fragment.UserWalletRecordFragment;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Wallet records (/app/MyWalletRecord): each tab lists its own kind of record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserWalletRecordJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7501");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /** Rows in the list of the given tab (0 recharge, 1 consumption, 2 rewards), -1 before it has an adapter. */
    private int rows(UserWalletRecordActivity screen, int tab) {
        UserWalletRecordFragment page = (UserWalletRecordFragment) screen.viewPagerUserWalletRecord.getAdapter()
                .instantiateItem(screen.viewPagerUserWalletRecord, tab);
        return page.recyclerViewBaseList == null || page.recyclerViewBaseList.getAdapter() == null
                ? -1 : page.recyclerViewBaseList.getAdapter().getItemCount();
    }

    @Test
    public void signInRewardIsListedUnderConsumptionNotRecharge() throws Exception {
        s.post("sign/addUserSign", new HashMap<>());
        UserWalletRecordActivity screen = s.open("/app/MyWalletRecord", new Bundle());
        await(() -> rows(screen, 0) == 0);
        assertEquals(0, rows(screen, 0));

        screen.findViewById(R.id.textView_work).performClick();
        await(() -> rows(screen, 1) > 0);
        assertEquals(1, rows(screen, 1));
    }
}
