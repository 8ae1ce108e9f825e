/*
 * Eager singleton created when the class loads; every method forwards to ActivityMgr.INSTANCE and
 * keeps no activity state of its own.
 */
package com.selnerex.config.tool;

import android.app.Activity;

/**
 * The older Java-facing singleton over ActivityMgr's activity stack.
 */
public class ActivityOldMgr {

    private static final ActivityOldMgr INSTANCE = new ActivityOldMgr();

    /** Statistics name of the page shown last. */
    private String lastPageName;

    public static ActivityOldMgr getInstance() {
        return INSTANCE;
    }

    public Activity currentActivity() {
        return ActivityMgr.INSTANCE.currentActivity();
    }

    /** Whether an activity of class cls is open. */
    public boolean existActivity(Class<?> cls) {
        // True when ActivityMgr returns at least one instance of cls; a class that was never
        // opened gives an empty result and false.
        return !ActivityMgr.INSTANCE.getActivity(cls).isEmpty();
    }

    /** Finishes every open activity of class cls. */
    public void finishOneActivity(Class<?> cls) {
        ActivityMgr.INSTANCE.finishActivity(cls);
    }

    public void setLastPageName(String lastPageName) {
        this.lastPageName = lastPageName;
    }
}
