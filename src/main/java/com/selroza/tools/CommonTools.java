/*
 * Reads an app id and a public key from a private shared-preferences file, opening the file once
 * and caching it in a static field. isConfigured is true only when both strings are non-empty.
 */
package com.selroza.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonTools {
    public static SharedPreferences prefs = null;
    public static Object lock = new Object();

    public static boolean isConfigured(Context context) {
        String appId = getAppId(context);
        String pubkey = getPubKey(context);
        // Missing keys read back as their empty default and fail the length checks.
        return appId != null && appId.length() != 0 && pubkey != null && pubkey.length() != 0;
    }

    public static SharedPreferences getPreferences(Context context) {
        // Checked again inside the lock, so two threads that both pass the first check open the
        // file only once.
        if (prefs == null) {
            synchronized (lock) {
                if (prefs == null) {
                    // Mode 0 is Context.MODE_PRIVATE; the context passed on the first call decides
                    // which preferences object is cached.
                    prefs = context.getSharedPreferences("JDJR_Security", 0);
                }
            }
        }
        return prefs;
    }

    public static String getAppId(Context context) {
        return getString2(context, "APPID", "");
    }

    public static String getPubKey(Context context) {
        return getString2(context, "PUBKEY", "");
    }

    /**
     * Any exception while reading, such as the stored value not being a String, returns
     * defaultValue.
     */
    public static String getString2(Context context, String key, String defaultValue) {
        try {
            return getPreferences(context).getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

}
