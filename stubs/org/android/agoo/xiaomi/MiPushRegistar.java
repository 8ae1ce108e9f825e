// Stand-in for the Umeng Xiaomi push channel (org.android.agoo.xiaomi), which no registry serves.
// There is no vendor push service here; registering is accepted and does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
