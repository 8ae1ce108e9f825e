// Stand-in for the Umeng Meizu push channel (org.android.agoo.mezu), which no registry serves.
// There is no vendor push service here; registering is accepted and does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public final class MeizuRegister {
    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
