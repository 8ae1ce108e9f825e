/*
 * Holds integer identifiers for the enter and exit animations of the update window.
 */
package com.xuexiang.xupdate;

public final class R$anim {
    public static final int xupdate_app_window_in = 2130772042;
    public static final int xupdate_app_window_out = 2130772043;

    private R$anim() {
    }
}
