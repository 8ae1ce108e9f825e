package com.selnerex.panda.ui.libraries.activity;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.selnerex.panda.ui.user.UserScreens;
import com.tellefen.common.network.libraries.signin.SigninHttpClient;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in (/app/userSignIn): opening the page signs today once and pays the reward; a second sign is refused. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7301");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void openingSignsInOnceAndASecondSignIsRefused() throws Exception {
        SignInActivity screen = s.open("/app/userSignIn", new Bundle());
        await(() -> "1".equals(screen.signDayNum.getText().toString()));
        assertTrue(s.post("incomeConsume/getConsumption", new HashMap<>()).contains("签到奖励"));

        SigninHttpClient.getInstance().getaddUserSign(screen, screen.listCompositeDisposable, screen);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", screen.signDayNum.getText().toString());
    }
}
