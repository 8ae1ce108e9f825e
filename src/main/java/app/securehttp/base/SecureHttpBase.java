/*
 * Abstract base whose constructor gives each subclass object the given Context, a new
 * SecureHttpManager, and the ConfigStore from getInstance.
 */
package app.securehttp.base;

import android.content.Context;

import app.securehttp.request.SecureHttpManager;
import app.store.local.ConfigStore;

public abstract class SecureHttpBase {

    public SecureHttpManager manager;
    public Context context;
    public ConfigStore configStore;
    public long lastTime = 0;

    public SecureHttpBase(Context context) {
        this.context = context;
        // A new manager per object, so each subclass instance gets its own HttpHandler and
        // ResultHandler.
        this.manager = new SecureHttpManager(context);
        this.configStore = ConfigStore.getInstance(context);
    }

}
