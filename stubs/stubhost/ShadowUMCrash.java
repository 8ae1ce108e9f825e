package stubhost;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (Robolectric shadow) for the start of Umeng APM's crash reporting,
 * com.umeng.umcrash.UMCrash.init, which UMConfigure.init calls. On the JVM host the crash SDK's
 * native part cannot load, and once it holds the process's uncaught-exception handler every
 * exception it catches makes its upload loop (to errnewlog.umeng.com, which this host cannot
 * reach) open TLS sockets whose pipes are never closed, until the JVM runs out of files. Here
 * crash reporting is not started; the rest of Umeng (UMConfigure, analytics, push) runs as served.
 * Enabled in src/test/resources/robolectric.properties.
 */
@Implements(className = "com.umeng.umcrash.UMCrash")
public class ShadowUMCrash {

    /**
     * Empty: no handler is installed, so the process's uncaught-exception handler stays as it was.
     */
    @Implementation
    protected static void init(Context context, String appKey, String channel) {
    }
}
