/*
 * Bundles an Android context, an AuthManager built from that context, and a final object that
 * callers can synchronize on.
 */
package auth.store;

import android.content.Context;

import auth.manager.AuthManager;

/**
 * 将授权相关的内容作为字段
 */
public class AuthHolder {
    public Context context;
    public final Object lock = new Object();
    public AuthManager authManager;

    public AuthHolder(Context context) {
        this.context = context;
        this.authManager = new AuthManager(context);
    }



}
