/*
 * Each manager gets a ConfigStore reference, an HttpHandler and a ResultHandler, while one static
 * initialized flag is shared by all instances. ResultHandler updates that flag from the messages
 * it receives.
 */
package app.securehttp.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.selroza.securehttp.HttpHandler;
import com.selroza.tools.JDJRLog;

import app.store.local.ConfigStore;

import java.lang.ref.WeakReference;

public class SecureHttpManager {

    public ConfigStore configStore = null;

    public HttpHandler httpHandler = null;

    public static Boolean initialized = false;

    /**
     * Returns the value it was given, so it can be used inline.
     */
    public static Boolean setInitialized(Boolean initialized) {
        SecureHttpManager.initialized = initialized;
        return initialized;
    }

    public Thread checkThread = null;
    public Thread loadThread = null;

    public ResultHandler handler = null;

    public Context context = null;

    public static class ResultHandler extends Handler {
        public WeakReference<Context> contextRef;

        public ResultHandler(Context context) {
            // Weak reference, so the handler does not keep the context alive.
            contextRef = new WeakReference<Context>(context);
        }

        // what: 0 = failure, 1 = success
        @Override
        public void handleMessage(Message msg) {
            // Only msg.obj is used, cast to String, so a non-String obj throws ClassCastException;
            // data stays null.
            HttpResult2 result2 = new HttpResult2(null, (String) msg.obj);
            // A what of 1 sets the flag true, 0 sets it false and logs, and any other value leaves
            // it unchanged.
            switch (msg.what) {
                case 0:
                    SecureHttpManager.setInitialized(false);
                    JDJRLog.logError("SecureHttpHandler", "SecureHttpHandler failed:" + result2);
                    break;
                case 1:
                    SecureHttpManager.setInitialized(true);
                    break;
            }
        }
    }

    public SecureHttpManager(Context context) {
        super();
        configStore = ConfigStore.getInstance(context);
        httpHandler = new HttpHandler();
        // Handler's no-argument constructor binds to the calling thread's Looper, so this
        // constructor must run on a thread that has one.
        handler = new ResultHandler(context);
        this.context = context;
    }

}
