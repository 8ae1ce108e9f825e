/*
 * Static logging helpers gated by one shared level. debug writes only when the level is at most
 * Log.DEBUG, and the level starts at Log.ASSERT, so debug output stays off until setLevel lowers
 * it.
 */
package com.jd.ai.tool;

import android.util.Log;

/**
 * function: 自定义打印工具类
 */
public class LogUtil {
    private static final String LOG_PREFIX ="[JDAUTH_LOG] ";
    static public int level = Log.ASSERT;

    static {
        setLevel(Log.ASSERT);
    }

    public static String join(String... str){//Concat string信息
        // A null varargs array returns null, while null elements are appended as the text null.
        if(str==null) return null;
        StringBuffer strBuff = new StringBuffer();
        for(String s: str) strBuff.append(s);
        return strBuff.toString();
    }
    public static void debug(String tag, String... msg){
        if(Log.DEBUG < level) return;
        String logTag = LOG_PREFIX + tag;
        String logBody = join(msg);
        Log.d(logTag, logBody);
    }

    public static void setLevel(int newLevel){
        level = newLevel;
        Log.i(LOG_PREFIX + "LogUtil", "Changing log level to " + newLevel);
    }

}
