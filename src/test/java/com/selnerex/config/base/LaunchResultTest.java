/*
 * Checks how BaseViewModel's launch helpers route a network answer. launchOnlyResult passes a
 * successful NetResult's data to the success callback, and it turns a failing code or a thrown
 * exception into a ResponseThrowable for the error callback. launchPageResult splits a
 * PageNetResult into rows, a more-data flag, the page and the total. Each call passes a lambda as
 * the suspend block, which Java sees as a scope plus a continuation. The callbacks store what they
 * receive in AtomicReferences, and await pumps the Robolectric main looper until the reference it
 * watches is set.
 */
package com.selnerex.config.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.selnerex.config.tool.network.ERROR;
import com.selnerex.config.tool.network.NetResult;
import com.selnerex.config.tool.network.PageNetResult;
import com.selnerex.config.tool.network.ResponseThrowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the launch helpers hand a server answer to success or error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchResultTest {

    /**
     * JUnit builds a new instance of the class for every test method, so each test gets its own
     * view model.
     */
    private final BaseViewModel viewModel = new BaseViewModel();

    /**
     * Idles the main looper repeatedly until the reference is filled or 5 s pass. On timeout it
     * returns quietly, and the assertions that follow fail instead.
     */
    private static void await(AtomicReference<?> done) {
        long end = System.currentTimeMillis() + 5000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E {
        throw (E) t;
    }

    /**
     * Runs launchOnlyResult with a block that either throws thrown or returns answer. It waits for
     * the complete callback and returns {success data, error}, with null for whichever callback
     * did not run.
     */
    private <T> Object[] launchOnly(NetResult<T> answer, Exception thrown) {
        AtomicReference<Object> success = new AtomicReference<>();
        AtomicReference<ResponseThrowable> error = new AtomicReference<>();
        AtomicReference<Boolean> complete = new AtomicReference<>();
        viewModel.launchOnlyResult((scope, continuation) -> {
                    if (thrown != null) throw LaunchResultTest.<RuntimeException>sneaky(thrown);
                    return answer;
                },
                data -> { success.set(data); return Unit.INSTANCE; },
                e -> { error.set(e); return Unit.INSTANCE; },
                () -> { complete.set(true); return Unit.INSTANCE; }, false);
        // Only complete is awaited, so success and error are read once it has fired. If it never
        // fires, the 5 s limit ends the wait and both may still be null.
        await(complete);
        return new Object[]{success.get(), error.get()};
    }

    @Test
    public void serverFailureReachesErrorWithItsCodeAndMessage() {
        // Code 40001 is not taken as success, so its code and message reach error and the data
        // "ignored" never reaches success.
        Object[] r = launchOnly(new NetResult<>(40001, "余额不足", "ignored"), null);
        assertNull(r[0]);
        assertEquals(40001, ((ResponseThrowable) r[1]).getCode());
        assertEquals("余额不足", ((ResponseThrowable) r[1]).getErrMsg());
    }

    @Test
    public void successHandsTheSourceOn() {
        // Code 1 counts as success, so "book-1" goes to success and error stays null.
        Object[] r = launchOnly(new NetResult<>(1, "成功", "book-1"), null);
        assertEquals("book-1", r[0]);
        assertNull(r[1]);
    }

    @Test
    public void pageResultReportsMoreDataPageAndTotal() {
        // Two rows with code 1 and page 1. The callback must get more = true and empty = false for
        // this page.
        PageNetResult<String> page = new PageNetResult<>(1, "成功", new ArrayList<>(Arrays.asList("a", "b")), null, 1, 2);
        AtomicReference<List<Object>> got = new AtomicReference<>();
        LaunchPageResultKt.launchPageResult(viewModel, (scope, continuation) -> page,
                (rows, more, current, total, empty) -> { got.set(Arrays.asList(rows, more, current, total, empty)); return Unit.INSTANCE; },
                e -> Unit.INSTANCE, false, () -> Unit.INSTANCE);
        // The page callback is the only signal here, and got stays null if it never runs.
        await(got);
        // A missing total is passed as 0.
        assertEquals(Arrays.asList(Arrays.asList("a", "b"), true, 1, 0, false), got.get());
    }

    @Test
    public void networkFailureBecomesANetworkError() {
        // With no answer and an IOException from the block, the helper reports
        // ERROR.NETWORK_ERROR's code, and only that code is checked.
        Object[] r = launchOnly(null, new IOException("offline"));
        assertEquals(ERROR.NETWORK_ERROR.getCode(), ((ResponseThrowable) r[1]).getCode());
    }
}
