// Stand-in for the ByteDance Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }
}
