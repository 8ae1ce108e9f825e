/*
 * currentApplication answers null while Robolectric holds no ActivityThread and otherwise defers
 * to the parent shadow, so a thread that asks between tests gets a null instead of an exception.
 */
package stubhost;

import android.app.ActivityThread;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityThread;

/**
 * Host stand-in (Robolectric shadow) for ActivityThread.currentApplication(). On a device it answers
 * null while no application is bound to the process, and the framework's callers (Settings' value
 * cache, AnimatorSet, ContentResolver and others) allow for that. Robolectric unbinds the application
 * while it sets up the next test, and its own shadow then throws a NullPointerException instead, to
 * whichever thread asks: threads that the app's libraries keep running (Umeng's loopers, OkHttp's
 * calls) go on between tests. Everything else is Robolectric's ShadowActivityThread. Enabled in
 * src/test/resources/robolectric.properties.
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class ShadowUnboundActivityThread extends ShadowActivityThread {

    @Implementation
    protected static Application currentApplication() {
        // The activity thread is checked instead of catching the exception, so the null answer
        // comes only from the unbound window, and any other failure of the parent shadow still
        // surfaces.
        return RuntimeEnvironment.getActivityThread() == null ? null : ShadowActivityThread.currentApplication();
    }
}
