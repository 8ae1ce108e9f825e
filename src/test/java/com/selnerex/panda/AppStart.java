/*
 * Walks the app from launch to whatever screen it settles on, as one Robolectric test that prints
 * what it finds and makes no assertions. start sets the device id, starts the server and builds
 * the launcher activity, then loops. In each pass run advances the main looper in short slices
 * while the server answers on other threads. click and clickOnScreen press consent or preference
 * buttons found by id name, and each intent the app fires becomes the next top activity. roots
 * collects the activity window plus the windows of showing dialogs, and click, describe and
 * screenshot all walk that list.
 */
package com.selnerex.panda;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as Android does it: the stub server up (its URL in app.baseUrl), the Application from
 * the manifest (Robolectric creates it), the launcher intent to the launcher activity; consent is
 * accepted or declined as -Dconsent=accept|decline says; on the sex choice screen that a new user
 * sees, -Dpreference=boy|girl|skip picks the reading preference (or skips it), and the app goes on
 * to the home screen. Each activity the app starts is started in turn. Prints the screen that shows (activity, dialogs, visible texts) and writes
 * target/app-start.png. Run: mvn -B test -Dtest=AppStart [-Dconsent=decline] [-Dpreference=boy|girl|skip]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device has an ANDROID_ID (the app's device id falls back to it); the JVM host has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e5ca1ab1e0001");
        // The server gets the app's data_key string resource. Its URL is stored in app.baseUrl
        // before any activity is built, so it is in place when the app first reads it.
        StubServer server = StubServer.start(app.getString(R.string.data_key));
        System.setProperty("app.baseUrl", server.baseUrl());
        // Any consent value other than decline counts as accept, the default included.
        boolean accept = !"decline".equals(System.getProperty("consent", "accept"));
        String preference = System.getProperty("preference", "");
        // Maps the preference to an id name: boy and girl map to the two category views and skip
        // to the jump text. Any other value, the empty default included, leaves pick null, and no
        // preference is tapped.
        String pick = preference.equals("boy") ? "userPreference_categoryBoy"
                : preference.equals("girl") ? "userPreference_categoryGirl"
                : preference.equals("skip") ? "textView_sexChoiceJumpTxt" : null;

        // getLaunchIntentForPackage builds the intent for the launcher activity declared in the
        // manifest.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = start(launcher);
        // Until nothing happens for 3 s (or 30 s in all): answer the consent dialogs, start what is started.
        for (int step = 0, quiet = 0; step < 150 && quiet < 15 && !top.isFinishing(); step++, quiet++) {
            run(Duration.ofMillis(200));
            // || stops at the first button that is clicked. The unwanted side of each pair returns
            // false at once, so both the consent pair and the generic dialog pair can be listed
            // unconditionally.
            if (click(top, "agree", accept) || click(top, "textView_dialogRightBtn", accept)
                    || click(top, "disagree", !accept) || click(top, "textView_dialogLeftBtn", !accept)) {
                quiet = 0;
            } else if (pick != null && clickOnScreen(top, pick)) {
                pick = null;
                quiet = 0;
            }
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // built once. The previous top activity is not finished here.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                top = start(next);
                quiet = 0;
            }
        }
        // One more second lets pending work run before the screen is described and captured.
        run(Duration.ofSeconds(1));
        System.out.println(describe(top));
        screenshot(top, new File("target/app-start.png"));
        server.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must carry a component. setup() takes the activity through create, start,
        // resume and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run its due tasks while the server answers on its own threads. */
    private static void run(Duration d) throws InterruptedException {
        // For every 50 ms of looper time the thread sleeps 20 ms of real time. A 200 ms run
        // therefore idles four times and gives the server threads about 80 ms; the final idle runs
        // whatever is due now.
        for (long t = 0; t < d.toMillis(); t += 50) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view with that id name in a dialog of the activity, if wanted and there. */
    private static boolean click(Activity a, String idName, boolean wanted) {
        if (!wanted) return false;
        // getIdentifier returns 0 for an unknown name, and that id is then looked up nowhere.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        for (View root : roots(a)) {
            View v = id == 0 ? null : root.findViewById(id);
            // The activity's own decor view is skipped, so only a view inside a showing dialog's
            // window counts and a same-named view on the screen behind is never pressed.
            if (v != null && v.isShown() && root != a.getWindow().getDecorView()) {
                System.out.println("click " + idName + " (" + text(v) + ")");
                v.performClick();
                return true;
            }
        }
        return false;
    }

    /** Clicks the shown view with that id name on the activity's own screen, if there. */
    private static boolean clickOnScreen(Activity a, String idName) {
        // The counterpart of click: only the activity's own window is searched, never a dialog.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
        if (v == null || !v.isShown()) return false;
        System.out.println("click " + idName + " (" + text(v) + ")");
        v.performClick();
        return true;
    }

    /**
     * The activity window comes first, then the window of each DialogFragment whose dialog is
     * showing. Dialogs not owned by a fragment are not included.
     */
    private static List<View> roots(Activity a) {
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static String describe(Activity a) {
        StringBuilder out = new StringBuilder("== screen: " + a.getClass().getName()
                + (a.isFinishing() ? " (finished: the app has ended)" : "") + "\n");
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) out.append("fragment: ").append(f.getClass().getName()).append('\n');
            }
        }
        for (View root : roots(a)) texts(root, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // A hidden view cuts off its whole subtree. TextViews holding only whitespace are left
        // out.
        if (!v.isShown()) return;
        if (v instanceof TextView && text(v).trim().length() > 0) out.append("  ").append(text(v)).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String text(View v) {
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
    }

    /** The activity's window, with the dialogs that show drawn over it in the middle. */
    private static void screenshot(Activity a, File file) throws Exception {
        View decor = a.getWindow().getDecorView();
        // Width and height are kept at least 1, since createBitmap rejects zero sizes.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots(a)) {
            canvas.save();
            // Each root is centred. The full-size decor view gets no offset, while a 600×400
            // dialog on a 1080×1920 window is shifted by (240, 760).
            canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // target/ is created if missing. For PNG the quality 100 is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
