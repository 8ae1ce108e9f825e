/*
 * Holds one process-wide logging switch for the rich editor, read and set through static methods;
 * it starts off.
 */
package com.selnerex.panda.richeditor.utils;

public class RichEditorGlobalHelper {
    private static boolean mIsLogEnable = false;

    private RichEditorGlobalHelper() {
    }

    public static boolean isLogEnable() {
        return mIsLogEnable;
    }

    public static void setIsLogEnable(boolean isLogEnable) {
        mIsLogEnable = isLogEnable;
    }
}
