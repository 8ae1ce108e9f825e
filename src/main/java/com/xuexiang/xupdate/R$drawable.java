/*
 * Holds integer identifiers of the background images and the close and update icons used by the
 * update window.
 */
package com.xuexiang.xupdate;

public final class R$drawable {
    public static final int xupdate_bg_app_info = 2131231559;
    public static final int xupdate_bg_app_top = 2131231560;
    public static final int xupdate_icon_app_close = 2131231561;
    public static final int xupdate_icon_app_update = 2131231562;

    private R$drawable() {
    }
}
