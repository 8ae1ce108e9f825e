/*
 * Holds integer identifiers of two dialog styles, a dialog theme and a red progress bar style.
 */
package com.xuexiang.xupdate;

public final class R$style {
    public static final int XUpdate_Dialog = 2131821348;
    public static final int XUpdate_DialogTheme = 2131821349;
    public static final int XUpdate_Fragment_Dialog = 2131821350;
    public static final int XUpdate_ProgressBar_Red = 2131821351;

    private R$style() {
    }
}
