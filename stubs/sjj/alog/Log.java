// Stand-in for the sjj alog logger (sjj.alog), which no registry serves: writes to logcat under the
// tag "alog".
package sjj.alog;

public final class Log {
    private static final String TAG = "alog";

    private Log() {
    }

    public static void d(Object message) {
        android.util.Log.d(TAG, String.valueOf(message));
    }

    public static void d(Object message, Throwable throwable) {
        android.util.Log.d(TAG, String.valueOf(message), throwable);
    }

    public static void i(Object message) {
        android.util.Log.i(TAG, String.valueOf(message));
    }
}
