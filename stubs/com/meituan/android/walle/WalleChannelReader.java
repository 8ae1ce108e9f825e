// Stand-in for Meituan Walle (com.meituan.android.walle), which no registry serves. No APK signing
// block is read here, so there is no channel and callers take their default-channel branch.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The channel written into the installed APK; none here. */
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
