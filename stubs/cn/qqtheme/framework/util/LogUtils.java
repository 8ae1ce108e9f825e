// Stand-in for AndroidPicker (cn.qqtheme.framework, gzu-liyujiang), which no registry serves.
// Writes to logcat under the tag "AndroidPicker" (or the given one).
package cn.qqtheme.framework.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "AndroidPicker";

    private LogUtils() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void verbose(Object object, String message) {
        Log.v(TAG, object.getClass().getSimpleName() + ": " + message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
