package com.tellefen.common.network.libraries.signin;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selnerex.panda.ui.user.UserScreens;
import com.tellefen.common.network.SubscriberListener;
import com.tellefen.model.libraries.signin.UserAddUserSignBean;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The daily sign-in the sign-in page makes: the first of the day pays its reward, a second is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SigninHttpClientTest {
    private UserScreens s;
    private Object result;
    private String error;

    @Before
    public void setUp() {
        s = new UserScreens("7601");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private void signIn() {
        result = null;
        error = null;
        SigninHttpClient.getInstance().getaddUserSign(s.host, new ListCompositeDisposable(), new SubscriberListener<Object>() {
            @Override
            public void onSuccessful(Object data, int code, Map<String, String> extra) {
                result = data;
            }

            @Override
            public void onFail(String message, int code, Map<String, String> extra) {
                error = message;
            }
        });
        await(() -> result != null || error != null);
    }

    @Test
    public void secondSignInOfTheDayIsRefused() {
        signIn();
        assertNull(error);
        assertEquals(1, ((UserAddUserSignBean) result).signDayNum);

        signIn();
        assertNull(result);
        assertEquals("今天已经签到过了", error);
    }
}
