/*
 * Sends Retrofit calls built by RequestManager to a StubServer and checks what MySubscriber hands
 * its SubscriberListener. The server's URL goes into the app.baseUrl system property before the
 * first test and is removed after the last. Each request builds a fresh Client and subscribes a
 * Recorder through a MySubscriber tagged 5001, then polls until the Recorder has been called. A
 * success passes on the response data together with the tag and extras. A refusal from the server
 * and an HTTP error both end in onFail.
 */
package com.tellefen.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.Interceptor;
import retrofit2.http.Body;
import retrofit2.http.POST;
import stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** RequestManager + MySubscriber against the back-end replacement: what a SubscriberListener is told. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestManagerTest {
    /**
     * One endpoint the server answers, and one path the test expects to fail at the HTTP level.
     */
    interface Api {
        @POST("userInfo/getUserInfo")
        Flowable<HttpResult<Map<String, Object>>> userInfo(@Body Map<String, Object> body);

        @POST("no/suchEndpoint")
        Flowable<HttpResult<Object>> missing(@Body Map<String, Object> body);
    }

    /**
     * Binds RequestManager to Api; its only member returns null for the interceptor list.
     */
    static class Client extends RequestManager<Api> {
        @Override
        public List<Interceptor> setInterceptors() {
            return null;
        }
    }

    /**
     * Keeps the arguments of the last callback. code stays null until either callback runs, and
     * that is what request polls on.
     */
    static class Recorder implements SubscriberListener<Object> {
        Object result;
        String error;
        Integer code;
        Map<String, String> extra;

        @Override
        public void onSuccessful(Object result, int code, Map<String, String> extra) {
            this.result = result;
            this.code = code;
            this.extra = extra;
        }

        @Override
        public void onFail(String error, int code, Map<String, String> extra) {
            this.error = error;
            this.code = code;
            this.extra = extra;
        }
    }

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start("0123456789abcdef");
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.baseUrl");
        server.stop();
    }

    private Recorder request(Flowable<?> flowable, Map<String, String> extra) throws InterruptedException {
        Recorder recorder = new Recorder();
        Client client = new Client();
        // 5001 is the tag the listener gets back as its code, whichever callback runs.
        client.toSubscribe(flowable, new MySubscriber<Object>(recorder, null, 5001, extra, false));
        // At most 500 rounds of a 10 ms sleep plus an idle of the main looper, so anything posted
        // there runs. After about 5 s the Recorder is returned even if code is still null, and the
        // assertions then fail.
        for (int i = 0; i < 500 && recorder.code == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder;
    }

    private Api api() {
        return new Client().getHttpService(Api.class);
    }

    @Test
    public void successHandsTheSourceWithTheRequestTagAndExtras() throws Exception {
        Map<String, String> extra = Collections.singletonMap("outPos", "3");
        Recorder r = request(api().userInfo(Collections.singletonMap("userId", "77")), extra);
        assertEquals(Integer.valueOf(5001), r.code);
        assertNull(r.error);
        // The result is the response's data map, and here it carries the userId that was sent.
        assertEquals("77", ((Map<?, ?>) r.result).get("userId"));
        // assertSame requires the very extras map given to MySubscriber, not an equal one.
        assertSame(extra, r.extra);
    }

    @Test
    public void refusalAndHttpErrorBothFailWithTheServerMessageOrCause() throws Exception {
        // userId 0 is refused: onFail gets the exact message the test expects from the server
        // together with the tag, and result stays null.
        Recorder refused = request(api().userInfo(Collections.singletonMap("userId", "0")), null);
        assertEquals(Integer.valueOf(5001), refused.code);
        assertEquals("用户不存在，请重新打开应用", refused.error);
        assertNull(refused.result);

        // For the failing path only a non-null error is required, since its text comes from the
        // failure rather than from a server message.
        Recorder missing = request(api().missing(Collections.emptyMap()), null);
        assertEquals(Integer.valueOf(5001), missing.code);
        assertNotNull(missing.error);
    }
}
