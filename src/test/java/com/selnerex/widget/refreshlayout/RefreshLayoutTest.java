/*
 * Drives a RefreshLayout that wraps an empty RecyclerView with synthetic finger drags. It checks
 * when the layout calls its refresh action and which RefreshState it reports. setUp finishes,
 * measures and lays out the layout at 1080 x 1920 px before any touch, so the fixed touch points
 * at x 500 fall inside it. The refresh action only counts its calls in refreshes.
 */
package com.selnerex.widget.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.refresh.pullstate.RefreshState;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RefreshLayoutTest {
    private RefreshLayout layout;
    private int refreshes;

    @Before public void setUp() {
        layout = new RefreshLayout(RuntimeEnvironment.getApplication());
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        layout.addView(list);
        // Called directly because the layout is built in code and no inflater will call it; the
        // list is added before this call.
        layout.onFinishInflate();
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        // The action is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        layout.setOnRefreshAction(() -> { refreshes++; return kotlin.Unit.INSTANCE; });
    }

    /** A finger moving down by dy, holding still before it lifts (so the list does not fling). */
    private void drag(float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        // Ten moves 16 ms apart spread dy evenly. For dy 600 the finger passes y 160, 220 and so
        // on up to 700.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 500, 100 + dy * i / 10, 0));
        }
        // The final position is repeated 500 ms after the down, so the finger is still for a long
        // gap before the up.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 500, 100 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 510, MotionEvent.ACTION_UP, 500, 100 + dy, 0));
    }

    /** Pulling past the header and letting go refreshes until finishRefresh; a short pull does not. */
    @Test public void pullPastHeaderRefreshesUntilFinished() {
        // 40 px stays short of the pull the layout needs to refresh, and 600 px passes it.
        drag(40);
        assertEquals(0, refreshes);
        assertEquals(RefreshState.IDLE, layout.getState());

        drag(600);
        assertEquals(1, refreshes);
        assertEquals(RefreshState.REFRESHING, layout.getState());
        drag(600);
        assertEquals("no second refresh while refreshing", 1, refreshes);

        layout.finishRefresh();
        assertEquals(RefreshState.IDLE, layout.getState());
    }

    /** With pull-down disabled (e.g. the shelf's edit mode) a pull does nothing. */
    @Test public void disabledPullDoesNotRefresh() {
        layout.setPullDownRefreshEnable(false);
        drag(600);
        assertEquals(0, refreshes);
        // The disabled pull must not be taken as a load-more either.
        assertFalse(layout.isLoadingMore());
        // Re-enabling restores refreshing for the same 600 px drag.
        layout.setPullDownRefreshEnable(true);
        drag(600);
        assertEquals(1, refreshes);
    }
}
