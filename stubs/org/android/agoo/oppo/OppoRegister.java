// Stand-in for the Umeng OPPO push channel (org.android.agoo.oppo), which no registry serves.
// There is no vendor push service here; registering is accepted and does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
