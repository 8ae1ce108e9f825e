// Stand-in for the MSA/MIIT OAID SDK (com.bun.miitmdid), which no registry serves. There is no
// vendor identifier service here: the listener is told at once that OAID is not supported, with
// no supplier.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {
    /** The SDK's "device not supported" result code. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
