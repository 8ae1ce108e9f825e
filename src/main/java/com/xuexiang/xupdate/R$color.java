/*
 * Holds the integer identifier of the default theme color.
 */
package com.xuexiang.xupdate;

public final class R$color {
    public static final int xupdate_default_theme_color = 2131100118;

    private R$color() {
    }
}
