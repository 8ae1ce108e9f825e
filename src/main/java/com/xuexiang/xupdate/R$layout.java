/*
 * Holds the integer identifier of the update dialog's layout.
 */
package com.xuexiang.xupdate;

public final class R$layout {
    public static final int xupdate_dialog_app = 2131558804;

    private R$layout() {
    }
}
