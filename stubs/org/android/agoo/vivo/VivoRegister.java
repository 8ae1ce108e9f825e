// Stand-in for the Umeng vivo push channel (org.android.agoo.vivo), which no registry serves.
// There is no vendor push service here; registering is accepted and does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
