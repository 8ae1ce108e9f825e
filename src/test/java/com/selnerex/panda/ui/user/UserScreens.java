/*
 * Builds a Robolectric test world for the user screens and drives those screens the way a user
 * would. The constructor has to run first. It opens MMKV, fixes the device id, starts a stub back
 * end and publishes its URL as a system property, and clears cached network singletons. It then
 * sets up ARouter, opens ButterKnife's click gate, signs in the given user and builds a bare host
 * activity. open and startNext turn started intents into live activities, and await pumps the main
 * looper while network replies arrive on other threads. solvePuzzle reads the gap from the
 * picture's pixels, and post talks to the stub server directly. stop must run after each test so
 * that neither the property nor the server carries over.
 */
package com.selnerex.panda.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.fragment.VerifyPuzzleDialogFragment;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * What the user-screen tests share: the back-end replacement, a signed-in user, ARouter as the app
 * sets it up, and opening a screen by its route the way the app does.
 */
public final class UserScreens {
    public final Application app = RuntimeEnvironment.getApplication();
    public final StubServer server;
    public final Activity host;

    public UserScreens(String userId) {
        MMKV.initialize(app);
        // ANDROID_ID gets the same non-empty value in every run, so anything that reads it never
        // sees an unset id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ActivityMgr.INSTANCE.init(app, () -> false);
        // The server has to be started before the property below, because its base URL is only
        // known once it is running.
        server = StubServer.start(app.getString(R.string.data_key));
        // This is set before the singleton slots are cleared, so an instance created afterwards
        // finds this server's URL; stop clears it again.
        System.setProperty("app.baseUrl", server.baseUrl());
        // the network clients are singletons that keep the base URL of the first server they met
        for (String client : new String[]{"com.tellefen.common.network.user.UserHttpClient",
                "com.tellefen.common.network.libraries.signin.SigninHttpClient",
                "com.tellefen.common.network.libraries.BookNestHttpClient",
                "com.tellefen.common.network.dynamic.DynamicHttpClient",
                "com.tellefen.common.network.search.SearchHttpClient",
                "com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper"}) {
            try {
                Class<?> type = Class.forName(client);
                for (java.lang.reflect.Field f : type.getDeclaredFields()) {
                    // Only static fields whose type is the class itself are nulled, which are the
                    // singleton slots; constants and other statics keep their values.
                    if (f.getType() == type && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // A missing class or an inaccessible field fails setup at once rather than leaving
                // a client tied to an earlier test's server.
                throw new AssertionError(e);
            }
        }
        // ARouter keys its route cache on the app's version name
        if (app.getPackageManager() != null) {
            // The check guards against a null package manager, and the fixed "1.0" gives ARouter a
            // stable, non-null version name on every run.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        }
        // This has to come after the version name is set, because ARouter reads it while it
        // initialises.
        ARouter.init(app);
        // ButterKnife's @OnClick lets one click through until the main loop turns; Robolectric drops
        // that turn when a test ends right after a click, which would swallow the next test's first click
        try {
            java.lang.reflect.Field open = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            open.setAccessible(true);
            // The static flag is forced open at every construction, so each test starts with
            // ButterKnife ready for a click, whatever the previous test left.
            open.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The user is signed in by id with login flag 1 before any screen is built, so the screens
        // start out signed in.
        AccountBean.INSTANCE.setAccountId(userId);
        AccountBean.INSTANCE.setUserLogin(1);
        // A plain Activity is taken through its whole lifecycle; it exists only so that open has
        // something to start screens from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public void stop() {
        // Tests call this from @After; the next test's constructor starts a fresh server and sets
        // the property again.
        System.clearProperty("app.baseUrl");
        server.stop();
    }

    /** Opens the screen that ARouter routes path to, with extras, from the host screen. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(String path, Bundle extras) {
        // ARouter resolves the route from its generated tables; its own startActivity call needs the
        // pre-androidx support library, so the intent it would send is sent here.
        Postcard card = ARouter.getInstance().build(path).with(extras);
        // This fills in the destination class and the extras from ARouter's route tables; the
        // Intent below depends on both.
        LogisticsCenter.completion(card);
        // Robolectric records the intent on the host rather than launching anything; startNext
        // then builds the activity from that recorded intent.
        host.startActivity(new Intent(host, card.getDestination()).putExtras(card.getExtras()));
        return startNext(host);
    }

    /** Starts the activity that from asked for last. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T startNext(Activity from) {
        // If nothing was started, next is null and the getComponent call below throws a
        // NullPointerException; the intent also has to name an explicit component.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            // Building from the recorded intent passes its extras to the new activity before it
            // goes through create, start and resume.
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        // The loop makes at most 800 rounds of 10 ms, about 8 s, and then simply stops without
        // failing; the caller's assertions catch a condition that never held, and await(() ->
        // false) serves as a full-length fixed wait.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever was posted in the same turn that made the condition true,
        // and it also runs after a timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Solves the slider puzzle that screen shows, as a user does: finds the dark gap in the picture
     * and slides the piece there.
     */
    public static void solvePuzzle(FragmentActivity screen) {
        // The dialog is added asynchronously once the screen's request comes back, so it may not
        // exist yet.
        await(() -> puzzle(screen) != null);
        View dialog = puzzle(screen).requireView();
        ImageView bg = dialog.findViewById(R.id.puzzle_bg);
        await(() -> bg.getDrawable() instanceof BitmapDrawable && bg.getWidth() > 0);
        Bitmap picture = ((BitmapDrawable) bg.getDrawable()).getBitmap();
        // gap ends up as the first column that holds any pixel with red below 0x40; if no such
        // column exists it equals the picture width.
        int gap = 0;
        search:
        for (; gap < picture.getWidth(); gap++) {
            // the gap is much darker than the rest of the picture (Glide may have scaled it)
            for (int y = 0; y < picture.getHeight(); y++) if (Color.red(picture.getPixel(gap, y)) < 0x40) break search;
        }
        View block = dialog.findViewById(R.id.puzzle_block);
        SeekBar seekBar = dialog.findViewById(R.id.control);
        await(seekBar::isEnabled);
        // room is the track the piece can travel: the view's inner width less the piece's own
        // width.
        int room = bg.getWidth() - bg.getPaddingLeft() - bg.getPaddingRight() - block.getWidth();
        // Pixels in the picture are scaled to view pixels and then to seek-bar units; the float
        // cast keeps the divisions from truncating. For example, a 300-wide picture shown 600 wide
        // with the gap at 90 and room 500 gives 90·600/300 = 180 px, which with max 100 gives
        // 180·100/500 = 36.
        seekBar.setProgress(Math.round((float) gap * bg.getWidth() / picture.getWidth() * seekBar.getMax() / room));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the piece is laid out where it was slid
        // setProgress alone does not call onStopTrackingTouch, so the release of the finger is
        // delivered here by hand to submit the answer.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // The dialog is removed only after the check passes, so its disappearance marks a solved
        // puzzle.
        await(() -> puzzle(screen) == null);
    }

    private static DialogFragment puzzle(FragmentActivity screen) {
        // Returns the first VerifyPuzzleDialogFragment in the screen's manager, or null while none
        // is attached.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof VerifyPuzzleDialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    /** A direct call to the back end, as another device of the same user would make it. */
    public String post(String endpoint, Map<String, Object> body) throws Exception {
        // This writes into the caller's map, so the map has to be mutable; Map.of would throw
        // here.
        body.put("userId", AccountBean.INSTANCE.getAccountId());
        Request request = new Request.Builder().url(server.baseUrl() + endpoint)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body))).build();
        // The call is synchronous on the test thread and uses a new client each time; the raw body
        // is returned whatever the status code.
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
