/*
 * Checks, as user 7501, that each wallet-record tab lists only its own kind of record. A sign-in
 * reward and a chapter purchase are made on the server first. The wallet-record screen is then
 * opened, each tab's fragment list is fetched through the pager, and the row texts and counts are
 * checked per tab.
 */
package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.UserWalletRecordActivity;
import com.selnerex.panda.ui.user.fragment.UserWalletRecordFragment;

import java.util.HashMap;
import java.util.Map;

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

    /** The list of the given tab (0 recharge, 1 consumption, 2 rewards). */
    private RecyclerView list(UserWalletRecordActivity screen, int tab) {
        // The pager's own adapter supplies the tab's fragment, so its list is the one that screen
        // shows.
        return ((UserWalletRecordFragment) screen.viewPagerUserWalletRecord.getAdapter()
                .instantiateItem(screen.viewPagerUserWalletRecord, tab)).recyclerViewBaseList;
    }

    private String text(RecyclerView list, int id) {
        // Reads the first laid-out child, so the list must already have children; the await below
        // makes sure of that.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void aSignInIsListedUnderRechargeAndAChapterBoughtWithItsCoinsUnderConsumption() throws Exception {
        // The regex keeps just the digits after "rewardNum":. If the field is missing, replaceAll
        // returns the whole body unchanged, and the recharge text check fails.
        String reward = s.post("sign/addUserSign", new HashMap<>()).replaceAll(".*\"rewardNum\":(\\d+).*", "$1");
        Map<String, Object> chapter = new HashMap<>();
        chapter.put("bookId", "1005");
        chapter.put("chapterId", "100503");
        // The purchase is paid from the sign-in coins; later it shows under consumption as 8 coins
        // for 1 chapter.
        s.post("book/buyChapter", chapter);

        UserWalletRecordActivity screen = s.open("/app/MyWalletRecord", new Bundle());
        RecyclerView recharge = list(screen, 0), consumption = list(screen, 1), rewards = list(screen, 2);
        // Both lists have to show rows before text reads from their first child.
        await(() -> recharge.getChildCount() > 0 && consumption.getChildCount() > 0);
        assertEquals(1, recharge.getAdapter().getItemCount());
        assertEquals("充值" + reward + "书币", text(recharge, R.id.textView_recordLeftTop));
        assertEquals("签到奖励", text(recharge, R.id.textView_recordLeftBottom));

        // This switches the screen to the consumption tab before that tab's rows are read.
        screen.findViewById(R.id.textView_work).performClick();
        assertEquals(1, consumption.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.purchase_section_text), text(consumption, R.id.textView_recordLeftTop));
        assertEquals("1章", text(consumption, R.id.textView_recordLeftBottom));
        assertEquals("8书币", text(consumption, R.id.textView_recordrightTop));
        // nothing was given to an author
        assertEquals(0, rewards.getAdapter().getItemCount());
    }
}
