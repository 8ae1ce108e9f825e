// Stand-in for the ByteDance Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Constants of ad requests and the SDK's config.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private TTAdConstant() {
    }
}
