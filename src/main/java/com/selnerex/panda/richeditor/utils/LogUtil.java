/*
 * Passes tag and message straight to Log.v, with no filtering or formatting.
 */
package com.selnerex.panda.richeditor.utils;

import android.util.Log;

/**
 * Verbose logging for the rich editor and the lists that share it.
 */
public class LogUtil {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
