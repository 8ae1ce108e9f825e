/*
 * Uncaught exception hook that logs first and then passes the exception to the handler that was in
 * place before.
 */
package com.selnerex.config.tool;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception with its stack, then hands it to the previous handler (test builds
 * only: the Application installs it when the environment shows crashes).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The previous handler must be read before this one is installed. init should run once,
        // because a second call would record this handler as the previous one.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), throwable);
        // With no previous handler the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
