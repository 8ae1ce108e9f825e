/*
 * Lazily creates one shared instance with double-checked locking. On each report it hands the app
 * id, license entries and listener to a fresh StatHelper, which sends them on its own thread.
 */
package com.jd.ai.auth.basic;

import com.jd.ai.stat.StatHelper;

import auth.store.LicenseEntry;
import auth.store.StatListener;

import java.util.List;

public class JDAIStatistics {

    public static JDAIStatistics instance;

    public static JDAIStatistics getInstance() {
        if (instance == null) {
            synchronized (JDAIStatistics.class) {
                if (instance == null) {
                    instance = new JDAIStatistics();
                }
            }
        }
        return instance;
    }

    public void report(String appId, List<LicenseEntry> records, StatListener listener) {
        StatHelper helper = new StatHelper();
        helper.submit(appId, records, listener);
    }


}
