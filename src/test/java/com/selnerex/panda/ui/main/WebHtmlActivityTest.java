/*
 * Opens the /app/H5 route through UserScreens with a title and a webUrl. Through Robolectric's
 * WebView shadow it checks that the loaded URL is exactly the one passed, and that the toolbar's
 * centre title shows the given title. The URL is taken from Environment, so the test follows
 * whatever that constant holds.
 */
package com.selnerex.panda.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.TextView;

import com.selnerex.panda.R;

import com.selnerex.panda.ui.user.UserScreens;
import com.tellefen.common.network.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** About us / agreements (/app/H5): the page named by webUrl opens under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebHtmlActivityTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7401");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void agreementOpensItsPage() {
        Bundle extras = new Bundle();
        extras.putString("title", "用户协议");
        extras.putString("webUrl", Environment.USER_AGREEMENT);
        WebHtmlActivity screen = s.open("/app/H5", extras);
        assertEquals(Environment.USER_AGREEMENT, shadowOf(screen.webView_commentWebView).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) screen.toolBar.findViewById(R.id.center_title)).getText().toString());
    }
}
