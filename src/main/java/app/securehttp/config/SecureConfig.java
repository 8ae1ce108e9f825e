/*
 * Lazily created single instance holding the first caller's Context, a ConfigStore, and four
 * string fields for device, session, token and secret that start null.
 */
package app.securehttp.config;

import android.content.Context;

import app.store.local.ConfigStore;

public class SecureConfig {

    public Context appContext;
    public ConfigStore store;

    public static SecureConfig instance = null;
    public static final Object lock = new Object();

    /**
     * Later calls ignore their context argument and return the instance built on the first call.
     */
    public static SecureConfig getInstance(Context context) {
        // The outer check skips locking once built; the inner check stops two threads that both
        // saw null from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SecureConfig(context);
                }
            }
        }
        return instance;
    }

    public String deviceId = null;
    public String sessionId = null;
    public String token = null;
    public String secret = null;

    public SecureConfig(Context context) {
        super();
        appContext = context;
        store = ConfigStore.getInstance(context);
    }
}
