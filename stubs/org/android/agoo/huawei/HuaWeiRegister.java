// Stand-in for the Umeng Huawei push channel (org.android.agoo.huawei), which no registry serves.
// There is no vendor push service here; registering is accepted and does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
