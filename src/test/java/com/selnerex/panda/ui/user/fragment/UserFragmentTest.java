/*
 * Robolectric tests for the Mine tab as user 7460. The tab is built through its ARouter route and
 * added with commitNow to an empty FragmentActivity. One test sets the user's name on the server,
 * signs in for coins and clears the name kept on the device. It then waits for the tab to show
 * both, taps the first bottom entry and checks that the wallet screen is started. The other test
 * writes a saved chapter file and checks that the cache entry deletes it and toasts success. setUp
 * resets the static store of two MMKVUserManager classes by reflection, so neither keeps a
 * previous test's account.
 */
package com.selnerex.panda.ui.user.fragment;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.UserScreens;
import com.selnerex.panda.ui.user.activity.UserMyWalletActivity;
import com.tellefen.common.utils.ChapterCacheManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The old Mine tab (/app/main_mine): a signed-in user's name and coins from the server, its charge entry, and clearing saved chapters. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private UserScreens s;

    @Before
    public void setUp() throws ReflectiveOperationException {
        s = new UserScreens("7460");
        // the tab writes the balance through config's per-account store and reads it back through
        // common's: as on a fresh start, both open under the signed-in account
        for (Class<?> store : new Class<?>[]{com.selnerex.config.tool.manager.MMKVUserManager.class,
                com.tellefen.common.utils.manager.MMKVUserManager.class}) {
            // The field is static, so it is set with a null receiver; setAccessible lets the write
            // through whatever the field's visibility.
            Field instance = store.getDeclaredField("sManager");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void mineTabShowsTheServersNameAndCoinsAndOpensTheWallet() throws Exception {
        s.post("userInfo/updateUserName", new HashMap<>(Map.of("userName", "书虫小王")));
        // The sign-in reward is read as a string, the form the coin text must show, and kept for
        // the wait below.
        String coins = JsonParser.parseString(s.post("sign/addUserSign", new HashMap<>()))
                .getAsJsonObject().getAsJsonObject("source").get("rewardNum").getAsString();
        AccountBean.INSTANCE.setUserNickname(""); // no name kept on the device yet: the tab asks the server

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment tab = (Fragment) ARouter.getInstance().build("/app/main_mine").navigation();
        // commitNow creates the view at once, so requireView below does not fail on a view still
        // pending.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View view = tab.requireView();
        TextView name = view.findViewById(R.id.textView_userName);
        TextView mb = view.findViewById(R.id.texView_mbNum);
        // Both values arrive from the server after the view exists, so the test waits for both
        // before asserting.
        await(() -> "书虫小王".contentEquals(name.getText()) && coins.contentEquals(mb.getText()));
        assertEquals("书虫小王", name.getText().toString());
        assertEquals(coins, mb.getText().toString());

        // the first entry of the list below is charging, which a signed-in user opens in the wallet
        RecyclerView entries = view.findViewById(R.id.recyclerView_bottom);
        entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraint_bottomView).performClick();
        assertEquals(UserMyWalletActivity.class.getName(),
                shadowOf(s.app).getNextStartedActivity().getComponent().getClassName());
        // Destroying the host ends the fragment's lifecycle before UserScreens is stopped in
        // tearDown.
        host.destroy();
    }

    @Test
    public void clearCacheDeletesTheSavedChapters() throws Exception {
        // The file sits two levels below the chapter cache root; its folders are made first
        // because they need not exist yet.
        File chapter = new File(ChapterCacheManager.getInstance().getPathDataTxt(), "1/1.txt");
        chapter.getParentFile().mkdirs();
        Files.write(chapter.toPath(), "第一章".getBytes("UTF-8"));

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment tab = (Fragment) ARouter.getInstance().build("/app/main_mine").navigation();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(R.id.layout_cache).performClick();
        // The toast appears once clearing has run, so the test waits for any toast, then checks
        // its text and that the file is gone.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(s.app.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        assertFalse(chapter.exists());
        host.destroy();
    }
}
