/*
 * Opens the message centre for user 7501 with a pos extra of 2. It checks that the ViewPager
 * starts on that page, that there are four tabs, and that the reward tab sits at index 2.
 */
package com.selnerex.panda.ui.user;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.UserMyMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre (/app/MessageCenter). */
@RunWith(RobolectricTestRunner.class)
public class UserMessageJobsTest {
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
    public void messageCentreOpensOnThePushedTab() {
        Bundle extras = new Bundle();
        // pos is the starting page index counted from 0, so 2 selects the third tab.
        extras.putInt("pos", 2);
        UserMyMessageActivity screen = s.open("/app/MessageCenter", extras);
        TabLayout tabs = screen.findViewById(R.id.tabLayout_myMessage);
        assertEquals(4, tabs.getTabCount());
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewPager_myMessage)).getCurrentItem());
        assertEquals(s.app.getString(R.string.reward_text), tabs.getTabAt(2).getText().toString());
    }
}
