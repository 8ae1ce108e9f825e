// Stand-in for the Chuanglan ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no registry serves.
// One-key login asks the mobile operator for the SIM's own number; that service is not rebuilt here.
// Every step reports "not available" to its listener on the main thread, so the app falls back to
// its own phone + SMS login. The authorization page is never opened.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.AuthenticationExecuteListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {
    /** The SDK's code for "one-key login is not available" (its success codes are 1000/1022/2000). */
    public static final int NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE_MESSAGE = "one-key login is not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig authThemeConfig;
    private ActionListener actionListener;
    private boolean debug;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    /**
     * Only stored and never read here, unlike the SDK, where this turns on its logging.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * appId is never checked; every call reports NOT_AVAILABLE.
     */
    public void init(Context context, String appId, InitListener listener) {
        post(() -> listener.getInitStatus(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }

    public void startAuthentication(AuthenticationExecuteListener listener) {
        post(() -> listener.authenticationRespond(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        authThemeConfig = config;
    }

    /**
     * Stored but never called, as no authorization page opens here; the SDK calls it on the user's
     * actions on that page.
     */
    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /** The page can't open, so the one-key login listener is never told anything. */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        post(() -> openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }

    /** Closes the authorization page; none is ever open here. */
    public void finishAuthActivity() {
    }

    public void dismissAuthPage() {
        finishAuthActivity();
    }
}
