/*
 * Keeps the given Context, a new SecureHttpManager and the single SecureConfig instance, all set
 * once at construction.
 */
package app.securehttp.session;

import android.content.Context;

import app.securehttp.config.SecureConfig;
import app.securehttp.request.SecureHttpManager;

public class SecureClient {

    public SecureHttpManager manager;
    public SecureConfig config;
    public Context context;

    public SecureClient(Context context) {
        this.manager = new SecureHttpManager(context);
        // Returns the first-created SecureConfig whatever context is passed here.
        this.config = SecureConfig.getInstance(context);
        this.context = context;
    }

}
