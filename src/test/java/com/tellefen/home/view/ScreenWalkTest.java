package com.tellefen.home.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnerex.book.BookScreens;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.DeployBean;
import com.selnerex.panda.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens a person reaches by touch from the launcher on a phone of 360 x 740 dp: on each, every
 * shown control and text has a size, lies on the screen (or in something that scrolls it in) and
 * takes a finger put down at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.baseUrl");
    }

    @Test
    public void screensReachedByTouchFromTheLauncherAreUsable() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5c4ee9a1c0001");
        server = StubServer.start(app.getString(R.string.data_key));
        System.setProperty("app.baseUrl", server.baseUrl());
        AccountBean.INSTANCE.clear();
        DeployBean.INSTANCE.setFirstStart(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        settle(1000);
        tap(splash, R.id.agree);
        Activity sexChoice = next();
        check(sexChoice);
        tap(sexChoice, R.id.userPreference_categoryBoy);
        Activity home = next();
        check(home);
        tap(home, R.id.view_book_city_category_click_area);
        check(next());
        tap(home, R.id.view_book_city_1_with_3_book1_click_area);
        Activity reader = next();
        pressedByTouch(reader.findViewById(R.id.reader), false); // a tap in the page's middle opens the menus
        settle(1000);
        BookScreens.INSTANCE.frames(top(reader));
        tap(reader, R.id.bottom_btn_setting);
        tap(reader, R.id.iv_text_size_add_border);
        tap(reader, R.id.area_background2);
        tap(home, R.id.ll_tab_bookshelf);
        check(home);
        tap(home, R.id.cl_read_time_area);
        check(next());
        tap(home, R.id.ll_tab_rank);
        check(home);
        tap(home, R.id.ll_tab_mine);
        check(home);
        tap(home, R.id.view_mine_info);
        check(next());
    }

    /** Puts a finger down at the centre of the shown view with that id, sees that it takes it, and lifts it. */
    private void tap(Activity screen, int id) {
        View v = null;
        for (int i = 0; i < 50 && v == null; i++, settle(100)) {
            List<View> shown = BookScreens.INSTANCE.views(top(screen), id);
            v = shown.isEmpty() ? null : shown.get(0);
        }
        assertNotNull(app.getResources().getResourceEntryName(id) + " is not shown", v);
        assertTrue(name(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        Rect seen = new Rect();
        assertTrue(name(v) + " is off the screen", v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight());
        assertTrue(name(v) + " does not take a touch at its centre", pressedByTouch(v, false));
        settle(1000);
        BookScreens.INSTANCE.frames(top(screen));
    }

    /** The screen that the app starts next, started. */
    private Activity next() {
        for (int i = 0; i < 50; i++, settle(100)) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) continue;
            try {
                Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                settle(1500);
                return a;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no screen started");
    }

    private void check(Activity screen) {
        List<String> faults = new ArrayList<>();
        View root = top(screen);
        faults(root, root, faults);
        assertTrue(screen.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    private void faults(View root, View v, List<String> out) {
        if (!v.isShown()) return;
        boolean control = v.isClickable() || (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0);
        boolean empty = v instanceof ViewGroup && !hasShownChild((ViewGroup) v);
        if (control && !empty && (v.getWidth() == 0 || v.getHeight() == 0)) {
            out.add(name(v) + " is 0 px");
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (control && !scrolled(v) && (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth() + 1
                || at[1] + v.getHeight() > root.getHeight() + 1)) {
            out.add(name(v) + " is off the screen");
        }
        Rect seen = new Rect();
        if (v.isClickable() && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight()
                && !pressedByTouch(v, true)) {
            out.add(name(v) + " does not take a touch");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) faults(root, ((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A finger put down at the view's centre, through its window: whether it presses the view (or a control in it); then lifted or cancelled. */
    private static boolean pressedByTouch(View v, boolean cancel) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        boolean pressed = pressedIn(v);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 200,
                cancel ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP, x, y, 0));
        return pressed;
    }

    private static boolean pressedIn(View v) {
        if (v.isPressed()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if ((c.isClickable() || c instanceof ViewGroup) && pressedIn(c)) return true;
            }
        }
        return false;
    }

    private static boolean hasShownChild(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).getVisibility() == View.VISIBLE) return true;
        return false;
    }

    /** In something that scrolls it into view (a list, a pager, a pull-to-refresh header), or moved off by the code. */
    private static boolean scrolled(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager
                    || p.getClass().getSimpleName().contains("Refresh")
                    || ((View) p).getTranslationX() != 0 || ((View) p).getTranslationY() != 0) return true;
        }
        return false;
    }

    /** The screen's topmost window: a dialog or popup that shows over it, or its own. */
    private static View top(Activity screen) {
        View own = screen.getWindow().getDecorView(), top = own;
        for (android.view.ViewRootImpl root : WindowManagerGlobal.getInstance().getRootViews(screen.getActivityToken())) {
            if (root.getView() != null && root.getView() != own && root.getView().isShown()) top = root.getView();
        }
        return top;
    }

    private static String name(View v) {
        String id = v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
    }

    /**
     * Runs the main looper for a while, letting the server answer on its own threads. The wall clock
     * keeps pace with the looper's: the reader ignores taps until a menu's animation time has passed
     * on a background thread's delay, which counts real time.
     */
    private static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
