/*
 * Toggles the QQ login state through the shared Tencent instance held by ApplicationContext. A
 * call within 500 ms of the last accepted one is ignored; otherwise it logs in when the session is
 * not valid and logs out when it is. BaseUiListener drops null or empty JSON responses before
 * calling doComplete, which subclasses override, and its error, cancel and warning callbacks do
 * nothing.
 */
package com.selnerex.panda.ui.user;

import android.app.Activity;
import android.util.Log;

import com.selnerex.panda.ApplicationContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QqLogin {
    /**
     * Static, so the debounce window is shared by every caller; it starts at 0, so the first call
     * always passes.
     */
    private static long sClickTime;//用户防止重复点击的处理时间
    private static QqLogin qqLogin;
    public static Object BaseUiListener;

    public static void toggleLogin(Activity activity) {
        // Example: accepted calls at 1000 ms and then 1300 ms leave the second ignored; the
        // timestamp is only updated for accepted calls.
        if ((System.currentTimeMillis() - sClickTime) < 500) {
            return;
        }
        sClickTime = System.currentTimeMillis();
        if (!ApplicationContext.Companion.getMTencent().isSessionValid()) {
            // This subclass only logs the non-empty response that BaseUiListener lets through.
            BaseUiListener baseUiListener = new BaseUiListener() {
                @Override
                public void doComplete(JSONObject values) {
                    Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + values.toString());
                }
            };
            ApplicationContext.Companion.getMTencent().login(activity, "all", baseUiListener, true);
        } else {
            ApplicationContext.Companion.getMTencent().logout(activity);
        }

    }

    public static class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return;
            }
            // The response is cast to JSONObject; an object with no keys is dropped just like
            // null.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            doComplete((JSONObject) response);
        }

        public void doComplete(JSONObject values) {
            Log.d("abc@@", "doComplete: " + values.toString());
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {
        }
    }
}
