// Stand-in for ByteDance AppLog (com.bytedance.applog, RangersAppLog), which no registry serves: an
// analytics client with no server here; it accepts the user id and the events and sends nothing.
package com.bytedance.applog;

import org.json.JSONObject;

public final class AppLog {
    private AppLog() {
    }

    public static void setUserUniqueID(String id) {
    }

    public static void onEventV3(String event, JSONObject params) {
    }
}
